package com.norviren.android.message;

import android.content.Context;
import android.os.Bundle;

import com.norviren.android.NorvirenLogger;
import com.norviren.android.storage.RecordStore;
import com.norviren.android.storage.TrackingRecord;
import com.norviren.android.task.BaseDateTimeScheduleTask;
import com.norviren.android.utils.DataUtils;
import com.norviren.android.utils.DateUtils;

import java.util.Date;
import java.util.List;

public final class MessageCollector extends BaseDateTimeScheduleTask {
    private static final String[] strings;

    // decodes the string table
    static {
        String[] decoded = new String[2];
        int sourceLength = "".length();
        char chunkLength = '\u0003';
        int offset = -1;
        int index = 0;
        if ("".isEmpty()) strings = decoded; else
        outer: while (true) {
            int start = offset + 1;
            char[] chars = "".substring(start, start + chunkLength).toCharArray();
            int charCount = chars.length;
            int pos;
            int decode;
            if (charCount <= 1) {
                pos = 0;
                decode = 1;
            } else {
                pos = 0;
                decode = 0;
            }
            while (true) {
                if (decode != 0) {
                    int keyIndex = pos;
                    while (true) {
                        char current = chars[pos];
                        int keySlot = keyIndex % 7;
                        int key = 113;
                        switch (keySlot) {
                            case 0:
                                key = 92;
                                break;
                            case 1:
                                key = 115;
                                break;
                            case 2:
                            case 5:
                                break;
                            case 3:
                                key = 97;
                                break;
                            case 4:
                                key = 66;
                                break;
                            default:
                                key = 107;
                                break;
                        }
                        chars[pos] = (char) (current ^ key);
                        keyIndex++;
                        if (charCount != 0) {
                            break;
                        }
                        pos = charCount;
                    }
                    pos = keyIndex;
                    decode = 0;
                    continue;
                }
                if (charCount <= pos) {
                    String value = new String(chars).intern();
                    int next = index + 1;
                    decoded[index] = value;
                    offset = start + chunkLength;
                    if (offset < sourceLength) {
                        chunkLength = "".charAt(offset);
                        index = next;
                        break;
                    }
                    strings = decoded;
                    break outer;
                }
                decode = 1;
            }
        }
    }

    public MessageCollector(Context context) {
        super(context, strings[0]);
    }


    private List<TrackingRecord> queryToday() {
        return RecordStore.getInstance(context).queryToday();
    }

    private int scheduleTasks() {
        RecordStore store = RecordStore.getInstance(context);
        int skip = PayloadProcessor.skipFlag;
        store.deleteExpired();
        List<TrackingRecord> list = queryToday();
        if (skip != 0 || list != null) {
            int shift = list.isEmpty() ? 1 : 0;
            if (skip == 0) {
                if (shift != 0) {
                    return 0;
                }
                shift = 1;
            }
            for (TrackingRecord schedules : list) {
                try {
                    Date time = new Date();
                    Date date = DateUtils.addMinutes(time, shift);
                    int scheduled = new ScheduledMessageBuilder()
                            .withId(schedules.getName())
                            .withData(DataUtils.json2Map(schedules.getValue()))
                            .withContext(context)

                            .withExecuteTime(date.getTime())
                            .build()
                            .schedule();
                    if (skip != 0) {
                        return scheduled;
                    }
                    shift += 10;
                } catch (Exception exception) {
                    NorvirenLogger.error(exception.getMessage(), exception);
                }
                if (skip != 0) {
                    break;
                }
            }
            return list.size();
        }
        return 0;
    }

    @Override
    protected void onDue() {
        scheduleTasks();
        scheduleNextTime(1, 10, new Bundle());
        if (this.listener != null) {
            this.listener.onFinished();
        }
    }

    public void doTask(Bundle bundle) {
        if (this.listener != null) {
            this.listener.onStart();
        }
        if (null != bundle) {
            if (!bundle.isEmpty()) {
                if (bundle.getBoolean(strings[1], false)) {
                    onDue();
                    return;
                }
            }
        }
        execute();
    }

    @Override
    public void onNotDue() {
        if (this.listener != null) {
            this.listener.onFinished();
        }
    }
}
