package unnamed

/**
 * A handle to an object that can be disposed.
 */
interface Disposable {

    /**
     * Disposes the underlying object.
     */
    fun dispose()

}
