package unnamed

/**
 * [CancelHandler] subclass that passes the cause on to [onCancel].
 */
private class InvokeOnCancelHandler(
        private val onCancel: (cause: Throwable?) -> Unit
) : CancelHandler() {
    /**
     * The cause is passed on unchanged, including null.
     */
    override fun invoke(cause: Throwable?) {
        onCancel(cause)
    }
}
