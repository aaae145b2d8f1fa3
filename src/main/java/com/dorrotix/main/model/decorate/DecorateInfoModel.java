/*
 * Holds a response envelope made of code, message and msg strings plus a nested DataBean payload,
 * all as plain getter/setter pairs with no logic. Both classes implement Serializable, so an
 * instance and its DataBean can be serialized together. Values pass through unchanged: setters
 * store the given reference or number and getters return it. Strings and data stay null until set,
 * while position and goodsTypeId read 0.
 */
package com.dorrotix.main.model.decorate;

import java.io.Serializable;

public class DecorateInfoModel implements Serializable{

    /**
     * Stored as a String rather than a number; nothing here parses or checks it.
     */
    private String code;
    /**
     * message and msg are separate fields with separate accessors; setting one leaves the other
     * unchanged.
     */
    private String message;
    /**
     * Null until setData runs; the getter returns the same DataBean object, so changes made
     * through it affect this model.
     */
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested, so it can be created without an outer DecorateInfoModel instance; it is
     * Serializable on its own as well.
     */
    public static class DataBean implements Serializable{

        private String shopId;
        private String template;
        private String shippingMode;
        private String title;
        private String contentName;
        private String aboutCompany;
        /**
         * Banner fields come in three pairs, banner/bannerUrl, banner1/bannerUrl1 and
         * banner2/bannerUrl2, each field set independently with nothing linking one to another.
         */
        private String banner;
        private String bannerUrl;
        private String content;
        /**
         * Primitive int, so it reads 0 when never set and cannot hold null to mark a missing
         * value.
         */
        private int position;
        private String bannerUrl1;
        private String bannerUrl2;
        private String banner1;
        private String banner2;
        /**
         * Primitive long; like position it defaults to 0 rather than null.
         */
        private long goodsTypeId;

        public String getShopId() {
            return shopId;
        }

        public String getTemplate() {
            return template;
        }

        public String getShippingMode() {
            return shippingMode;
        }

        public String getTitle() {
            return title;
        }

        public String getContentName() {
            return contentName;
        }

        public String getAboutCompany() {
            return aboutCompany;
        }

        public String getBanner() {
            return banner;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public String getContent() {
            return content;
        }

        public int getPosition() {
            return position;
        }

        public String getBannerUrl1() {
            return bannerUrl1;
        }

        public String getBannerUrl2() {
            return bannerUrl2;
        }

        public String getBanner1() {
            return banner1;
        }

        public String getBanner2() {
            return banner2;
        }

        public long getGoodsTypeId() {
            return goodsTypeId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public void setTemplate(String template) {
            this.template = template;
        }

        public void setShippingMode(String shippingMode) {
            this.shippingMode = shippingMode;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContentName(String contentName) {
            this.contentName = contentName;
        }

        public void setAboutCompany(String aboutCompany) {
            this.aboutCompany = aboutCompany;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setBannerUrl1(String bannerUrl1) {
            this.bannerUrl1 = bannerUrl1;
        }

        public void setBannerUrl2(String bannerUrl2) {
            this.bannerUrl2 = bannerUrl2;
        }

        public void setBanner1(String banner1) {
            this.banner1 = banner1;
        }

        public void setBanner2(String banner2) {
            this.banner2 = banner2;
        }

        public void setGoodsTypeId(long goodsTypeId) {
            this.goodsTypeId = goodsTypeId;
        }
    }
}
