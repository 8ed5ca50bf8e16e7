package com.soldarel.app;

import com.google.gson.annotations.SerializedName;

/**
 * One ad entry as Gson maps it. target may hold a <referrer_data> placeholder filled by
 * AdUtil.getAdTarget.
 */
public final class AdResponse$Message {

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

        @SerializedName("target")
        public String target;

        @SerializedName("cta")
        public String cta;

        /**
         * JSON key is_featured maps to isFeature.
         */
        @SerializedName("is_featured")
        public boolean isFeature;

        final AdResponse response;

        public AdResponse$Message(AdResponse response) {
            this.response = response;
        }

        }
