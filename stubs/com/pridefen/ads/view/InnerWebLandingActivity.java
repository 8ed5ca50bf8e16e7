// Stand-in for the CloudTech/YeahMobi ad SDK's InnerWebLandingActivity (com.pridefen.ads.view): the in-app landing
// page; the code reaches only its progress bar, and nothing starts it.
package com.pridefen.ads.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ProgressBar;

public final class InnerWebLandingActivity extends Activity {

    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        setContentView(progressBar);
    }

    public static ProgressBar getProgressBar(InnerWebLandingActivity activity) {
        return activity.progressBar;
    }
}
