/*
 * A loading overlay that inflates moca_loading, finds its loading view and plays the
 * mocars_loading animation in a loop with a 500 ms pause between runs; isLoading shows or hides
 * that view on the UI thread.
 */
package vn.alratia.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class MocaLoading extends LinearLayout {
	RelativeLayout mLoading;
	Animation animation;
	public MocaLoading(Context context) {
		super(context);
		init(context);
	}

	public MocaLoading(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MocaLoading(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	private void init(final Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.moca_loading, this, true);
		mLoading = (RelativeLayout)findViewById(R.id.loading);
		animation = AnimationUtils.loadAnimation(context, R.anim.mocars_loading);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// restart the loading animation after a short pause
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						// Each restart reuses the same Animation, whose listener schedules the
						// next restart when that run ends, so the cycle keeps going run after run.
						mLoading.startAnimation(MocaLoading.this.animation);
					}
				}, 500);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		mLoading.startAnimation(animation);

	}

	/**
	 * The context must be an Activity, since both branches cast it to reach runOnUiThread, which
	 * runs the change at once when already on the UI thread and posts it otherwise.
	 */
	public void isLoading(boolean isLoad) {
		if (isLoad) {
			((Activity) getContext()).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mLoading.setVisibility(VISIBLE);
					// Showing restarts the animation from its beginning; hiding clears it and uses
					// INVISIBLE, so the view keeps its space in the layout.
					mLoading.startAnimation(animation);
				}
			});
		}else {
			((Activity) getContext()).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (mLoading != null){
						mLoading.clearAnimation();
						mLoading.setVisibility(INVISIBLE);
					}
				}
			});
		}
	}

	/**
	 * mLoading is found in init, so this needs the layout already inflated.
	 */
	public void setbgLoading(int color) {
		mLoading.setBackgroundColor(color);
	}
}
