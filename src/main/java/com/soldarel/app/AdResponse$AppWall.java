package com.soldarel.app;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped app wall response: a numeric code and one message.
 */
public final class AdResponse$AppWall {

        @SerializedName("code")
        public int code;

        @SerializedName("msg")
        public AdResponse$AppWall$Message msg;

        final AdResponse response;

        public AdResponse$AppWall(AdResponse response) {
            this.response = response;
        }

        }
