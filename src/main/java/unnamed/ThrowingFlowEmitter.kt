/*
 * A flow collector that throws the stored cause on every emit.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ThrowingFlowEmitter(@JvmField val cause: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw cause
    }
}
