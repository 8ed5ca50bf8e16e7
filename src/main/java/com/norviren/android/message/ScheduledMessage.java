package com.norviren.android.message;

import android.content.Context;
import android.os.Bundle;

import com.norviren.android.broadcast.AlarmScheduler;
import com.norviren.android.storage.RecordStore;
import com.norviren.android.storage.TrackingRecord;
import com.norviren.android.utils.DataUtils;

import java.util.Date;
import java.util.Map;

final class ScheduledMessage {

    Context context;
    Long executeTime;
    String messageId;
    Map<String,String> msgData;
    boolean save = true;

    /**
     * Returns a Context object.
     */
    public Context getContext() {
        return context;
    }

    /**
     * Returns the execution time of the message.
     */
    public Long getExecuteTime() {
        return executeTime;
    }

    /**
     * Returns message ID.
     */
    public String getMessageId() {
        return messageId;
    }

    /**
     * Returns the message data as a map.
     */
    public Map<String,String> getMsgData() {
        return msgData;
    }

    /**
     * Returns a flag |true| if the message has to be saved.
     */
    public boolean isSave() {
        return save;
    }

    /**
     * Schedules the message at its execute time via
     * {@link com.norviren.android.broadcast.AlarmScheduler#schedule} and,
     * if the message has to be saved, stores a tracking record.
     *
     * @return 1 once scheduled or -1 if no execute time is set
     * @see ScheduledMessageBuilder
     */
    public int schedule(){
        int i = PayloadProcessor.skipFlag;
        if (i == 0 && executeTime == null) {
            return -1;
        }

        // Convert the message data map to a Bundle
        Bundle data = DataUtils.toBundle(msgData);
        Date notificationTime = new Date(executeTime);

        int result;
        // Schedule a delayed work
        try {
            AlarmScheduler.schedule(messageId, notificationTime, data);
            result = save ? 1 : 0;
        } catch (RuntimeException e){
            throw e;
        }
        if (i == 0) {
            if (result != 0) {
                // Save the delayed tracking record in the store!
                TrackingRecord record = new TrackingRecord(messageId, DataUtils.bundle2Json(data).toString(), new Date(executeTime), 0);

                RecordStore db = RecordStore.getInstance(context);
                db.insert(record);
            }
            result = 1;
        }

        return result;
    }

    /**
     * Flag indicating whether the message should be stored.
     */
    public void setSave(boolean save) {
        this.save = save;
    }
}
