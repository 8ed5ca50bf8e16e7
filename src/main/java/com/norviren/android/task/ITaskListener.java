package com.norviren.android.task;

/**
 * Told when a task starts and when it is done, so its job can be finished.
 */
public interface ITaskListener {
    void onStart();

    void onFinished();
}
