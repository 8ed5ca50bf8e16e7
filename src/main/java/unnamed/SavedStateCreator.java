/*
 * Parcelable creator that rebuilds PagerSlidingTabStrip.SavedState from a parcel through its
 * two-argument constructor, with null as the second argument, and allocates typed arrays of the
 * requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.caldelix.visualizer.volumebooster.view.PagerSlidingTabStrip;

public final class SavedStateCreator implements Parcelable.Creator<PagerSlidingTabStrip.SavedState> {
	@Override
	public PagerSlidingTabStrip.SavedState createFromParcel( Parcel source ) {
		return createState( source );
	}

	public PagerSlidingTabStrip.SavedState createState( Parcel source ) {
		return new PagerSlidingTabStrip.SavedState( source, null );
	}

	@Override
	public PagerSlidingTabStrip.SavedState[] newArray( int size ) {
		return newStateArray( size );
	}

	public PagerSlidingTabStrip.SavedState[] newStateArray( int size ) {
		return new PagerSlidingTabStrip.SavedState[size];
	}
}
