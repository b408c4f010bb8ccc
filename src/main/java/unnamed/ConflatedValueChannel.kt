package unnamed

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * A channel that buffers at most one element; each new element replaces the buffered one.
 */
open class ConflatedValueChannel<E>(onUndeliveredElement: ((E) -> Unit)?) : ChannelBase<E>(onUndeliveredElement) {

    private val lock = ReentrantLock()
    /**
     * Holds either EMPTY or the single buffered element.
     */
    private var valueState: Any? = EMPTY

    /**
     * The buffer never reports full, so send never suspends; a new element replaces the buffered
     * one.
     */
    final override val isBufferAlwaysEmpty: Boolean get() = false
    final override val isBufferEmpty: Boolean get() = valueState === EMPTY
    final override val isBufferAlwaysFull: Boolean get() = false
    final override val isBufferFull: Boolean get() = false

    override fun enqueueReceiveInternal(receive: ReceiveNode<E>): Boolean = lock.withLock {
        super.enqueueReceiveInternal(receive)
    }

    override fun onCancelIdempotent(wasClosed: Boolean) {
        // clear buffer first
        val undeliveredElementException = lock.withLock {
            updateValue(EMPTY)
        }
        // then let the base class finish cancelling
        super.onCancelIdempotent(wasClosed)
        undeliveredElementException?.let { throw it }
    }

    // result is `OFFER_SUCCESS | closed marker`, or the offer result of the receiver that took the element
    override fun offerInternal(element: E): Any {
        var receive: PendingReceive<E>? = null
        lock.withLock {
            // A closed channel rejects the element before any buffering or hand-off.
            closedForSend?.let { return it }
            // Direct hand-off is tried only on an empty buffer; while a value is buffered, no
            // receiver can be waiting.
            if (valueState === EMPTY) { // try to find a receiver
                while (true) {
                    receive = takeFirstReceiveOrPeekClosed() ?: break // buffer the value if no one is waiting
                    if (receive is ClosedMarker<*>) return receive!! // has closed while waiting for receiver
                    // A non-null token means this receiver has claimed the element; its resume is
                    // completed outside the lock below.
                    if (receive!!.tryResumeReceive(element, null) != null) {
                        return@withLock
                    }
                }
            }
            // update value and return
            updateValue(element)?.let { throw it }
            // The replaced element goes to onUndeliveredElement; that handler's exception is
            // thrown only after the new value is stored.
            return OFFER_SUCCESS
        }
        // Reached only after a receiver claimed the element inside the lock.
        receive!!.completeResumeReceive(element)
        return receive!!.offerResult
    }

    // result is `E | POLL_FAILED | closed marker`
    @Suppress("UNCHECKED_CAST")
    override fun pollInternal(): Any? = lock.withLock {
        val current = valueState
        when {
            // A closed channel with no buffered value returns its closed marker; otherwise the
            // poll fails.
            current === EMPTY -> return closedForSend ?: POLL_FAILED // bail out with failure if closed but no value
            else -> valueState = EMPTY // make buffer empty & proceed
        }
        current as E
    }

    @Suppress("UNCHECKED_CAST")
    private fun updateValue(value: Any?): UndeliveredException? {
        val previous: Any? = valueState
        var undeliveredElementException: UndeliveredException? = null // resulting undelivered element exception
        // There is nothing to report when the previous state was EMPTY.
        if (previous !== EMPTY) {
            onUndeliveredElement?.let {
                undeliveredElementException = it.callUndeliveredElementCatchingException(previous as E)
            }
        }
        valueState = value
        return undeliveredElementException
    }

    override fun bufferDebugString(): String = "(value=$valueState)"
}
