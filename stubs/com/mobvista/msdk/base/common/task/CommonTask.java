// Stand-in for Mobvista's CommonTask (com.mobvista.msdk.base.common.task): a task that runs runTask() and then
// tells its listener it has finished.
package com.mobvista.msdk.base.common.task;

public abstract class CommonTask implements Runnable {

    public enum State {
        RUNNING, FINISH
    }

    public interface onStateChangeListener {
        void onstateChanged(State state);
    }

    onStateChangeListener listener;

    public abstract void runTask();

    public abstract void pauseTask(boolean isShutdown);

    public abstract void cancelTask();

    @Override
    public void run() {
        notifyState(State.RUNNING);
        runTask();
        notifyState(State.FINISH);
    }

    private void notifyState(State state) {
        if (listener != null) {
            listener.onstateChanged(state);
        }
    }
}
