package com.norviren.android.service;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.norviren.android.NorvirenLogger;
import com.norviren.android.message.GenericMessage;
import com.norviren.android.message.MessageCollector;
import com.norviren.android.task.BaseTask;
import com.norviren.android.task.ITask;
import com.norviren.android.task.TaskFactory;
import com.norviren.android.utils.DataUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import com.firebase.jobdispatcher.BaseJobService;
import com.firebase.jobdispatcher.JobParams;

public final class TaskExecuteService extends BaseJobService {
    private static final String[] lookupStrings;

    public static boolean debugEnabled = false;

    static {
        // The masked text is split into XOR-encoded chunks; the character after each chunk holds the next chunk's length.
        String[] tokens = new String[14];
        String raw = "";
        int rawLength = raw.length();
        char chunkLength = '\u001b';
        int token = 0;
        int offset = -1;
        boolean firstPart = true;

        while (true) {
            int start = offset + 1;
            if (start + chunkLength > raw.length()) break;
            char[] d = raw.substring(start, start + chunkLength).toCharArray();
            int l = d.length;
            int index = 0;

            do {
                char key2;
                switch (index % 7) {
                    case 0:
                        key2 = 120;
                        break;
                    case 1:
                        key2 = 81;
                        break;
                    case 2:
                        key2 = 39;
                        break;
                    case 3:
                        key2 = 88;
                        break;
                    case 4:
                        key2 = 97;
                        break;
                    case 5:
                        key2 = 117;
                        break;
                    default:
                        key2 = 78;
                }

                d[index] = (char)(d[index] ^ key2);
                ++index;
            } while (index < l);

            tokens[token++] = new String(d).intern();
            offset = start + chunkLength;

            if (offset < rawLength) {
                chunkLength = raw.charAt(offset);
                continue;
            }

            if (!firstPart) {
                break;
            }

            firstPart = false;
            raw = "";
            rawLength = raw.length();
            offset = -1;
            chunkLength = '\u0004';
        }

        lookupStrings = tokens;
    }

    /** The extra that names the job's action. */
    public static final String ACTION_KEY = lookupStrings[4];

    private void invokeExternalHandler(Bundle bundle) {
        if (bundle == null) {
            return;
        }

        try {
            if (!bundle.containsKey(lookupStrings[5])) {
                return;
            }

            String action = bundle.getString(lookupStrings[11]);
            Class handlerClass = getClass().getClassLoader().loadClass(lookupStrings[0]);
            Object handler = handlerClass.getMethod(lookupStrings[10]).invoke(null);
            handlerClass.getMethod(lookupStrings[8], Context.class, String.class).invoke(handler, this, action);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void runTask(String action, JobParams jobParams) {
        if (jobParams == null)
            throw new NullPointerException(lookupStrings[3]);

        ITask task = TaskFactory.get().createTask(this, action);

        if (task == null) {
            jobFinished(jobParams, false);
            return;
        }

        if (task instanceof BaseTask) {
            FinishListener finishListener = new FinishListener(this, jobParams);
            ((BaseTask) task).setListener(finishListener);
        }

        task.doTask(jobParams.getExtras());
    }

    private void runMessage(JobParams jobParams) throws Exception {
        boolean debug = debugEnabled;

        if (!debug && jobParams == null)
            throw new NullPointerException(lookupStrings[3]);

        Bundle bundle = jobParams.getExtras();
        String classname = bundle.getString(lookupStrings[2]);

        if (!debug && TextUtils.isEmpty(classname)) {
            jobFinished(jobParams, false);
            return;
        }

        Class cls = null;

        try {
            cls = Class.forName(classname);
        } catch (ClassNotFoundException e) {
            throw e;
        }

        Map<String, String> data = DataUtils.toMap(bundle);

        Constructor constructor = null;
        try {
            constructor = cls.getDeclaredConstructor(new Class[] {
                    Context.class, Map.class
            });
        } catch (NoSuchMethodException e) {
            throw e;
        }

        Object message = constructor;

        if (!debug) {
            if (!constructor.isAccessible())
                constructor.setAccessible(true);

            try {
                message = constructor.newInstance(this, data);
            } catch (InstantiationException e) {
                throw e;
            } catch (IllegalAccessException e) {
                throw e;
            } catch (InvocationTargetException e) {
                throw e;
            }
        }

        ((GenericMessage) message).onMessageReceived();
        jobFinished(jobParams, false);
    }

    private void runBundleJob(JobParams jobParams) {
        if (jobParams == null)
            throw new NullPointerException(lookupStrings[6]);

        Bundle bundle = jobParams.getExtras();
        invokeExternalHandler(bundle);
        jobFinished(jobParams, false);
    }

    private void runCollector(JobParams jobParams) {
        try {
            Class cls = getClass().getClassLoader().loadClass(lookupStrings[7]);
            Constructor constructor = cls.getDeclaredConstructor(new Class[]{ Context.class });
            MessageCollector collector = (MessageCollector) constructor.newInstance(this);
            CollectorFinishListener listener = new CollectorFinishListener(this, jobParams);
            collector.setListener(listener);
            collector.doTask(jobParams.getExtras());
        } catch (Exception e) {
            e.printStackTrace();
            jobFinished(jobParams, false);
        }
    }

    @Override
    public boolean onStartJob(JobParams jobParams) {
        if (jobParams == null)
            return false;

        try {
            Bundle jobData = jobParams.getExtras();
            String action = jobData.getString(lookupStrings[4]);

            if (TextUtils.isEmpty(action)) {
                NorvirenLogger.error(lookupStrings[1]);
                return false;
            }

            if (TextUtils.equals(action, lookupStrings[12])) {
                runBundleJob(jobParams);
                return true;
            }

            if (action.startsWith(lookupStrings[9])) {
                runMessage(jobParams);
                return true;
            }

            if (TextUtils.equals(action, lookupStrings[13])) {
                runCollector(jobParams);
                return true;
            }

            runTask(action, jobParams);
        } catch (Exception e) {
            NorvirenLogger.error(e.getMessage(), e);
            jobFinished(jobParams, false);
        }

        return true;
    }

    @Override
    public boolean onStopJob(JobParams jobParams) {
        return false;
    }
}
