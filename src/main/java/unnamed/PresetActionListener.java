/*
 * Row actions that PresetAdapter's click listeners forward, each carrying the tapped preset.
 */
package unnamed;

public abstract interface PresetActionListener
{
  public abstract void onDeleteClicked(EqualizerPreset paramEqualizerPreset);

  public abstract void onItemClicked(EqualizerPreset paramEqualizerPreset);
}
