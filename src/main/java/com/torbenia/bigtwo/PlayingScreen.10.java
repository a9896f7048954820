package com.torbenia.bigtwo;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.c.a.i;
import com.c.a.k;
import com.utils.Card;
import com.utils.Log2;
import java.util.ArrayList;
import java.util.Comparator;

public class PlayingScreen extends BaseScreen implements View.OnClickListener {

	public final int maxCards;
	public final int deckSize;
	public final int baseBet;
	public static Handler uiHandler;
	private ImageView avatarImage2;
	private ImageView bottomAvatar;
	private ImageView avatarViewOne;
	private ImageView avatarViewTwo;
	private ImageView avatarViewThree;
	
	/**
	 * Filled by generateFlushCombinations, which appends to it and does not clear it.
	 */
	ArrayList<ArrayList<Card>> fiveCardGroups;
	
	private i bigBeatAnimator;
	private i adManager;
	
	LinearLayout animLayout;
	LinearLayout bottomLayout2;
	LinearLayout actionLayout2;
	
	/**
	 * Rebuilt by collectSameRank on each call. findTipGroups only logs it.
	 */
	ArrayList<ArrayList<Card>> counterResults;
	ArrayList<ArrayList<Card>> pairGroups2;
	boolean flag;
	ArrayList<ArrayList<Card>> pairSets;
	ArrayList<ArrayList<Card>> pairGroups;
	ArrayList<Card> scratchCards;
	
	/**
	 * Raw Comparator: any element that is not a Card throws ClassCastException in compare.
	 */
	public class CardRankComparator implements Comparator {
		 
		/**
		 * Arguments are compared in reverse, so sorting puts higher getRank values first.
		 */
		public int compareRank(Card card1, Card card2) {
			int rank1 = card1.getRank();
			int rank2 = card2.getRank();
			return new Integer(rank2).compareTo(rank1);
		}
		
		@Override
		public int compare(Object arg0, Object arg1) {
			return compareRank((Card)arg0, (Card)arg1);
		}
	}

	
	public class AscendingComparator implements Comparator {
		 
		/**
		 * Orders by getAceLowValue from low to high, unlike CardRankComparator, which orders by
		 * getRank from high to low.
		 */
		public int compareAscending(Card card1, Card card2) {
			int rank1 = card1.getAceLowValue();
			int rank2 = card2.getAceLowValue();
			return new Integer(rank1).compareTo(rank2);
		}
		
		@Override
		public int compare(Object arg0, Object arg1) {
			return compareAscending((Card)arg0, (Card)arg1);
		}
	}
	
	Button sortButton2;
	ImageView arrowImage;
	ImageView arrowImage2;
	ArrayList<Card> handList4;
	ArrayList<Card> playableLeft;
	
