/*
 * Shows that tracking an event tied to a campaign on the stub server opens an in-app popup whose
 * WebView carries the campaign HTML, and that a tracking event follows. Template showing is
 * switched on and a resumed Activity is set up before the event is tracked. popupWebView scans
 * every root view known to WindowManagerGlobal for the SDK's dialog WebView and returns null until
 * the dialog exists, so Await.until can poll it.
 */
package com.fenvalor.MediaTemplate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;

import com.fenvalor.FenvalorSdk;
import com.fenvalor.FenvalorStart;
import com.fenvalor.FenvalorTrackEvent;
import com.fenvalor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.fenvalor.FenvalorServer;
import testsupport.Await;

// TCHApplication (the manifest's application) is not in this branch yet
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class InAppPopupTest {

    @Test
    public void trackedEventThatTriggersACampaignShowsItsPopup() throws Exception {
        FenvalorServer server = FenvalorStart.sdk();
        FenvalorSdk.getInstance().setIsShowTemplate(true);
        Robolectric.buildActivity(Activity.class).setup();

        FenvalorSdk.getInstance().track(new FenvalorTrackEvent("menu_view"));
        Await.until(() -> popupWebView() != null);
        // The popup content is loaded as data with a base URL rather than from a URL, so it is
        // read back from the last loadDataWithBaseURL call.
        String html = shadowOf(popupWebView()).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("Free topping"));
        // Showing the popup is followed by a request on the event tracking path.
        Await.until(() -> !server.requests("/tracking/564890001/event").isEmpty());
    }

    private static WebView popupWebView() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View web = windows.getRootView(name).findViewById(R.id.fenvalorDialogWebView);
            if (web != null) {
                return (WebView) web;
            }
        }
        return null;
    }
}
