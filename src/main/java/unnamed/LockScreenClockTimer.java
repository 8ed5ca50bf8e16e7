package unnamed;

import android.os.CountDownTimer;

import com.caldelix.visualizer.volumebooster.LockScreenActivity;

import java.util.Date;

/**
 * Updates the lock screen's clock and date on every tick.
 */
public class LockScreenClockTimer extends CountDownTimer {
    final LockScreenActivity activity;

    public LockScreenClockTimer(LockScreenActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Date now = new Date();
        // 24-hour or 12-hour clock, as the device is set.
        String timePattern = android.text.format.DateFormat.is24HourFormat(activity) ? "HH:mm" : "hh:mm";
        activity.mTVTimeOfDay.setText(LockScreenActivity.getDateFormat(activity).format(timePattern, now));
        activity.mTVDay.setText(LockScreenActivity.getDateFormat(activity).format("EEEE, d ", now)
                + LockScreenActivity.getMonthFormat(activity).format(now) + " "
                + LockScreenActivity.getYearFormat(activity).format(now));
    }

    @Override
    public void onFinish() {
    }
}
