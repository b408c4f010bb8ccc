package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The part every binding of a layout without variables or expressions shares, as the data binding
 * compiler writes it into each Impl: one dirty flag, and nothing to bind.
 */
public abstract class PlainBinding extends ViewDataBinding {
    /**
     * Starts with every bit set, so a pending rebind is reported even before bindRoot narrows it
     * to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    protected PlainBinding(Object bindingComponent, View root) {
        // 0 observable fields, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0);
    }

    /** Slot table for mapBindings: the view with ids[i] goes to slot i + 1 (slot 0 is the root). */
    protected static SparseIntArray ids(int... ids) {
        SparseIntArray slots = new SparseIntArray(ids.length);
        for (int i = 0; i < ids.length; i++) {
            slots.put(ids[i], i + 1);
        }
        return slots;
    }

    /**
     * Called by each Impl once its views are taken: clears the root's layout tag, stores this
     * binding on the root (DataBindingUtil.getBinding finds it there) and asks for a first rebind.
     */
    protected final void bindRoot(View root) {
        // The layout's own tag must be cleared before setRootTag puts this binding on the root.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so clearing the flags is the only thing that makes
            // hasPendingBindings false after a rebind.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
