/*
 * Builds and posts one Android notification from a JSON payload. The constructor gets a
 * NotificationManager and runs three parsing passes: display settings (id, icon, image URL,
 * flags), default and language-specific texts, and a click target that is turned into an Intent
 * according to the processor's payload value. show() either builds and posts at once or, when the
 * image URL is a URL, fetches a bitmap asynchronously and leaves posting to
 * NotificationIconCallback, which reads the parsed fields through the static accessors. The static
 * PayloadProcessor.skipFlag, which that callback also changes, selects between alternate branches
 * in buildNotification.
 */
package com.norviren.android.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.os.Build;
import android.text.TextUtils;

import com.norviren.android.utils.AppUtils;
import com.norviren.android.utils.DataUtils;
import com.norviren.android.utils.DeviceUtils;
import com.norviren.android.utils.IntentUtils;

import org.json.JSONObject;

import com.androidnetworking.NetworkClient;

class MessageNotification {
    /**
     * Filled once by the static initializer; every key, service name and comparison value in this
     * class is read from it by index.
     */
    private static final String[] strings;
    private NotificationManager notificationManager;
    private String packageName;
    private String activityName;
    private String title;
    private String text;
    private String ticker;
    private String iconName;
    private String imageUrl;
    private int notificationId;
    private boolean sound;
    private boolean ongoing;
    private boolean openStoreIfMissing;
    private JSONObject payload;
    private Intent contentIntent;
    final NotificationBlockProcessor processor;

    static {
        // Decodes the masked, length-prefixed string table.
        final String[] decoded = new String[29];
        // Each source is cut into consecutive segments. The first segment's length comes from
        // firstLengths, and each later length is the char code of the single character that
        // follows the previous segment.
        final String[] sources = { "", "" };
        final int[] firstLengths = { 5, 11 };
        int count = 0;
        for (int part = 0; part < sources.length; part++) {
            final String source = sources[part];
            int start = 0;
            int segmentLength = firstLengths[part];
            while (true) {
                // A segment that would run past the end of its source stops decoding that source,
                // so decoded entries stay packed from index 0 with no gaps.
                if (start + segmentLength > source.length()) break;
                final char[] chars = source.substring(start, start + segmentLength).toCharArray();
                int index = 0;
                do {
                    int mask;
                    // Characters are XORed with a seven-value key chosen by position within the
                    // segment, so the key restarts at the start of each segment.
                    switch (index % 7) {
                        case 0:
                            mask = 87;
                            break;
                        case 1:
                            mask = 80;
                            break;
                        case 2:
                            mask = 73;
                            break;
                        case 3:
                            mask = 19;
                            break;
                        case 4:
                            mask = 113;
                            break;
                        case 5:
                            mask = 54;
                            break;
                        default:
                            mask = 28;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ mask);
                    index++;
                } while (index < chars.length);
                decoded[count++] = new String(chars).intern();
                final int next = start + segmentLength;
                if (next >= source.length()) {
                    break;
                }
                // The length character is skipped by starting the next segment one position after
                // it.
                segmentLength = source.charAt(next);
                start = next + 1;
            }
        }
        strings = decoded;
    }

    MessageNotification(final NotificationBlockProcessor processor, final JSONObject payload) {
        this.processor = processor;
        // The system service name comes from the string table. parseConfig runs last because it
        // reads payload and the processor's context and payload value, so the object is fully
        // configured once constructed.
        this.notificationManager = (NotificationManager)processor.context.getSystemService(MessageNotification.strings[21]);
        this.payload = payload;
        this.parseConfig();
    }
    
