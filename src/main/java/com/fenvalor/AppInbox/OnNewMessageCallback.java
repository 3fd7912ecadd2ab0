package com.fenvalor.AppInbox;

/**
 * Callback notified when a new inbox message arrives over the socket
 */
public abstract class OnNewMessageCallback implements Runnable {
  public abstract void onNewMessage(MessageInbox message);

  /**
   * This is an overload, not Runnable.run(); the no-argument run() is left for subclasses to
   * supply.
   */
  public void run(MessageInbox message) {
    onNewMessage(message);
  }
}