	/**
	 * Shows the animation layouts and scales scaleLayout. It then hides the arrows and animLayout
	 * and renders leftDeck.
	 */
	private void playHeartBeat(LinearLayout scaleLayout, ArrayList<Card> leftDeck) {
		// Both layouts are made visible before animating. animLayout is hidden again only in the
		// delayed step below.
		animLayout.setVisibility(View.VISIBLE);
		bottomLayout2.setVisibility(View.VISIBLE);
		
		Log2.debug(">>> HeartBeat Perform >>> ");
		// Two scale animations target scaleLayout: this one to 1× and the next to 1.5×, on both
		// axes.
		bigBeatAnimator = i.a(scaleLayout,
				new k[]{k.a("scaleX", new float[]{1f}), k.a("scaleY", new float[]{1f})});
		bigBeatAnimator.b(100L);
		bigBeatAnimator.e(300L);
		bigBeatAnimator.a(1);
		bigBeatAnimator.b(2);
		
		adManager = i.a(scaleLayout,
				new k[]{k.a("scaleX", new float[]{1.5f}), k.a("scaleY", new float[]{1.5f})});
		adManager.b(500L);
		adManager.e(10L);
		adManager.a(1);
		adManager.b(2);
		
		
		com.c.a.c bigBeat = new com.c.a.c();
		bigBeat.a(bigBeatAnimator).b(adManager);
		bigBeat.a();
		adManager.a(new com.c.a.a_2.a_3() {
			@Override
			public void a(com.c.a.a_2 animation) {
			}

			@Override
			public void b(com.c.a.a_2 animation) {
			}

			// Only this one of the four listener methods has a body.
			@Override
			public void c(com.c.a.a_2 animation) {
				if (handList4.size() != 1) {
					handList4.size();
				}
			
				// new Handler() binds to the looper of the calling thread, so this callback must
				// run on a thread that has one. The 200 ms delay postpones hiding the arrows and
				// rendering leftDeck.
				final Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
				  @Override
				  public void run() {
					  arrowImage2.setVisibility(View.GONE);
					  arrowImage.setVisibility(View.GONE);
						
					  animLayout.setVisibility(View.GONE);
					  renderLeftDeck(leftDeck);
				  }
				}, 200);
			}

			@Override
			public void d(com.c.a.a_2 animation) {
			}
		});
	}
	@SuppressWarnings("unchecked")
	private void collectSameRank(ArrayList<Card> data, Card ref) {
		ArrayList<Card> countList = new ArrayList<Card>();
		// counterResults is replaced on every call and ends up holding exactly one list. That list
		// is empty when no other card shares ref's rank.
		counterResults = new ArrayList<ArrayList<Card>>();
		// Collect matching cards
		for (Card card : data) {
			// The identity check skips ref itself but keeps other cards of the same rank. Example:
			// ref is one of three sevens in data, so the other two are collected.
			if (card.getRank() == ref.getRank() && card != ref) {
				countList.add(card);
			}
		}

		counterResults.add(countList);
		Log2.debug(">>> Counter3 jjj3>>> " + counterResults);
	}

	// Builds variants of the five cards by swapping in each remaining computer card
	private void generateFlushCombinations(ArrayList<Card> fiveCards, ArrayList<Card>computerCards){
	
		// Works on a copy so that removing the five cards from the pool leaves the caller's
		// computerCards untouched. Results are appended to fiveCardGroups, which is not cleared
		// here, so it must already be non-null and keeps variants from earlier calls.
		ArrayList<Card> temp = new ArrayList<Card>(computerCards);
		ArrayList<Card> newArray;
		Log2.debug(">>>> VVVVV Flush flush >>> " + fiveCards + " >>> temp >>> " + temp);
		
		// Clean temp
		for (int j = 0; j < fiveCards.size(); j++) {
			// Drops pool cards equal to one of the five, so swaps draw from cards outside the
			// given five.
			for (int i = 0; i < temp.size(); i++) {
				if (fiveCards.get(j).equals(temp.get(i))) {
					temp.remove(i);
				}
			}
		}
		Log2.debug(">>>> VVVVV Flush tempFlushArrayS >>> " + temp);
		newArray = new ArrayList<Card>(fiveCards);
		Log2.debug(">>>> VVVVV Flush newArray >>> " + newArray);
			// The bound stops one short, so the last of the five cards is never replaced. Example:
			// five cards and three leftover computer cards give 4 × 3 = 12 variants.
			for (int i = 0; i < newArray.size() -1; i ++){
				for (int j = 0;j < temp.size(); j++){
					newArray.set(i, temp.get(j));
					Log2.debug(">>>> VVVVV Flush newArray 111 >>> " + newArray);
					// A copy is stored because newArray is overwritten on the next pass. Storing
					// newArray itself would leave every entry pointing at the same list.
					fiveCardGroups.add(new ArrayList<Card>(newArray));
					Log2.debug(">>>> VVVVV Flush ReturnArray >>> " + fiveCardGroups);
				}
				// Restoring the original five after each position means each variant differs from
				// fiveCards in exactly one slot.
				newArray.clear();
				newArray.addAll(fiveCards);
				Log2.debug(">>>> VVVVV Flush newArray 11 >>> " + newArray);
			}
			Log2.debug(">>>> VVVVV Flush ReturnArray Final >>> " + fiveCardGroups);
	}
	
	/**
	 * Builds tip groups from cardsToEvaluate. Ranks are scanned 3 through 14 and then 2, so
	 * playableLeft lists its groups in that order.
	 */
	private void findTipGroups(ArrayList<Card> cardsToEvaluate, boolean actionLayoutTouch){
		
		// The shared lists are emptied first so results describe only cardsToEvaluate. They must
		// be non-null before the call.
		playableLeft.clear();
		pairSets.clear();
		pairGroups.clear();
		scratchCards.clear();
		
		ArrayList<Card> queenCheckArray = new ArrayList<Card>();
		ArrayList<Card> kingCheckArray = new ArrayList<Card>();
		ArrayList<Card> aceCheckArray = new ArrayList<Card>();
		ArrayList<Card> nineCheckArray = new ArrayList<Card>();
		ArrayList<Card> tenCheckArray = new ArrayList<Card>();
		ArrayList<Card> jackCheckArray = new ArrayList<Card>();
		ArrayList<Card> eightCheckArray = new ArrayList<Card>();
		ArrayList<Card> sevenCheckArray = new ArrayList<Card>();
		ArrayList<Card> sixCheckArray = new ArrayList<Card>();
		ArrayList<Card> fiveCheckArray = new ArrayList<Card>();
		ArrayList<Card> fourCheckArray = new ArrayList<Card>();
		ArrayList<Card> threeCheckArray = new ArrayList<Card>();
		ArrayList<Card> twoCheckArray = new ArrayList<Card>();

		
		// Three 
		for (int i = 0; i < cardsToEvaluate.size(); i++) {
			if (cardsToEvaluate.get(i).getRank() == 3) {
				threeCheckArray.add(cardsToEvaluate.get(i));
			}
		}
		// Only ranks held at least twice count. All cards of such a rank go into playableLeft, not
		// just two of them.
		if(threeCheckArray.size() >= 2){
			
			scratchCards.clear();
			playableLeft.addAll(threeCheckArray);
			for (int i = 0; i < threeCheckArray.size(); i++) {
				findPairs(threeCheckArray, threeCheckArray.get(i));
				// Deduplication only runs once pairGroups already holds something. On the first
				// rank with two or more cards, everything in pairGroups2 is kept.
				if (pairGroups2.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < pairGroups2.size(); j++) {
						for (int h = 0; h < pairGroups.size(); h++) {
							int pairCounter = 0;
							for (int k = 0; k < pairGroups2.get(j).size(); k++) {
								for (int l = 0; l < pairGroups.get(h).size(); l++) {
									if (pairGroups2.get(j).get(k).getLabel().equals(pairGroups.get(h).get(l).getLabel())) {
										pairCounter++;
									}
								}
							}
							// Counts label matches across every card pairing of the two groups.
							// With two-card groups of distinct labels, a count of 2 means both
							// cards already sit in an existing group, so the candidate is a
							// duplicate and is dropped.
							if (pairCounter == 2) {
								// Identical Pairs found
								pairGroups2.remove(j);
								// Stepping j back after the removal keeps the next candidate,
								// which has shifted into slot j, from being skipped. The break
								// stops comparing the removed group.
								j--;
								break;
							}
						}
					}
				}
				// Whatever survives deduplication is appended, so pairGroups gathers pairs from
				// all ranks in scan order.
				pairGroups.addAll(pairGroups2);
			}
			// For threes the action layout is shown after pairs are collected; for the other ranks
			// it is shown before. Either way it is shown only when actionLayoutTouch is set and
			// some rank is held at least twice.
			if (actionLayoutTouch == true){
				actionLayout2.bringToFront();
				actionLayout2.setVisibility(View.VISIBLE);
				sortButton2.setVisibility(View.VISIBLE);
			}
		}
		Log2.debug(">>> Three >>> " + threeCheckArray);
		
		
		// Four 
		for (int i = 0; i < cardsToEvaluate.size(); i++) {
			if (cardsToEvaluate.get(i).getRank() == 4) {
				fourCheckArray.add(cardsToEvaluate.get(i));
			}
		}
		if(fourCheckArray.size() >= 2){
			
			scratchCards.clear();
			playableLeft.addAll(fourCheckArray);
			if (actionLayoutTouch == true){
				actionLayout2.bringToFront();
				actionLayout2.setVisibility(View.VISIBLE);
				sortButton2.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < fourCheckArray.size(); i++) {
				findPairs(fourCheckArray, fourCheckArray.get(i));
				if (pairGroups2.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < pairGroups2.size(); j++) {
						for (int h = 0; h < pairGroups.size(); h++) {
							int pairCounter = 0;
							for (int k = 0; k < pairGroups2.get(j).size(); k++) {
								for (int l = 0; l < pairGroups.get(h).size(); l++) {
									if (pairGroups2.get(j).get(k).getLabel().equals(pairGroups.get(h).get(l).getLabel())) {
										pairCounter++;
									}
								}
							}
							if (pairCounter == 2) {
								// Identical Pairs found
								pairGroups2.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(pairGroups2);
			}
		}
		
		Log2.debug(">>> Four >>> " + fourCheckArray);
		
		// Five 
		for (int i = 0; i < cardsToEvaluate.size(); i++) {
			if (cardsToEvaluate.get(i).getRank() == 5) {
				fiveCheckArray.add(cardsToEvaluate.get(i));
			}
		}
		if(fiveCheckArray.size() >= 2){
			
			scratchCards.clear();
			playableLeft.addAll(fiveCheckArray);
			if (actionLayoutTouch == true){
				actionLayout2.bringToFront();
				actionLayout2.setVisibility(View.VISIBLE);
				sortButton2.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < fiveCheckArray.size(); i++) {
				findPairs(fiveCheckArray, fiveCheckArray.get(i));
				if (pairGroups2.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < pairGroups2.size(); j++) {
						for (int h = 0; h < pairGroups.size(); h++) {
							int pairCounter = 0;
							for (int k = 0; k < pairGroups2.get(j).size(); k++) {
								for (int l = 0; l < pairGroups.get(h).size(); l++) {
									if (pairGroups2.get(j).get(k).getLabel().equals(pairGroups.get(h).get(l).getLabel())) {
										pairCounter++;
									}
								}
							}
							if (pairCounter == 2) {
								// Identical Pairs found
								pairGroups2.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(pairGroups2);
			}
		}
		Log2.debug(">>> Five >>> " + fiveCheckArray);
		
		// Six 
		for (int i = 0; i < cardsToEvaluate.size(); i++) {
			if (cardsToEvaluate.get(i).getRank() == 6) {
				sixCheckArray.add(cardsToEvaluate.get(i));
			}
		}
		if(sixCheckArray.size() >= 2){
			
			scratchCards.clear();
			playableLeft.addAll(sixCheckArray);
			if (actionLayoutTouch == true){
				actionLayout2.bringToFront();
				actionLayout2.setVisibility(View.VISIBLE);
				sortButton2.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < sixCheckArray.size(); i++) {
				findPairs(sixCheckArray, sixCheckArray.get(i));
				if (pairGroups2.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < pairGroups2.size(); j++) {
						for (int h = 0; h < pairGroups.size(); h++) {
							int pairCounter = 0;
							for (int k = 0; k < pairGroups2.get(j).size(); k++) {
								for (int l = 0; l < pairGroups.get(h).size(); l++) {
									if (pairGroups2.get(j).get(k).getLabel().equals(pairGroups.get(h).get(l).getLabel())) {
										pairCounter++;
									}
								}
							}
							if (pairCounter == 2) {
								// Identical Pairs found
								pairGroups2.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(pairGroups2);
			}
		}
		Log2.debug(">>> Six >>> " + sixCheckArray);
		
		// Seven 
		for (int i = 0; i < cardsToEvaluate.size(); i++) {
			if (cardsToEvaluate.get(i).getRank() == 7) {
				sevenCheckArray.add(cardsToEvaluate.get(i));
			}
		}
		if(sevenCheckArray.size() >= 2){
			
			scratchCards.clear();
			playableLeft.addAll(sevenCheckArray);
			if (actionLayoutTouch == true){
				actionLayout2.bringToFront();
				actionLayout2.setVisibility(View.VISIBLE);
				sortButton2.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < sevenCheckArray.size(); i++) {
				findPairs(sevenCheckArray, sevenCheckArray.get(i));
				if (pairGroups2.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < pairGroups2.size(); j++) {
						for (int h = 0; h < pairGroups.size(); h++) {
							int pairCounter = 0;
							for (int k = 0; k < pairGroups2.get(j).size(); k++) {
								for (int l = 0; l < pairGroups.get(h).size(); l++) {
									if (pairGroups2.get(j).get(k).getLabel().equals(pairGroups.get(h).get(l).getLabel())) {
										pairCounter++;
									}
								}
							}
							if (pairCounter == 2) {
								// Identical Pairs found
								pairGroups2.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(pairGroups2);
			}
		}
		Log2.debug(">>> Seven >>> " + sevenCheckArray);
		
		// Eight 
		for (int i = 0; i < cardsToEvaluate.size(); i++) {
			if (cardsToEvaluate.get(i).getRank() == 8) {
				eightCheckArray.add(cardsToEvaluate.get(i));
			}
		}
		if(eightCheckArray.size() >= 2){
			
			scratchCards.clear();
			playableLeft.addAll(eightCheckArray);
			if (actionLayoutTouch == true){
				actionLayout2.bringToFront();
				actionLayout2.setVisibility(View.VISIBLE);
				sortButton2.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < eightCheckArray.size(); i++) {
				findPairs(eightCheckArray, eightCheckArray.get(i));
				if (pairGroups2.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < pairGroups2.size(); j++) {
						for (int h = 0; h < pairGroups.size(); h++) {
							int pairCounter = 0;
							for (int k = 0; k < pairGroups2.get(j).size(); k++) {
								for (int l = 0; l < pairGroups.get(h).size(); l++) {
									if (pairGroups2.get(j).get(k).getLabel().equals(pairGroups.get(h).get(l).getLabel())) {
										pairCounter++;
									}
								}
							}
							if (pairCounter == 2) {
								// Identical Pairs found
								pairGroups2.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(pairGroups2);
			}
		}
		Log2.debug(">>> Eight >>> " + eightCheckArray);
		
		// Nine 
		for (int i = 0; i < cardsToEvaluate.size(); i++) {
			if (cardsToEvaluate.get(i).getRank() == 9) {
				nineCheckArray.add(cardsToEvaluate.get(i));
			}
		}
		if(nineCheckArray.size() >= 2){
			
			scratchCards.clear();
			playableLeft.addAll(nineCheckArray);
			if (actionLayoutTouch == true){
				actionLayout2.bringToFront();
				actionLayout2.setVisibility(View.VISIBLE);
				sortButton2.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < nineCheckArray.size(); i++) {
				findPairs(nineCheckArray, nineCheckArray.get(i));
				if (pairGroups2.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < pairGroups2.size(); j++) {
						for (int h = 0; h < pairGroups.size(); h++) {
							int pairCounter = 0;
							for (int k = 0; k < pairGroups2.get(j).size(); k++) {
								for (int l = 0; l < pairGroups.get(h).size(); l++) {
									if (pairGroups2.get(j).get(k).getLabel().equals(pairGroups.get(h).get(l).getLabel())) {
										pairCounter++;
									}
								}
							}
							if (pairCounter == 2) {
								// Identical Pairs found
								pairGroups2.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(pairGroups2);
			}
		}
		Log2.debug(">>> Nine >>> " + nineCheckArray);
		
		// Ten 
		for (int i = 0; i < cardsToEvaluate.size(); i++) {
			if (cardsToEvaluate.get(i).getRank() == 10) {
				tenCheckArray.add(cardsToEvaluate.get(i));
			}
		}
		if(tenCheckArray.size() >= 2){
			
			scratchCards.clear();
			playableLeft.addAll(tenCheckArray);
			if (actionLayoutTouch == true){
				actionLayout2.bringToFront();
				actionLayout2.setVisibility(View.VISIBLE);
				sortButton2.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < tenCheckArray.size(); i++) {
				findPairs(tenCheckArray, tenCheckArray.get(i));
				if (pairGroups2.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < pairGroups2.size(); j++) {
						for (int h = 0; h < pairGroups.size(); h++) {
							int pairCounter = 0;
							for (int k = 0; k < pairGroups2.get(j).size(); k++) {
								for (int l = 0; l < pairGroups.get(h).size(); l++) {
									if (pairGroups2.get(j).get(k).getLabel().equals(pairGroups.get(h).get(l).getLabel())) {
										pairCounter++;
									}
								}
							}
							if (pairCounter == 2) {
								// Identical Pairs found
								pairGroups2.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(pairGroups2);
			}
		}
		
		// Keep an exact pair of tens
		if(tenCheckArray.size() == 2){
			// Only tens feed pairSets, and only when exactly two are held. The list itself is
			// stored, not a copy.
			pairSets.add(tenCheckArray);
		}
		
		Log2.debug(">>> Ten >>> " + tenCheckArray);
		
		// Jack 
		for (int i = 0; i < cardsToEvaluate.size(); i++) {
			if (cardsToEvaluate.get(i).getRank() == 11) {
				jackCheckArray.add(cardsToEvaluate.get(i));
			}
		}
		if(jackCheckArray.size() >= 2){
			
			scratchCards.clear();
			playableLeft.addAll(jackCheckArray);
			if (actionLayoutTouch == true){
				actionLayout2.bringToFront();
				actionLayout2.setVisibility(View.VISIBLE);
				sortButton2.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < jackCheckArray.size(); i++) {
				findPairs(jackCheckArray, jackCheckArray.get(i));
				if (pairGroups2.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < pairGroups2.size(); j++) {
						for (int h = 0; h < pairGroups.size(); h++) {
							int pairCounter = 0;
							for (int k = 0; k < pairGroups2.get(j).size(); k++) {
								for (int l = 0; l < pairGroups.get(h).size(); l++) {
									if (pairGroups2.get(j).get(k).getLabel().equals(pairGroups.get(h).get(l).getLabel())) {
										pairCounter++;
									}
								}
							}
							if (pairCounter == 2) {
								// Identical Pairs found
								pairGroups2.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(pairGroups2);
			}
		}
		
		Log2.debug(">>> Jack >>> " + jackCheckArray);
		
		// Queen 
		for (int i = 0; i < cardsToEvaluate.size(); i++) {
			if (cardsToEvaluate.get(i).getRank() == 12) {
				queenCheckArray.add(cardsToEvaluate.get(i));
			}
		}
		Log2.debug(">>> Queeen Size >>> " + queenCheckArray.size() + "Queen " + queenCheckArray.toString());
		if(queenCheckArray.size() >= 2){
			
			scratchCards.clear();
			playableLeft.addAll(queenCheckArray);
			if (actionLayoutTouch == true){
				actionLayout2.bringToFront();
				actionLayout2.setVisibility(View.VISIBLE);
				sortButton2.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < queenCheckArray.size(); i++) {
				findPairs(queenCheckArray, queenCheckArray.get(i));
				if (pairGroups2.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < pairGroups2.size(); j++) {
						for (int h = 0; h < pairGroups.size(); h++) {
							int pairCounter = 0;
							for (int k = 0; k < pairGroups2.get(j).size(); k++) {
								for (int l = 0; l < pairGroups.get(h).size(); l++) {
									if (pairGroups2.get(j).get(k).getLabel().equals(pairGroups.get(h).get(l).getLabel())) {
										pairCounter++;
									}
								}
							}
							if (pairCounter == 2) {
								// Identical Pairs found
								pairGroups2.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(pairGroups2);
			}
		}
		Log2.debug(">>> Queeen >>> " + queenCheckArray);
		
		
		// King 
		for (int i = 0; i < cardsToEvaluate.size(); i++) {
			if (cardsToEvaluate.get(i).getRank() == 13) {
				kingCheckArray.add(cardsToEvaluate.get(i));
			}
		}
		if(kingCheckArray.size() >= 2){
			
			scratchCards.clear();
			playableLeft.addAll(kingCheckArray);
			if (actionLayoutTouch == true){
				actionLayout2.bringToFront();
				actionLayout2.setVisibility(View.VISIBLE);
				sortButton2.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < kingCheckArray.size(); i++) {
				findPairs(kingCheckArray, kingCheckArray.get(i));
				if (pairGroups2.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < pairGroups2.size(); j++) {
						for (int h = 0; h < pairGroups.size(); h++) {
							int pairCounter = 0;
							for (int k = 0; k < pairGroups2.get(j).size(); k++) {
								for (int l = 0; l < pairGroups.get(h).size(); l++) {
									if (pairGroups2.get(j).get(k).getLabel().equals(pairGroups.get(h).get(l).getLabel())) {
										pairCounter++;
									}
								}
							}
							if (pairCounter == 2) {
								// Identical Pairs found
								pairGroups2.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(pairGroups2);
			}
		}
		Log2.debug(">>> King >>> " + kingCheckArray);
		
		
		// Ace 
		for (int i = 0; i < cardsToEvaluate.size(); i++) {
			if (cardsToEvaluate.get(i).getRank() == 14) {
				aceCheckArray.add(cardsToEvaluate.get(i));
			}
		}
		if(aceCheckArray.size() >= 2){
			
			scratchCards.clear();
			playableLeft.addAll(aceCheckArray);
			if (actionLayoutTouch == true){
				actionLayout2.bringToFront();
				actionLayout2.setVisibility(View.VISIBLE);
				sortButton2.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < aceCheckArray.size(); i++) {
				findPairs(aceCheckArray, aceCheckArray.get(i));
				if (pairGroups2.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < pairGroups2.size(); j++) {
						for (int h = 0; h < pairGroups.size(); h++) {
							int pairCounter = 0;
							for (int k = 0; k < pairGroups2.get(j).size(); k++) {
								for (int l = 0; l < pairGroups.get(h).size(); l++) {
									if (pairGroups2.get(j).get(k).getLabel().equals(pairGroups.get(h).get(l).getLabel())) {
										pairCounter++;
									}
								}
							}
							if (pairCounter == 2) {
								// Identical Pairs found
								pairGroups2.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(pairGroups2);
			}
		}
		Log2.debug(">>> Ace >>> " + aceCheckArray);
		
		// Two 
		for (int i = 0; i < cardsToEvaluate.size(); i++) {
			if (cardsToEvaluate.get(i).getRank() == 2) {
				twoCheckArray.add(cardsToEvaluate.get(i));
			}
		}
		if(twoCheckArray.size() >= 2){

			scratchCards.clear();
			playableLeft.addAll(twoCheckArray);
			if (actionLayoutTouch == true){
				actionLayout2.bringToFront();
				actionLayout2.setVisibility(View.VISIBLE);
				sortButton2.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < twoCheckArray.size(); i++) {
				findPairs(twoCheckArray, twoCheckArray.get(i));
				if (pairGroups2.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < pairGroups2.size(); j++) {
						for (int h = 0; h < pairGroups.size(); h++) {
							int pairCounter = 0;
							for (int k = 0; k < pairGroups2.get(j).size(); k++) {
								for (int l = 0; l < pairGroups.get(h).size(); l++) {
									if (pairGroups2.get(j).get(k).getLabel().equals(pairGroups.get(h).get(l).getLabel())) {
										pairCounter++;
									}
								}
							}
							if (pairCounter == 2) {
								// Identical Pairs found
								pairGroups2.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(pairGroups2);
			}
		}
		Log2.debug(">>> Two >>> " + twoCheckArray);
		Log2.debug(">>> ReturnData >>> " + playableLeft);
		Log2.debug(">>> Counter3 PairCardsForTips >>> " + pairGroups);
		Log2.debug(">>> Counter3 FinalFlushArray >>> " + counterResults);
		
	}
	
	
		/**
		 * Toggles all five avatar views together; each must be initialized before the call.
		 */
		private void setButtonsEnabled(boolean enabled){
		// 启用或禁用指定的按钮
		avatarImage2.setEnabled(enabled);
		bottomAvatar.setEnabled(enabled);
		avatarViewOne.setEnabled(enabled);
		avatarViewTwo.setEnabled(enabled);
		avatarViewThree.setEnabled(enabled);
	}

}