    /**
     * Builds, but does not post, a notification. Each notification id gets its own channel, named
     * by appending a table suffix to the id, and the channel is created with importance 4
     * (IMPORTANCE_HIGH) on API 26 and above.
     */
    private Notification buildNotification(final int notificationId, final String title, final String text, final String ticker, final boolean ongoing, final Bitmap bitmap, final String iconName, final boolean sound, final Intent intent) {
        final int skipFlag = PayloadProcessor.skipFlag;
        final String channelId = notificationId + MessageNotification.strings[16];
        int channelMinSdk = 26;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationChannel notificationChannel = new NotificationChannel(channelId, channelId, 4);
            final NotificationManager notificationManager = (NotificationManager)this.processor.context.getSystemService(MessageNotification.strings[10]);
            // When skipFlag is 0 the channel is only registered if the system returned a manager.
            if (skipFlag != 0 || notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        final Notification.Builder builder = new Notification.Builder(this.processor.context);
        final Notification.Builder textBuilder = builder.setTicker(ticker).setContentTitle(title).setContentText(text);
        final Object icon = NotificationBlockProcessor.iconMap.get(iconName);
        final Integer smallIcon;
        // When skipFlag is 0, an icon name missing from iconMap falls back to the default icon
        // key. Otherwise the looked-up value is used as is.
        if (skipFlag == 0) {
            if (icon == null) {
                smallIcon = NotificationBlockProcessor.iconMap.get(MessageNotification.strings[25]);
            }
            else {
                smallIcon = NotificationBlockProcessor.iconMap.get(iconName);
            }
        }
        else {
            smallIcon = (Integer)icon;
        }
        // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT, so a pending intent with the same
        // request code, here the notification id, takes the new intent's extras.
        textBuilder.setSmallIcon(smallIcon.intValue()).setContentIntent(PendingIntent.getActivity(this.processor.context, notificationId, intent, 134217728));
        int sdkCheck;
        if (skipFlag == 0) {
            if (sound) {
                // Type 2 is RingtoneManager.TYPE_NOTIFICATION, the default notification sound.
                builder.setSound(RingtoneManager.getDefaultUri(2));
            }
            sdkCheck = Build.VERSION.SDK_INT;
        }
        else {
            sdkCheck = sound ? 1 : 0;
        }
        if (skipFlag == 0) {
            if (sdkCheck >= 16) {
                // Priority 2 is PRIORITY_MAX, which lets the notification pop up on pre-channel
                // Android versions.
                builder.setPriority(2);
            }
            sdkCheck = Build.VERSION.SDK_INT;
        }
        else {
            channelMinSdk = 16;
        }
        // Traced: with skipFlag 0 on API 30, sdkCheck is 30 against a threshold of 26, so the
        // channel id is set. With skipFlag non-zero, sdkCheck is 0 or 1 against 16, so it is not
        // set.
        if (sdkCheck >= channelMinSdk) {
            builder.setChannelId(channelId);
        }
        if (bitmap != null) {
            builder.setLargeIcon(bitmap);
        }
        Notification notification;
        // build() exists from API 16 (JELLY_BEAN); older versions use the deprecated
        // getNotification().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification = builder.build();
            if (skipFlag != 0) {
                notification = builder.getNotification();
            }
        }
        else {
            notification = builder.getNotification();
        }
        if (ongoing) {
            // 0x12 combines FLAG_ONGOING_EVENT (0x02) and FLAG_AUTO_CANCEL (0x10).
            notification.flags |= 0x12;
        }
        if (!ongoing || skipFlag != 0) {
            // 0x10 is FLAG_AUTO_CANCEL, so a non-ongoing notification disappears when tapped.
            notification.flags |= 0x10;
        }
        final NotificationBlockProcessor processor = this.processor;
        // The processor adjusts the notification only when the default launcher equals one table
        // entry, the manufacturer matches another ignoring case, or skipFlag is non-zero.
        if (skipFlag != 0 || DeviceUtils.getLauncher(processor.context).equals(MessageNotification.strings[23]) || Build.MANUFACTURER.equalsIgnoreCase(MessageNotification.strings[18])) {
            processor.patchNotification(notification);
        }
        return notification;
    }
    
    private Notification buildNotification(final int notificationId, final String title, final String text, final String ticker, final boolean ongoing, final String iconName, final boolean sound, final Intent intent) {
        return this.buildNotification(notificationId, title, text, ticker, ongoing, null, iconName, sound, intent);
    }
    
    static Notification createNotificationWithIcon(final MessageNotification messageNotification, final int notificationId, final String title, final String text, final String ticker, final boolean ongoing, final Bitmap bitmap, final String iconName, final boolean sound, final Intent intent) {
        return messageNotification.buildNotification(notificationId, title, text, ticker, ongoing, bitmap, iconName, sound, intent);
    }
    
    static Notification createNotification(final MessageNotification messageNotification, final int notificationId, final String title, final String text, final String ticker, final boolean ongoing, final String iconName, final boolean sound, final Intent intent) {
        return messageNotification.buildNotification(notificationId, title, text, ticker, ongoing, iconName, sound, intent);
    }
    
