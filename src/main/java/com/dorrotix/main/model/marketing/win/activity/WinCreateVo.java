/*
 * Groups one activity record with two lists of entries tied to it: goods rows and gift rows. Each
 * of the three nested beans is a static, Serializable holder with getter/setter pairs and no other
 * logic. The outer class is Serializable too, so the whole graph can be serialized together as
 * long as the List implementations used are serializable. Goods and gift entries each carry their
 * own activityId alongside the activity's, and nothing here checks that they agree.
 */
package com.dorrotix.main.model.marketing.win.activity;

import java.io.Serializable;
import java.util.List;

public class WinCreateVo implements Serializable {


    /**
     * Single activity record; null until setFullnameActivity runs, and the getter hands back that
     * same object, so edits through it change this value.
     */
    private FullnameActivityBean fullnameActivity;
    /**
     * Stored and returned as the very List reference the setter received; no copy is made, so
     * later changes to the caller's list show up here.
     */
    private List<ListFullnameGoodsBean> listFullnameGoods;
    /**
     * Gift entries, held by reference the same way as listFullnameGoods; each entry carries its
     * own activityId and id.
     */
    private List<ListGiftgoodsBean> listGiftgoods;

    public FullnameActivityBean getFullnameActivity() {
        return fullnameActivity;
    }

    public void setFullnameActivity(FullnameActivityBean fullnameActivity) {
        this.fullnameActivity = fullnameActivity;
    }

    public List<ListFullnameGoodsBean> getListFullnameGoods() {
        return listFullnameGoods;
    }

    public void setListFullnameGoods(List<ListFullnameGoodsBean> listFullnameGoods) {
        this.listFullnameGoods = listFullnameGoods;
    }

    public List<ListGiftgoodsBean> getListGiftgoods() {
        return listGiftgoods;
    }

    public void setListGiftgoods(List<ListGiftgoodsBean> listGiftgoods) {
        this.listGiftgoods = listGiftgoods;
    }

    /**
     * Several ids here are boxed while their getters and setters use primitives. A bean built
     * without setting them holds nulls, which the getters read as 0.
     */
    public static class FullnameActivityBean implements Serializable {

        private Integer activityId;
        private String activityName;
        /**
         * Activity type kept as free text; no set of allowed values is enforced here.
         */
        private String activitytype;
        /**
         * openprizeDate and startDate are plain strings; this bean neither parses them nor checks
         * that one comes before the other.
         */
        private String openprizeDate;
        private String pictureUrl;
        /**
         * Primitive, so it reads 0 when never set, unlike the boxed activityId and state, which
         * need null checks in their getters.
         */
        private int quota;
        private String repurchase;
        private String rule;
        /**
         * Held as a String, while the activity and goods ids in this class are numeric.
         */
        private String shopsplatformId;
        private String startDate;
        private Integer state;
        /**
         * Primitive int defaulting to 0, the same as quota.
         */
        private int userValidity;

        /**
         * Reads activityId as 0 until setActivityId runs. The
         * setter takes an int and can never store null.
         */
        public int getActivityId() {
            return activityId == null ? 0 : activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getActivitytype() {
            return activitytype;
        }

        public void setActivitytype(String activitytype) {
            this.activitytype = activitytype;
        }

        public String getOpenprizeDate() {
            return openprizeDate;
        }

        public void setOpenprizeDate(String openprizeDate) {
            this.openprizeDate = openprizeDate;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public int getQuota() {
            return quota;
        }

        public void setQuota(int quota) {
            this.quota = quota;
        }

        public String getRepurchase() {
            return repurchase;
        }

        public void setRepurchase(String repurchase) {
            this.repurchase = repurchase;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public String getShopsplatformId() {
            return shopsplatformId;
        }

        public void setShopsplatformId(String shopsplatformId) {
            this.shopsplatformId = shopsplatformId;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        /**
         * As with getActivityId, this reads 0 while state is still null.
         */
        public int getState() {
            return state == null ? 0 : state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getUserValidity() {
            return userValidity;
        }

        public void setUserValidity(int userValidity) {
            this.userValidity = userValidity;
        }
    }

    /**
     * One goods row in the activity; its numeric quantities are primitives that read 0 or 0.0
     * until set.
     */
    public static class ListFullnameGoodsBean implements Serializable {

        private Integer activityId;
        /**
         * Stored as given with no rounding; price is kept the same way in its own field, and
         * neither is derived from the other.
         */
        private double cost;
        /**
         * Boxed Integer filled through an int setter, which autoboxes the value when it is stored.
         */
        private Integer goodsId;
        private String goodsImg;
        private String goodsName;
        private String goodsNo;
        /**
         * Long field behind long accessors; the setter autoboxes the value and the getter unboxes
         * it.
         */
        private Long goodsSpecId;
        private String norms;
        /**
         * number and stock are separate counters; nothing here keeps number within stock.
         */
        private int number;
        private double price;
        private int stock;

        /**
         * Reads 0 while activityId is null, as in the activity bean.
         */
        public int getActivityId() {
            return activityId == null ? 0 : activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public double getCost() {
            return cost;
        }

        public void setCost(double cost) {
            this.cost = cost;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsNo() {
            return goodsNo;
        }

        public void setGoodsNo(String goodsNo) {
            this.goodsNo = goodsNo;
        }

        public long getGoodsSpecId() {
            return goodsSpecId;
        }

        public void setGoodsSpecId(long goodsSpecId) {
            this.goodsSpecId = goodsSpecId;
        }

        public String getNorms() {
            return norms;
        }

        public void setNorms(String norms) {
            this.norms = norms;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }
    }

    /**
     * One gift entry tied to the activity through its activityId, with an id of its own; like the
     * other beans, it only stores values.
     */
    public static class ListGiftgoodsBean implements Serializable {

        private Integer activityId;
        private String giftName;
        private int giftNumber;
        /**
         * Kept as a double, with no rounding applied.
         */
        private double giftPrice;
        private int giftStock;
        private String giftgoodsNo;
        private String giftgoodsSurpriseNo;
        /**
         * Kept in its own field; nothing here derives it from giftNumber or giftStock.
         */
        private int gifttotalNumber;
        /**
         * The entry's own id, separate from activityId; boxed, so it stays null until setId runs.
         */
        private Integer id;

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public String getGiftName() {
            return giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public int getGiftNumber() {
            return giftNumber;
        }

        public void setGiftNumber(int giftNumber) {
            this.giftNumber = giftNumber;
        }

        public double getGiftPrice() {
            return giftPrice;
        }

        public void setGiftPrice(double giftPrice) {
            this.giftPrice = giftPrice;
        }

        public int getGiftStock() {
            return giftStock;
        }

        public void setGiftStock(int giftStock) {
            this.giftStock = giftStock;
        }

        public String getGiftgoodsNo() {
            return giftgoodsNo;
        }

        public void setGiftgoodsNo(String giftgoodsNo) {
            this.giftgoodsNo = giftgoodsNo;
        }

        public String getGiftgoodsSurpriseNo() {
            return giftgoodsSurpriseNo;
        }

        public void setGiftgoodsSurpriseNo(String giftgoodsSurpriseNo) {
            this.giftgoodsSurpriseNo = giftgoodsSurpriseNo;
        }

        public int getGifttotalNumber() {
            return gifttotalNumber;
        }

        public void setGifttotalNumber(int gifttotalNumber) {
            this.gifttotalNumber = gifttotalNumber;
        }

        /**
         * Reads id as 0 while it is still null.
         */
        public int getId() {
            return id == null ? 0 : id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
