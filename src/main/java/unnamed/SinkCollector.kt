package unnamed

/**
 * [FlowCollector] that delegates emitted values to [sink]
 */
public class SinkCollector<T>(private val sink: Sink<T>) : FlowCollector<T> {
    /**
     * Each emitted value is handed to sink.accept in the order it is emitted.
     */
    override suspend fun emit(value: T): Unit = sink.accept(value)
}
