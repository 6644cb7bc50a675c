/*
 * The order-side copy of a course: product id, name, description, head image, BigDecimal price and
 * allowed payment channels. It is Parcelable so it can be handed between components. Its Parcel
 * layout is these six values in order, with price stored as a string.
 */
package com.torvetor.yunxuebao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * 下单用的商品，由 Course.toGoods() 生成
 */
public class Goods implements Parcelable {

    private String productId;
    private String productName;
    private String description;
    private String headImg;
    private BigDecimal price;
    /**
     * 支付方式，逗号分隔："1" 激活码，"2" 支付宝和微信
     */
    private String payChannel;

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

    public String getPayChannel() {
        return payChannel;
    }

    /**
     * Stores the comma-separated channel list as given; nothing here parses or validates it.
     */
    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    /**
     * This empty constructor is the one toGoods uses before filling every field through the
     * setters.
     */
    public Goods() {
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
        // Price goes through its string form because Parcel has no direct BigDecimal writer. A
        // null price is written as a null string, so the reader can tell a missing price from
        // zero.
        dest.writeString(this.price == null ? null : this.price.toString());
        dest.writeString(this.payChannel);
    }

    protected Goods(Parcel in) {
        this.productId = in.readString();
        this.productName = in.readString();
        this.description = in.readString();
        this.headImg = in.readString();
        String price = in.readString();
        // Parsing the stored text restores both value and scale, so "0.01" becomes 0.01 with scale
        // 2. A null string gives a null price, not zero.
        this.price = price == null ? null : new BigDecimal(price);
        this.payChannel = in.readString();
    }

    public static final Creator<Goods> CREATOR = new Creator<Goods>() {
        @Override
        public Goods createFromParcel(Parcel source) {
            return new Goods(source);
        }

        @Override
        public Goods[] newArray(int size) {
            return new Goods[size];
        }
    };
}
