/*
 * A TabLayout that reads an optional tabMargin dimension from XML attributes or the given style.
 * On every measure pass it applies that value as left and right padding to each tab view.
 */
package com.jallenia.wallpaper.view.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.jallenia.wallpaper.R;
import com.google.android.material.tabs.TabLayout;

public class CustomTabLayout extends TabLayout {

    /**
     * Width in pixels used as horizontal padding on each side of every tab.
     */
    private int tabMargin = 0; // 默认为 0

    public CustomTabLayout(Context context) {
        super(context);
        loadAttributes(null, 0);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs, 0);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs, defStyleAttr);
    }

    private void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        // With null attrs, the lookup still resolves values from defStyleAttr and the theme. The
        // margin falls back to 0 when no source sets it.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTabLayout, defStyleAttr, 0);
        tabMargin = typedArray.getDimensionPixelSize(R.styleable.CustomTabLayout_tabMargin, 0);
        // The TypedArray must be released once read, and it must not be used after this call.
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Padding is set after super.onMeasure, so this pass measured the tabs with their previous
        // padding. setPadding requests a new layout only when a value changes, so later passes
        // that find the same padding do not trigger another one.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A margin of 0 or less leaves existing padding untouched. The tab views sit in the strip,
        // the layout's first child, and are padded with top and bottom set to 0.
        if (tabMargin > 0) {
            ViewGroup strip = (ViewGroup) getChildAt(0);
            for (int i = 0; i < strip.getChildCount(); i++) {
                View child = strip.getChildAt(i);
                if (child instanceof TabLayout.TabView) {
                    TabLayout.TabView tabView = (TabLayout.TabView) child;
                    tabView.setPadding(tabMargin, 0, tabMargin, 0);
                }
            }
        }
    }
}
