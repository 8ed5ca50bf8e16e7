/*
 * Daemon background thread that waits on a ReferenceQueue and, for each enqueued TrackedReference,
 * sends the handler a message with what set to 3 and the reference's target. It polls in
 * one-second steps until interrupted; any other exception is posted to the handler as a
 * RethrowTask, so it is thrown on the handler's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.ReferenceQueue;

public final class ReferenceCleanupThread extends Thread {
    private final Handler handler;
    private final ReferenceQueue<Object> referenceQueue;

    public ReferenceCleanupThread(ReferenceQueue<Object> referenceQueue, Handler handler) {
        this.referenceQueue = referenceQueue;
        this.handler = handler;
        // Daemon, so this thread does not keep the process alive.
        this.setDaemon(true);
        this.setName("ImageLoader-refQueue");
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

        try {
            while (true) {
                // The one-second wait returns null when nothing is queued; the cast assumes only
                // TrackedReference objects reach this queue.
                TrackedReference reference = (TrackedReference)this.referenceQueue.remove(1000L);
                Message message = this.handler.obtainMessage();
                if (reference != null) {
                    message.what = 3;
                    message.obj = reference.target;
                    this.handler.sendMessage(message);
                } else {
                    // An empty poll returns the unused message to the pool.
                    message.recycle();
                }
            }
        } catch (InterruptedException e) {
            // An interrupt is the only way the loop ends without an error.
            return;
        } catch (Exception e) {
            this.handler.post(new RethrowTask(this, e));
        }
    }
}
