/*
 * Shows the bundled policy.html asset in a WebView that handles loading through PolicyWebClient.
 * The page sits under a toolbar with a back arrow and the policy title, set up through the
 * setupToolbar and getLayoutId overrides.
 */
package com.caldelix.visualizer.volumebooster;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import unnamed.PolicyWebClient;

public class PolicyActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.webview)
    WebView mWebview;


    @Override
    protected void setupToolbar() {
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, and then the title, up arrow and back icon are left
        // unset.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.policy));
            actionBar.setHomeAsUpIndicator(R.drawable.vo_ic_back);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadPolicyPage();
    }

    private void loadPolicyPage() {
       // Any exception, for example from an unbound mWebview, is printed and the screen stays
       // without the page.
       try{
           mWebview.setVisibility(View.VISIBLE);
           mWebview.loadUrl("file:///android_asset/policy.html");
           mWebview.setWebViewClient(new PolicyWebClient(PolicyActivity.this));
       }
       catch (Exception e){
           e.printStackTrace();
       }
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_policy;
    }
}
