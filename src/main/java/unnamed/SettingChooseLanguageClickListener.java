/*
 * Sends a tap on the language setting to SettingActivity.chooseLanguage. ButterKnife's
 * DebouncingOnClickListener drops taps that arrive before its debounce resets, so one quick double
 * tap opens the chooser only once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.caldelix.visualizer.volumebooster.SettingActivity;
import com.caldelix.visualizer.volumebooster.SettingActivity_ViewBinding;

public class SettingChooseLanguageClickListener
        extends DebouncingOnClickListener {
    /**
     * This is stored next to the activity, but doClick only reads the activity.
     */
    final SettingActivity_ViewBinding binding;

    final SettingActivity activity;

    public SettingChooseLanguageClickListener(SettingActivity_ViewBinding binding,
            SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.chooseLanguage();
    }
}
