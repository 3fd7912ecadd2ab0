// Stand-in for com.github.chrisbanes.photoview.OnSingleFlingListener (the PhotoView library, not served
// by the registries here): told of a single-finger fling on the photo.
package com.github.chrisbanes.photoview;

import android.view.MotionEvent;

public interface OnSingleFlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
