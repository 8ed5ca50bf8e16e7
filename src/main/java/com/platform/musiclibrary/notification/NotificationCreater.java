package com.platform.musiclibrary.notification;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The music notification's settings: whether it shows, and the activity its tap opens.
 */
public class NotificationCreater implements Parcelable {

    public static final Creator<NotificationCreater> CREATOR = new Creator<NotificationCreater>() {
        @Override
        public NotificationCreater createFromParcel(Parcel in) {
            return new NotificationCreater(in.readString(), in.readInt() != 0);
        }

        @Override
        public NotificationCreater[] newArray(int size) {
            return new NotificationCreater[size];
        }
    };

    private final String targetClass;
    private final boolean enabled;

    public NotificationCreater(String targetClass, boolean enabled) {
        this.targetClass = targetClass;
        this.enabled = enabled;
    }

    public String getTargetClass() {
        return targetClass;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(targetClass);
        dest.writeInt(enabled ? 1 : 0);
    }
}
