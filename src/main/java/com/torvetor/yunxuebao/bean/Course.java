/*
 * A purchasable course, with its price held as BigDecimal, passed between components as a
 * Parcelable. toGoods copies the fields an order needs into a new Goods and leaves out buyNumber
 * and freeFlag. The Parcel support writes eight values in a fixed order, with price stored through
 * its string form. The Parcel constructor must read them back in that same order.
 */
package com.torvetor.yunxuebao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * 课程（商品）
 */
public class Course implements Parcelable {

    private String productId;
    private String productName;
    private String description;
    private String headImg;
    private BigDecimal price;
    private int buyNumber;
    /**
     * "1" 免费或已购买
     */
    private String freeFlag;
    /**
     * 支付方式，逗号分隔："1" 激活码，"2" 支付宝和微信
     */
    private String payChannel;

    /**
     * Only "1" counts as free or bought; null or any other value gives false.
     */
    public boolean isFree() {
        return "1".equals(freeFlag);
    }

    /**
     * 转成下单用的商品
     */
    public Goods toGoods() {
        // Each call builds a new Goods. The price reference is shared, but BigDecimal is
        // immutable, so neither object can change the other's price.
        Goods goods = new Goods();
        goods.setProductId(productId);
        goods.setProductName(productName);
        goods.setDescription(description);
        goods.setHeadImg(headImg);
        goods.setPrice(price);
        goods.setPayChannel(payChannel);
        return goods;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public int getBuyNumber() {
        return buyNumber;
    }

    public void setBuyNumber(int buyNumber) {
        this.buyNumber = buyNumber;
    }

    public String getFreeFlag() {
        return freeFlag;
    }

    public void setFreeFlag(String freeFlag) {
        this.freeFlag = freeFlag;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public Course() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productId);
        dest.writeString(this.productName);
        dest.writeString(this.description);
        dest.writeString(this.headImg);
        // BigDecimal 以字符串写入，null 写为 null
        dest.writeString(this.price == null ? null : this.price.toString());
        // buyNumber is the only int and sits between price and freeFlag, so the reader must call
        // readInt at exactly that point.
        dest.writeInt(this.buyNumber);
        dest.writeString(this.freeFlag);
        dest.writeString(this.payChannel);
    }

    protected Course(Parcel in) {
        this.productId = in.readString();
        this.productName = in.readString();
        this.description = in.readString();
        this.headImg = in.readString();
        String price = in.readString();
        // new BigDecimal on the stored text keeps the scale from toString, so 19.90 comes back as
        // 19.90 and not 19.9. A null string restores a null price, not zero.
        this.price = price == null ? null : new BigDecimal(price);
        this.buyNumber = in.readInt();
        this.freeFlag = in.readString();
        this.payChannel = in.readString();
    }

    public static final Creator<Course> CREATOR = new Creator<Course>() {
        @Override
        public Course createFromParcel(Parcel source) {
            return new Course(source);
        }

        @Override
        public Course[] newArray(int size) {
            return new Course[size];
        }
    };
}
