// Stand-in for Mobvista's CommonTaskLoader (com.mobvista.msdk.base.common.task): runs tasks on a worker thread.
package com.mobvista.msdk.base.common.task;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class CommonTaskLoader {

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Map<CommonTask, Future<?>> tasks = new HashMap<CommonTask, Future<?>>();

    public CommonTaskLoader(Context context) {
    }

    public synchronized void run(CommonTask task, CommonTask.onStateChangeListener listener) {
        task.listener = listener;
        tasks.put(task, executor.submit(task));
    }

    public synchronized void removeTask(CommonTask task) {
        Future<?> future = tasks.remove(task);
        if (future != null) {
            future.cancel(true);
            task.cancelTask();
        }
    }

    public synchronized void stopAll() {
        for (CommonTask task : tasks.keySet()) {
            tasks.get(task).cancel(true);
            task.cancelTask();
        }
        tasks.clear();
        executor.shutdownNow();
    }
}
