/*
 * A list entry whose only data is a view type, which it returns from getItemType for multi-type
 * adapters.
 */
package com.jallenia.base.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class MainMultiItemData implements MultiItemEntity {
    private final int mType;

    public MainMultiItemData(int type) {
        this.mType = type;
    }

    @Override
    public int getItemType() {
        return mType;
    }
}
