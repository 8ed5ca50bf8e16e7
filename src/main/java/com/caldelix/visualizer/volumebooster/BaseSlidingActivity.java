package com.caldelix.visualizer.volumebooster;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.WindowManager;

/**
 * Base for a screen shown over the keyguard that the user leaves by sliding it sideways (at least
 * a third of its width).
 */
public abstract class BaseSlidingActivity extends AppCompatActivity {
    private float downX;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && Math.abs(event.getX() - downX) > getWindow().getDecorView().getWidth() / 3f) {
            finish();
            return true;
        }
        return super.dispatchTouchEvent(event);
    }
}
