// Stand-in for the view library com.daasuu:BubbleLayout (not served by the registry): the layout
// that holds the bubble's content; its look comes from the layout's background.
package com.daasuu.bl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {

    public BubbleLayout(Context context) {
        super(context);
    }

    /**
     * Ignores bubble attributes, unlike the library, which draws the arrowed bubble itself.
     */
    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
