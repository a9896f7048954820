/*
 * Plays four short game sounds through one SoundPool kept in static fields, loaded when
 * getInstance first builds the shared instance. Each play method plays only when the sound
 * preference is on, this app's task is on top and the keyguard is not showing. It rereads the
 * music-stream volume on every call. Failures inside a play call are printed and swallowed, so
 * callers never see them.
 */
package com.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.torbenia.bigtwo.R;

import java.util.List;

public class SoundManager {

    /**
     * The annotation applies to the static instance; the Context kept in appContext is the
     * application context, which lives as long as the process.
     */
    @SuppressLint("StaticFieldLeak")

    private static SoundManager instance = null;
    private static SoundPool soundPool;
    private static int dealtCardSound;
    private static int buttonClickSound;
    private static int throwCardSound;
    private static int magicCollectSound;
    private AudioManager audioManager;
    private float volume;
    private static Context appContext;

    /**
     * The constructor is public and rebuilds the static pool and sample ids each time it runs, not
     * only through getInstance. The pool mixes up to 10 streams on the music stream. load works
     * asynchronously and returns the sample id that the play methods later pass. The completion
     * listener does nothing.
     */
    public SoundManager(Context appContext) {

        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool pool, int sampleId, int status) {
            }
        });

        SoundManager.appContext = appContext.getApplicationContext();

        buttonClickSound = SoundManager.soundPool.load(SoundManager.appContext,R.raw.button_click, 1);
        dealtCardSound = SoundManager.soundPool.load(SoundManager.appContext,R.raw.dealt_card, 1);
        throwCardSound = SoundManager.soundPool.load(SoundManager.appContext,R.raw.throw_card, 1);
        magicCollectSound = SoundManager.soundPool.load(SoundManager.appContext,R.raw.magic_collect, 1);

        audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        assert audioManager != null;
        // Volume is a fraction of the maximum: level 6 of 15 gives 0.4. The play methods recompute
        // it before every sound, so later volume changes are picked up.
        this.volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public static SoundManager getInstance(Context context) {
        if (instance == null) {
            createInstance(context);
        }
        return instance;
    }

    private static void createInstance(Context context) {
        if (instance == null) {
            instance = new SoundManager(context);
        }
    }

    /**
     * Compares the top activity's package in the first running task with this package, ignoring
     * case. An empty task list makes get(0) throw, which the play methods catch, so no sound
     * plays.
     */
    private boolean isAppInForeground() {
        ActivityManager activityManager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        assert activityManager != null;
        List<ActivityManager.RunningTaskInfo> runningTaskInfoList =  activityManager.getRunningTasks(Integer.MAX_VALUE);
        String topPackageName = runningTaskInfoList.get(0).topActivity.getPackageName();
        String packageName = appContext.getPackageName();
        return topPackageName.equalsIgnoreCase(packageName);
    }

    /**
     * True while the keyguard restricts input, that is, while the lock screen is shown.
     */
    private boolean isDeviceLocked() {
        KeyguardManager keyguardManager = (KeyguardManager) appContext.getSystemService(Context.KEYGUARD_SERVICE);
        assert keyguardManager != null;
        return keyguardManager.inKeyguardRestrictedInputMode();

    }

    /**
     * The preference is checked first, so with sound off neither system service is queried. All
     * four play methods use equal left and right volume, priority 1, no loop and rate 1.0.
     */
    public void playButtonClick() {
        try {
            if (PreferenceManager.isSoundEnabled() && isAppInForeground() && !isDeviceLocked()) {
                volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                soundPool.play(buttonClickSound, volume, volume, 1, 0, 1.0f);
            }
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public void playDealtCard() {
        try {
            if (PreferenceManager.isSoundEnabled() && isAppInForeground() && !isDeviceLocked()) {
                volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                soundPool.play(dealtCardSound, volume, volume, 1, 0, 1.0f);
            }
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public void playThrowCard() {
        try{
            if (PreferenceManager.isSoundEnabled() && isAppInForeground() && !isDeviceLocked()) {
                volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                soundPool.play(throwCardSound, volume, volume, 1, 0, 1.0f);
            }
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public void playMagicCollect() {
        try {
            if (PreferenceManager.isSoundEnabled() && isAppInForeground() && !isDeviceLocked()) {
                volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                soundPool.play(magicCollectSound, volume, volume, 1, 0, 1.0f);
            }
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Releases the static pool; the cached instance and the sample ids stay as they are.
     */
    public void release() {
        SoundManager.soundPool.release();
    }


}
