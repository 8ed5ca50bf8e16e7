/*
 * Drives a CountdownTimer by handling message 1 repeatedly. Each delivery that finds the timer not
 * paused derives the time left from endTime and then finishes, waits out a last partial interval,
 * or ticks and queues the next message aligned to the interval. It locks on the timer object,
 * which start also locks.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

class CountdownHandler extends Handler {
    final CountdownTimer countdown;

    CountdownHandler(CountdownTimer countdown) {
        this.countdown = countdown;
    }

    @Override
    public void handleMessage(Message msg) {
        synchronized (this.countdown) {
            if (!countdown.paused) {
                long millisLeft = countdown.endTime - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    countdown.onFinish();
                } else if (millisLeft < countdown.countDownInterval) {
                    // Less than one interval is left, so it waits exactly the remainder without
                    // ticking; the next delivery then finds zero or less and finishes.
                    sendMessageDelayed(obtainMessage(1), millisLeft);
                } else {
                    // The time is sampled before onTick, so time spent inside onTick shortens the
                    // next delay.
                    long lastTickStart = SystemClock.elapsedRealtime();
                    countdown.onTick(millisLeft);
                    long nextTickTime = countdown.countDownInterval + lastTickStart;
                    long delay = nextTickTime - SystemClock.elapsedRealtime();
                    // skip ticks that were missed while onTick ran
                    while (delay < 0) {
                        // For example, with an interval of 1000 and an onTick that took 2300, the
                        // delay goes from -1300 to -300 to 700.
                        delay += countdown.countDownInterval;
                    }
                    // A cancel made during onTick ends the chain here. A pause ends it at the top
                    // of the next delivery.
                    if (!countdown.cancelled) {
                        sendMessageDelayed(obtainMessage(1), delay);
                    }
                }
            }
        }
    }
}
