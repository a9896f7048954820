package com.torbenia.bigtwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import com.utils.GameConfig;
import com.utils.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class PlayingScreenTest {

    @Before
    public void sitDown() {
        PreferenceManager.init(RuntimeEnvironment.getApplication());
        PreferenceManager.setChips(10000);
    }

    /** Opens the table as PlayOnTable does: the boot value in GameConfig, preferences and the extra. */
    private PlayingScreen openTable(long bootValue) {
        GameConfig.getInstance().timeoutSeconds = bootValue;
        PreferenceManager.setBootValue(bootValue);
        HashMap<String, String> detail = new HashMap<String, String>();
        detail.put("boot_value", String.valueOf(bootValue));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayingScreen.class);
        intent.putExtra("Detail", detail);
        return Robolectric.buildActivity(PlayingScreen.class, intent).setup().get();
    }

    @Test
    public void opensOnTheTable() {
        PlayingScreen screen = openTable(5);
        ShadowLooper.idleMainLooper();
        assertFalse(screen.isFinishing());
        assertEquals(PreferenceManager.getDisplayName(PreferenceManager.getUserName()),
                ((TextView) screen.findViewById(R.id.bottom_user_name)).getText().toString());
        assertEquals("5", ((TextView) screen.findViewById(R.id.boot_value_text)).getText().toString());
        assertNotNull(PlayingScreen.uiHandler);
    }
}
