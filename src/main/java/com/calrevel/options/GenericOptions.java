package com.calrevel.options;

/**
 * Options every channel has: its ad unit id and whether it is enabled. Channel options extend this
 * and their builders extend the self-typed Builder, so a chain keeps the channel's builder type.
 */
public class GenericOptions {

    private String adUnitId;
    private boolean isEnabled;

    protected GenericOptions(Builder<?, ?> builder) {
        this.adUnitId = builder.adUnitId;
        this.isEnabled = builder.isEnabled;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    /**
     * Options start enabled with no ad unit id.
     */
    public abstract static class Builder<O extends GenericOptions, B extends Builder<O, B>> {
        String adUnitId;
        boolean isEnabled = true;

        public B setAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
            return (B) this;
        }

        public B setEnabled(boolean enabled) {
            this.isEnabled = enabled;
            return (B) this;
        }

        abstract public O build();
    }
}
