/*
 * Base class for property references built on CallableReference. Equality goes by owner, name,
 * signature and bound receiver. Printing defers to the reflected property when reflection yields
 * one.
 */
package unnamed

import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KProperty

abstract class AbstractPropertyReference : CallableReference, KProperty<Any?> {

    constructor() : super()

    /**
     * Only bit 0 of flags reaches the base constructor as a boolean; for example, flags 3 gives
     * true and flags 2 gives false.
     */
    constructor(
        receiver: Any?,
        owner: Class<*>?,
        name: String?,
        signature: String?,
        flags: Int
    ) : super(
        receiver,
        owner,
        name,
        signature,
        (flags and 1) == 1
    )

    override fun getReflected() = super.getReflected() as KProperty<*>

    override fun equals(other: Any?) = when {
        other === this -> true
        other is AbstractPropertyReference -> owner.equals(other.owner) &&
                name.equals(other.name) &&
                signature.equals(other.signature) &&
                boundReceiver == other.boundReceiver
        // A KProperty of some other class is compared with the reflected property that compute()
        // returns.
        other is KProperty<*> -> other == compute()
        else -> false
    }

    override fun hashCode(): Int {
        // The bound receiver is left out of the hash, so objects that are equal still hash
        // equally.
        return (owner.hashCode() * 31 + name.hashCode()) * 31 + signature.hashCode()
    }

    override fun toString(): String {
        val reflected = compute()
        // When compute() returns this object itself, a fixed text is printed instead.
        return if (reflected !== this) reflected.toString()
        else "property $name (Kotlin reflection is not available)"
    }
}
