/*
 * Keeps a non-null Context given at construction and rejects null; the class has no other members.
 */
package com.jallenia.wallpaper.util;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class DrawableImageSaver {
    private final Context context;

    public DrawableImageSaver(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

}
