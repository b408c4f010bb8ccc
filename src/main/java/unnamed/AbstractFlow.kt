/*
 * Wraps the given collector in a SafeCollector tied to the caller's coroutine context, passes it
 * to collectSafely, and releases it even when collection throws.
 */
package unnamed

import kotlin.coroutines.coroutineContext

public abstract class AbstractFlow<T> : Flow<T> {

    final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            collectSafely(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    public abstract suspend fun collectSafely(collector: FlowCollector<T>)
}
