/*
 * Plain AppCompatTextView subclass with no behaviour of its own; the protected no-argument
 * constructor passes a null context to the parent.
 */
package com.caldelix.visualizer.volumebooster.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class HelventiTextView extends AppCompatTextView {
    protected HelventiTextView() {
        super(null);
    }

    public HelventiTextView(Context context) {
        super(context);
    }

    public HelventiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
