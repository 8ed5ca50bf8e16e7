/*
 * Collects text, subtitle, hint, icon and color resource ids and a cancelable flag. Each setter
 * returns this, so calls can be chained before the getters are read. Nothing is validated: the
 * strings stay null, the resource ids stay 0 and cancelable stays false until they are set.
 */
package unnamed;

public class ConfigBuilder {
    private String text, subtitle, hint;
    private boolean cancelable = false;
    private int iconResource, colorResource;

    public String getText() {
        return text;
    }

    public ConfigBuilder setText(String text) {
        this.text = text;
        return this;
    }

    public int getIconResource() {
        return iconResource;
    }

    public ConfigBuilder setIconResource(int iconResource) {
        this.iconResource = iconResource;
        return this;
    }

    public int getColorResource() {
        return colorResource;
    }

    public ConfigBuilder setColorResource(int colorResource) {
        this.colorResource = colorResource;
        return this;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public ConfigBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public ConfigBuilder setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public String getHint() {
        return hint;
    }

    public ConfigBuilder setHint(String hint) {
        this.hint = hint;
        return this;
    }
}
