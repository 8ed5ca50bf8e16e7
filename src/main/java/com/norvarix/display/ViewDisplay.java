package com.norvarix.display;

/**
 * A view that offers the update: a dialog or a notification.
 */
public interface ViewDisplay {
    void display();
}
