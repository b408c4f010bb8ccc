package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Runs [block] with [receiver] in the current thread and resumes [completion] with its result,
 * unless the block suspends.
 */
fun <R, T> startCoroutineUndispatched(block: suspend R.() -> T, receiver: R, completion: Continuation<T>) {
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        // The coroutine's thread context is installed only while the block runs and is restored in
        // finally, even if the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            @Suppress("UNCHECKED_CAST")
            (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A synchronous throw goes to the completion, not to the caller of this function.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // A suspended block resumes the completion itself later; resuming here too would resume it
    // twice.
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

/**
 * Runs [block] with [receiver] in the current thread as the body of [scope] and returns its
 * unboxed result, or [COROUTINE_SUSPENDED] if it suspends or still waits for children.
 */
fun <T, R> startUndispatchedOrReturn(scope: ScopedCoroutine<T>, receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        @Suppress("UNCHECKED_CAST")
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, scope)
    } catch (e: Throwable) {
        // The exception is wrapped so it goes through makeCompletingOnce like any other result.
        FailedCompletion(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = scope.makeCompletingOnce(result)
    // The scope still waits for children, so it finishes later instead of returning a value now.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is FailedCompletion) throw state.cause
    return unboxState(state)
}