    /**
     * The order matters: parseTarget's intent resolution uses openStoreIfMissing, which
     * parseDisplaySettings sets.
     */
    private void parseConfig() {
        this.parseDisplaySettings();
        this.parseLocalizedText();
        this.parseTarget();
    }
    
    private void parseDisplaySettings() {
        try {
            // Presence is tested under one table key and the settings object is read under
            // another. Without the section the defaults apply, notificationId stays 0 and imageUrl
            // stays null.
            if (!this.payload.has(MessageNotification.strings[15])) {
                this.ongoing = false;
                this.sound = false;
                this.iconName = MessageNotification.strings[25];
                this.openStoreIfMissing = false;
                return;
            }
            final JSONObject optJSONObject = this.payload.optJSONObject(MessageNotification.strings[9]);
            // The fallback id is seconds since the epoch truncated to int. For example, 5,000,000
            // ms gives id 5000, so each payload without an id normally gets a fresh id.
            this.notificationId = optJSONObject.optInt(MessageNotification.strings[26], (int)(System.currentTimeMillis() / 1000));
            // Lowercased so it matches iconMap keys in lower case, and getIconName later returns
            // the lowercased form.
            this.iconName = optJSONObject.optString(MessageNotification.strings[27], MessageNotification.strings[25]).toLowerCase();
            this.imageUrl = optJSONObject.optString(MessageNotification.strings[11], "");
            this.ongoing = optJSONObject.optBoolean(MessageNotification.strings[0], false);
            this.sound = optJSONObject.optBoolean(MessageNotification.strings[17], false);
            this.openStoreIfMissing = optJSONObject.optBoolean(MessageNotification.strings[2], false);
        }
        catch (RuntimeException cause) {
            throw cause;
        }
    }
    
    private void parseLocalizedText() {
        // Without a texts section, title, text and ticker stay null.
        if (!this.payload.has(MessageNotification.strings[7])) {
            return;
        }
        final JSONObject texts = this.payload.optJSONObject(MessageNotification.strings[6]);
        if (!texts.has(MessageNotification.strings[13])) {
            return;
        }
        final JSONObject defaults = texts.optJSONObject(MessageNotification.strings[25]);
        // Default values are set first with empty-string fallbacks, so a language block only needs
        // to supply the fields it overrides.
        this.title = defaults.optString(MessageNotification.strings[5], "");
        this.text = defaults.optString(MessageNotification.strings[22], "");
        this.ticker = defaults.optString(MessageNotification.strings[8], "");
        final String languageCode = AppUtils.getLanguageCode();
        // Uses the block for the device language if present, otherwise the default block again. A
        // missing or empty block keeps the defaults.
        final JSONObject localized = texts.optJSONObject(texts.has(languageCode) ? languageCode : MessageNotification.strings[25]);
        if (localized == null || localized.length() <= 0) {
            return;
        }
        // Only non-blank values override. Title and text are stored trimmed ("  Hi " becomes
        // "Hi"), while the ticker is tested trimmed but stored untrimmed.
        final String localizedTitle = localized.optString(MessageNotification.strings[28]).trim();
        if (localizedTitle != null && !TextUtils.isEmpty(localizedTitle.trim())) {
            this.title = localizedTitle;
        }
        final String localizedText = localized.optString(MessageNotification.strings[12]);
        if (localizedText != null && !TextUtils.isEmpty(localizedText.trim())) {
            this.text = localizedText.trim();
        }
        final String localizedTicker = localized.optString(MessageNotification.strings[19]);
        if (localizedTicker != null && !TextUtils.isEmpty(localizedTicker.trim())) {
            this.ticker = localizedTicker;
        }
    }
    
    private void parseTarget() {
        try {
            if (!this.payload.has(MessageNotification.strings[24])) {
                return;
            }
            final JSONObject optJSONObject = this.payload.optJSONObject(MessageNotification.strings[3]);
            // Package and activity are trimmed before resolveClickIntent reads them, so the call
            // must stay after these assignments.
            this.packageName = optJSONObject.optString(MessageNotification.strings[1], "").trim();
            this.activityName = optJSONObject.optString(MessageNotification.strings[4], "").trim();
            this.contentIntent = this.resolveClickIntent();
        }
        catch (RuntimeException cause) {
            throw cause;
        }
    }
    
