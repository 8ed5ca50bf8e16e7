package com.caldelix.visualizer.volumebooster.view;

import android.support.v7.widget.AppCompatTextView;

public class HelventiTextView extends AppCompatTextView {
    /**
     * Protected, so only subclasses and this package can construct it.
     */
    protected HelventiTextView() {
        super(null);
    }
}
