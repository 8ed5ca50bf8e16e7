/*
 * Outer callbacks for a preset that was removed from or picked in PresetListDialog.
 */
package unnamed;

public abstract interface PresetListener
{
  public abstract void onItemRemoved(EqualizerPreset paramEqualizerPreset);

  public abstract void onItemSelected(EqualizerPreset paramEqualizerPreset);
}
