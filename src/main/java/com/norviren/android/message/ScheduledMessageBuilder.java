package com.norviren.android.message;

import android.content.Context;

import java.util.Map;

final class ScheduledMessageBuilder {

    ScheduledMessage message = new ScheduledMessage();

    public ScheduledMessageBuilder() {}

    /**
     * Builds the {@link ScheduledMessage} object and returns it.
     * @return the built message instance
     */
    public ScheduledMessage build() {
        return message;
    }

    /**
     * Sets the context.
     * @param context an application context reference
     */
    public ScheduledMessageBuilder withContext(Context context) {
        message.context = context;
        return this;
    }

    /**
     * Sets the message data.
     * @param msgData message data map
     */
    public ScheduledMessageBuilder withData(Map<String, String> msgData) {
        message.msgData = msgData;
        return this;
    }

    /**
     * Sets the execute time.
     * @param executeTime time when the message has to be processed
     */
    public ScheduledMessageBuilder withExecuteTime(Long executeTime) {
        message.executeTime = executeTime;
        return this;
    }

    /**
     * Sets the message ID.
     * @param messageId message ID
     */
    public ScheduledMessageBuilder withId(String messageId) {
        message.messageId = messageId;
        return this;
    }

    /**
     * Sets the flag, which indicates whether the message has to be saved.
     * @param save boolean flag
     */
    public ScheduledMessageBuilder withSave(Boolean save) {
        message.save = save;
        return this;
    }
}
