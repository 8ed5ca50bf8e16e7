package com.soldarel.app;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson-mapped response: a code and a list of ad entries.
 */
public final class AdResponse$Multiple {

        @SerializedName("code")
        public int code;

        @SerializedName("msg")
        public ArrayList<AdResponse$Message> msg;

        final AdResponse response;

        public AdResponse$Multiple(AdResponse response) {
            this.response = response;
        }

        }
