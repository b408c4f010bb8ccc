/*
 * Turns a Kotlin one-argument function into a LiveData Observer; BottomBarFragment wraps each of
 * its three player observers in one.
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
final class BottomBarObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality depends only on the wrapped functions, and the other object must be both an
        // Observer and a FunctionAdapter; the concrete class is not compared.
        return other instanceof Observer && other instanceof FunctionAdapter ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        // Uses the wrapped function's hash, consistent with equals.
        return this.getFunctionDelegate().hashCode();
    }

    BottomBarObserver(Function1 function) {
        super();
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
}
