// Stand-in for the CloudTech/YeahMobi ad SDK's InterstitialActivity (com.pridefen.ads.view): shows a request's
// plain interstitial (its slot id as the title, an "Install" button, a "Close" button); a click on "Install"
// reaches the client as a click, and leaving the screen as closed.
package com.pridefen.ads.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridefen.ads.core.RequestHolder;
import com.pridefen.ads.enums.CTMsgEnum;
import com.pridefen.ads.utils.ContextHolder;

import unnamed.CloseButtonListener;

public final class InterstitialActivity extends Activity {

    private static RequestHolder showing;

    private RequestHolder requestHolder;

    public static void start(RequestHolder requestHolder) {
        showing = requestHolder;
        Context context = ContextHolder.getGlobalAppContext();
        context.startActivity(new Intent(context, InterstitialActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestHolder = showing;
        showing = null;
        if (requestHolder == null) {
            finish();
            return;
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(requestHolder.getSlotId());
        layout.addView(title);
        Button install = new Button(this);
        install.setText("Install");
        install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (requestHolder.getClientEventListener() != null) {
                    requestHolder.getClientEventListener().onAdviewClicked(requestHolder.getCTNative());
                }
            }
        });
        layout.addView(install);
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(new CloseButtonListener(this));
        layout.addView(close);
        setContentView(layout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestHolder != null) {
            requestHolder.sendAdMsg(CTMsgEnum.MSG_ID_AD_CLICK_CLOSED);
        }
    }
}
