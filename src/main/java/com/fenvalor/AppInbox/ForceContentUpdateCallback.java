package com.fenvalor.AppInbox;

/**
 * Notification of when a forced data update completed
 */
public interface ForceContentUpdateCallback {
  /**
   * Notifies that the content has been updated.
   * @param success whether the update succeeded
   */
  void onContentUpdated(boolean success);
}
