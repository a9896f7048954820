package com.torbenia.bigtwo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.utils.Card;
import com.utils.Log2;
import java.util.ArrayList;
import java.util.Comparator;

public class PlayingScreen extends BaseScreen implements View.OnClickListener {
	public static Handler uiHandler1;
	TextView bottomLeftLabel;
	TextView bottomLabel;
	TextView bottomPlayerLabel;
	TextView countLabel;
	AnimationDrawable cardAnimation;
	LinearLayout leftThrowLayout;
	LinearLayout topThrowLayout;
	LinearLayout rightThrowLayout;
	LinearLayout bottomThrowLayout;
	ArrayList<ArrayList<Card>> comboResults;
	private ImageView leftGlow;
	private ImageView bottomGlow;
	private ImageView rightGlow;
	private ImageView topGlow;
	private float cardHeight;
	private float cardWidth;
	LinearLayout leftPanel;
	LinearLayout centerPanel;
	LinearLayout rightLayout;
	LinearLayout actionLayout2;
	Button sortButton;
	Button tripleButton;
	Button flushButton;
	Button playButton;
	public final int maxCards;
	public final int deckSize;
	final String[] cardNames;
	final int[] cardImageIds;
	int bottomCardCount;
	int topCardCount;
	int rightCardCount;
	int leftCardCount;
	boolean isFourOfAKind;
	/*************** Cards variables **************/
	ArrayList<ArrayList<Card>> pairGroups;
	ArrayList<ArrayList<Card>> tripleGroups;
	ArrayList<ArrayList<Card>> singleGroups;
	ArrayList<Card> scratchCards;
	ArrayList<Card> tripleCards;
	/**
	 * Indexed by hand position, parallel to handCards, cardImages and cardLeftMargins.
	 */
	boolean[] cardSelected;
	ArrayList<Card> selectedCards;
	ArrayList<Card> selectedHandCards;
	/**
	 * Cursor into the single-card list for the next tip; pairTipIndex and tripleTipIndex do the
	 * same for pairGroups and tripleGroups.
	 */
	int lastValueForOne;
	int pairTipIndex;
	int tripleTipIndex;
	boolean is2SPoints;
	private ImageView[] cardImages;
	private int[] cardLeftMargins;
	private ArrayList<Card> handCards;
	private ArrayList<Card> thrownCards;
	private long delayMillis;

	// Orders cards by rank, highest first
	public class RankDescendingComparator implements Comparator {
		public int compareCards(Card first, Card second) {
			int firstRank = first.getRank();
			int secondRank = second.getRank();
			// The arguments are swapped so higher ranks sort first; ranks 14 and 3 order as 14, 3.
			return new Integer(secondRank).compareTo(new Integer(firstRank));
		}

		@Override
		public int compare(Object o, Object o1) {
			// The raw Comparator casts both arguments, so a non-Card element throws
			// ClassCastException.
			return compareCards((Card) o, (Card) o1);
		}
	}

	// Orders cards by their order value, lowest first
	public class OrderComparator implements Comparator {
		public int compareCards(Card first, Card second) {
			int firstOrder = first.getOrder();
			int secondOrder = second.getOrder();
			// Ascending by getOrder(); equal orders compare as 0.
			return new Integer(firstOrder).compareTo(new Integer(secondOrder));
		}

		@Override
		public int compare(Object o, Object o1) {
			// Same cast as the rank comparator; only Card elements are accepted.
			return compareCards((Card) o, (Card) o1);
		}
	}

	/*********** Tip: raise the next single card of the hand ***********/
	private void showSingleTip(ArrayList<Card> list) {
		resetCardLayout();
		Log2.debug(">>>> lastValueForOne >>>>  " + this.lastValueForOne);
		Log2.debug(">>>>MyCardsArray " + list);
		int lastValue = this.lastValueForOne;
		// When the cursor is not below list.size(), which includes an empty list, nothing is
		// raised and the cursor stays as it is.
		if (lastValue < list.size()) {
			// Every hand card whose label matches is raised, so a repeated label raises more than
			// one card.
			for (int i = 0; i < handCards.size(); i++) {
				if (list.get(lastValue).getLabel().equals(handCards.get(i).getLabel())) {
					selectedCards.add(handCards.get(i));
					selectedHandCards.add(handCards.get(i));
					cardSelected[i] = true;
					updateSelection();
					// A selected card is drawn 20 px wider and taller than cardWidth by
					// cardHeight. Gravity 80 is Gravity.BOTTOM, so the raised card stays anchored
					// to the bottom at its usual left margin.
					FrameLayout.LayoutParams imageLayoutParams = new FrameLayout.LayoutParams(
							(int) cardWidth + 20, (int) cardHeight + 20);
					imageLayoutParams.leftMargin = cardLeftMargins[i];
					imageLayoutParams.gravity = 80;
					cardImages[i].setLayoutParams(imageLayoutParams);
					cardImages[i].setVisibility(View.VISIBLE);
					for (int j = 0; j < cardNames.length; j++) {
						if (handCards.get(i).getLabel().equals(cardNames[j])) {
							cardImages[i].setImageResource(cardImageIds[j]);
						}
					}
				}
			}
			// cycle through the cards on each request
			if (this.lastValueForOne == list.size() - 1) {
				this.lastValueForOne = 0;
			} else {
				this.lastValueForOne++;
			}
		}
	}

