package com.fenvalor.AppInbox;

/**
 * Callback notified when the app inbox content changes
 */
public abstract class AppInboxChangedCallback implements Runnable {
    /**
     * Runs on the UI operation queue when fired by triggerChanged; run() only forwards to it.
     */
    public abstract void appInboxChanged();

    @Override
    public void run() {
        appInboxChanged();
    }
}
