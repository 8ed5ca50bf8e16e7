package unnamed;

import com.platform.musiclibrary.notification.NotificationCreater;

/**
 * Builds the music notification's settings: whether it shows and the activity its tap opens.
 */
public class NotificationConfigBuilder {
    private String targetClass;
    private boolean enabled;

    public NotificationConfigBuilder setTargetActivity(String className) {
        this.targetClass = className;
        return this;
    }

    public NotificationConfigBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public NotificationCreater build() {
        return new NotificationCreater(targetClass, enabled);
    }
}
