/*
 * Lets the player pick a table stake from a grid, then either starts a game with that stake or
 * shows an out-of-chips dialog that leads to the store. onCreate sizes the views, plays the title
 * intro animation and fills bootValues, which TableAdapter shows as rows. A tap on a row or its
 * button runs selectBoot, which uses getBootAmount to turn the chip balance into a stake, writes
 * it to the shared GameConfig singleton and PreferenceManager, and opens PlayingScreen. Two
 * separate one-second debounce timestamps guard the close button and table selection. onDestroy
 * dismisses any open dialog and then strips image and background resources from the view tree
 * within a time budget.
 */
package com.torbenia.bigtwo;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.utils.AppFont;
import com.utils.GameConfig;
import com.utils.Log2;
import com.utils.PreferenceManager;
import com.utils.SoundManager;

import java.util.ArrayList;
import java.util.HashMap;

public class PlayOnTable extends BaseScreen implements OnClickListener {

	TextView title;
	ImageView closeButton;
	private GridView tableList;

	private SoundManager soundManager;
	private Handler handler;

	AppFont fonts;
	boolean loading = false;

	/**
	 * Table selection only proceeds while this is 1; nothing shown here changes it.
	 */
	private int mode = 1;
	private GameConfig myData = GameConfig.getInstance();
	private Dialog dialog;

	/**
	 * Timestamps from SystemClock.elapsedRealtime, which keeps counting in deep sleep and is not
	 * moved by clock changes, so the one-second debounce windows stay valid.
	 */
	private long lastClickTime = 0;
	private long lastBootTime = 0;


	/**
	 * Must run after setContentView, since every findViewById here expects the playontable layout
	 * to be inflated.
	 */
	@SuppressLint("RtlHardcoded")
	private void bindViews() {
		title = (TextView) findViewById(R.id.title);
		closeButton = (ImageView) findViewById(R.id.close);
		tableList = (GridView) findViewById(R.id.table_list);
		closeButton.setOnClickListener(this);
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.scaleHeight(45));
		title.setTypeface(AppFont.font);
		ConstraintLayout.LayoutParams layoutParams;
		layoutParams = (ConstraintLayout.LayoutParams) findViewById(R.id.close).getLayoutParams();
		// Widths scale by designHeight/1280 and heights by designWidth/720, which treats the
		// design as 1280 across by 720 down; multiplying before dividing keeps integer precision,
		// e.g. designHeight 1920 gives 84*1920/1280 = 126 px.
		layoutParams.width = 84 * myData.designHeight / 1280;
		layoutParams.height = 83 * myData.designHeight / 1280;
		layoutParams.topMargin = myData.scaleFromDesignWidth(15);
		layoutParams.rightMargin = myData.scaleFromDesignHeight(15);

