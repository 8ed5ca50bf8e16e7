/*
 * Single-method callback with no arguments, invoked to signal a close event.
 */
package com.caldelix.visualizer.volumebooster.listener;

public interface DailyTipListener {
    void OnDailyTipClose();
}
