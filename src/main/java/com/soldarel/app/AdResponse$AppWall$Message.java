package com.soldarel.app;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson-mapped app wall message: api, tab count kept as a string, and tab names.
 */
public final class AdResponse$AppWall$Message {

        @SerializedName("api")
        public String api;

        @SerializedName("tab_total")
        public String tabTotal;

        @SerializedName("tab_names")
        public ArrayList<String> tabNames;

        final AdResponse$AppWall appWall;

        public AdResponse$AppWall$Message(AdResponse$AppWall appWall) {
            this.appWall = appWall;
        }

        }
