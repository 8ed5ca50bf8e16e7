/*
 * Abstract countdown whose subclasses supply onTick and onFinish. It keeps an absolute endTime on
 * the elapsed-realtime clock and leaves the ticking to a CountdownHandler, which reads endTime,
 * paused, cancelled and countDownInterval directly. Call start first. pause saves the time left,
 * and resume rebuilds endTime from that saved value.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

public abstract class CountdownTimer {
    long endTime;
    boolean cancelled = false;
    boolean paused = false;
    private Handler handler = new CountdownHandler(this);
    private final long millisInFuture;
    private long remaining;
    final long countDownInterval;

    public abstract void onFinish();

    public abstract void onTick(long millisUntilFinished);

    public CountdownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public final void cancel() {
        this.handler.removeMessages(1);
        this.cancelled = true;
    }

    public final synchronized CountdownTimer start() {
        // A zero or negative duration finishes at once on the caller's thread and leaves the flags
        // as they were.
        if (this.millisInFuture <= 0) {
            onFinish();
            return this;
        }
        this.endTime = SystemClock.elapsedRealtime() + millisInFuture;
        handler.sendMessage(this.handler.obtainMessage(1));
        // The flags can be cleared after queuing because the handler locks this timer, and start
        // holds that lock until it returns.
        cancelled = false;
        paused = false;
        return this;
    }

    public long pause() {
        long timeLeft = endTime - SystemClock.elapsedRealtime();
        remaining = timeLeft;
        paused = true;
        return timeLeft;
    }

    public long resume() {
        long newEndTime = remaining + SystemClock.elapsedRealtime();
        endTime = newEndTime;
        paused = false;
        // Clearing queued messages first keeps two tick chains from running at once.
        handler.removeMessages(1);
        handler.sendMessage(this.handler.obtainMessage(1));
        return remaining;
    }
}
