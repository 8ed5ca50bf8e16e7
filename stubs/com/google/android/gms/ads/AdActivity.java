// Stand-in for Google Mobile Ads' AdActivity (com.google.android.gms.ads): shows the plain interstitial (its unit
// id as the title, a "Learn more" button, a "Close" button) and reports opened, impression, clicks and closed.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AdActivity extends Activity {

    static InterstitialAd showing;

    private InterstitialAd ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = showing;
        showing = null;
        if (ad == null) {
            finish();
            return;
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(ad.getAdUnitId());
        layout.addView(title);
        Button cta = new Button(this);
        cta.setText("Learn more");
        cta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdListener listener = ad.getAdListener();
                if (listener != null) {
                    listener.onAdClicked();
                    listener.onAdLeftApplication();
                }
            }
        });
        layout.addView(cta);
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layout.addView(close);
        setContentView(layout);
        AdListener listener = ad.getAdListener();
        if (listener != null) {
            listener.onAdOpened();
            listener.onAdImpression();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ad != null && ad.getAdListener() != null) {
            ad.getAdListener().onAdClosed();
        }
    }
}
