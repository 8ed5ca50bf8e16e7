/*
 * Plain data holder for one equalizer preset, as stored in the preset database and shown in the
 * preset list. Band levels are kept on the slider progress scale, where 15 is flat, because
 * EqualizerManager.fillPreset adds 15 before saving.
 */
package unnamed;

public class EqualizerPreset {
    /**
     * Set from the preset's position when defaults are seeded; PresetListDialog deletes by this
     * id.
     */
    private int presetId;

    private String name;

    /**
     * Drawable entry name, which PresetAdapter resolves to an image when the row is shown.
     */
    private String imageName;

    private int band0Level;

    private int band1Level;

    private int band2Level;

    private int band3Level;

    private int band4Level;

    /**
     * Bands 5 and 6 are not filled when defaults are seeded, so they stay 0 for those presets.
     */
    private int band5Level;

    private int band6Level;

    /**
     * PresetAdapter shows the remove icon only when this is 1; seeded presets start at 0.
     */
    private int selected;

    public EqualizerPreset() {
        selected = 0;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public int getBand0Level() {
        return band0Level;
    }

    public void setBand0Level(int band0Level) {
        this.band0Level = band0Level;
    }

    public int getBand1Level() {
        return band1Level;
    }

    public void setBand1Level(int band1Level) {
        this.band1Level = band1Level;
    }

    public int getBand2Level() {
        return band2Level;
    }

    public void setBand2Level(int band2Level) {
        this.band2Level = band2Level;
    }

    public int getBand3Level() {
        return band3Level;
    }

    public void setBand3Level(int band3Level) {
        this.band3Level = band3Level;
    }

    public int getBand4Level() {
        return band4Level;
    }

    public void setBand4Level(int band4Level) {
        this.band4Level = band4Level;
    }

    public int getBand5Level() {
        return band5Level;
    }

    public void setBand5Level(int band5Level) {
        this.band5Level = band5Level;
    }

    public int getBand6Level() {
        return band6Level;
    }

    public void setBand6Level(int band6Level) {
        this.band6Level = band6Level;
    }

    public int getPresetId() {
        return presetId;
    }

    public void setPresetId(int presetId) {
        this.presetId = presetId;
    }
}
