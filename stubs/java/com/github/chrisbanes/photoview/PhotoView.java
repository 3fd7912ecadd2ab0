// Stand-in for com.github.chrisbanes.photoview.PhotoView (the PhotoView library, not served by the
// registries here): an image view that reports single-finger flings and keeps its zoom levels, with
// only the members the app calls.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private OnSingleFlingListener mFlingListener;
    private float mMinimumScale = 1.0f, mMediumScale = 1.75f, mMaximumScale = 3.0f;
    private final GestureDetector mDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return mFlingListener != null && mFlingListener.onFling(e1, e2, velocityX, velocityY);
            }
        });
    }

    public void setOnSingleFlingListener(OnSingleFlingListener listener) {
        mFlingListener = listener;
    }

    /** Sets the zoom levels; they must rise strictly (minimum < medium < maximum). */
    public void setScaleLevels(float minimumScale, float mediumScale, float maximumScale) {
        if (minimumScale >= mediumScale || mediumScale >= maximumScale) {
            throw new IllegalArgumentException("Minimum zoom has to be less than Medium zoom, Medium zoom has to be less than Maximum zoom");
        }
        mMinimumScale = minimumScale;
        mMediumScale = mediumScale;
        mMaximumScale = maximumScale;
    }

    public float getMaximumScale() {
        return mMaximumScale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only flings are acted on: this stub never zooms or pans, unlike the library's pinch,
        // double-tap and drag handling, so the stored scale levels change nothing on screen.
        return mDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
