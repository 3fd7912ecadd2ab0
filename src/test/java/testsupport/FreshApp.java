/*
 * Resets AppManager's lazily cached application. It reads the static tchApplication$delegate
 * object by reflection and sets that object's value field to null, so the next lookup resolves the
 * application again; it must run before AppManager is next asked, and a changed field name fails
 * with NoSuchFieldException.
 */
package testsupport;

import com.talvozo.guestapp.configs.AppManager;

import java.lang.reflect.Field;

/**
 * Robolectric makes a new Application for each test but keeps the statics of its sandbox, while
 * AppManager keeps the first TCHApplication it resolved (right for a process, which has one). This
 * lets it resolve the current test's application, so currentActivity is this test's activity.
 */
public final class FreshApp {
    private FreshApp() {
    }

    public static void forget() throws ReflectiveOperationException {
        Field delegate = AppManager.class.getDeclaredField("tchApplication$delegate");
        delegate.setAccessible(true);
        Object cache = delegate.get(null);
        Field value = cache.getClass().getDeclaredField("value");
        value.setAccessible(true);
        value.set(cache, null);
    }
}
