/*
 * Empty EventBus signal; onBrightnessEvent answers it by setting full window brightness.
 */
package com.evvedor.dynamiclink;

public class BrightnessEvent {
}
