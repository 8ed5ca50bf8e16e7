/*
 * Three amplitude styles; their ordinals follow this declaration order.
 */
package unnamed;

public enum AmplitudeMode {
    AMPLITUDES_VIOLENT,
    AMPLITUDES_GENTLY,
    AMPLITUDES_CLUTTERED
}
