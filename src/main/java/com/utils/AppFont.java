/*
 * Loads one typeface from the app's assets into a static field on first construction; later
 * constructions reuse that same typeface.
 */
package com.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

public class AppFont {

    public static Typeface font;

    public AppFont(Context appContext) {
        AssetManager manager = appContext.getApplicationContext().getAssets();
        if (font == null) {
            font = Typeface.createFromAsset(manager, "fonts/PoetsenOne-Regular.ttf");
        }
    }
}
