/*
 * Plays PlayingScreen from the bottom seat. openTable starts the screen with a Detail map like the
 * one PlayOnTable sends. waitFor alternates real sleeps with main-looper idling until the game's
 * timers reach the wanted state. Private game state is read and changed by reflection through
 * state and run. myTurnWith waits for the bottom seat's turn and then swaps in a known hand and
 * table, so each test plays from fixed cards. Card labels are "suit-rank" strings parsed by card.
 * leave calls releaseResources after every test so no timer outlives it.
 */
package com.torbenia.bigtwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.utils.Card;
import com.utils.GameConfig;
import com.utils.PreferenceManager;
import com.utils.SquareProgressView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import org.json.JSONArray;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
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

    /**
     * The table this test opened. It stays null until openTable, which lets leave skip tests that
     * never opened one.
     */
    private PlayingScreen screen;

    @Before
    public void sitDown() {
        PreferenceManager.init(RuntimeEnvironment.getApplication());
        PreferenceManager.setChips(10000);
        PreferenceManager.setGamesPlayed(10);
        // uiHandler is static and would survive from an earlier test. Clearing it lets
        // opensOnTheTable prove that opening the screen sets it again.
        PlayingScreen.uiHandler = null;
    }

    /** Stops this table's timers, as leaving it does, so none ticks into the next test. */
    @After
    public void leave() {
        if (screen != null) {
            // releaseResources is called by name through run.
            run("releaseResources");
        }
    }

    private PlayingScreen openTable(long bootValue) {
        // Both the in-memory GameConfig value and the stored boot are set, so the screen finds 5
        // whichever one it reads.
        GameConfig.getInstance().bootValue = bootValue;
        PreferenceManager.setBootValue(bootValue);
        HashMap<String, String> detail = new HashMap<String, String>();
        detail.put("boot_value", String.valueOf(bootValue));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayingScreen.class);
        intent.putExtra("Detail", detail);
        screen = Robolectric.buildActivity(PlayingScreen.class, intent).setup().get();
        return screen;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 2000 rounds: at least 40 seconds of real sleep and 200 seconds of looper time.
        // The final assert makes a timeout fail instead of carrying on.
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The game's own state, read (and for given hands, set) where the screen cannot show it. */
    @SuppressWarnings("unchecked")
    private <T> T state(String name) {
        try {
            // getDeclaredField only sees fields declared in PlayingScreen itself. A wrong name
            // becomes an AssertionError.
            Field field = PlayingScreen.class.getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private void run(String method, int... seat) {
        try {
            // No seat argument picks the no-argument method; otherwise the int overload gets only
            // the first value passed.
            Method m = seat.length == 0 ? PlayingScreen.class.getDeclaredMethod(method)
                    : PlayingScreen.class.getDeclaredMethod(method, int.class);
            m.setAccessible(true);
            if (seat.length == 0) {
                m.invoke(screen);
            } else {
                m.invoke(screen, seat[0]);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private boolean myTurn() {
        // All four conditions must hold. Waiting on fewer could tap while the game still has input
        // locked.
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
        // 1.1 seconds of posted main-thread work runs before every button click.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        view(id).performClick();
    }

    /** The bottom seat's card view at this place of the hand. */
    private ImageView picture(int i) {
        // Places count from 0 but view ids from 1, so place 0 is my_card_1.
        return (ImageView) view(screen.getResources().getIdentifier("my_card_" + (i + 1), "id", screen.getPackageName()));
    }

    /** Each card view of the bottom seat shows the hand card at its place. */
    private void assertPicturesShowTheHand() {
        String[] names = state("cardNames");
        int[] images = state("cardImageIds");
        for (int i = 0; i < hand().size(); i++) {
            // The expected image is looked up from the label's index in cardNames. The label is
            // the assert message, so a failure names the card.
            assertEquals(hand().get(i).getLabel(), images[Arrays.asList(names).indexOf(hand().get(i).getLabel())],
                    shadowOf(picture(i).getDrawable()).getCreatedFromResId());
        }
    }

    /** Raises or lowers the hand card with this label, as a tap on it does. */
    private void raise(String label) {
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        for (int i = 0; i < hand().size(); i++) {
            // Only the first card with that label is tapped. Tapping toggles it, so raising a
            // raised card lowers it again.
            if (hand().get(i).getLabel().equals(label)) {
                picture(i).performClick();
                return;
            }
        }
        throw new AssertionError(label + " not in " + hand());
    }

    private static Card card(String label) {
        Card card = new Card();
        // "S-13" gives suit "S" and rank 13. A rank that is not a number throws
        // NumberFormatException.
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
        // Reset lowers any raised cards before the hand is swapped, so no old card stays raised.
        tap(R.id.btn_reset);
        hand().clear();
        for (String label : hand) {
            hand().add(card(label));
        }
        // This is the game's live list, so changing it changes the table itself. An empty table
        // means the bottom seat leads freely.
        List<Card> onTable = state("lastPlayedCards");
        onTable.clear();
        for (String label : table) {
            onTable.add(card(label));
        }
        run("redrawCards");
        // Seat 1 is the bottom seat, as the currentPlayer == 1 wait in a later test shows.
        // Restarting its turn makes the game judge the new hand and table.
        run("startSeatTurn", 1);
    }

    @Test
    public void opensOnTheTable() {
        openTable(5);
        ShadowLooper.idleMainLooper();
        assertFalse(screen.isFinishing());
        assertEquals(PreferenceManager.getDisplayName(PreferenceManager.getUserName()), text(R.id.bottom_user_name));
        assertEquals("5", text(R.id.boot_value_text));
        // sitDown cleared this handler, so a non-null value means this open set it.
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
        // Ten games were preset, and this deal adds one.
        assertEquals(11, PreferenceManager.getGamesPlayed());
        // the hand is shown sorted: rank value (2 highest), then suit
        for (int i = 1; i < hand().size(); i++) {
            // Strictly increasing also means no two cards in the hand are equal.
            assertTrue(hand().get(i - 1).compareCards(hand().get(i)) < 0);
        }

        // After sorting, the first card is the lowest, and any single can lead on an empty table.
        String lowest = hand().get(0).getLabel();
        raise(lowest);
        tap(R.id.btn_play);
        assertEquals(12, hand().size());
        assertEquals(lowest, ((List<Card>) state("lastPlayedCards")).get(0).getLabel());
        // the right seat answers with a higher single or passes, then the others follow
        waitFor(() -> !"13".equals(text(R.id.right_point)) || view(R.id.text_right_pass).getVisibility() == View.VISIBLE);

        // a card dealt below the cards already held is drawn in its sorted place
        hand().clear();
        // pendingCards is the queue that dealNextCard draws from. K-2 arrives first, then S-3,
        // which sorts below it and must be drawn before it.
        List<Card> dealt = state("pendingCards");
        dealt.addAll(Arrays.asList(card("K-2"), card("S-3")));
        run("dealNextCard");
        run("dealNextCard");
        assertPicturesShowTheHand();
    }

    /**
     * Raises the cards, reads whether Play is enabled, then resets, so the next check starts with
     * nothing raised.
     */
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
        // L-5 and F-6 are not a pair. The five cards on the next line form neither a straight nor
        // a flush.
        assertFalse(playable("L-5", "F-6"));
        assertFalse(playable("L-5", "F-6", "K-12", "S-13", "F-2"));

        // Against a single K-12, L-10 is lower, and F-2 wins because 2 ranks highest.
        myTurnWith(hand, "K-12");
        assertFalse(playable("L-10"));
        assertTrue(playable("F-2"));

        myTurnWith(new String[]{"S-3", "F-3", "K-3", "S-5", "F-5", "K-5", "F-6", "K-7", "S-8", "F-9", "L-10", "S-11", "K-12"}, "S-4", "F-4", "K-4");
        // Against three 4s, three 3s lose and three 5s win.
        assertFalse(playable("S-3", "F-3", "K-3"));
        assertTrue(playable("S-5", "F-5", "K-5"));

        // a computer seat's straight on the table: a higher straight or a flush beats it
        PreferenceManager.setStraight(true);
        myTurnWith(new String[]{"K-4", "L-5", "F-6", "K-7", "S-8", "L-9", "S-10", "S-12", "S-13", "S-14"},
                "S-3", "F-4", "K-5", "L-6", "S-7");
        assertTrue(playable("K-4", "L-5", "F-6", "K-7", "S-8"));
        assertTrue(playable("S-8", "S-10", "S-12", "S-13", "S-14"));
        // 5, 6, 7, 9 and 10 leave a gap, so they are not a straight.
        assertFalse(playable("L-5", "F-6", "K-7", "L-9", "S-10"));

        // a straight raised and lowered again, then a flush played: the right seat's straight does not answer it
        List<Card> right = state("rightCards");
        right.clear();
        right.addAll(Arrays.asList(card("F-3"), card("F-10"), card("K-11"), card("L-12"), card("F-13"), card("K-14")));
        // The second taps on K-4 through K-7 lower them again. That leaves S-8, S-10, S-12, S-13
        // and S-14 raised, a spade flush. The right seat's 10 to 14 would beat a straight but not
        // a flush.
        for (String label : new String[]{"K-4", "L-5", "F-6", "K-7", "S-8", "K-4", "L-5", "F-6", "K-7",
                "S-10", "S-12", "S-13", "S-14"}) {
            raise(label);
        }
        tap(R.id.btn_play);
        waitFor(() -> !"13".equals(text(R.id.right_point)) || view(R.id.text_right_pass).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, view(R.id.text_right_pass).getVisibility());
    }

    private String raised() {
        return state("upCards").toString();
    }

    @Test
    public void hintAndTheComboButtonsRaiseAGroupThatCanBePlayed() throws InterruptedException {
        myTurnWith(new String[]{"K-3", "K-4", "K-5", "K-6", "K-7", "S-8", "S-9", "F-9", "S-12", "F-12", "L-12", "L-14", "F-2"});
        // The Pair button picks the 9s, not two of the 12s. The straight flush it raises is K-3 to
        // K-7.
        tap(R.id.btn_Pair);
        assertEquals("[S-9, F-9]", raised());
        assertTrue(view(R.id.btn_play).isEnabled());
        tap(R.id.btn_reset);
        tap(R.id.btn_triple);
        assertEquals("[S-12, F-12, L-12]", raised());
        assertTrue(view(R.id.btn_play).isEnabled());
        tap(R.id.btn_reset);
        tap(R.id.btn_straight_flush);
        assertEquals(5, ((List<Card>) state("upCards")).size());
        assertTrue(raised().contains("K-3") && raised().contains("K-7"));
        assertTrue(view(R.id.btn_play).isEnabled());
        tap(R.id.btn_reset);

        myTurnWith(new String[]{"K-3", "K-4", "K-5", "K-6", "K-7", "S-8", "S-9", "F-9", "S-12", "F-12", "L-12", "L-14", "F-2"}, "S-10");
        // Against S-10, each tap raises the next single that beats it: S-12, F-12, L-12, then
        // L-14.
        tap(R.id.btn_tips);
        assertEquals("[S-12]", raised());
        assertTrue(view(R.id.btn_play).isEnabled());
        String[] higher = {"F-12", "L-12", "L-14"};
        for (String next : higher) {
            tap(R.id.btn_tips);
            assertEquals("[" + next + "]", raised());
        }
        // each straight flush, then each straight, that beats the table is offered once: a second tap raises the next
        PreferenceManager.setStraightFlush(true);
        myTurnWith(new String[]{"K-4", "K-5", "K-6", "K-7", "K-8", "L-5", "L-6", "L-7", "L-8", "L-9"},
                "S-7", "S-6", "S-5", "S-4", "S-3");
        tap(R.id.btn_straight_flush);
        String first = raised();
        tap(R.id.btn_straight_flush);
        assertNotEquals(first, raised());
        PreferenceManager.setStraight(true);
        // The hand holds two straights above 3 to 7: 4 to 8 and 5 to 9.
        myTurnWith(new String[]{"K-4", "L-5", "F-6", "K-7", "S-8", "L-9"}, "S-7", "L-6", "K-5", "F-4", "S-3");
        tap(R.id.btn_straight);
        first = raised();
        tap(R.id.btn_straight);
        assertNotEquals(first, raised());

        // a new turn starts the hints again from its own first candidate
        myTurnWith(new String[]{"K-3", "K-4", "K-5", "S-9", "F-2"}, "L-14");
        // Only F-2 beats L-14. Passing shows the bottom pass label and ends the turn.
        tap(R.id.btn_tips);
        assertEquals("[F-2]", raised());
        tap(R.id.btn_reset);
        tap(R.id.btn_pass);
        assertEquals(View.VISIBLE, view(R.id.text_bottom_pass).getVisibility());
        assertFalse(myTurn());
    }

    @Test
    public void theComputerSeatsAnswerOrPassAndTheTableClearsBackToTheLastPlayer() throws InterruptedException {
        myTurnWith(new String[]{"S-3", "F-4", "K-2"});
        raise("S-3");
        tap(R.id.btn_play);
        waitFor(this::myTurn);
        // every card beats the lowest one, so the right seat answers; the others answer or pass
        assertEquals("12", text(R.id.right_point));
        assertTrue(text(R.id.top_point).matches("1[23]") && text(R.id.left_point).matches("1[23]"));
        List<Card> table = state("lastPlayedCards");
        assertEquals(1, table.size());
        assertTrue(table.get(0).compareCards(card("S-3")) > 0);

        // The seat counts are kept so the next check can show that no seat played a card.
        String counts = text(R.id.right_point) + text(R.id.top_point) + text(R.id.left_point);
        raise("K-2");
        tap(R.id.btn_play);
        // nothing beats the top card: all three pass and the bottom seat leads again
        waitFor(this::myTurn);
        assertEquals(counts, text(R.id.right_point) + text(R.id.top_point) + text(R.id.left_point));
        // The table is cleared when play returns to the last player.
        assertTrue(table.isEmpty());
    }

    private Intent winnerScreen() throws InterruptedException {
        // peek leaves the Intent in place, and the get below then removes it.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Winner.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void aRoundEndsWhenAHandEmptiesChipsSettleAndWinnerDealsAgainOrLeaves() throws Exception {
        myTurnWith(new String[]{"S-3", "K-2"});
        raise("K-2");
        tap(R.id.btn_play);
        // leaving while the big two lies alone on the table costs double: 1 x 10 x 2, times the boot 5
        waitFor(() -> (int) state("bottomCardCount") == 1);
        tap(R.id.back_btn);
        assertEquals("If you leave, you will lose 100 your bet amount.\n Are you sure?",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_message)).getText().toString());
        // button2 is No: the table stays, and play waits for the bottom seat's turn again.
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        waitFor(this::myTurn);
        long chips = PreferenceManager.getChips();
        raise("S-3");
        tap(R.id.btn_play);
        Intent result = winnerScreen();
        // usernew is a JSON array. Its first object is the bottom seat's result, with its chips
        // won in totalC.
        long won = new JSONArray(result.getStringExtra("usernew")).getJSONObject(0).getLong("totalC");
        assertTrue(won > 0);
        assertEquals(chips + won, PreferenceManager.getChips());
        assertEquals(1, PreferenceManager.getGamesWon());
        // The win does not count another game. The next deal raises the count to 12.
        assertEquals(11, PreferenceManager.getGamesPlayed());

        Winner winner = Robolectric.buildActivity(Winner.class, result).setup().get();
        assertTrue(((TextView) winner.findViewById(R.id.txt_winner_title)).getText().toString().contains("Player"));
        // Next round finishes Winner, and the table deals 13 cards to every seat again.
        winner.findViewById(R.id.btn_next_round).performClick();
        assertTrue(winner.isFinishing());
        waitFor(() -> hand().size() == 13 && "13".equals(text(R.id.top_point)));
        assertEquals(12, PreferenceManager.getGamesPlayed());
        // the right seat leads this round; at the bottom seat's first turn each picture shows its card
        waitFor(() -> !"13".equals(text(R.id.right_point)) && (int) state("currentPlayer") == 1 && (Boolean) state("canPlay"));
        assertPicturesShowTheHand();
        // the big two of the last round doubles nothing in this one: 13 x 10, times the boot value 5
        hand().clear();
        hand().addAll(Arrays.asList(card("S-3"), card("F-4")));
        ((List<Card>) state("lastPlayedCards")).clear();
        tap(R.id.back_btn);
        assertEquals("If you leave, you will lose 650 your bet amount.\n Are you sure?",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_message)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();

        // A new Winner built from the same result Intent, and its leave button closes the table.
        Robolectric.buildActivity(Winner.class, result).setup().get().findViewById(R.id.btn_leave).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aLostRoundCostsTheBottomSeatItsCardsLeftTimesTheBoot() throws Exception {
        myTurnWith(new String[]{"S-3", "F-4"});
        List<Card> right = state("rightCards");
        right.clear();
        // The right seat holds only K-2. It answers S-3 with K-2 and empties its hand, leaving the
        // bottom seat with F-4.
        right.add(card("K-2"));
        long chips = PreferenceManager.getChips();
        raise("S-3");
        tap(R.id.btn_play);
        Intent result = winnerScreen();
        // one card left: 1 x 10 points, times the boot value 5
        assertEquals(chips - 50, PreferenceManager.getChips());
        // One lost round sets the loss streak to 1.
        assertEquals(1, PreferenceManager.getLossStreak());
        assertEquals(3, new JSONArray(result.getStringExtra("usernew")).getJSONObject(0).getInt("si"));
    }

    @Test
    public void theExitDialogNoStaysAndYesLeavesWithThePenalty() throws InterruptedException {
        // six spades: a flush row and a row of the card left, so 13 x 10 x 4, times the boot value 5
        myTurnWith(new String[]{"S-3", "S-5", "S-7", "S-9", "S-11", "S-13"});
        tap(R.id.back_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("If you leave, you will lose 2600 your bet amount.\n Are you sure?",
                ((TextView) dialog.findViewById(R.id.txt_message)).getText().toString());
        // No keeps the table open and the turn running.
        dialog.findViewById(R.id.button2).performClick();

        // after No the turn goes on as it was: the raised single is played once
        myTurnWith(new String[]{"S-3", "K-4", "L-6", "F-8"}, "F-3");
        tap(R.id.back_btn);
        dialog.findViewById(R.id.button2).performClick();
        raise("K-4");
        tap(R.id.btn_play);
        // The table holds a single K-4, so the play happened once.
        assertEquals("[K-4]", state("lastPlayedCards").toString());
        waitFor(() -> (int) state("bottomCardCount") == 3);
        long chips = PreferenceManager.getChips();
        tap(R.id.back_btn);
        // three cards left: 3 x 10 points, times the boot value 5
        assertEquals("If you leave, you will lose 150 your bet amount.\n Are you sure?",
                ((TextView) dialog.findViewById(R.id.txt_message)).getText().toString());
        dialog.findViewById(R.id.button2).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(screen.isFinishing());
        // the Back key does nothing on the table
        screen.onBackPressed();
        assertFalse(dialog.isShowing());
        assertFalse(screen.isFinishing());

        tap(R.id.back_btn);
        assertTrue(dialog.isShowing());
        // button1 is Yes: the penalty is taken from the stored chips and the screen finishes.
        dialog.findViewById(R.id.button1).performClick();
        assertEquals(chips - 150, PreferenceManager.getChips());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anIdleBottomSeatPassesWhenItsTurnTimerRunsOut() throws InterruptedException {
        openTable(5);
        waitFor(this::myTurn);
        SquareProgressView ring = (SquareProgressView) view(R.id.bottom_user_prgoress);
        assertEquals(View.VISIBLE, ring.getVisibility());
        // Progress falling below 100 shows the turn timer is running.
        waitFor(() -> ring.getProgress() < 100);
        waitFor(() -> view(R.id.text_bottom_pass).getVisibility() == View.VISIBLE);
        // The timed-out turn passed without playing a card.
        assertEquals(13, hand().size());
        waitFor(() -> ring.getVisibility() == View.GONE);
    }
}
