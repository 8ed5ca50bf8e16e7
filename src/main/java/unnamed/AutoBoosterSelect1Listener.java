/*
 * Handles the system-boost entry of the boost-type popup. A tap writes that label into the
 * fragment's mTypeChooseBoost field, stores boost type 1 through the fragment's static setter and
 * then dismisses the popup.
 */
package unnamed;

import com.caldelix.visualizer.volumebooster.R;
import android.view.View;

import com.caldelix.visualizer.volumebooster.fragment.FragmentAutoBooster;

public class AutoBoosterSelect1Listener implements View.OnClickListener {
    final FragmentAutoBooster fragment;

    public AutoBoosterSelect1Listener( FragmentAutoBooster fragment ) {
        this.fragment = fragment;
    }

    @Override
    public void onClick( View view ) {
        this.fragment.mTypeChooseBoost.setText( this.fragment.getResources().getString( R.string.system_boost ) );
        FragmentAutoBooster.setBoostType( this.fragment , 1 );
        FragmentAutoBooster.getPopupWindow( this.fragment ).dismiss();
    }
}
