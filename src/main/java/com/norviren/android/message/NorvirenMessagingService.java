package com.norviren.android.message;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.norviren.android.NorvirenLogger;
import com.norviren.android.storage.RecordStore;
import com.norviren.android.storage.TrackingRecord;
import com.norviren.android.utils.DataUtils;
import com.norviren.android.utils.DateUtils;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NorvirenMessagingService extends FirebaseMessagingService {

    private static final String[] strings;

    static {
        String[] decoded = new String[8];
        String encoded = "";
        int encodedLength = "".length();
        char chunkLength = '\u0005';
        int offset = -1;
        int count = 0;
        boolean secondPart = false;

        while (true) {
            // break down the single string into manageable chunks
            int start = offset + 1;
            if (start + chunkLength > encoded.length()) break;
            char[] encrypt = encoded.substring(start, start + chunkLength).toCharArray();

            // use a simple XOR operator to convert each char in turn
            int keyIdx = 0;
            do {
                int key;
                switch (keyIdx % 7) {
                    case 0:
                        key = 5;
                        break;
                    case 1:
                        key = 74;
                        break;
                    case 2:
                        key = 37;
                        break;
                    case 3:
                        key = 98;
                        break;
                    case 4:
                        key = 28;
                        break;
                    case 5:
                        key = 124;
                        break;
                    default:
                        key = 92;
                        break;
                }
                encrypt[keyIdx] = (char) (encrypt[keyIdx] ^ key);
                keyIdx++;
            } while (keyIdx < encrypt.length);

            // convert back into a string and store in our static array
            decoded[count++] = new String(encrypt).intern();
            offset = start + chunkLength;
            if (offset < encodedLength) {
                chunkLength = encoded.charAt(offset);
                continue;
            }
            if (secondPart) {
                break;
            }
            // the strings are stored in two encoded parts
            secondPart = true;
            encoded = "";
            encodedLength = "".length();
            offset = -1;
            chunkLength = '\t';
        }

        strings = decoded;
    }

    private Map<String, Class<? extends GenericMessage>> messageTypes = new ConcurrentHashMap<>();

    public NorvirenMessagingService() {
        registerDefaultHandlers();
    }

    private void registerDefaultHandlers() {
        messageTypes.put("", NorvirenMessage.class);
        messageTypes.put("", JsonBroadcastMessage.class);

        messageTypes.put("", AppMessage.class);

    }

    protected void handleDataMessage(final RemoteMessage remoteMessage) {
        final Map<String, String> messageData = remoteMessage.getData();

        final String strMsgType = messageData.get(strings[5]);
        Class<? extends GenericMessage> messageType = strMsgType == null ? null : messageTypes.get(strMsgType);

        if (messageType == null) {
            NorvirenLogger.error(strings[7]);
            return;
        }
        try {
            final boolean delayed = Boolean.parseBoolean(messageData.get(strings[2]));
            String trackingId = strings[0]
                    + (TextUtils.isEmpty(messageData.get(strings[4])) ? System.currentTimeMillis() : messageData.get(strings[1]));

            messageData.put(strings[6], messageType.getName());
            long executionTime = DateUtils.convertToLocalTime(
                    remoteMessage.getSentTime()
                            + 10000
            );
            Date today = new Date();
            if (delayed && executionTime > today.getTime()) {
                new ScheduledMessageBuilder()
                        .withId(trackingId)
                        .withContext(this)
                        .withData(messageData)
                        .withSave((TextUtils.equals(strMsgType, ""))
                        )
                        .withExecuteTime(executionTime)
                        .build()
                        .schedule();
                return;
            }
            if (TextUtils.equals(strMsgType, "")) {
                /* Save track notification */
                TrackingRecord trackingRecord = new TrackingRecord(
                        trackingId,
                        DataUtils.map2Json(messageData).toString(),
                        today,
                        0
                );
                RecordStore.getInstance(this).insert(trackingRecord);
            }

            final GenericMessage message = messageType
                    .getDeclaredConstructor(Context.class, Map.class)
                    .newInstance(this, messageData);
            message.onMessageReceived();
        } catch (final Exception ex) {
            NorvirenLogger.error(ex.getMessage(), ex);
        }

    }

    protected void handleNotificationMessage(final RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        NorvirenLogger.info(strings[3]);
        if (!remoteMessage.getData().isEmpty()) {
            handleDataMessage(remoteMessage);
        }
        if (remoteMessage.getNotification() != null) {
            handleNotificationMessage(remoteMessage);
        }
    }

    public void registerMessageHandler(String key, Class<? extends GenericMessage> messageType) {
        messageTypes.put(key, messageType);
    }
}
