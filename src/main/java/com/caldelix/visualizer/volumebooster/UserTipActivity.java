/*
 * Shows a five-page swipeable tip screen whose controls depend on whether the starting intent
 * marks a first launch. initViews reads the "first" extra and sets up the toolbar, the skip layout
 * and the start button. onCreate then attaches the pager adapter and a listener that moves the
 * indicator and shows the start button on the last page. Tapping the start button opens
 * MainActivity and closes this screen.
 */
package com.caldelix.visualizer.volumebooster;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldelix.visualizer.volumebooster.adapter.UserTipPagerAdapter;
import com.caldelix.visualizer.volumebooster.fragment.FragmentIndicator;

public class UserTipActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.scroll)
    ViewPager mScroll;
    @BindView(R.id.indicator)
    FragmentIndicator mCirclePageIndicator;

    @BindView(R.id.btn_accept_policy)
    View mBtnGoApp;

    @BindView(R.id.layout_skip)
    View mLayoutSkip;
    /**
     * Set from the intent in initViews and read later by the page listener.
     */
    boolean firstLaunch = false;

    @Override
    protected Integer getLayoutId() {
        return R.layout.ac_usertip;
    }

    @Override
    protected void initViews() {
        // A missing extra counts as not first launch, which gives the toolbar-with-back-arrow
        // layout.
        firstLaunch = getIntent().getBooleanExtra("first", false);
        if (!firstLaunch) {
            mToolbar.setVisibility(View.VISIBLE);
            setSupportActionBar(mToolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setTitle(getString(R.string.title_activity_user_tip));
                actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            }
            // When opened again later, there is neither a start button nor a skip option; the user
            // leaves through the back arrow.
            mBtnGoApp.setVisibility(View.GONE);
            mLayoutSkip.setVisibility(View.GONE);
        } else {
            mBtnGoApp.setVisibility(View.GONE);
            mToolbar.setVisibility(View.GONE);
            mLayoutSkip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The pager and indicator fields are used right after super.onCreate, so they must already
        // be bound by then.
        mScroll.setAdapter(new UserTipPagerAdapter(getSupportFragmentManager()));
        mScroll.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Passes a fractional position, so halfway from page 1 to page 2 gives 1.5 and the
                // indicator slides smoothly.
                mCirclePageIndicator.setIndicatorPosition(position + positionOffset);
            }

            // On first launch the start button shows only on the last page
            @Override
            public void onPageSelected(int position) {
                // Page index 4 is the last of the five pages given to the indicator below.
                if (position == 4 && firstLaunch) {
                    mBtnGoApp.setVisibility(View.VISIBLE);
                }
                // Hides the button again when the user swipes back from the last page; when not on
                // first launch neither branch runs, so it stays hidden.
                if (firstLaunch && position != 4) {
                    mBtnGoApp.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // This count must match the last-page index 4 checked in onPageSelected.
        mCirclePageIndicator.setPageCount(5);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.btn_accept_policy)
    public void goApp() {
        goToMain();
    }

    private void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(R.anim.fadin, R.anim.fadout);
        // Finishing means back from MainActivity does not return to the tips.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow just closes this screen instead of opening MainActivity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
