/*
 * Single-method callback that hands an int to its implementer on a success event.
 */
package com.caldelix.visualizer.volumebooster.listener;

public interface ActivePresetSoundProfileListener {
    void OnActiveSuccess(int i);
}
