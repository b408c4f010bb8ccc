/*
 * Picks a screen's view model class from its superclasses and fetches it from the owner's
 * ViewModelProvider; BaseActivity and BaseLazyFragment call it during setup.
 */
package com.jallenia.base.base

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Creates the view model that a screen names as its first type argument (BaseActivity<VM, DB>,
 * BaseLazyFragment<VM, DB>); `BaseViewModel<*>` gives a plain [BaseViewModel].
 */
@Suppress("UNCHECKED_CAST")
internal fun <VM : BaseViewModel<*>> ViewModelStoreOwner.createViewModel(screen: Class<*>): VM {
    var type: Type? = screen.genericSuperclass
    while (type != null) {
        if (type is ParameterizedType) {
            // Only the first type argument is read; a type variable there gives null, and the walk
            // moves up a level.
            val raw = rawClass(type.actualTypeArguments[0])
            if (raw != null && BaseViewModel::class.java.isAssignableFrom(raw)) {
                return ViewModelProvider(this)[raw as Class<VM>]
            }
            type = (type.rawType as Class<*>).genericSuperclass
        } else {
            type = (type as? Class<*>)?.genericSuperclass
        }
    }
    // Reached when no superclass names a BaseViewModel subtype.
    return ViewModelProvider(this)[BaseViewModel::class.java] as VM
}

private fun rawClass(type: Type): Class<*>? = when (type) {
    is Class<*> -> type
    is ParameterizedType -> type.rawType as? Class<*>
    else -> null
}
