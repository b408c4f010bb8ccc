/*
 * Abstract binding for a container layout that declares no child view fields.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class ActivityMineContainerBinding extends PlainBinding {
    protected ActivityMineContainerBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
