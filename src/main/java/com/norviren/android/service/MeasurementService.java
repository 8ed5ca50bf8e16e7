/*
 * Runs a task chosen by the intent's action, passing it the intent's extras, but only while the
 * static running flag is false. On platform levels below 18 it then puts itself in the foreground
 * with a blank notification, and it returns START_STICKY. When the flag is set, each command flips
 * the logger's enabled flag instead.
 */
package com.norviren.android.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.norviren.android.NorvirenLogger;
import com.norviren.android.task.ITask;
import com.norviren.android.task.TaskFactory;

public final class MeasurementService extends Service {

    /**
     * This is read once per start command. When it is true, no task runs and the service does not
     * go to the foreground.
     */
    public static boolean running = false;

    private void runTask(Bundle bundle, String action)
    {
        // The factory picks the task by action; when it returns null nothing runs. Exceptions from
        // the task pass on to the caller.
        ITask itask = TaskFactory.get().createTask(this, action);
        if(itask != null)
        {
            try
            {
                itask.doTask(bundle);
            }
            catch(RuntimeException runtimeexception)
            {
                throw runtimeexception;
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        boolean isRunning = running;
        int result;
        if(isRunning || intent != null)
        {
            try
            {
                // TextUtils treats null and empty alike, so result is 1 (START_STICKY) for a
                // missing action and 0 (START_STICKY_COMPATIBILITY) otherwise. That value is what
                // gets returned while running.
                result = TextUtils.isEmpty(intent.getAction()) ? 1 : 0;
            }
            catch(RuntimeException runtimeexception)
            {
                throw runtimeexception;
            }
            if(!isRunning)
            {
                if(result == 0)
                    runTask(intent.getExtras(), intent.getAction());
                // From here result holds the platform level, so the check below compares SDK_INT
                // with 18. For example, on level 16 with an action set, the task runs, the service
                // goes to the foreground, and 1 is returned.
                result = Build.VERSION.SDK_INT;
            }
        } else
        {
            result = Build.VERSION.SDK_INT;
        }
        if(!isRunning)
        {
            if(result < 18)
            {
                try
                {
                    startForeground(6677028, new Notification());
                    onStart(intent, startId);
                }
                catch(RuntimeException runtimeexception1)
                {
                    throw runtimeexception1;
                }
            }
            // When not running, the return value is START_STICKY whatever the action was.
            result = 1;
        }
        if(isRunning)
            NorvirenLogger.loggingEnabled = !NorvirenLogger.loggingEnabled;
        return result;
    }
}
