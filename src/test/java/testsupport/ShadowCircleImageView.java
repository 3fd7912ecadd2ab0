/*
 * Wraps CircleImageView's setAnimation. After the normal call it puts a listener on the animation,
 * and whenever Robolectric runs that animation, the listener invokes View's own onAnimationStart
 * and onAnimationEnd on the real view by reflection.
 */
package testsupport;

import android.view.View;
import android.view.animation.Animation;

import java.lang.reflect.Method;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowView;

/**
 * Robolectric runs a view's animation without drawing the view, so the view never hears
 * View.onAnimationEnd. SwipeRefreshLayout's spinner (CircleImageView) hears the end of its moves
 * only that way: without it the spinner stays on the screen after setRefreshing(false) and a pull
 * never reaches onRefresh. This tells the view when its animation starts and ends, as drawing does.
 * Registered for every test in robolectric.properties.
 */
@Implements(className = "androidx.swiperefreshlayout.widget.CircleImageView", isInAndroidSdk = false)
public class ShadowCircleImageView extends ShadowView {
    @Override
    @Implementation
    protected void setAnimation(Animation animation) {
        super.setAnimation(animation);
        // Clearing the animation with null adds no listener.
        if (animation == null) return;
        // An Animation holds a single listener, so this replaces any listener already set on it.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation started) {
                tell("onAnimationStart");
            }

            @Override
            public void onAnimationEnd(Animation ended) {
                tell("onAnimationEnd");
            }

            @Override
            public void onAnimationRepeat(Animation repeated) {
            }
        });
    }

    private void tell(String callback) {
        try {
            // Both methods are protected on View; Method.invoke still dispatches to an override in
            // the view's class, so the spinner's own handling runs.
            Method method = View.class.getDeclaredMethod(callback);
            method.setAccessible(true);
            method.invoke(realView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
