package unnamed

/**
 * Results come from Collections.singleton, so any add or remove throws
 * UnsupportedOperationException.
 */
internal object SetUtils {
    /** Returns an immutable set containing only the specified object [element]. */
    fun <T> singletonSet(element: T): Set<T> =
        java.util.Collections.singleton(element)
}
