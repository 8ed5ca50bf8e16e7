// Part of the Fast Android Networking replacement: a request's priority.
package com.androidnetworking;

public enum RequestPriority {
    HIGH
}
