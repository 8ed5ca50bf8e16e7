package com.soldarel.app;

/**
 * Holds options from AdXOptions.Builder; devKey is "" unless set.
 */
public class AdXOptions {

    private String devKey;

    public AdXOptions(AdXOptions.Builder builder) {
        this.devKey = builder.devKey;
    }

    public String getDevKey() {
        return devKey;
    }

    public static class Builder {

        /**
         * "" makes AdX.getOptions throw until a devKey is set.
         */
        String devKey = "";

        /**
         * A devKey or authkey
         *
         * @param devKey 必填字段
         */
        public AdXOptions.Builder withDevKey(String devKey){
            // null also fails that check.
            this.devKey = devKey;
            return this;}

        /**
         * 构建 AdX 选项
         *
         * @return AdXOptions
         */
        public AdXOptions build(){
            return new AdXOptions(this);}
    }
}
