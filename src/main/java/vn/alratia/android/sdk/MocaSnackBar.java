/*
 * A message bar that appears at the top of the screen, with text on a colored background, a close
 * button and swipe-up dismissal. setMessage shows the inner layout and slides it down. When that
 * slide-in ends, it schedules a Timer that hides the bar after time milliseconds. The hide step is
 * posted back to the UI thread through the hosting Activity, so the view's context must be an
 * Activity. setErrorMessage and setInformationMessage wrap setMessage and then apply a background
 * color. The timer and time fields are shared by setMessage, its animation listener and
 * closeSnackBar, which cancels any pending hide.
 */
package vn.alratia.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import java.util.Timer;
import java.util.TimerTask;

public class MocaSnackBar extends RelativeLayout {
    /**
     * The inner layout is the part that is animated, hidden and colored; the outer view only has
     * its visibility set to VISIBLE by setMessage.
     */
    RelativeLayout mMainLayout;
    ImageView mCloseSnack;
    MocaTextView mMessageTv;
    /**
     * This is the gap between the finger's raw Y at ACTION_DOWN and the layout's top margin;
     * ACTION_MOVE compares against it to detect an upward swipe.
     */
    private int _yDelta;

    /**
     * This is the auto-hide delay in milliseconds (15 seconds). Every path that cancels the timer
     * resets it to 15000.
     */
    int time = 15000;
    /**
     * This is the pending auto-hide timer. It is replaced on each setMessage and cancelled by
     * closeSnackBar.
     */
    Timer timer;

    public MocaSnackBar(Context context) {
        super(context);
        init(context);
    }

    public MocaSnackBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MocaSnackBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context) {
        // Because attachToRoot is true, the inflated children become children of this view. The
        // cast of snack_message below requires the layout to declare a MocaTextView there.
        LayoutInflater.from(context).inflate(R.layout.moca_rs_view_moca_snack_bar, this, true);
        mMainLayout = (RelativeLayout) findViewById(R.id.main_rl);
        mMessageTv = (MocaTextView) findViewById(R.id.snack_message);
        mCloseSnack = findViewById(R.id.close_snack);

        mCloseSnack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                closeSnackBar();
            }
        });

        // Swiping the bar upward past its starting position slides it out of view
        mMainLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Raw screen coordinates keep the values stable while the layout itself moves or
                // animates.
                final int Y = (int) event.getRawY();
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                        // For example, touching at Y=300 with topMargin 0 gives _yDelta 300, and a
                        // later move to Y=280 gives 280-300=-20.
                        _yDelta = Y - lParams.topMargin;
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // A value of zero or below means the finger is at or above where it went
                        // down. Every MOVE event that satisfies this loads and starts a fresh
                        // slide-out animation.
                        if (Y - _yDelta <= 0) {
                            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.mocars_slide_in_up1);
                            mMainLayout.startAnimation(animation);
                            animation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation arg0) {
                                    // Only the inner layout is hidden, so setMessage can show it
                                    // again.
                                    mMainLayout.setVisibility(GONE);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                        }
                        break;
                }
                // Consuming every event keeps MOVE events coming to this listener after DOWN.
                return true;
            }
        });
    }

    public void setMessage(String message) {
        // Cancelling the previous message's pending hide gives a new message the full delay.
        if (timer != null) {
            timer.cancel();
            time = 15000;
        }
        // The inner layout must be made visible again because the hide paths leave it GONE.
        mMainLayout.setVisibility(VISIBLE);
        mMessageTv.setText(message);
        setVisibility(VISIBLE);
        timer = new Timer();

        if (mMainLayout != null) {
            final Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.mocars_slide_in_down);
            // 240 ms overrides whatever duration the animation resource declares.
            animation.setDuration(240);
            mMainLayout.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The auto-hide countdown starts only once the slide-in finishes, so the delay
                    // counts from when the bar is fully shown.
                    if (timer != null) {
                        timer.cancel();
                        time = 15000;
                    }
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            ((Activity) getContext()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideSnackbar();
                                }
                            });
                        }
                    }, time);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    public void hideSnackbar() {
        // The timer calls this, and so does closeSnackBar. It does not cancel the timer, and it
        // sets the layout to GONE right after starting the slide-up.
        final Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.mocars_slide_in_up);
        animation.setDuration(240);
        mMainLayout.startAnimation(animation);
        mMainLayout.setVisibility(GONE);
    }


    public void setErrorMessage(String message) {
        setMessage(message);
        // The color is applied after setMessage has started the slide-in. The two helpers differ
        // only in the color resource.
        setBackgroundMainLayout(ContextCompat.getColor(getContext(), R.color.moca_rs_orangey_red_90));
    }

    public void setInformationMessage(String message) {
        setMessage(message);
        setBackgroundMainLayout(ContextCompat.getColor(getContext(), R.color.moca_rs_moca_green));
    }

    private void setBackgroundMainLayout(@ColorInt int color) {
        mMainLayout.setBackgroundColor(color);
    }

    public void closeSnackBar() {
        // The close button runs this. Cancelling first stops a pending auto-hide from firing after
        // the manual hide.
        time = 15000;
        if (timer != null)
            timer.cancel();
        hideSnackbar();
    }
}
