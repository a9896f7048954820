/*
 * Resolves the package's launcher activity, brings it up through Robolectric and saves a PNG of
 * its decor view. The steps must run in order: the activity has to be set up and the main looper
 * drained before the view has a size that can be drawn.
 */
package com.torbenia.bigtwo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the program as Android does, in Robolectric (its host here): the manifest's MAIN/LAUNCHER
 * activity is resolved and set up, and a picture of its screen is saved under target/.
 * Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // If no activity in this package declares MAIN/LAUNCHER, this returns null and the next
        // line throws NullPointerException, which fails the test.
        ResolveInfo launcher = context.getPackageManager().resolveActivity(launch, 0);
        // asSubclass throws ClassCastException if the resolved class is not an Activity.
        Class<? extends Activity> screen = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume to visible, and the launch
        // intent becomes its getIntent().
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        // Runs the tasks that were posted during setup, so the drawn screen shows what they did.
        ShadowLooper.idleMainLooper();

        View root = activity.getWindow().getDecorView();
        // At xhdpi (2 px per dp), the 640x360 dp screen gives a decor view of at most 1280x720
        // pixels. createBitmap throws if either size is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path is resolved against the working directory, and FileOutputStream throws
        // if target/ does not exist there.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so Android ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(screen.getSimpleName() + " started; its screen: " + png.getAbsolutePath());
    }
}