	private void hideThrowLayouts() {
		bottomThrowLayout.setVisibility(View.GONE);
		topThrowLayout.setVisibility(View.GONE);
		rightThrowLayout.setVisibility(View.GONE);
		leftThrowLayout.setVisibility(View.GONE);
		actionLayout2.setVisibility(View.GONE);
	}

	/*********** Tip: raise the cards of the next triple group ***********/
	private void showTripleTip(ArrayList<Card> list) {
		resetCardLayout();
		int tipIndex = this.tripleTipIndex;
		if (tipIndex < tripleGroups.size()) {
			for (int i = 0; i < tripleGroups.get(tipIndex).size(); i++) {
				for (int j = 0; j < list.size(); j++) {
					if (tripleGroups.get(tipIndex).get(i).getLabel().equals(list.get(j).getLabel())) {
						selectedCards.add(list.get(j));
						// selectedCards takes the card from list, but selectedHandCards takes
						// handCards at the same index j. So list must be in the same order as
						// handCards, and j also indexes cardSelected, cardLeftMargins and
						// cardImages.
						selectedHandCards.add(handCards.get(j));
						cardSelected[j] = true;
						updateSelection();
						FrameLayout.LayoutParams imageLayoutParams = new FrameLayout.LayoutParams(
								(int) cardWidth + 20, (int) cardHeight + 20);
						imageLayoutParams.leftMargin = cardLeftMargins[j];
						imageLayoutParams.gravity = 80;
						cardImages[j].setLayoutParams(imageLayoutParams);
						cardImages[j].setVisibility(View.VISIBLE);
						for (int k = 0; k < cardNames.length; k++) {
							if (list.get(j).getLabel().equals(cardNames[k])) {
								cardImages[j].setImageResource(cardImageIds[k]);
							}
						}
					}
				}
			}
			Log2.debug(">>> PairCrads Tips >>>> " + selectedCards);
			// Wraps like the single-card cursor, so repeated requests walk tripleGroups in the
			// order TriplesGrouping built them.
			if (this.tripleTipIndex == tripleGroups.size() - 1) {
				this.tripleTipIndex = 0;
			} else {
				this.tripleTipIndex++;
			}
		}
	}

