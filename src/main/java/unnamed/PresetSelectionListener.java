/*
 * Receives the preset whose row was clicked in the preset list.
 */
package unnamed;

public interface PresetSelectionListener {
    void onPresetSelected(ConfigBuilder preset);
}
