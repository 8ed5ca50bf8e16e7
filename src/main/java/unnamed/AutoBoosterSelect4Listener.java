/*
 * Handles the alarm-boost entry of the boost-type popup. A tap puts the alarm label into the
 * fragment's mTypeChooseBoost field, stores boost type 4 through the fragment's static setter and
 * then closes the popup window.
 */
package unnamed;

import com.caldelix.visualizer.volumebooster.R;
import android.view.View;

import com.caldelix.visualizer.volumebooster.fragment.FragmentAutoBooster;

public class AutoBoosterSelect4Listener implements View.OnClickListener {
    final FragmentAutoBooster fragment;

    public AutoBoosterSelect4Listener( FragmentAutoBooster fragment ) {
        this.fragment = fragment;
    }

    @Override
    public void onClick( View view ) {
        int currentRes = R.string.alarm_boost;
        this.fragment.mTypeChooseBoost.setText( this.fragment.getResources().getString( currentRes ) );
        FragmentAutoBooster.setBoostType( this.fragment , 4 );
        FragmentAutoBooster.getPopupWindow( this.fragment ).dismiss();
    }
}
