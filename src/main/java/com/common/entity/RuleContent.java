/*
 * Groups the parameter shapes found in a normalize rule's JSON content. The nested classes are
 * plain holders with getters and setters and no logic, so any checking of the values happens where
 * they are read.
 */
package com.common.entity;

/**
 * dm_normalize_rule.rule_content 中的参数对象
 */
public class RuleContent {

    /**
     * cropper_params：按首尾关键字和偏移截取日志正文
     */
    public static class Cropper_paramsType {
        /**
         * Each field mirrors a snake_case JSON key. The accessors keep that spelling after
         * get/set, so a bean-based mapper sees the property as head_key and not as headKey.
         */
        private String head_key;
        /**
         * The offsets are Integer, so they are null when the JSON leaves them out; callers must
         * check before unboxing.
         */
        private Integer head_offset;
        private String tail_key;
        private Integer tail_offset;

        public String gethead_key() {
            return head_key;
        }

        public void sethead_key(String head_key) {
            this.head_key = head_key;
        }

        public Integer gethead_offset() {
            return head_offset;
        }

        public void sethead_offset(Integer head_offset) {
            this.head_offset = head_offset;
        }

        public String gettail_key() {
            return tail_key;
        }

        public void settail_key(String tail_key) {
            this.tail_key = tail_key;
        }

        public Integer gettail_offset() {
            return tail_offset;
        }

        public void settail_offset(Integer tail_offset) {
            this.tail_offset = tail_offset;
        }
    }

    /**
     * kv_params：键值分隔符、键值对分隔符与左右去除字符
     */
    public static class kv_paramsType {
        /**
         * The accessors capitalise after get/set (getInternal, getL_trim), so a bean-based mapper
         * still sees the properties internal, external, l_trim and r_trim.
         */
        private String internal;
        private String external;
        private String l_trim;
        private String r_trim;

        public String getInternal() {
            return internal;
        }

        public void setInternal(String internal) {
            this.internal = internal;
        }

        public String getExternal() {
            return external;
        }

        public void setExternal(String external) {
            this.external = external;
        }

        public String getL_trim() {
            return l_trim;
        }

        public void setL_trim(String l_trim) {
            this.l_trim = l_trim;
        }

        public String getR_trim() {
            return r_trim;
        }

        public void setR_trim(String r_trim) {
            this.r_trim = r_trim;
        }
    }
}