	/*********** Clears the table and hands over to the next turn ***********/
	private void scheduleNextTurn() {
		try {
			uiHandler1.postDelayed(new Runnable() {
				@Override
				public void run() {
					Log2.info(">>>>>>------------- total uttarcards  = " + String.valueOf(PlayingScreen.this.thrownCards));
					PlayingScreen.this.refreshScreen();
					// The "K-2" check has to run before thrownCards is cleared below. It sets
					// is2SPoints only when that card was thrown on its own.
					if (PlayingScreen.this.thrownCards.size() == 1) {
						for (int i = 0; i < PlayingScreen.this.thrownCards.size(); i++) {
							if (PlayingScreen.this.thrownCards.get(i).getLabel().equals("K-2")) {
								PlayingScreen.this.is2SPoints = true;
							}
						}
					}
					PlayingScreen.this.bottomLeftLabel.setVisibility(View.GONE);
					PlayingScreen.this.countLabel.setVisibility(View.GONE);
					PlayingScreen.this.bottomLabel.setVisibility(View.GONE);
					PlayingScreen.this.bottomPlayerLabel.setVisibility(View.GONE);
					PlayingScreen.this.thrownCards.clear();
					PlayingScreen.this.updatePlayerCards();
					Log2.info(">>>>>>---------leftCards  = " + PlayingScreen.this.leftCardCount);
					Log2.info(">>>>>>---------rightCards  = " + PlayingScreen.this.rightCardCount);
					Log2.info(">>>>>>---------topCards  = " + PlayingScreen.this.topCardCount);
					Log2.info(">>>>>>---------bottomCards  = " + PlayingScreen.this.bottomCardCount);
					try {
						// The second delay counts from when the table is cleared. With delayMillis
						// 1000 the table clears at 500 ms and nextTurn runs 1300 ms later, at 1800
						// ms.
						PlayingScreen.uiHandler1.postDelayed(new Runnable() {
							@Override
							public void run() {
								PlayingScreen.this.nextTurn();
							}
						}, PlayingScreen.this.delayMillis + 300L);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}, delayMillis / 2L);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*********** Tip: raise the cards of the next pair group ***********/
	private void showPairTip(ArrayList<Card> list) {
		resetCardLayout();
		int tipIndex = this.pairTipIndex;
		if (tipIndex < pairGroups.size()) {
			for (int i = 0; i < pairGroups.get(tipIndex).size(); i++) {
				// j is used as a hand position for cardSelected, cardLeftMargins and cardImages,
				// so list must hold the hand cards in display order.
				for (int j = 0; j < list.size(); j++) {
					if (pairGroups.get(tipIndex).get(i).getLabel().equals(list.get(j).getLabel())) {
						selectedCards.add(list.get(j));
						selectedHandCards.add(list.get(j));
						cardSelected[j] = true;
						updateSelection();
						FrameLayout.LayoutParams imageLayoutParams = new FrameLayout.LayoutParams(
								(int) cardWidth + 20, (int) cardHeight + 20);
						imageLayoutParams.leftMargin = cardLeftMargins[j];
						imageLayoutParams.gravity = 80;
						cardImages[j].setLayoutParams(imageLayoutParams);
						cardImages[j].setVisibility(View.VISIBLE);
						for (int k = 0; k < cardNames.length; k++) {
							if (list.get(j).getLabel().equals(cardNames[k])) {
								cardImages[j].setImageResource(cardImageIds[k]);
							}
						}
					}
				}
			}
			Log2.debug(">>> PairCrads Tips >>>> " + selectedCards);
			Log2.debug(">>> mycard PairCrads Tips >>>> " + selectedHandCards);
			// Same wrap-around as the triple cursor, over pairGroups.
			if (this.pairTipIndex == pairGroups.size() - 1) {
				this.pairTipIndex = 0;
			} else {
				this.pairTipIndex++;
			}
		}
	}

	private void stopTurnIndicators() {
		// INVISIBLE keeps the glow views' space in the layout, unlike the GONE used for the throw
		// layouts.
		cardAnimation.stop();
		leftGlow.setVisibility(View.INVISIBLE);
		bottomGlow.setVisibility(View.INVISIBLE);
		topGlow.setVisibility(View.INVISIBLE);
		rightGlow.setVisibility(View.INVISIBLE);
	}

	// Every card becomes a group of its own
	private void buildSingleGroups(ArrayList<Card> list) {
		scratchCards.clear();
		singleGroups.clear();
		for (int i = 0; i < list.size(); i++) {
			scratchCards.add(list.get(i));
			// A copy is stored because scratchCards is reused and cleared right after; storing
			// scratchCards itself would leave every group empty. An empty list yields no groups.
			singleGroups.add(new ArrayList(scratchCards));
			scratchCards.clear();
		}
	}

	/*************** 3 of a Kind Group Function ***********************/
	private ArrayList<Card> TriplesGrouping(ArrayList<Card> list) {
		// All three shared lists are reset first so nothing from an earlier call carries over.
		tripleCards.clear();
		scratchCards.clear();
		tripleGroups.clear();
		ArrayList queens = new ArrayList<>();
		ArrayList kings = new ArrayList<>();
		ArrayList aces = new ArrayList<>();
		ArrayList nines = new ArrayList<>();
		ArrayList tens = new ArrayList<>();
		ArrayList jacks = new ArrayList<>();
		ArrayList eights = new ArrayList<>();
		ArrayList sevens = new ArrayList<>();
		ArrayList sixes = new ArrayList<>();
		ArrayList fives = new ArrayList<>();
		ArrayList fours = new ArrayList<>();
		ArrayList threes = new ArrayList<>();
		ArrayList twos = new ArrayList<>();
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getRank() == 3) {
				threes.add(list.get(i));
			}
		}
		if (threes.size() >= 3) {
			scratchCards.clear();
			tripleCards.addAll(threes);
			if (threes.size() == 3) {
				// With exactly three, the local bucket itself becomes the group; no later call
				// touches it because each call makes new buckets.
				tripleGroups.add(threes);
			} else {
				// With more than three, comboResults is appended after every buildCombinations
				// call, once per card of that rank.
				for (int i = 0; i < threes.size(); i++) {
					buildCombinations(threes, (Card) threes.get(i));
					tripleGroups.addAll(comboResults);
				}
			}
			// The action row and triple button are only ever shown here; hideThrowLayouts is what
			// hides the row.
			actionLayout2.bringToFront();
			actionLayout2.setVisibility(View.VISIBLE);
			tripleButton.setVisibility(View.VISIBLE);
		}
		Log2.debug(">>> Three >>> " + threes);
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getRank() == 4) {
				fours.add(list.get(i));
			}
		}
		if (fours.size() >= 3) {
			scratchCards.clear();
			tripleCards.addAll(fours);
			if (fours.size() == 3) {
				tripleGroups.add(fours);
			} else {
				for (int i = 0; i < fours.size(); i++) {
					buildCombinations(fours, (Card) fours.get(i));
					tripleGroups.addAll(comboResults);
				}
			}
			actionLayout2.bringToFront();
			actionLayout2.setVisibility(View.VISIBLE);
			tripleButton.setVisibility(View.VISIBLE);
		}
		Log2.debug(">>> Four >>> " + fours);
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getRank() == 5) {
				fives.add(list.get(i));
			}
		}
		if (fives.size() >= 3) {
			scratchCards.clear();
			tripleCards.addAll(fives);
			if (fives.size() == 3) {
				tripleGroups.add(fives);
			} else {
				for (int i = 0; i < fives.size(); i++) {
					buildCombinations(fives, (Card) fives.get(i));
					tripleGroups.addAll(comboResults);
				}
			}
			actionLayout2.bringToFront();
			actionLayout2.setVisibility(View.VISIBLE);
			tripleButton.setVisibility(View.VISIBLE);
		}
		Log2.debug(">>> Five >>> " + fives);
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getRank() == 6) {
				sixes.add(list.get(i));
			}
		}
		if (sixes.size() >= 3) {
			scratchCards.clear();
			tripleCards.addAll(sixes);
			if (sixes.size() == 3) {
				tripleGroups.add(sixes);
			} else {
				for (int i = 0; i < sixes.size(); i++) {
					buildCombinations(sixes, (Card) sixes.get(i));
					tripleGroups.addAll(comboResults);
				}
			}
			actionLayout2.bringToFront();
			actionLayout2.setVisibility(View.VISIBLE);
			tripleButton.setVisibility(View.VISIBLE);
		}
		Log2.debug(">>> Six >>> " + sixes);
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getRank() == 7) {
				sevens.add(list.get(i));
			}
		}
		if (sevens.size() >= 3) {
			scratchCards.clear();
			tripleCards.addAll(sevens);
			if (sevens.size() == 3) {
				tripleGroups.add(sevens);
			} else {
				for (int i = 0; i < sevens.size(); i++) {
					buildCombinations(sevens, (Card) sevens.get(i));
					tripleGroups.addAll(comboResults);
				}
			}
			actionLayout2.bringToFront();
			actionLayout2.setVisibility(View.VISIBLE);
			tripleButton.setVisibility(View.VISIBLE);
		}
		Log2.debug(">>> Seven >>> " + sevens);
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getRank() == 8) {
				eights.add(list.get(i));
			}
		}
		if (eights.size() >= 3) {
			scratchCards.clear();
			tripleCards.addAll(eights);
			if (eights.size() == 3) {
				tripleGroups.add(eights);
			} else {
				for (int i = 0; i < eights.size(); i++) {
					buildCombinations(eights, (Card) eights.get(i));
					tripleGroups.addAll(comboResults);
				}
			}
			actionLayout2.bringToFront();
			actionLayout2.setVisibility(View.VISIBLE);
			tripleButton.setVisibility(View.VISIBLE);
		}
		Log2.debug(">>> Eight >>> " + eights);
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getRank() == 9) {
				nines.add(list.get(i));
			}
		}
		if (nines.size() >= 3) {
			scratchCards.clear();
			tripleCards.addAll(nines);
			if (nines.size() == 3) {
				tripleGroups.add(nines);
			} else {
				for (int i = 0; i < nines.size(); i++) {
					buildCombinations(nines, (Card) nines.get(i));
					tripleGroups.addAll(comboResults);
				}
			}
			actionLayout2.bringToFront();
			actionLayout2.setVisibility(View.VISIBLE);
			tripleButton.setVisibility(View.VISIBLE);
		}
		Log2.debug(">>> Nine >>> " + nines);
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getRank() == 10) {
				tens.add(list.get(i));
			}
		}
		if (tens.size() >= 3) {
			scratchCards.clear();
			tripleCards.addAll(tens);
			if (tens.size() == 3) {
				tripleGroups.add(tens);
			} else {
				for (int i = 0; i < tens.size(); i++) {
					buildCombinations(tens, (Card) tens.get(i));
					tripleGroups.addAll(comboResults);
				}
			}
			actionLayout2.bringToFront();
			actionLayout2.setVisibility(View.VISIBLE);
			tripleButton.setVisibility(View.VISIBLE);
		}
		Log2.debug(">>> Ten >>> " + tens);
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getRank() == 11) {
				jacks.add(list.get(i));
			}
		}
		if (jacks.size() >= 3) {
			scratchCards.clear();
			tripleCards.addAll(jacks);
			if (jacks.size() == 3) {
				tripleGroups.add(jacks);
			} else {
				for (int i = 0; i < jacks.size(); i++) {
					buildCombinations(jacks, (Card) jacks.get(i));
					tripleGroups.addAll(comboResults);
				}
			}
			actionLayout2.bringToFront();
			actionLayout2.setVisibility(View.VISIBLE);
			tripleButton.setVisibility(View.VISIBLE);
		}
		Log2.debug(">>> Jack >>> " + jacks);
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getRank() == 12) {
				queens.add(list.get(i));
			}
		}
		Log2.debug(">>> Queeen Size >>> " + queens.size() + "Queen " + queens.toString());
		if (queens.size() >= 3) {
			scratchCards.clear();
			tripleCards.addAll(queens);
			if (queens.size() == 3) {
				tripleGroups.add(queens);
			} else {
				for (int i = 0; i < queens.size(); i++) {
					buildCombinations(queens, (Card) queens.get(i));
					tripleGroups.addAll(comboResults);
				}
			}
			actionLayout2.bringToFront();
			actionLayout2.setVisibility(View.VISIBLE);
			tripleButton.setVisibility(View.VISIBLE);
		}
		Log2.debug(">>> Queeen >>> " + queens);
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getRank() == 13) {
				kings.add(list.get(i));
			}
		}
		if (kings.size() >= 3) {
			scratchCards.clear();
			tripleCards.addAll(kings);
			if (kings.size() == 3) {
				tripleGroups.add(kings);
			} else {
				for (int i = 0; i < kings.size(); i++) {
					buildCombinations(kings, (Card) kings.get(i));
					tripleGroups.addAll(comboResults);
				}
			}
			actionLayout2.bringToFront();
			actionLayout2.setVisibility(View.VISIBLE);
			tripleButton.setVisibility(View.VISIBLE);
		}
		Log2.debug(">>> King >>> " + kings);
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getRank() == 14) {
				aces.add(list.get(i));
			}
		}
		if (aces.size() >= 3) {
			scratchCards.clear();
			tripleCards.addAll(aces);
			if (aces.size() == 3) {
				tripleGroups.add(aces);
			} else {
				for (int i = 0; i < aces.size(); i++) {
					buildCombinations(aces, (Card) aces.get(i));
					tripleGroups.addAll(comboResults);
				}
			}
			actionLayout2.bringToFront();
			actionLayout2.setVisibility(View.VISIBLE);
			tripleButton.setVisibility(View.VISIBLE);
		}
		Log2.debug(">>> Ace >>> " + aces);
		for (int i = 0; i < list.size(); i++) {
			// Rank 2 is checked after rank 14, so its groups come last in tripleGroups and last in
			// the tip cycle.
			if (list.get(i).getRank() == 2) {
				twos.add(list.get(i));
			}
		}
		if (twos.size() >= 3) {
			scratchCards.clear();
			tripleCards.addAll(twos);
			if (twos.size() == 3) {
				tripleGroups.add(twos);
			} else {
				for (int i = 0; i < twos.size(); i++) {
					buildCombinations(twos, (Card) twos.get(i));
					tripleGroups.addAll(comboResults);
				}
			}
			actionLayout2.bringToFront();
			actionLayout2.setVisibility(View.VISIBLE);
			tripleButton.setVisibility(View.VISIBLE);
		}
		Log2.debug(">>> Two 333 >>> " + twos);
		Log2.debug(">>> ReturnData Ttriple>>> " + tripleCards);
		Log2.debug(">>> TripleCardsForTips >>> " + tripleGroups);
		return tripleCards;
	}
}
