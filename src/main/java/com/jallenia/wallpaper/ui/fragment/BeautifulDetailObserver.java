/*
 * Adapts a Kotlin one-argument function to a LiveData Observer so the fragment's list lambda can
 * be registered with observe.
 */
package com.jallenia.wallpaper.ui.fragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.Function;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards LiveData values to the wrapped function.
 */
final class BeautifulDetailObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object other) {
        // Two wrappers are equal when the other is both Observer and FunctionAdapter and holds an
        // equal function, so wrapping one function twice gives equal observers.
        return other instanceof Observer && other instanceof FunctionAdapter ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        // Matches equals by hashing the wrapped function.
        return this.getFunctionDelegate().hashCode();
    }

    BeautifulDetailObserver(Function1 function) {
        super();
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
}
