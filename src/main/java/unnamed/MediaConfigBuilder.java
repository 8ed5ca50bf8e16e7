package unnamed;

import android.content.Context;

import com.platform.musiclibrary.notification.NotificationCreater;

/**
 * Builds the music library's setup; init() on the result starts it.
 */
public class MediaConfigBuilder {
    private final Context context;
    private boolean enabled;
    private NotificationCreater notificationConfig;

    public MediaConfigBuilder(Context context) {
        this.context = context;
    }

    public MediaConfigBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public MediaConfigBuilder setCacheConfig(CacheConfigBuilder cacheConfig) {
        return this;
    }

    public MediaConfigBuilder setNotificationConfig(NotificationCreater notificationConfig) {
        this.notificationConfig = notificationConfig;
        return this;
    }

    public MediaManager build() {
        return new MediaManager(context, enabled, notificationConfig);
    }
}
