/*
 * Sets up shared state for every screen: a subclass's onCreate calls super.onCreate first, so
 * preferences, AppFont.font and GameConfig's screen size are ready before it loads a layout or
 * reads them.
 */
package com.torbenia.bigtwo;

import android.app.Activity;
import android.os.Bundle;

import com.utils.AppFont;
import com.utils.GameConfig;
import com.utils.PreferenceManager;

/**
 * The Activity every screen extends. Its onCreate runs before any screen's own code, so it starts
 * the shared state they read: the stored preferences, the app font and the screen size.
 */
public class BaseScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceManager.init(this);
        new AppFont(this);
        GameConfig.getInstance().initScreenSize(this);
    }
}
