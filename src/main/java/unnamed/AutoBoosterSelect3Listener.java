/*
 * Handles the media entry of the boost-type popup. A tap shows the media label in the fragment's
 * mTypeChooseBoost field, records boost type 3 through the fragment's static setter and then
 * dismisses the popup window.
 */
package unnamed;

import com.caldelix.visualizer.volumebooster.R;
import android.view.View;

import com.caldelix.visualizer.volumebooster.fragment.FragmentAutoBooster;

public class AutoBoosterSelect3Listener implements View.OnClickListener {
    final FragmentAutoBooster fragment;

    public AutoBoosterSelect3Listener( FragmentAutoBooster fragment ) {
        this.fragment = fragment;
    }

    @Override
    public void onClick( View view ) {
        int currentRes = R.string.media;
        this.fragment.mTypeChooseBoost.setText( this.fragment.getResources().getString( currentRes ) );
        FragmentAutoBooster.setBoostType( this.fragment , 3 );
        FragmentAutoBooster.getPopupWindow( this.fragment ).dismiss();
    }
}
