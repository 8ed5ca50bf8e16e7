/*
 * Feeds a ViewPager one DailyTipFragment per DailyTip, in the order the tips were added. addTip
 * appends and calls notifyDataSetChanged so the pager picks up the new count.
 */
package com.caldelix.visualizer.volumebooster.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.caldelix.visualizer.volumebooster.fragment.DailyTipFragment;

import java.util.ArrayList;

import unnamed.DailyTip;

public class DailyTipPagerAdapter extends FragmentStatePagerAdapter
{
    private ArrayList<DailyTip> tips = new ArrayList<>();

    public DailyTipPagerAdapter(FragmentManager fm)
    {
        super(fm);
    }

    public void addTip(DailyTip tip)
    {
        tips.add(tip);
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return tips.size();
    }

    @Override
    public Fragment getItem(int position)
    {
        // Position must be below getCount; the tip reaches the new fragment through its arguments.
        return DailyTipFragment.newInstance(tips.get(position));
    }
}
