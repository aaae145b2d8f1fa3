/*
 * Holds one goods specification within a flash-sale activity, carrying its identifiers, several
 * price figures, cost, points, pension earnings, stock and sales counts. Every field is read and
 * written through a matching getter and setter that stores or returns the value as given, with no
 * checks, rounding or derived values, so any link between the figures is kept by the code that
 * fills them.
 */
package com.dorrotix.main.model.seckill;

import java.io.Serializable;

/**
 * Serializable, so a whole instance can be passed or stored as one object; numeric fields read as
 * 0 and String fields as null until they are set.
 */
public class SeckillGoodsSpecVo implements Serializable {

    //活动编号
    private String activityId;
    //条码编号
    private String barCodeNo;
    //中间价
    private double disAmount;
    //拼团单价
    private double goodsGroupAmount;
    //商品编号
    private String goodsNo;
    //商品单价
    private double goodsSpecAmount;
    //商品预估成本价
    private double goodsSpecCost;
    //商品规格优惠价
    private double goodsSpecDiscount;
    //商品规格主键
    private int goodsSpecId;
    //商品规格名称
    private String goodsSpecName;
    //商品库存
    private int goodsSpecOldStock;
    //商品规格销量
    private int goodsSpecSaleNum;
    //商品库存
    private int goodsSpecStock;
    //会员价
    private double goodsVipAmount;
    //所能获得的积分
    private double integralAmount;
    //养老金收益
    private double pensionAmount;

    public String getActivityId() {
        return activityId;
    }

    public String getBarCodeNo() {
        return barCodeNo;
    }

    /**
     * An unset price reads as 0.0, so a caller cannot tell a missing price from a zero one.
     */
    public double getDisAmount() {
        return disAmount;
    }

    public double getGoodsGroupAmount() {
        return goodsGroupAmount;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public double getGoodsSpecAmount() {
        return goodsSpecAmount;
    }

    public double getGoodsSpecCost() {
        return goodsSpecCost;
    }

    public double getGoodsSpecDiscount() {
        return goodsSpecDiscount;
    }

    /**
     * Returns 0 when the key was never set.
     */
    public int getGoodsSpecId() {
        return goodsSpecId;
    }

    public String getGoodsSpecName() {
        return goodsSpecName;
    }

    /**
     * Shares its field comment with goodsSpecStock but holds a separate value; setting either one
     * leaves the other unchanged.
     */
    public int getGoodsSpecOldStock() {
        return goodsSpecOldStock;
    }

    public int getGoodsSpecSaleNum() {
        return goodsSpecSaleNum;
    }

    public int getGoodsSpecStock() {
        return goodsSpecStock;
    }

    public double getGoodsVipAmount() {
        return goodsVipAmount;
    }

    public double getIntegralAmount() {
        return integralAmount;
    }

    public double getPensionAmount() {
        return pensionAmount;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setBarCodeNo(String barCodeNo) {
        this.barCodeNo = barCodeNo;
    }

    public void setDisAmount(double disAmount) {
        this.disAmount = disAmount;
    }

    public void setGoodsGroupAmount(double goodsGroupAmount) {
        this.goodsGroupAmount = goodsGroupAmount;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    /**
     * Accepts any double, including negative values, and stores it exactly as passed.
     */
    public void setGoodsSpecAmount(double goodsSpecAmount) {
        this.goodsSpecAmount = goodsSpecAmount;
    }

    public void setGoodsSpecCost(double goodsSpecCost) {
        this.goodsSpecCost = goodsSpecCost;
    }

    public void setGoodsSpecDiscount(double goodsSpecDiscount) {
        this.goodsSpecDiscount = goodsSpecDiscount;
    }

    public void setGoodsSpecId(int goodsSpecId) {
        this.goodsSpecId = goodsSpecId;
    }

    public void setGoodsSpecName(String goodsSpecName) {
        this.goodsSpecName = goodsSpecName;
    }

    public void setGoodsSpecOldStock(int goodsSpecOldStock) {
        this.goodsSpecOldStock = goodsSpecOldStock;
    }

    public void setGoodsSpecSaleNum(int goodsSpecSaleNum) {
        this.goodsSpecSaleNum = goodsSpecSaleNum;
    }

    /**
     * Nothing here keeps the stock in step with goodsSpecOldStock or goodsSpecSaleNum, so callers
     * must update each one themselves.
     */
    public void setGoodsSpecStock(int goodsSpecStock) {
        this.goodsSpecStock = goodsSpecStock;
    }

    public void setGoodsVipAmount(double goodsVipAmount) {
        this.goodsVipAmount = goodsVipAmount;
    }

    /**
     * Points are held as a double, so fractional amounts are kept.
     */
    public void setIntegralAmount(double integralAmount) {
        this.integralAmount = integralAmount;
    }

    public void setPensionAmount(double pensionAmount) {
        this.pensionAmount = pensionAmount;
    }
}
