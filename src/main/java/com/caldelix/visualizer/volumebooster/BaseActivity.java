package com.caldelix.visualizer.volumebooster;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.ButterKnife;

import unnamed.AppLogEvent;

/**
 * Base for screens whose layout comes from getLayoutId, bound with ButterKnife, then set up in
 * onAfterBind, setupToolbar and initViews, in that order, inside onCreate.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public AppLogEvent eventLogger;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.eventLogger = AppLogEvent.getInstance();
        setContentView(getLayoutId());
        // Binding must follow setContentView so the views exist to be found.
        ButterKnife.bind(this);
        onAfterBind();
        setupToolbar();
        initViews();
    }

    protected abstract Integer getLayoutId();

    protected void onAfterBind() {
    }

    protected void setupToolbar() {
    }

    protected void initViews() {
    }

    protected void openActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    protected void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The toolbar's up arrow closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
