package unnamed

/**
 * The result of a channel operation: a success holding a value, a failure,
 * or a closed channel with an optional cause.
 *
 * If the failure comes from a channel that was closed with a cause, [getOrThrow] rethrows
 * that cause, while [exceptionOrNull] returns it.
 */
@JvmInline
public value class ChannelResult<out T>
@PublishedApi internal constructor(
        private val holder: Any?
) {

    public fun isClosed(): Boolean = holder is Closed

    public fun exceptionOrNull(): Throwable? = (holder as? Closed)?.cause

    @Suppress("UNCHECKED_CAST")
    public fun getOrThrow(): T {
        // Closed extends Failed, so any holder that is not Failed is the success value itself; a
        // success holding null returns null here.
        if (holder !is Failed) return holder as T
        if (holder is Closed) {
            holder.cause?.let { cause -> throw cause }
        }
        // Reached for a plain failure, or for a Closed whose cause is null.
        throw IllegalStateException("Trying to call 'getOrThrow' on a failed channel result: $holder")
    }

    override fun toString(): String = when (holder) {
        is Closed -> "Closed(${holder.cause})"
        else -> "Value($holder)"
    }

    internal open class Failed {
        override fun toString(): String = "Failed"
    }

    internal class Closed(
            @JvmField
            val cause: Throwable?
    ) : Failed() {
        override fun equals(other: Any?): Boolean = other is Closed && cause == other.cause
        /**
         * A null cause hashes to 0, matching equals, which treats two null causes as equal.
         */
        override fun hashCode(): Int = cause.hashCode()
        override fun toString(): String = "Closed($cause)"
    }

    public companion object {
        /**
         * All failures share this one instance.
         */
        private val failed = Failed()

        public fun <E> success(value: E): ChannelResult<E> = ChannelResult(value)

        public fun <E> closed(cause: Throwable?): ChannelResult<E> = ChannelResult(Closed(cause))

        public fun <E> failure(): ChannelResult<E> = ChannelResult(failed)
    }
}
