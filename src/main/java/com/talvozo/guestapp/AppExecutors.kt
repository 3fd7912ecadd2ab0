package com.talvozo.guestapp

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

// Holds the executors for disk work, network work and posting to the main thread.
class AppExecutors{
    /**
     * A single thread runs disk tasks one at a time, in the order they were submitted.
     */
    var diskIO: Executor = Executors.newSingleThreadExecutor()
    /**
     * At most three network tasks run at once; further tasks wait in the pool's queue.
     */
    var networkIO : Executor = Executors.newFixedThreadPool(3)
    var mainThread : Executor = MainThreadExecutor()

    private class MainThreadExecutor : Executor {
        // Posted tasks run on the main thread after the current message finishes, never inline in
        // the caller.
        private val mainThreadHandler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable){
            mainThreadHandler.post(command)
        }
    }
}