    /**
     * Maps the processor's payload value onto two cases with a switch on hashCode followed by
     * equals, the same pattern Java uses for a string switch. Any other value yields null.
     */
    private Intent resolveClickIntent() {
        final String payloadValue = this.processor.getPayloadValue();
        int n = -1;
        try {
            switch (payloadValue.hashCode()) {
                default: {
                    n = -1;
                    break;
                }
                case 66049: {
                    if (payloadValue.equals(MessageNotification.strings[14])) {
                        n = 0;
                        break;
                    }
                    n = -1;
                    break;
                }
                case -1997438884: {
                    if (payloadValue.equals(MessageNotification.strings[20])) {
                        n = 1;
                        break;
                    }
                    n = -1;
                    break;
                }
            }
            switch (n) {
                default: {
                    return null;
                }
                case 0: {
                    try {
                        // Launch case: returns an intent for the given package and activity only
                        // when that package is installed, otherwise null.
                        if (!AppUtils.isInstalled(this.processor.context, this.packageName)) {
                            return null;
                        }
                    }
                    catch (RuntimeException cause) {
                        throw cause;
                    }
                    return IntentUtils.getIntentStartActivity(this.processor.context, this.packageName, this.activityName);
                }
                case 1: {
                    try {
                        // Store case: null when the processor reports the package as recently
                        // installed, or when it is installed and openStoreIfMissing is false.
                        // Otherwise, including when the package is absent, a store intent is
                        // returned.
                        if (this.processor.isRecentlyInstalled(this.packageName)) {
                            return null;
                        }
                        if (AppUtils.isInstalled(this.processor.context, this.packageName) && !this.openStoreIfMissing) {
                            return null;
                        }
                    }
                    catch (RuntimeException cause2) {
                        throw cause2;
                    }
                    return IntentUtils.getOpenStoreIntent(this.packageName, this.activityName);
                }
            }
        }
        catch (RuntimeException cause3) {
            throw cause3;
        }
    }
    
    /**
     * These static accessors are the path by which NotificationIconCallback reads the parsed
     * fields.
     */
    static int getNotificationId(final MessageNotification messageNotification) {
        return messageNotification.notificationId;
    }
    
    static String getTitle(final MessageNotification messageNotification) {
        return messageNotification.title;
    }
    
    static String getText(final MessageNotification messageNotification) {
        return messageNotification.text;
    }
    
    static String getTicker(final MessageNotification messageNotification) {
        return messageNotification.ticker;
    }
    
    static boolean isOngoing(final MessageNotification messageNotification) {
        return messageNotification.ongoing;
    }
    
    static String getIconName(final MessageNotification messageNotification) {
        return messageNotification.iconName;
    }
    
    static boolean isSound(final MessageNotification messageNotification) {
        return messageNotification.sound;
    }
    
    static Intent getContentIntent(final MessageNotification messageNotification) {
        return messageNotification.contentIntent;
    }
    
    static NotificationManager getNotificationManager(final MessageNotification messageNotification) {
        return messageNotification.notificationManager;
    }
    
    void show() {
        // The empty-string default for imageUrl takes this branch. Posting under notificationId
        // replaces any earlier notification with the same id.
        if (!DataUtils.isUrl(this.imageUrl)) {
            final Notification notification = this.buildNotification(this.notificationId, this.title, this.text, this.ticker, this.ongoing, this.iconName, this.sound, this.contentIntent);
            this.notificationManager.notify(this.notificationId, notification);
            return;
        }
        // The download is asynchronous and capped at 96×96 ARGB_8888. Posting happens later in the
        // callback, whether the download succeeds or fails.
        NetworkClient.get(this.imageUrl).setMaxWidth(96).setMaxHeight(96).setBitmapConfig(Bitmap.Config.ARGB_8888).build().getAsBitmap(new NotificationIconCallback(this));
    }
    
    boolean isDuplicate() {
        // Passes the three texts and the target package to the processor's anyEmpty and returns
        // its answer unchanged.
        return this.processor.anyEmpty(new String[] { this.title, this.text, this.ticker, this.packageName });
    }
    
    boolean hasNoContentIntent() {
        try {
            // True when the payload had no target section or resolveClickIntent found no matching
            // case or condition.
            return this.contentIntent == null;
        }
        catch (RuntimeException cause) {
            throw cause;
        }
    }
}
