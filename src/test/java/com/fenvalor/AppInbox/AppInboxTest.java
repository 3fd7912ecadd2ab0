/*
 * Runs the app inbox against the stub Fenvalor server that FenvalorStart resets and the SDK it
 * builds. It covers paging, unread counts, read marking, labels, live pushed messages and
 * switching readers. Every init follows a setUid, and the last test shows init opening a live
 * connection under the uid set just before it. SDK answers arrive through callbacks that fill an
 * AtomicReference or a list, and Await.until polls until they are filled, so no assertion reads a
 * value before the SDK has written it.
 */
package com.fenvalor.AppInbox;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.fenvalor.FenvalorSdk;
import com.fenvalor.FenvalorStart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.fenvalor.FenvalorServer;
import testsupport.Await;

// TCHApplication (the manifest's application) is not in this branch yet
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class AppInboxTest {

    @Test
    public void listCountReadMarkAllAndLiveMessages() throws Exception {
        FenvalorServer server = FenvalorStart.sdk();
        AppInbox inbox = FenvalorSdk.getInstanceAppInbox();
        // another reader's inbox, which guest-42's "mark all read" leaves unread
        FenvalorSdk.getInstance().setUid("guest-7");
        inbox.init("talvozo-android", AppInbox.AUDIENCE_TYPE_VISITOR);
        // guest-7 starts with three unread messages, and the final assertion compares against this
        // count after guest-42 has marked everything read.
        assertEquals(3, unread(inbox));
        FenvalorSdk.getInstance().setUid("guest-42");
        // A copy-on-write list lets the callback add messages while the test thread polls and
        // reads the list, without any locking.
        List<MessageInbox> live = new CopyOnWriteArrayList<>();
        inbox.addOnNewMessageCallback(new OnNewMessageCallback() {
            @Override
            public void onNewMessage(MessageInbox message) {
                live.add(message);
            }

            @Override
            public void run() {
            }
        });
        // The callback is added before this init, so it is already attached when guest-42's inbox
        // is opened.
        inbox.init("talvozo-android", AppInbox.AUDIENCE_TYPE_VISITOR);

        AtomicReference<List<MessageInbox>> page = new AtomicReference<>();
        inbox.getListNotification(new ArrayList<>(), 1, page::set);
        Await.until(() -> page.get() != null);
        assertEquals(3, page.get().size());
        assertEquals("msg-3", page.get().get(0).getItemId());
        assertEquals(3, unread(inbox));
        // The refresh is asynchronous, so getMessages is read only after isLoadSuccess turns true;
        // before that it could still hold the earlier list.
        inbox.forceRefreshData();
        Await.until(inbox::isLoadSuccess);
        assertEquals(3, inbox.getMessages().size());
        AtomicReference<List<Catalog>> labels = new AtomicReference<>();
        inbox.getAllLabels(labels::set);
        Await.until(() -> labels.get() != null);
        assertEquals("Promotions", labels.get().get(0).getCatalogName());

        // The wait is on the server seeing the update request, and after it the unread count goes
        // from 3 to 2.
        inbox.updateMessage(Collections.singletonList("msg-3"), MessageInbox.MessageStatus.READ);
        Await.until(() -> !server.requests("/api/app-inbox/messages/update").isEmpty());
        assertEquals(2, unread(inbox));

        // Mark-all-read takes the app id rather than a uid, and for guest-42 it brings the count
        // from 2 to 0.
        inbox.markAllAsRead("talvozo-android");
        Await.until(() -> !server.requests("/api/app-inbox/messages/mark-all-read").isEmpty());
        assertEquals(0, unread(inbox));

        // The pushed message can only arrive over guest-42's live connection, so the test waits
        // until the server reports that connection open before pushing.
        Await.until(() -> server.isConnected("guest-42"));
        server.pushInboxMessage("guest-42", "Fresh croissants", "Out of the oven now");
        Await.until(() -> !live.isEmpty());
        assertEquals("Fresh croissants", live.get(0).getHeading());

        FenvalorSdk.getInstance().setUid("guest-7");
        inbox.init("talvozo-android", AppInbox.AUDIENCE_TYPE_VISITOR);
        assertEquals(3, unread(inbox));
    }

    /**
     * Two page 1 requests are issued with no wait between them, so both are in flight together.
     * Each callback must get all three messages, and the cached list must stay at three rather
     * than holding both pages.
     */
    @Test
    public void twoPageRequestsStartedTogetherEachGetTheirOwnPage() throws Exception {
        FenvalorStart.sdk();
        AppInbox inbox = FenvalorSdk.getInstanceAppInbox();
        FenvalorSdk.getInstance().setUid("guest-42");
        inbox.init("talvozo-android", AppInbox.AUDIENCE_TYPE_VISITOR);

        AtomicReference<List<MessageInbox>> first = new AtomicReference<>();
        AtomicReference<List<MessageInbox>> second = new AtomicReference<>();
        inbox.getListNotification(new ArrayList<>(), 1, first::set);
        inbox.getListNotification(new ArrayList<>(), 1, second::set);
        Await.until(() -> first.get() != null && second.get() != null);
        assertEquals(3, first.get().size());
        assertEquals(3, second.get().size());
        assertEquals(3, inbox.getMessages().size());
    }

    @Test
    public void initForAnotherReaderClosesThePreviousLiveConnection() throws Exception {
        FenvalorServer server = FenvalorStart.sdk();
        AppInbox inbox = FenvalorSdk.getInstanceAppInbox();
        FenvalorSdk.getInstance().setUid("guest-51");
        inbox.init("talvozo-android", AppInbox.AUDIENCE_TYPE_VISITOR);
        Await.until(() -> server.isConnected("guest-51"));

        FenvalorSdk.getInstance().setUid("guest-52");
        inbox.init("talvozo-android", AppInbox.AUDIENCE_TYPE_VISITOR);
        Await.until(() -> server.isConnected("guest-52"));
        // This wait only passes once the server no longer reports guest-51 connected, so init for
        // a new reader must close the old connection.
        Await.until(() -> !server.isConnected("guest-51"));
    }

    /**
     * Blocks until the unread-count callback delivers a value, then returns it; a null from the
     * callback keeps the wait going.
     */
    private static int unread(AppInbox inbox) throws InterruptedException {
        AtomicReference<Integer> count = new AtomicReference<>();
        inbox.getCountNotificationUnread(count::set);
        Await.until(() -> count.get() != null);
        return count.get();
    }
}
