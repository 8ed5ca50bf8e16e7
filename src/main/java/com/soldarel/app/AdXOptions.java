package com.soldarel.app;

/**
 * Holds options from AdXOptions$Builder; devKey is "" unless set.
 */
public class AdXOptions {

    private String devKey;

    public AdXOptions(AdXOptions$Builder builder) {
        this.devKey = builder.devKey;
    }

    public String getDevKey() {
        return devKey;
    }
}
