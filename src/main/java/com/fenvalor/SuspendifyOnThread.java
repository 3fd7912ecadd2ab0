/*
 * Runs work on a new thread, then an optional completion callback on that same thread; exceptions
 * are printed to standard error instead of propagating.
 */
package com.fenvalor;

public class SuspendifyOnThread {
	public static void suspendifyOnThread(int priority, Runnable runnable, Runnable onComplete) {
		Thread thread = new Thread(() -> {
			try {
				runnable.run();
				if (onComplete != null) {
					onComplete.run();
				}
			} catch (Exception e) {
				System.err.println("Exception on thread: " + e.getMessage());
				e.printStackTrace();
			}
		});

		// Thread accepts priorities 1 to 10 only, so the -1 passed by the overloads keeps the
		// default priority.
		if (priority >= 1 && priority <= 10) {
			thread.setPriority(priority);
		}

		thread.start();
	}

	public static void suspendifyOnThread(int priority, Runnable runnable) {
		suspendifyOnThread(priority, runnable, null);
	}

	public static void suspendifyOnThread(Runnable runnable, Runnable onComplete) {
		suspendifyOnThread(-1, runnable, onComplete);
	}

	public static void suspendifyOnThread(Runnable runnable) {
		suspendifyOnThread(-1, runnable, null);
	}
}
