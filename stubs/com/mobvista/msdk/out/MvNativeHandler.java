// Stand-in for Mobvista's MvNativeHandler (com.mobvista.msdk.out): takes a campaign's views; the code gives it no
// listener to report to, and nothing reaches a network.
package com.mobvista.msdk.out;

import android.view.View;

import java.util.List;

public final class MvNativeHandler {

    public void registerView(View view, Campaign campaign) {
    }

    public void registerView(View view, List<View> clickableViews, Campaign campaign) {
    }
}
