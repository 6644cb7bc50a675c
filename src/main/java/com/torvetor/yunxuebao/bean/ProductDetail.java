/*
 * Product record with name, image, price, content, buyer count and lists of BroadcastManager and
 * QuestionManager groups. freeFlag is a string flag in which only "1" counts: isFree reports it as
 * true and getFreeNote shows 已开课, while any other value, including null, gives false and 未开课.
 */
package com.torvetor.yunxuebao.bean;

import java.math.BigDecimal;
import java.util.List;

public class ProductDetail {

    private String freeFlag;
    private String productName;
    private String headImg;
    /**
     * BigDecimal keeps the price exact; compare prices with compareTo, because equals also checks
     * scale, so 1.0 and 1.00 differ.
     */
    private BigDecimal price;
    private String content;
    private int buyNumber;
    private String productId;
    private List<BroadcastManager> broadcastManagerList;
    private List<QuestionManager> questionManagerList;

    /**
     * Calling equals on the literal means a null freeFlag yields the default note rather than an
     * exception.
     */
    public String getFreeNote(){
        String freeNote = "未开课";
        if("1".equals(freeFlag)){
            freeNote = "已开课";
        }
        return freeNote;
    }

    /**
     * Uses the same test as getFreeNote, so the flag and the note always agree.
     */
    public boolean isFree(){
        return "1".equals(freeFlag);
    }

    public int getBuyNumber() {
        return buyNumber;
    }

    public void setBuyNumber(int buyNumber) {
        this.buyNumber = buyNumber;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFreeFlag() {
        return freeFlag;
    }

    public void setFreeFlag(String freeFlag) {
        this.freeFlag = freeFlag;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public List<BroadcastManager> getBroadcastManagerList() {
        return broadcastManagerList;
    }

    public void setBroadcastManagerList(List<BroadcastManager> broadcastManagerList) {
        this.broadcastManagerList = broadcastManagerList;
    }

    public List<QuestionManager> getQuestionManagerList() {
        return questionManagerList;
    }

    public void setQuestionManagerList(List<QuestionManager> questionManagerList) {
        this.questionManagerList = questionManagerList;
    }

}
