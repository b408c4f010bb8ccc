// Stand-in for the view library com.github.lygttpod:SuperTextView (not served by the registry):
// builds a view's background from a fill colour and a 1 dp stroke colour.
package com.allen.library.helper;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeBuilder {
    private Integer solidColor;
    private Integer strokeColor;

    public ShapeBuilder setShapeSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public ShapeBuilder setShapeStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    /** Sets the shape as the view's background. */
    public void into(View view) {
        GradientDrawable drawable = new GradientDrawable();
        if (solidColor != null) {
            drawable.setColor(solidColor);
        }
        if (strokeColor != null) {
            drawable.setStroke(Math.max(1, Math.round(view.getResources().getDisplayMetrics().density)), strokeColor);
        }
        view.setBackground(drawable);
    }
}
