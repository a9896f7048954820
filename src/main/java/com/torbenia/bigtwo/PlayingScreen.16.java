package com.torbenia.bigtwo;

import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.utils.Card;
import com.utils.GameConfig;
import com.utils.Log2;
import com.utils.PreferenceManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayingScreen extends BaseScreen implements View.OnClickListener {
	public static Handler uiHandler;
	int avatarIndexOne;
	int avatarIndexTwo;
	int avatarIndexThree;
	ArrayList<ArrayList<Card>> straightCandidates;
	private TextView bottomUserName;
	private float cardHeight;
	private float cardWidth;
	LinearLayout leftPanel;
	LinearLayout actionLayout;
	Button sortButton;
	Button hintButton;
	Button fourOfAKindButton;
	Button flushButton;
	Button passButton;
	public final int deckSize;
	final String[] cardNames;
	final int[] cardImageIds;
	final int[] cardImageIds2;
	boolean isStarted;
	int bottomCardCount;
	int topCardCount;
	int rightCardCount;
	int leftCardCount;
	ArrayList<ArrayList<Card>> fourOfAKindGroups;
	boolean[] cardSelected;
	ArrayList<Card> selectedCards;
	ArrayList<Card> upCards;
	ArrayList<ArrayList<Card>> bottomRows;
	ArrayList<ArrayList<Card>> rightRows;
	ArrayList<ArrayList<Card>> leftRows;
	ArrayList<ArrayList<Card>> topRows;
	boolean doublePoints;
	ArrayList<ArrayList<Card>> flushGroups;
	private ImageView[] cardViews;
	private int[] cardLeftMargins;
	private ArrayList<Card> handCards;
	private ArrayList<Card> leftCards;
	private ArrayList<Card> topCards;
	private ArrayList<Card> rightCards;
	private GameConfig gameState;
	private boolean roundEnded;
	private int hintIndex;
	private int altHintIndex;

	// Orders cards by rank, highest first.
	public class CardRankComparator implements Comparator {

		/**
		 * Compares the second rank against the first so that higher ranks come first. Equal ranks
		 * return 0.
		 */
		public int compareRank(Card card1, Card card2) {
			int first = card1.getRank();
			int second = card2.getRank();
			return new Integer(second).compareTo(new Integer(first));
		}

		@Override
		public int compare(Object arg0, Object arg1) {
			return compareRank((Card) arg0, (Card) arg1);
		}
	}

	// Builds every player's result, settles the chips and opens the winner screen.
	private void showResults() {
		roundEnded = true;
		hideTipImages();
		JSONArray usersArray = new JSONArray();
		try {
			JSONObject bottomResult = new JSONObject();
			JSONArray bottomCardsJson = new JSONArray();
			JSONArray bottomRowsJson = new JSONArray();
			bottomResult.put("pp", 0);
			bottomResult.put("un", bottomUserName.getText().toString());
			// This placeholder is overwritten by the computed "chips" value before the object is
			// added to the results.
			bottomResult.put("chips", 1);
			bottomResult.put("si", 0);
			long bottomChips;
			int bottomPoints;
			if (handCards.size() > 0) {
				for (int i = 0; i < handCards.size(); i++) {
					bottomCardsJson.put(handCards.get(i));
				}
				// The base is the count field times 10, while the 7-card rule below uses the list
				// size. The doublings stack: 8 cards holding one rank-2 card give 80, then 160,
				// then 320, and 640 with doublePoints.
				bottomPoints = bottomCardCount * 10;
				if (handCards.size() >= 7) {
					bottomPoints = bottomPoints * 2;
				}
				for (int i = 0; i < handCards.size(); i++) {
					if (handCards.get(i).getRank() == 2) {
						bottomPoints = bottomPoints * 2;
						Log2.debug(">>> bbbbbbb 111 >>>> " + bottomPoints);
					}
				}
				Log2.debug(">>> bbbbbbb >>>> " + bottomPoints);
				for (int i = 0; i < handCards.size(); i++) {
					// Each card labelled "F-3" triples the points; two such cards would give ×9.
					if (handCards.get(i).getLabel().equals("F-3")) {
						bottomPoints = bottomPoints * 3;
					}
				}
				if (doublePoints) {
					bottomPoints = bottomPoints * 2;
				}
				Log2.debug(">>>> arrryForBottom size >>> " + bottomRows.size());
				if (bottomRows.size() > 0) {
					// Every row after the first multiplies by 4, so three rows give ×16. A single
					// row or none leaves the points unchanged.
					for (int k = 0; k < bottomRows.size() - 1; k++) {
						bottomPoints = bottomPoints * 4;
					}
					for (int m = 0; m < bottomRows.size(); m++) {
						bottomRowsJson.put(bottomRows.get(m));
					}
				}
				Log2.debug(">>>> arraycB1  >>> " + bottomRowsJson);
				// Chips are points times timeoutSeconds, the same value sent as "bootvalue" to the
				// winner screen. Worked example: 640 points at 5 gives 3200.
				bottomChips = gameState.timeoutSeconds * bottomPoints;
			} else {
				// A player with no cards left scores zero points and zero chips. That zero is what
				// selects the winner branch further down.
				bottomChips = 0L;
				bottomPoints = 0;
			}
			bottomResult.put("point", bottomPoints);
			bottomResult.put("chips", bottomChips);
			bottomResult.put("cards", bottomCardsJson);
			bottomResult.put("cardsequence", bottomRowsJson);

			JSONObject leftResult = new JSONObject();
			JSONArray leftCardsJson = new JSONArray();
			JSONArray leftRowsJson = new JSONArray();
			leftResult.put("pp", avatarIndexOne);
			leftResult.put("un", GameConfig.playerNames[avatarIndexOne]);
			leftResult.put("chips", 1);
			leftResult.put("si", 1);
			int leftPoints;
			long leftChips;
			if (leftCards.size() > 0) {
				for (int k = 0; k < leftCards.size(); k++) {
					leftCardsJson.put(leftCards.get(k));
				}
				leftPoints = leftCardCount * 10;
				if (leftCards.size() >= 7) {
					leftPoints = leftPoints * 2;
				}
				for (int k = 0; k < leftCards.size(); k++) {
					if (leftCards.get(k).getRank() == 2) {
						leftPoints = leftPoints * 2;
						Log2.debug(">>> llllll 111 >>>> " + leftPoints);
					}
				}
				Log2.debug(">>> lllllll >>>> " + leftPoints);
				for (int k = 0; k < leftCards.size(); k++) {
					if (leftCards.get(k).getLabel().equals("F-3")) {
						leftPoints = leftPoints * 3;
					}
				}
				if (doublePoints) {
					leftPoints = leftPoints * 2;
				}
				if (leftRows.size() > 0) {
					for (int k = 0; k < leftRows.size() - 1; k++) {
						leftPoints = leftPoints * 4;
					}
					for (int k = 0; k < leftRows.size(); k++) {
						leftRowsJson.put(leftRows.get(k));
					}
				}
				Log2.debug(">>>> arraycL1  >>> " + leftRowsJson);
				leftChips = leftPoints * gameState.timeoutSeconds;
			} else {
				leftPoints = 0;
				leftChips = 0L;
			}
			leftResult.put("point", leftPoints);
			leftResult.put("chips", leftChips);
			leftResult.put("cards", leftCardsJson);
			leftResult.put("cardsequence", leftRowsJson);

			JSONObject topResult = new JSONObject();
			JSONArray topCardsJson = new JSONArray();
			JSONArray topRowsJson = new JSONArray();
			topResult.put("pp", avatarIndexTwo);
			topResult.put("un", GameConfig.playerNames[avatarIndexTwo]);
			topResult.put("chips", 1);
			topResult.put("si", 2);
			long topChips;
			int topPoints;
			if (topCards.size() > 0) {
				for (int p = 0; p < topCards.size(); p++) {
					topCardsJson.put(topCards.get(p));
				}
				topPoints = topCardCount * 10;
				if (topCards.size() >= 7) {
					topPoints = topPoints * 2;
				}
				for (int p = 0; p < topCards.size(); p++) {
					if (topCards.get(p).getRank() == 2) {
						topPoints = topPoints * 2;
						Log2.debug(">>> tttttt 111 >>>> " + topPoints);
					}
				}
				Log2.debug(">>> tttttt >>>> " + topPoints);
				for (int p = 0; p < topCards.size(); p++) {
					if (topCards.get(p).getLabel().equals("F-3")) {
						topPoints = topPoints * 3;
					}
				}
				if (doublePoints) {
					topPoints = topPoints * 2;
				}
				if (topRows.size() > 0) {
					for (int p = 0; p < topRows.size() - 1; p++) {
						topPoints = topPoints * 4;
					}
					for (int i = 0; i < topRows.size(); i++) {
						topRowsJson.put(topRows.get(i));
					}
				}
				Log2.debug(">>>> arraycT1  >>> " + topRowsJson);
				topChips = topPoints * gameState.timeoutSeconds;
			} else {
				topPoints = 0;
				topChips = 0L;
			}
			topResult.put("point", topPoints);
			topResult.put("chips", topChips);
			topResult.put("cards", topCardsJson);
			topResult.put("cardsequence", topRowsJson);

			JSONObject rightResult = new JSONObject();
			JSONArray rightCardsJson = new JSONArray();
			JSONArray rightRowsJson = new JSONArray();
			rightResult.put("pp", avatarIndexThree);
			rightResult.put("un", GameConfig.playerNames[avatarIndexThree]);
			rightResult.put("chips", 1);
			rightResult.put("si", 3);
			long rightChips;
			int rightPoints;
			if (rightCards.size() > 0) {
				for (int r = 0; r < rightCards.size(); r++) {
					rightCardsJson.put(rightCards.get(r));
				}
				rightPoints = rightCardCount * 10;
				if (rightCards.size() >= 7) {
					rightPoints = rightPoints * 2;
				}
				for (int r = 0; r < rightCards.size(); r++) {
					if (rightCards.get(r).getRank() == 2) {
						rightPoints = rightPoints * 2;
						Log2.debug(">>> rrrrrr 111 >>>> " + rightPoints);
					}
				}
				Log2.debug(">>> rrrrrr >>>> " + rightPoints);
				for (int r = 0; r < rightCards.size(); r++) {
					if (rightCards.get(r).getLabel().equals("F-3")) {
						rightPoints = rightPoints * 3;
					}
				}
				if (doublePoints) {
					rightPoints = rightPoints * 2;
				}
				if (rightRows.size() > 0) {
					for (int r = 0; r < rightRows.size() - 1; r++) {
						rightPoints = rightPoints * 4;
					}
					for (int s = 0; s < rightRows.size(); s++) {
						rightRowsJson.put(rightRows.get(s));
					}
				}
				Log2.debug(">>>> arraycR1  >>> " + rightRowsJson);
				rightChips = rightPoints * gameState.timeoutSeconds;
			} else {
				rightPoints = 0;
				rightChips = 0L;
			}
			rightResult.put("point", rightPoints);
			rightResult.put("chips", rightChips);
			rightResult.put("cards", rightCardsJson);
			rightResult.put("cardsequence", rightRowsJson);

			// The player without cards left wins the others' points and chips.
			if (handCards.size() <= 0) {
				bottomResult.put("totalP", leftPoints + rightPoints + topPoints);
				long totalChips = rightChips + leftChips + topChips;
				bottomResult.put("totalC", totalChips);
				// Results are listed from the winner onward in the fixed cycle bottom, right, top,
				// left.
				usersArray.put(bottomResult);
				usersArray.put(rightResult);
				usersArray.put(topResult);
				usersArray.put(leftResult);
				// Only the bottom player's stored chips change. A win adds the other three
				// players' chips.
				PreferenceManager.setChips(PreferenceManager.getChips() + totalChips);
				PreferenceManager.setLossStreak(0L);
				gameState.winStreak = gameState.winStreak + 1;
				Log2.debug(">>> GameWon >>>> " + PreferenceManager.getGamesWon());
				recordWin(totalChips);
				Log2.debug(">>> GameWon 111 >>>> " + PreferenceManager.getGamesWon());
				// The rating prompt is shown only when the win streak reaches exactly 2 and the
				// app is not yet rated.
				gameState.showRateDialog = gameState.winStreak == 2 && !PreferenceManager.isRated();
				Log2.debug(">>> Chipssssmmm >>>> " + PreferenceManager.getChips());
			} else if (rightCards.size() <= 0) {
				rightResult.put("totalP", leftPoints + bottomPoints + topPoints);
				rightResult.put("totalC", bottomChips + leftChips + topChips);
				usersArray.put(rightResult);
				usersArray.put(topResult);
				usersArray.put(leftResult);
				usersArray.put(bottomResult);
				gameState.winStreak = 0;
				// On any loss the bottom player pays only their own chips, not the winner's total.
				PreferenceManager.setChips(PreferenceManager.getChips() - bottomChips);
				PreferenceManager.setLossStreak(PreferenceManager.getLossStreak() + 1L);
				gameState.showRateDialog = false;
				Log2.debug(">>> Chipssssrrrr >>>> " + PreferenceManager.getChips());
			} else if (topCards.size() <= 0) {
				topResult.put("totalP", leftPoints + bottomPoints + rightPoints);
				topResult.put("totalC", bottomChips + leftChips + rightChips);
				usersArray.put(topResult);
				usersArray.put(leftResult);
				usersArray.put(bottomResult);
				usersArray.put(rightResult);
				gameState.winStreak = 0;
				PreferenceManager.setChips(PreferenceManager.getChips() - bottomChips);
				PreferenceManager.setLossStreak(PreferenceManager.getLossStreak() + 1L);
				gameState.showRateDialog = false;
				Log2.debug(">>> Chipssssttttt >>>> " + PreferenceManager.getChips());
			} else if (leftCards.size() <= 0) {
				leftResult.put("totalP", rightPoints + bottomPoints + topPoints);
				leftResult.put("totalC", bottomChips + rightChips + topChips);
				usersArray.put(leftResult);
				usersArray.put(bottomResult);
				usersArray.put(rightResult);
				usersArray.put(topResult);
				gameState.winStreak = 0;
				PreferenceManager.setChips(PreferenceManager.getChips() - bottomChips);
				PreferenceManager.setLossStreak(PreferenceManager.getLossStreak() + 1L);
				gameState.showRateDialog = false;
				Log2.debug(">>> Chipsssslllll >>>> " + PreferenceManager.getChips());
			}
		} catch (JSONException e1) {
			Log2.error("_SCORE_SCREEN : exception in setting user");
		}

		JSONObject jsonTotalObject = new JSONObject();
		Intent intent = new Intent(this, Winner.class);
		try {
			JSONObject objDataSetting = new JSONObject();
			objDataSetting.put("bootvalue", gameState.timeoutSeconds);
			JSONObject objAllTableSetting = new JSONObject();
			objAllTableSetting.put("boot", objDataSetting);
			jsonTotalObject.put("data", objAllTableSetting);
		} catch (JSONException e) {
			Log2.error("_SCORE_SCREEN : exception in merging");
		}

		intent.putExtra("jobj", String.valueOf(jsonTotalObject));
		intent.putExtra("usernew", usersArray.toString());
		intent.putExtra("IsFromWiFi", false);
		// roundEnded was set at the top of this method, so this flag is always true here.
		intent.putExtra("IsRoundEnd", roundEnded);
		startActivity(intent);
	}

	// Adds every variant of the known candidates with one card swapped for a same-rank card from the hand.
	private ArrayList<ArrayList<Card>> findStraights(ArrayList<Card> handCards2) {
		// Indexed by position within a group, so groups are expected to have at most 5 cards.
		boolean repositioned[] = new boolean[5];
		for (ArrayList<Card> group : straightCandidates) {
			Log2.debug(">>> Straight TestArray MMMMVVVVV>>>> 1 " + group);
			for (int i = 0; i < group.size(); i++) {
				Card suspect = group.get(i);
				Log2.debug(">>> Straight TestArray MMMMVVVVV>>>> 2 " + suspect);
				ArrayList<Card> results = findSameRankCards(handCards2, suspect);
				Log2.debug(">>> Straight TestArray MMMMVVVVV>>>> 3 " + results);
				if (results.size() > 0) {
					repositioned[i] = true;
					boolean breakLoop = false;
					for (Card result : results) {
						ArrayList<Card> clone = (ArrayList<Card>) group
								.clone();
						clone.remove(suspect);
						clone.add(result);
						// Sets a process-wide system property for java.util sorting before every
						// sort in this class.
						System.setProperty("java.util.Arrays.useLegacyMergeSort",
								"true");
						// Sorting by rank puts variants holding the same cards into the same
						// order, so the contains check below can find them.
						Collections.sort(clone, new CardRankComparator());
						Log2.debug(">>> Straight TestArray MMMMVVVVV>>>> 11111 "
								+ straightCandidates);
						// The contains check uses list equality, which relies on Card.equals. A
						// swap that brings back the same card yields an equal list and adds
						// nothing.
						if (!straightCandidates.contains(clone)) {
							straightCandidates.add(clone);
							breakLoop = true;
						}
						Log2.debug(">>> Straight TestArray MMMMVVVVV>>>> 22222 "
								+ straightCandidates);
					}
					if (breakLoop) {
						// After any new variant is added, the scan restarts from the first
						// candidate. The recursion ends only when a full pass adds nothing.
						straightCandidates = findStraights(handCards2);
						Log2.debug(">>> Straight TestArray MMMMVVVVV>>>> 33333 "
								+ straightCandidates);
						return straightCandidates;
					}
				}
			}

		}
		return straightCandidates;
	}

	// Raises the cards of the next group in turn, wrapping around after the last one.
	private void showNextStraightHint() {
		// Lowers all cards first, so only the group shown this time stays raised.
		resetCardLayout();
		selectedCards.clear();
		Log2.debug(">>> Stratight Counter Start >>>> " + hintIndex);

		// With no groups, the hand is still lowered and the selection still cleared, but nothing
		// is raised.
		if (hintIndex < flushGroups.size()) {
			// Hand cards are matched by label. A group card missing from the hand is skipped.
			for (int i = 0; i < flushGroups.get(hintIndex).size(); i++) {
				for (int j = 0; j < handCards.size(); j++) {
					if (flushGroups.get(hintIndex).get(i).getLabel()
							.equals(handCards.get(j).getLabel())) {
						selectedCards.add(handCards.get(j));
						upCards.add(handCards.get(j));
						cardSelected[j] = true;
						countSelectedCards();
						// Raised cards are drawn 20 px wider and taller than normal and use the
						// alternate image set.
						FrameLayout.LayoutParams dealerHand1 = new FrameLayout.LayoutParams((int) cardWidth + 20, (int) cardHeight + 20);
						dealerHand1.leftMargin = cardLeftMargins[j];
						dealerHand1.gravity = Gravity.BOTTOM;
						cardViews[j].setLayoutParams(dealerHand1);
						cardViews[j].setVisibility(View.VISIBLE);

						for (int h = 0; h < cardNames.length; h++) {
							if (handCards.get(j).getLabel()
									.equals(cardNames[h])) {
								cardViews[j]
										.setImageResource(cardImageIds2[h]);
							}
						}

					}
				}
			}
			// The counter wraps to 0 after the last group, so repeated presses cycle through all
			// groups.
			if (hintIndex == (flushGroups.size() - 1)) {
				hintIndex = 0;
			} else {
				hintIndex++;
			}
		}
	}

	private ArrayList<Card> sortCards(ArrayList<Card> listCards) {
		// Collections.sort sorts the list in place, so the caller's list is reordered and the same
		// list is returned.
		System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
		Collections.sort(listCards);
		return listCards;
	}

	/**
	 * Works like showNextStraightHint, but steps through fourOfAKindGroups with its own counter,
	 * altHintIndex.
	 */
	private void showNextStraightHintAlt() {
		resetCardLayout();
		selectedCards.clear();
		Log2.debug(">>> Stratight Counter Start >>>> " + altHintIndex);

		if (altHintIndex < fourOfAKindGroups.size()) {
			for (int i = 0; i < fourOfAKindGroups.get(altHintIndex).size(); i++) {
				for (int j = 0; j < handCards.size(); j++) {
					if (fourOfAKindGroups.get(altHintIndex).get(i).getLabel()
							.equals(handCards.get(j).getLabel())) {
						selectedCards.add(handCards.get(j));
						upCards.add(handCards.get(j));
						cardSelected[j] = true;
						countSelectedCards();
						FrameLayout.LayoutParams dealerHand1 = new FrameLayout.LayoutParams((int) cardWidth + 20, (int) cardHeight + 20);
						dealerHand1.leftMargin = cardLeftMargins[j];
						dealerHand1.gravity = Gravity.BOTTOM;
						cardViews[j].setLayoutParams(dealerHand1);
						cardViews[j].setVisibility(View.VISIBLE);

						for (int h = 0; h < cardNames.length; h++) {
							if (handCards.get(j).getLabel().equals(cardNames[h])) {
								cardViews[j].setImageResource(cardImageIds2[h]);
							}
						}
					}
				}
			}
			if (altHintIndex == (fourOfAKindGroups.size() - 1)) {
				altHintIndex = 0;
			} else {
				altHintIndex++;
			}
		}
	}

	// Lowers all hand cards and shows their normal images.
	private void resetCardLayout() {
		// selectedCards is not cleared here. Callers that need an empty selection clear it
		// themselves.
		upCards.clear();
		for (int j = 0; j < cardSelected.length; j++) {
			cardSelected[j] = false;
		}
		for (int j = 0; j < handCards.size(); j++) {
			FrameLayout.LayoutParams dealerHand = new FrameLayout.LayoutParams((int) cardWidth, (int) cardHeight);
			dealerHand.leftMargin = cardLeftMargins[j];
			dealerHand.gravity = Gravity.BOTTOM;
			cardViews[j].setLayoutParams(dealerHand);
			cardViews[j].setVisibility(View.VISIBLE);

			for (int i = 0; i < cardNames.length; i++) {
				if (handCards.get(j).getLabel().equals(cardNames[i])) {
					// Normal-size cards use cardImageIds. A label with no match in cardNames keeps
					// its previous image.
					cardViews[j].setImageResource(cardImageIds[i]);
				}
			}
		}
	}
}
