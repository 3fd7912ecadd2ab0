/*
 * Keeps one shared Handler on the main looper. Each addUiOperation posts to the end of its queue,
 * so operations run one at a time in FIFO order, even when added from the main thread.
 */
package com.fenvalor;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs operations on the UI thread, in the order they were added.
 */
public class OperationQueue {
    private static final OperationQueue instance = new OperationQueue();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static OperationQueue sharedInstance() {
        return instance;
    }

    public void addUiOperation(Runnable operation) {
        handler.post(operation);
    }
}
