/*
 * Click listener bound to one tab index. On click it passes that index to setCurrentItem on the
 * object that PagerSlidingTabStrip.a returns for the stored strip.
 */
package unnamed;

import android.view.View;

import com.caldelix.visualizer.volumebooster.view.PagerSlidingTabStrip;

public class PagerTabClickListener implements View.OnClickListener {

	final PagerSlidingTabStrip psts;
	final int index;

	public PagerTabClickListener( PagerSlidingTabStrip psts, int index ) {
		this.psts = psts;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		PagerSlidingTabStrip.a( psts ).setCurrentItem( index );
	}

}
