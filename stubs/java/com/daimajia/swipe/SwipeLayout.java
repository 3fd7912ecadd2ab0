// Stand-in for com.daimajia.swipe.SwipeLayout (AndroidSwipeLayout, served only as a support-library AAR
// that does not work with androidx): a row whose last child (the surface) slides left to show the
// children before it (the bottom view), with only the members the app calls.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> mListeners = new ArrayList<>();
    private final int mTouchSlop;
    private boolean mSwipeEnabled = true;
    private boolean mOpen;
    private boolean mDragging;
    private float mDownX;
    private float mStartOffset;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addSwipeListener(SwipeListener listener) {
        mListeners.add(listener);
    }

    public boolean isSwipeEnabled() {
        return mSwipeEnabled;
    }

    public void setSwipeEnabled(boolean enabled) {
        mSwipeEnabled = enabled;
    }

    public boolean isOpen() {
        return mOpen;
    }

    public void open() {
        if (mOpen) return;
        for (SwipeListener l : mListeners) l.onStartOpen(this);
        settle(true);
    }

    public void close() {
        if (!mOpen && offset() == 0) return;
        for (SwipeListener l : mListeners) l.onStartClose(this);
        settle(false);
    }

    /** The bottom view sits at the right edge, under the surface. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        for (int i = 0; i < getChildCount() - 1; i++) {
            View child = getChildAt(i);
            child.layout(width - child.getMeasuredWidth(), child.getTop(), width, child.getTop() + child.getMeasuredHeight());
        }
        if (surface() != null) surface().setTranslationX(mOpen ? -openDistance() : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mSwipeEnabled || surface() == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mStartOffset = offset();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (!mOpen) for (SwipeListener l : mListeners) l.onStartOpen(this);
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mSwipeEnabled || surface() == null) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mStartOffset = offset();
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = Math.max(0, Math.min(openDistance(), mStartOffset + mDownX - ev.getX()));
                surface().setTranslationX(-x);
                for (SwipeListener l : mListeners) l.onUpdate(this, (int) -x, 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // Velocities are always zero here and the release is decided by offset alone,
                // opening past half the open distance; the library passes the real fling
                // velocities and weighs them too.
                for (SwipeListener l : mListeners) l.onHandRelease(this, 0f, 0f);
                settle(offset() > openDistance() / 2f);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /**
     * Moves the surface straight to its end position and calls onOpen or onClose at once, while
     * the library's open and close animate the slide by default and report the end state when it
     * settles.
     */
    private void settle(boolean open) {
        mOpen = open;
        if (surface() != null) surface().setTranslationX(open ? -openDistance() : 0);
        for (SwipeListener l : mListeners) {
            if (open) l.onOpen(this);
            else l.onClose(this);
        }
    }

    private View surface() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private float offset() {
        return surface() == null ? 0 : -surface().getTranslationX();
    }

    private int openDistance() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }
}
