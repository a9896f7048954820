package com.torbenia.bigtwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.utils.Card;
import com.utils.GameConfig;
import com.utils.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The game table as PlayOnTable opens it. Dealing starts from a countdown timer that ticks on its
 * own thread, so the tests wait for it in real time while the main looper runs.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayingScreenTest {

    private PlayingScreen screen;

    @Before
    public void sitDown() {
        PreferenceManager.init(RuntimeEnvironment.getApplication());
        PreferenceManager.setChips(10000);
        PreferenceManager.setGamesPlayed(10);
        PlayingScreen.uiHandler = null;
    }

    private PlayingScreen openTable(long bootValue) {
        GameConfig.getInstance().timeoutSeconds = bootValue;
        PreferenceManager.setBootValue(bootValue);
        HashMap<String, String> detail = new HashMap<String, String>();
        detail.put("boot_value", String.valueOf(bootValue));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayingScreen.class);
        intent.putExtra("Detail", detail);
        screen = Robolectric.buildActivity(PlayingScreen.class, intent).setup().get();
        return screen;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The game's own state, read (and for given hands, set) where the screen cannot show it. */
    @SuppressWarnings("unchecked")
    private <T> T state(String name) {
        try {
            Field field = PlayingScreen.class.getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private void run(String method) {
        try {
            Method m = PlayingScreen.class.getDeclaredMethod(method);
            m.setAccessible(true);
            m.invoke(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private boolean myTurn() {
        return view(R.id.lnr_controls).getVisibility() == View.VISIBLE && view(R.id.btn_tips).isEnabled()
                && (Boolean) state("canPlay") && !(Boolean) state("inputLocked");
    }

    private View view(int id) {
        return screen.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private List<Card> hand() {
        return state("handCards");
    }

    private void tap(int id) {
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        view(id).performClick();
    }

    /** Raises or lowers the hand card with this label, as a tap on it does. */
    private void raise(String label) {
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        for (int i = 0; i < hand().size(); i++) {
            if (hand().get(i).getLabel().equals(label)) {
                screen.findViewById(screen.getResources().getIdentifier("my_card_" + (i + 1), "id", screen.getPackageName())).performClick();
                return;
            }
        }
        throw new AssertionError(label + " not in " + hand());
    }

    private static Card card(String label) {
        Card card = new Card();
        card.setSuit(label.split("-")[0]);
        card.setRank(Integer.parseInt(label.split("-")[1]));
        return card;
    }

    /** Gives the bottom seat, on its turn, this hand and this table, as a deal and plays would. */
    private void myTurnWith(String[] hand, String... table) throws InterruptedException {
        if (screen == null) {
            openTable(5);
        }
        waitFor(this::myTurn);
        tap(R.id.btn_reset);
        hand().clear();
        for (String label : hand) {
            hand().add(card(label));
        }
        List<Card> onTable = state("lastPlayedCards");
        onTable.clear();
        for (String label : table) {
            onTable.add(card(label));
        }
        run("redrawCards");
        run("applyTintRules");
    }

    @Test
    public void opensOnTheTable() {
        openTable(5);
        ShadowLooper.idleMainLooper();
        assertFalse(screen.isFinishing());
        assertEquals(PreferenceManager.getDisplayName(PreferenceManager.getUserName()), text(R.id.bottom_user_name));
        assertEquals("5", text(R.id.boot_value_text));
        assertNotNull(PlayingScreen.uiHandler);
    }

    @Test
    public void aDealGivesEachSeatThirteenAndTheBottomSeatLeadsTheFirstRound() throws InterruptedException {
        openTable(5);
        waitFor(this::myTurn);
        assertEquals(13, hand().size());
        assertEquals("13", text(R.id.left_point));
        assertEquals("13", text(R.id.top_point));
        assertEquals("13", text(R.id.right_point));
        assertEquals(11, PreferenceManager.getGamesPlayed());
        // the hand is shown sorted: rank value (2 highest), then suit
        for (int i = 1; i < hand().size(); i++) {
            assertTrue(hand().get(i - 1).compareCards(hand().get(i)) < 0);
        }

        String lowest = hand().get(0).getLabel();
        raise(lowest);
        tap(R.id.btn_play);
        assertEquals(12, hand().size());
        assertEquals(lowest, ((List<Card>) state("lastPlayedCards")).get(0).getLabel());
        // the right seat answers with a higher single or passes, then the others follow
        waitFor(() -> !"13".equals(text(R.id.right_point)) || view(R.id.text_right_pass).getVisibility() == View.VISIBLE);
    }

    private boolean playable(String... labels) {
        for (String label : labels) {
            raise(label);
        }
        boolean enabled = view(R.id.btn_play).isEnabled();
        tap(R.id.btn_reset);
        return enabled;
    }

    @Test
    public void onlyARaisedSetThatBeatsTheTableCanBePlayed() throws InterruptedException {
        String[] hand = {"S-3", "F-3", "K-3", "L-5", "F-6", "K-7", "S-8", "F-9", "L-10", "S-11", "K-12", "S-13", "F-2"};
        myTurnWith(hand);
        assertTrue(playable("S-13"));
        assertTrue(playable("S-3", "F-3"));
        assertTrue(playable("S-3", "F-3", "K-3"));
        assertTrue(playable("K-7", "S-8", "F-9", "L-10", "S-11"));
        assertFalse(playable("L-5", "F-6"));
        assertFalse(playable("L-5", "F-6", "K-12", "S-13", "F-2"));

        myTurnWith(hand, "K-12");
        assertFalse(playable("L-10"));
        assertTrue(playable("F-2"));

        myTurnWith(new String[]{"S-3", "F-3", "K-3", "S-5", "F-5", "K-5", "F-6", "K-7", "S-8", "F-9", "L-10", "S-11", "K-12"}, "S-4", "F-4", "K-4");
        assertFalse(playable("S-3", "F-3", "K-3"));
        assertTrue(playable("S-5", "F-5", "K-5"));
    }
}
