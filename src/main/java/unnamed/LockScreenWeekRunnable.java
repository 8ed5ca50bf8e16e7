package unnamed;

import android.widget.TextView;

import com.caldelix.visualizer.volumebooster.LockScreenActivity;

import java.util.Calendar;

/**
 * Highlights today in the lock screen's Monday-to-Sunday row, and checks again every minute.
 */
public class LockScreenWeekRunnable implements Runnable {
    final LockScreenActivity activity;

    public LockScreenWeekRunnable(LockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TextView[] days = {activity.mTextMon, activity.mTextTue, activity.mTextWed, activity.mTextThu,
                activity.mTextFri, activity.mTextSat, activity.mTextSun};
        // Calendar counts from Sunday = 1; the row starts on Monday.
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        LockScreenActivity.unhighlightDayOf(activity, days[LockScreenActivity.getSavedIndex(activity)]);
        LockScreenActivity.highlightDayOf(activity, days[LockScreenActivity.setSavedIndex(activity, today)]);
        LockScreenActivity.getClockHandler(activity).postDelayed(this, 60 * 1000L);
    }
}
