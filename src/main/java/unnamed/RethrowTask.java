/*
 * Runnable that throws its stored exception, wrapped in a RuntimeException, on whichever thread
 * runs it; ReferenceCleanupThread posts it to its handler.
 */
package unnamed;

final class RethrowTask implements Runnable {
    final Exception exception;
    final ReferenceCleanupThread thread;


    RethrowTask(ReferenceCleanupThread thread, Exception exception) {
        this.thread = thread;
        this.exception = exception;
    }

    @Override
    public final void run() {
        throw new RuntimeException(this.exception);
    }
}
