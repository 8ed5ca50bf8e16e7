/*
 * Gson-mapped shapes of ad server responses, each with a numeric code and a msg payload. Single
 * wraps one ad Message, Multiple a list of them, and AppWall a tab description whose own Message
 * gives tab names, a tab count and an api string.
 */
package com.soldarel.app;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public final class AdResponse {

    /**
     * The AppWall body keeps its tab layout in msg, not a list of ads.
     */
    public static final class AppWall {

        @SerializedName("code")
        public int code;

        @SerializedName("msg")
        public AdResponse.AppWall.Message msg;

        final AdResponse response;

        public AppWall(AdResponse response) {
            this.response = response;
        }

        public static final class Message {

            @SerializedName("api")
            public String api;

            /**
             * tab_total arrives as a string, not a number.
             */
            @SerializedName("tab_total")
            public String tabTotal;

            @SerializedName("tab_names")
            public ArrayList<String> tabNames;

            final AdResponse.AppWall appWall;

            public Message(AdResponse.AppWall appWall) {
                this.appWall = appWall;
            }
        }
    }

    /**
     * One advertised app; every field except is_featured is kept as a string, including rating.
     */
    public static final class Message {

        @SerializedName("app_id")
        public String appId;

        @SerializedName("title")
        public String title;

        @SerializedName("description")
        public String description;

        @SerializedName("icon")
        public String icon;

        @SerializedName("media")
        public String media;

        @SerializedName("rating")
        public String rating;

        /**
         * The target may contain a <referrer_data> placeholder, which AdUtil.getAdTarget replaces
         * before the URL is opened.
         */
        @SerializedName("target")
        public String target;

        @SerializedName("cta")
        public String cta;

        @SerializedName("is_featured")
        public boolean isFeature;

        final AdResponse response;

        public Message(AdResponse response) {
            this.response = response;
        }
    }

    public static final class Multiple {

        @SerializedName("code")
        public int code;

        @SerializedName("msg")
        public ArrayList<AdResponse.Message> msg;

        final AdResponse response;

        public Multiple(AdResponse response) {
            this.response = response;
        }
    }

    /**
     * Unlike the other types, Single is built around an existing Message rather than a parent
     * response.
     */
    public static final class Single {

        @SerializedName("code")
        public int code;

        @SerializedName("msg")
        public AdResponse.Message msg;

        public Single(AdResponse.Message msg) {
            this.msg = msg;
        }
    }
}
