package com.soldarel.app;

public class AdXOptions$Builder {

        /**
         * "" makes AdX.getOptions throw until a devKey is set.
         */
        String devKey = "";

        /**
         * A devKey or authkey
         *
         * @param devKey 必填字段
         */
        public AdXOptions$Builder withDevKey(String devKey){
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
