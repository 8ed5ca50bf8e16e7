/*
 * Base for activities shown as dialogs. onCreate gets the event tracker, drops the title bar and
 * records the display metrics and screen size. It then takes the content from the subclass and
 * binds views with ButterKnife. Every start and finish applies slide-up and slide-down animations,
 * so subclasses share the same transitions.
 */
package com.caldelix.visualizer.volumebooster.dialog;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;

import com.caldelix.visualizer.volumebooster.R;

import unnamed.AppLogEvent;

public abstract class BaseActivityDialog extends AppCompatActivity {
    public Point screenSize;
    public AppLogEvent tracker;
    protected DisplayMetrics displayMetrics = new DisplayMetrics();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.tracker = AppLogEvent.getInstance();
        // Must come before setContentView, which setupContentView calls later, because requesting
        // a window feature after content is set throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        // A failure here is only printed. screenSize then stays null, or unfilled, and
        // displayMetrics may stay empty, so subclass code reading them must allow for that.
        try {
            Display display = getWindowManager().getDefaultDisplay();
            display.getMetrics(displayMetrics);

            screenSize = new Point();
            display.getSize(screenSize);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        setupContentView();
    }

    private void setupContentView() {
        Object contentLayout = getContentLayout();

        try {
            // An Integer is taken as a layout resource id and anything else is cast to View. A
            // result of another type, or a failing inflate, surfaces as
            // UnsupportedOperationException naming the subclass.
            if (contentLayout instanceof Integer) {
                setContentView((int) contentLayout);
            } else {
                setContentView((View) contentLayout);
            }
        } catch (Exception ignored) {
            throw new UnsupportedOperationException("Unsupported: " + getClass().getName());
        }


        // Binding must follow setContentView, since ButterKnife looks up the annotated views in
        // the content just set.
        ButterKnife.bind(this);
    }

    // returns either a layout resource id (Integer) or a View
    protected abstract Object getContentLayout();

    // overrides
    @Override
    public void finish() {
        super.finish();

        // Applied after super.finish so the closing screen slides down while the one beneath stays
        // put. The same call pattern follows each launch below.
        overridePendingTransition(R.anim.slide_stay, R.anim.slide_down_out);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);

        overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);

        overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
    }
}
