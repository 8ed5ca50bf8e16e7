/*
 * Supplies the five pages of a tip pager. For a position, getItem reads the same index from four
 * parallel resource tables and passes those ids to UserTipFragment.newInstance. As a state pager
 * adapter, its fragments may be dropped and rebuilt by the fragment manager as the user swipes.
 */
package com.caldelix.visualizer.volumebooster.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.caldelix.visualizer.volumebooster.R;
import com.caldelix.visualizer.volumebooster.fragment.UserTipFragment;

public class UserTipPagerAdapter extends FragmentStatePagerAdapter {

    public UserTipPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Index i of each table belongs to tip i+1, so all four tables must keep the same length and
     * order.
     */
    private static final int[] ICON_IDS = {R.drawable.bg_user_tip_1, R.drawable.bg_user_tip_2, R.drawable.bg_user_tip_3, R.drawable.bg_user_tip_4, R.drawable.bg_user_tip_5};


    private static final int[] TITLE_IDS = {R.string.tip_1_title, R.string.tip_2_title, R.string.tip_3_title, R.string.tip_4_title, R.string.tip_5_title};
    private static final int[] SUBTITLE_IDS = {R.string.tip_1_subtitle, R.string.tip_2_subtitle, R.string.tip_3_subtitle, R.string.tip_4_subtitle, R.string.tip_5_subtitle};
    private static final int[] DESCRIPTION_IDS = {R.string.tip_1_description, R.string.tip_2_description, R.string.tip_3_description, R.string.tip_4_description, R.string.tip_5_description};
    @Override
    public Fragment getItem(int itemPosition) {
        // Position 2 reads bg_user_tip_3, tip_3_title, tip_3_subtitle and tip_3_description. A
        // position outside 0–4 throws ArrayIndexOutOfBoundsException.
        return UserTipFragment.newInstance(ICON_IDS[itemPosition], TITLE_IDS[itemPosition], SUBTITLE_IDS[itemPosition], DESCRIPTION_IDS[itemPosition]);
    }


    @Override
    public int getCount() {
        // Fixed at five to match the table lengths, so adding a tip means growing every table and
        // this count.
        return 5;
    }
}
