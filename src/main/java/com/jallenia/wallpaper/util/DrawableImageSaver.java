package com.jallenia.wallpaper.util;

import android.content.Context;

import unnamed.hr;

/**
 * Keeps the context given at construction; the field is never reassigned.
 */
public final class DrawableImageSaver {
    private final Context context;

    public DrawableImageSaver(Context context) {
        hr.f(context, "context");
        this.context = context;
    }

}