		layoutParams = (ConstraintLayout.LayoutParams) findViewById(R.id.table_list).getLayoutParams();
		layoutParams.leftMargin = layoutParams.rightMargin = 40 * myData.designHeight / 1280;
		layoutParams.topMargin =  10 * myData.designWidth / 720;
		tableList.setHorizontalSpacing(20 * myData.designHeight / 1280);
		tableList.setVerticalSpacing(30 * myData.designHeight / 1280);
	}

	/**
	 * This same list object is handed to TableAdapter, so clearing and refilling it changes what
	 * the adapter reads.
	 */
	private ArrayList<HashMap<String, String>> bootValues = new ArrayList<>();
	TableAdapter adapter;

	/**
	 * Rebuilds one map per entry of rewardLabels. The adapter keeps this same list, so each row
	 * shows its label under "boot_value"; "name" holds the default name that selectBoot sets.
	 */
	private void setupTableList() {
		bootValues.clear();
		for (int i = 0; i < myData.rewardLabels.length; i++) {
			HashMap<String, String> map = new HashMap<>();
			map.put("boot_value", myData.rewardLabels[i]);
			map.put("name", myData.defaultName);
			bootValues.add(map);
		}
		adapter = new TableAdapter(bootValues);
		tableList.setAdapter(adapter);
	}

	/**
	 * A tier counts as reached only when the balance covers its target five times; the 5L factor
	 * makes the product a long. Example with targets {100, 1000} and balance 6000: i=1 checks 5000
	 * <= 6000 and returns upperRewardAmounts[index][1]; with balance 400 both 500 and 5000 exceed
	 * it, so the result is 0.
	 */
	private long getBootAmount(int index) {
		long balance = PreferenceManager.getChips();
		// Returns the amount of the highest target the balance reaches
		for (int i = myData.upperChipTargets[index].length - 1; i >= 0; i--) {
			if (myData.upperChipTargets[index][i] * 5L <= balance) {
				return myData.upperRewardAmounts[index][i];
			}
		}
		// Fallback for the first table
		if (index == 0 && balance >= myData.upperChipTargets[index][0] * 5L) {
			return myData.upperRewardAmounts[index][0];
		}
		return (0);
	}

	private void selectBoot(int position) {
		// Both the row and its select button call this for one tap, and repeated taps can follow;
		// the one-second gate lets only the first start a game.
		if (SystemClock.elapsedRealtime() - lastBootTime < 1000) {
			return;
		}
		lastBootTime = SystemClock.elapsedRealtime();
		long bootValue = getBootAmount(position);
		if (bootValue > 0) {
			HashMap<String, String> dicValues = new HashMap<String, String>();
			dicValues.put("boot_value", String.valueOf(bootValue));

			// bootValue is written to the GameConfig singleton and to preferences before the game
			// screen starts, so that screen can read it from either place.
			myData.bootValue = bootValue;
			myData.defaultName = bootValues.get(position).get("name");
			PreferenceManager.setBootValue(myData.bootValue);
			Log2.i(">>> Boot Amount >> " + PreferenceManager.getBootAmount());
			Log2.d(">>>>>>  myData.bootValue = " + myData.bootValue);

			Intent i = new Intent(getApplicationContext(), PlayingScreen.class);
			// The game screen receives the stake as a string under "boot_value" inside the
			// "Detail" HashMap extra.
			i.putExtra("Detail", dicValues);
			startActivity(i);
			overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
			// Finishing here means Back from the game screen does not return to this table list.
			finish();
		} else {
			showAlert(true, "You don't have enough chips! Buy Now..!", "Out Of Chips");
		}
	}

	private void createHandler() {
		handler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				return false;
			}
		});
	}

	Dialog alertDialog = null;

	/**
	 * Each call builds a new dialog and keeps it in the dialog field, so onDestroy can dismiss
	 * only the most recent one.
	 */
	@SuppressLint("SetTextI18n")
	private void showAlert(final boolean isOutOfChips, String message, String title)
	{
		final Dialog dialog = new Dialog(this, R.style.Theme_Transparent);
		this.dialog = dialog;
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.alert);
		dialog.setCancelable(false);
		dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;


		TextView txtTitle = (TextView) dialog.findViewById(R.id.txt_title);
		TextView txtMessage = (TextView) dialog.findViewById(R.id.txt_message);
		ImageView imgClose = (ImageView) dialog.findViewById(R.id.img_close);
		Button btnok = (Button) dialog.findViewById(R.id.button1);
		Button btnBuyChips = (Button) dialog.findViewById(R.id.button2);

		txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.scaleHeight(40));
		txtMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.scaleHeight(28));

		btnok.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.scaleHeight(30));
		btnBuyChips.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.scaleHeight(30));

		txtTitle.setTypeface(fonts.font);
		txtMessage.setTypeface(fonts.font);

		btnok.setTypeface(AppFont.font);
		btnBuyChips.setTypeface(fonts.font);

		txtTitle.setText(title + "");
		txtMessage.setText(message + "");


		btnok.setText("Ok");
		btnBuyChips.setText("Buy Chips");
		int w = 900 * myData.designHeight / 1280;
		int h = 500 * myData.designWidth / 720;
		ConstraintLayout.LayoutParams layoutParams;
		View constMiddle = dialog.findViewById(R.id.const_back);
		View constButtons = dialog.findViewById(R.id.const_buttons);

		layoutParams = (ConstraintLayout.LayoutParams) constMiddle.getLayoutParams();
		layoutParams.width = w;
		layoutParams.height = h;

		layoutParams = (ConstraintLayout.LayoutParams) txtTitle.getLayoutParams();
		layoutParams.topMargin = myData.scaleFromDesignWidth(10);

		layoutParams = (ConstraintLayout.LayoutParams) txtMessage.getLayoutParams();
		layoutParams.leftMargin = layoutParams.rightMargin = myData.scaleFromDesignHeight(20);

		layoutParams = (ConstraintLayout.LayoutParams) constButtons.getLayoutParams();
		layoutParams.topMargin = myData.scaleFromDesignWidth(60);

		w = myData.scaleFromDesignHeight(200);
		h = myData.scaleFromDesignHeight(77);

		layoutParams = (ConstraintLayout.LayoutParams) btnBuyChips.getLayoutParams();
		layoutParams.width = w;
		layoutParams.height = h;
		layoutParams.leftMargin = myData.scaleFromDesignHeight(30);

		layoutParams = (ConstraintLayout.LayoutParams) btnok.getLayoutParams();
		layoutParams.width = w;
		layoutParams.height = h;

		w = myData.scaleFromDesignHeight(80);
		h = myData.scaleFromDesignHeight(89);
		layoutParams = (ConstraintLayout.LayoutParams) imgClose.getLayoutParams();
		layoutParams.width = w;
		layoutParams.height = h;
		layoutParams.topMargin = myData.scaleFromDesignWidth(30);
		// In the out-of-chips case the single visible button is relabelled, and its click leads to
		// the store; the close icon then appears as the way to dismiss without buying.
		if (isOutOfChips) {
			btnok.setText("Buy Chips");
			imgClose.setVisibility(View.VISIBLE);
		}
		// The second button is always hidden, so the listener below only runs if something makes
		// it visible again.
		btnBuyChips.setVisibility(View.GONE);

		btnBuyChips.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v)
			{
				soundManager.playButtonClick();
				if (isNetworkAvailable()) {
					// Opens a further alert on top of the current one without dismissing it.
					showAlert(false, "Video Loading Process is Running....", "Please Wait");
				} else {
					showAlert(false, "No Network is Available. Please Check Your Network Connections..",
							"No Internet Available");
				}
			}
		});



		btnok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				soundManager.playButtonClick();
				if (isOutOfChips) {
					// Start BuyChips screen
					Intent buyScreen = new Intent(getApplicationContext(), Store.class);
					startActivity(buyScreen);
					overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
				}
			}
		});

		imgClose.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				soundManager.playButtonClick();
				dialog.dismiss();
			}
		});

		// Showing a dialog for an activity that is finishing can fail with a bad window token, so
		// it is skipped then.
		if (!isFinishing()) {
			// The dialog window is shown non-focusable, given the activity's system UI visibility,
			// and only then made focusable, so showing it does not bring back system bars that the
			// activity hides.
			dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
			dialog.show();
			dialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
			dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		}
	}

	/**
	 * Row data comes from the maps in items; getItem returns only the position, not the map.
	 */
	private class TableAdapter extends BaseAdapter {

		ArrayList<HashMap<String, String>> items;

		TableAdapter(ArrayList<HashMap<String, String>> items) {
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("SetTextI18n")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// Inflation, sizing and fonts run only for a new row; recycled rows keep their
			// ViewHolder in the view tag and skip that setup.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.playontablelist, parent, false);

				viewHolder = new ViewHolder();

				viewHolder.titleLabel = (TextView) convertView.findViewById(R.id.txtInitialBootValue);
				viewHolder.valueLabel = (TextView) convertView.findViewById(R.id.initialBootValue);
				viewHolder.selectButton = (Button) convertView.findViewById(R.id.select);
				viewHolder.container = (ConstraintLayout) convertView.findViewById(R.id.const_back);



				int h = 240 * myData.designWidth / 720;
				int w = 230 * myData.designHeight / 1280;
				ConstraintLayout.LayoutParams layoutParams;

				layoutParams = (ConstraintLayout.LayoutParams) viewHolder.container.getLayoutParams();
				layoutParams.width = w;
				layoutParams.height = h;

				h = 63 * myData.designWidth / 720;
				w = 200 * myData.designHeight / 1280;
				layoutParams = (ConstraintLayout.LayoutParams) viewHolder.selectButton.getLayoutParams();
				layoutParams.width = w;
				layoutParams.height = h;
				layoutParams.topMargin = 200 * myData.designWidth / 720;

				viewHolder.titleLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.scaleHeight(31));
				viewHolder.valueLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.scaleHeight(50));

				viewHolder.selectButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData.scaleHeight(30));

				viewHolder.titleLabel.setTypeface(AppFont.font);
				viewHolder.valueLabel.setTypeface(AppFont.font);
				viewHolder.selectButton.setTypeface(AppFont.font);

				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			// Only the value label gets text per row; the title label keeps whatever the layout
			// gives it.
			viewHolder.valueLabel.setText("" + items.get(position).get("boot_value"));

			// Listeners are set again on every bind because a recycled view may now stand for
			// another position, and the captured final position must match the row.
			viewHolder.selectButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					v.startAnimation(clickAnimation);
					soundManager.playButtonClick();
					myData.initBundle();
					if (mode == 1) {
						selectBoot(position);
					}
				}
			});

			convertView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					v.startAnimation(clickAnimation);
					myData.initBundle();
					soundManager.playButtonClick();
					if (mode == 1) {
						selectBoot(position);
					}
				}
			});

			// A fresh wave animation is loaded and started each time a row is bound, including
			// when a recycled row scrolls back into view.
			Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.wave);
			anim.setStartOffset(50);

			convertView.startAnimation(anim);
			return convertView;
		}

		class ViewHolder {
			TextView titleLabel;
			TextView valueLabel;
			Button selectButton;
			ConstraintLayout container;
		}
	}

	/**
	 * Shows the chip added animation on the title.
	 */
	private void showChipAddedAnimation() {
		Log2.d("_CHIP_ADDED_ANIM Method called");
		// Posted to the UI thread because it touches views; it is called from onCreate after
		// bindViews has set title.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				title.setVisibility(View.VISIBLE);
				Log2.d("_CHIP_ADDED_ANIM visibility set");
				AnimatorSet anim = new AnimatorSet();
				// The title slides down from 150 design units above its place (scaled by
				// designHeight/1280) to its rest position while its alpha goes 0, 0.65, 1 over the
				// 1000 ms set below.
				anim.playTogether(
						ObjectAnimator.ofFloat(title, "translationY",
								-(150 * myData.designHeight / 1280), 0),
						ObjectAnimator.ofFloat(title, "alpha", 0, 0.65f, 1)
				);
				anim.setDuration(1000).start();
				anim.addListener(new Animator.AnimatorListener() {

					@Override
					public void onAnimationStart(Animator animation) {
						Log2.d("_CHIP_ADDED_ANIM started");
					}

					@Override
					public void onAnimationRepeat(Animator animation) {
						Log2.d("_CHIP_ADDED_ANIM repeat");
					}

					@Override
					public void onAnimationEnd(Animator animation) {
						Log2.d("_CHIP_ADDED_ANIM end");
					}

					@Override
					public void onAnimationCancel(Animator animation) {
						Log2.d("_CHIP_ADDED_ANIM cancel");
					}
				});
			}
		});
	}

	/**
	 * One shared instance is started on every tapped view; no duration is set on it.
	 */
	private AlphaAnimation clickAnimation = new AlphaAnimation(1, .5f);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.playontable);
		// A failure in initBundle is only printed, so the screen still builds.
		try {
			myData.initBundle();
		} catch (Exception e) {
			e.printStackTrace();
		}
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// fonts must exist before showAlert, which reads fonts.font; soundManager must exist
		// before any click handler runs.
		fonts = new AppFont(getApplicationContext());

		soundManager = SoundManager.getInstance(getApplicationContext());

		bindViews();
		createHandler();
		showChipAddedAnimation();

		setupTableList();
		// Marks the round as not over as this screen starts, in the shared GameConfig.
		myData.isRoundOver = false;
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
	}

	@Override
	public void onClick(View v) {
		// Uses its own timestamp, separate from lastBootTime, so closing and selecting a table are
		// debounced independently.
		if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
			return;
		}
		lastClickTime = SystemClock.elapsedRealtime();
		if (v == closeButton) {
			soundManager.playButtonClick();
			v.startAnimation(clickAnimation);
			finish();
			overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
		}
	}
	/**
	 * Returns true if any network the ConnectivityManager reports is in the CONNECTED state, and
	 * false if the service or its list is null or none are connected.
	 */
	public boolean isNetworkAvailable()
	{
		ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null)
		{

			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null)
				for (int i = 0; i < info.length; i++)
				{
					if (info[i].getState() == NetworkInfo.State.CONNECTED)
					{
						return true;
					}

				}

		}
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// Only a dialog still showing is passed to PreferenceManager.dismissDialog, and any
			// exception is printed rather than thrown from onDestroy.
			if (dialog != null && dialog.isShowing()) {
				PreferenceManager.dismissDialog(dialog);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// releaseStartTime must be set before the call, because releaseMemory measures its
			// time budget from this value.
			releaseStartTime = SystemClock.elapsedRealtime();
			Log2.d("_RELEASING_MEMORY : start " + releaseStartTime);
			releaseMemory((ViewGroup) findViewById(R.id.main_frame));
			Log2.d("_RELEASING_MEMORY : time taken " + (SystemClock.elapsedRealtime() - releaseStartTime));
		} catch (Exception e) {
			Log2.d("_RELEASING_MEMORY : start exception occured");
			e.printStackTrace();
		}

	}

	private long releaseStartTime = 0;

	/**
	 * Walks the tree depth first from the last child to the first, clearing image and background
	 * resources only on non-ViewGroup views; group backgrounds stay as they are. Once more than
	 * 8000 ms have passed since releaseStartTime, every further call returns at once, e.g. a
	 * subtree reached at 8001 ms is skipped.
	 */
	public void releaseMemory(ViewGroup layout) {
		if (SystemClock.elapsedRealtime() - releaseStartTime > 8000) {
			Log2.d("_RELEASING_MEMORY : returning");
			return;
		}
		if (layout == null) {
			return;
		}
		int childcount = layout.getChildCount();
		for (int i = childcount - 1; i >= 0; i--) {
			View view = layout.getChildAt(i);
			if(view instanceof ViewGroup)
			{
				releaseMemory((ViewGroup) view);
			}
			else if (view != null) {
				// Each view is cleared in its own try blocks, so one failing view does not stop
				// the rest of the walk.
				try {
					if (view instanceof ImageView) {
						try {
							((ImageView) view).setImageResource(0);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
					view.setBackgroundResource(0);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

}
