/*
 * Handles the max-all-volume entry of the boost-type popup. A tap puts that string into the
 * fragment's mTypeChooseBoost text, records boost type 10 through the fragment's static setter and
 * then closes the popup.
 */
package unnamed;

import com.caldelix.visualizer.volumebooster.R;
import android.view.View;

import com.caldelix.visualizer.volumebooster.fragment.FragmentAutoBooster;

public class AutoBoosterSelect10Listener implements View.OnClickListener {
    final FragmentAutoBooster fragment;

    public AutoBoosterSelect10Listener( FragmentAutoBooster fragment ) {
        this.fragment = fragment;
    }

    @Override
    public void onClick( View view ) {
        int currentRes = R.string.max_all_volume;
        this.fragment.mTypeChooseBoost.setText( this.fragment.getResources().getString( currentRes ) );
        // Type 10 stands apart from the 1 to 5 that the sibling entries use.
        FragmentAutoBooster.setBoostType( this.fragment , 10 );
        FragmentAutoBooster.getPopupWindow( this.fragment ).dismiss();
    }
}
