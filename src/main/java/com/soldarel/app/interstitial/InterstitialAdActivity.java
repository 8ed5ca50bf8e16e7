/*
 * Full-screen activity that displays one interstitial ad. onCreate hides the title and status bar,
 * inflates one of three layouts at random and rebuilds the ad from the JSON extra. It then fills
 * in the title, description, call to action, icon and media, and routes taps on the ad views to a
 * MarketClickListener. It broadcasts a show action once set up and a dismiss action when
 * destroyed, and InterstitialReceiver turns both into listener callbacks.
 */
package com.soldarel.app.interstitial;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.soldarel.app.AdResponse;
import com.soldarel.app.BaseBroadcastReceiver;
import com.soldarel.app.helper.ViewHelper;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.Random;

public class InterstitialAdActivity extends AppCompatActivity {
    /**
     * Intent extra key carrying the ad as a JSON string, written by InterstitialAd.showAd.
     */
    public static final String K_AD_DATA = "K_AD_DATA";


    /**
     * Package-private so MarketClickListener can read the ad's target data.
     */
    AdResponse.Single response;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sent on every destroy, whether from the close button or otherwise, so the receiver fires
        // onAdDismissed and unregisters.
        BaseBroadcastReceiver.broadcastAction(this, "InterstitialAdActivity", "com.soldarel.app.interstitial.dismiss");
    }

    private void setupWindow() {
        // Must run before setContentView, since window features cannot be requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void setRandomLayout() {
        Random random = new Random();
        // rand is 0 to 99: 0 to 20 picks the first layout (21 of 100), 21 to 50 the second (30)
        // and 51 to 99 the third (49); for example, 35 selects the second.
        int rand = random.nextInt(100);
        int layout = ViewHelper.getLayout(this,
                rand <= 20 ? "sadx_activity_interstitial_admob_style" :
                        rand <= 50 ? "sadx_activity_interstitial_fan_style" :
                                "sadx_activity_interstitial_main_style");
        setContentView(layout);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setupWindow();

        setRandomLayout();


        String adStr = getIntent().getStringExtra(K_AD_DATA);
        Gson gson = new Gson();
        MarketClickListener marketClickListener = new MarketClickListener(this);
        response = gson.fromJson(adStr, AdResponse.Single.class);


        AppCompatImageView mediaView = findViewById(ViewHelper.getId(this, "interstitial_ad_media_view"));
        AppCompatImageView iconView = findViewById(ViewHelper.getId(this, "interstitial_ad_icon_view"));
        TextView titleView = findViewById(ViewHelper.getId(this, "interstitial_ad_title_view"));
        TextView contentView = findViewById(ViewHelper.getId(this, "interstitial_ad_content_view"));
        TextView ctaBtn = findViewById(ViewHelper.getId(this, "interstitial_ad_cta_btn"));


        findViewById(ViewHelper.getId(this, "interstitial_ad_close")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing leads to onDestroy, which sends the dismiss broadcast.
                finish();
            }
        });
        findViewById(ViewHelper.getId(this, "interstitial_ad_label")).setOnClickListener(marketClickListener);
        findViewById(ViewHelper.getId(this, "interstitial_ad_star_sponsored_view")).setOnClickListener(marketClickListener);
        findViewById(ViewHelper.getId(this, "interstitial_ad_label")).setOnClickListener(marketClickListener);

        ctaBtn.setOnClickListener(marketClickListener);
        mediaView.setOnClickListener(marketClickListener);
        iconView.setOnClickListener(marketClickListener);
        titleView.setOnClickListener(marketClickListener);
        contentView.setOnClickListener(marketClickListener);

        // Without a parsed ad the views keep their layout defaults, and each field is applied only
        // when it is present.
        if (response != null) {
            if (response.msg.title != null) {
                titleView.setText(response.msg.title);
            }
            if (response.msg.description != null) {
                contentView.setText(response.msg.description);
            }
            if (response.msg.cta != null) {
                ctaBtn.setText(response.msg.cta);
            }
            if (response.msg.icon != null) {
                // Picasso loads images asynchronously, so these views fill in after onCreate
                // returns.
                Picasso.with(this).load(response.msg.icon).into(iconView);
            }
            if (response.msg.media != null) {
                Picasso.with(this).load(response.msg.media).into(mediaView);
            }
        }
        // Sent last, once content is bound; the receiver reports it as an impression.
        BaseBroadcastReceiver.broadcastAction(this, "InterstitialAdActivity", "com.soldarel.app.interstitial.show");

    }
}
