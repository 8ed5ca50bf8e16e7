package com.soldarel.app;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped response: a code and one ad entry.
 */
public final class AdResponse$Single {

        @SerializedName("code")
        public int code;

        @SerializedName("msg")
        public AdResponse$Message msg;

        public AdResponse$Single(AdResponse$Message msg) {
            this.msg = msg;
        }

        }
