package com.norviren.android.message;

import android.app.Notification;
import android.content.Context;
import android.text.TextUtils;

import com.norviren.android.NorvirenLogger;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class NotificationBlockProcessor extends PayloadProcessor {

    private static final String[] strings5;

    static Map<String, Integer> iconMap;

    static {
        String[] decoded = new String[19];
        String encoded = "";
        int encodedLength = "".length();
        char chunkLength = '\n';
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
                        key = 100;
                        break;
                    case 1:
                        key = 30;
                        break;
                    case 2:
                        key = 13;
                        break;
                    case 3:
                        key = 49;
                        break;
                    case 4:
                        key = 55;
                        break;
                    case 5:
                        key = 101;
                        break;
                    default:
                        key = 32;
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
            chunkLength = '\u0005';
        }

        strings5 = decoded;
        iconMap = new HashMap<>();
        iconMap.put(strings5[9], android.R.drawable.btn_star_big_on);
        iconMap.put(strings5[6], android.R.drawable.ic_popup_reminder);
        iconMap.put(strings5[10], android.R.drawable.presence_away);
        iconMap.put(strings5[12], android.R.drawable.sym_action_chat);
        iconMap.put(strings5[15], android.R.drawable.ic_dialog_alert);
        iconMap.put(strings5[2], android.R.drawable.ic_menu_gallery);
        iconMap.put(strings5[5], android.R.drawable.ic_menu_camera);
        iconMap.put(strings5[17], android.R.drawable.ic_dialog_email);
        iconMap.put(strings5[7], android.R.drawable.sym_def_app_icon);
    }

    protected NotificationBlockProcessor(Context context, JSONObject payload) {
        super(context, payload);
    }

    void patchNotification(final Notification notification) {
        try {
            final Object proxyBuilder = Class.forName(strings5[4])
                    .newInstance();
            final Field contentIsBaseStyle = proxyBuilder.getClass()
                    .getDeclaredField(strings5[1]);
            contentIsBaseStyle.setAccessible(true);
            contentIsBaseStyle.set(proxyBuilder, true);
            final Field styleField = notification.getClass()
                    .getField(strings5[16]);
            styleField.setAccessible(true);
            styleField.set(notification, proxyBuilder);
        } catch (final Exception ex) {
            NorvirenLogger.error(strings5[0], ex.getCause());
        }
    }

    private boolean isNotificationAllowed() {
        return this.properties.isNotifyAllowed();
    }


    boolean anyEmpty(final String... vaules) {
        for (final String s : vaules) {
            if (TextUtils.isEmpty(s)) {
                return true;
            }
        }
        return false;
    }

    // Returns true when the payload is blocked.
    @Override
    protected boolean shouldProcess() {
        if (!isNotificationAllowed() || payload == null || payload.length() <= 0) {
            NorvirenLogger.error(strings5[3]);
            return true;
        }
        if (!TextUtils.isEmpty(getPayloadValue())
                && (TextUtils.equals(getPayloadValue(), strings5[8])
                || TextUtils.equals(getPayloadValue(), strings5[14]))) {
            return false;
        }
        NorvirenLogger.error(strings5[11]);
        return true;
    }

    @Override
    protected void process() {
        if (!shouldProcess()) {
            final MessageNotification messageNotification = new MessageNotification(this, payload);
            if (messageNotification.isDuplicate()) {
                NorvirenLogger.error(strings5[13]);
                getListener().onError();
                return;
            }
            if (messageNotification.hasNoContentIntent()) {
                NorvirenLogger.error(strings5[18]);
                getListener().onError();
                return;
            }
            messageNotification.show();
            getListener().onSuccess();
        } else {
            getListener().onBlock();
        }
    }
}
