/*
 * Supplies one AppWallAdFragment page per tab title, each built from that title and the shared
 * category, and builds the custom views for the tabs. Alongside the paging that
 * FragmentStatePagerAdapter does, it tracks live fragments by position: instantiateItem records a
 * page and destroyItem clears it. This lets loadFragmentAd ask a page to load ads only while that
 * page exists. The page count is the number of tab titles.
 */
package com.soldarel.app.appwall;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldarel.app.R;

import java.util.ArrayList;
import java.util.List;

class AppWallPagerAdapter extends FragmentStatePagerAdapter {
  /**
   * Entries are stored by position, and are null where no page is currently instantiated.
   */
  private List<AppWallAdFragment> fragments = new ArrayList<>();
  private final List<String> tabTitles;
  private final String category;
  private final Context context;

  public AppWallPagerAdapter(FragmentManager fragmentManager, Context context, List<String> tabNames, String category) {
    super(fragmentManager);
    this.tabTitles = tabNames;
    this.category = category;
    this.context = context;
  }

  /**
   * visibility doubles as the selected state: View.VISIBLE gives orange text and a shown indicator
   * line, while any other value gives black text and is applied to the line as is.
   */
  public View createTabView(int position, int visibility) {
    // Inflated with no parent, so layout attributes on the XML root are not applied here.
    View tab = LayoutInflater.from(context).inflate(R.layout.sadx_item_tab, null);
    TextView title = (TextView) tab.findViewById(R.id.tv_tab_title);
    title.setText(tabTitles.get(position));
    title.setTextColor(ContextCompat.getColor(context, visibility == View.VISIBLE
        ? R.color.sadx_color_tab_text_orange
        : R.color.sadx_color_tab_text_black));
    View indicator = tab.findViewById(R.id.view_tab_line);
    indicator.setVisibility(visibility);
    return tab;
  }

  /**
   * Does nothing if no fragment is currently instantiated at the position.
   */
  public void loadFragmentAd(int position) {
    AppWallAdFragment adFragment = position < fragments.size() ? fragments.get(position) : null;
    if (adFragment != null) {
      adFragment.loadAd(position);
    }
  }

  @Override public Object instantiateItem(ViewGroup container, int position) {
    // super returns either a restored fragment or a new one from getItem; the cast assumes every
    // page is an AppWallAdFragment.
    Object item = super.instantiateItem(container, position);
    // Pads with nulls so set works at any position; for example, instantiating position 2 first
    // leaves [null, null, fragment].
    while (fragments.size() <= position) {
      fragments.add(null);
    }
    fragments.set(position, (AppWallAdFragment) item);
    return item;
  }

  @Override public void destroyItem(ViewGroup container, int position, Object object) {
    // The guard covers a position that was never recorded and so has no slot to clear.
    if (position < fragments.size()) {
      fragments.set(position, null);
    }
    super.destroyItem(container, position, object);
  }

  @Override public int getCount() {
    return tabTitles.size();
  }

  @Override public Fragment getItem(int position) {
    return AppWallAdFragment.newInstance(tabTitles.get(position), category);
  }

  @Nullable @Override public CharSequence getPageTitle(int position) {
    return tabTitles.get(position);
  }
}
