package com.norvarix.display;

public enum ViewDisplayType {
    ALERT_DIALOG,
    NOTIFICATION
}
