/*
 * Handles the notification-boost entry of the boost-type popup. A tap writes that label into the
 * fragment's mTypeChooseBoost field, records boost type 5 with the fragment's static setter and
 * then closes the popup.
 */
package unnamed;

import com.caldelix.visualizer.volumebooster.R;
import android.view.View;

import com.caldelix.visualizer.volumebooster.fragment.FragmentAutoBooster;

public class AutoBoosterSelect5Listener implements View.OnClickListener {
    final FragmentAutoBooster fragment;

    public AutoBoosterSelect5Listener( FragmentAutoBooster fragment ) {
        this.fragment = fragment;
    }

    @Override
    public void onClick( View view ) {
        this.fragment.mTypeChooseBoost.setText( this.fragment.getResources().getString( R.string.notification_boost ) );
        FragmentAutoBooster.setBoostType( this.fragment , 5 );
        FragmentAutoBooster.getPopupWindow( this.fragment ).dismiss();
    }
}
