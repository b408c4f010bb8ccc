package unnamed

import java.io.Serializable

/**
 * Holds a value that is already available at construction.
 */
class ValueHolder<out T>(override val value: T) : Lazy<T>, Serializable {

    // The value is set at construction.
    override fun isInitialized(): Boolean = true

    /**
     * A null value prints as "null", since toString is called on a nullable receiver.
     */
    override fun toString(): String = value.toString()
}
