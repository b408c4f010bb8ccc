/*
 * Concrete binding for the guess-you-like layout, whose root is a LinearLayout rather than a
 * ConstraintLayout. mapBindings fills six slots: four are found by id, and two, the root and a
 * ShapeFrameLayout, are kept privately. The constructor casts them, clears both private views'
 * tags, tags the root and requests a rebind that only clears the dirty flag.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jallenia.wallpaper.R;

public class ActivityGuessLikeBindingImpl extends ActivityGuessLikeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots start at 2 because slot 1 is taken by the ShapeFrameLayout, which has no entry
        // here.
        sViewsWithIds.put(R.id.layout_null_data, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.rvGuessLike, 5);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final com.allen.library.shape.ShapeFrameLayout nullDataLayout;

    public ActivityGuessLikeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, the shape frame at 1 and the four id'd views at 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityGuessLikeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 has no id in the table, so mapBindings fills it from the view's binding tag,
        // which is cleared on the next line.
        this.nullDataLayout = (com.allen.library.shape.ShapeFrameLayout) bindings[1];
        this.nullDataLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
