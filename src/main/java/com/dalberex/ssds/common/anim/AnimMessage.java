/*
 * One gift or thank-you banner to animate: who sent it, their avatar, how many, the gift's name,
 * amount, picture and title.
 */
package com.dalberex.ssds.common.anim;

public class AnimMessage {
    private final String userName;
    private final String headUrl;
    private final int giftNum;
    private final String giftName;
    private final float amount;
    private final String giftImg;
    private final String title;
    private long updateTime;

    public AnimMessage(String userName, String headUrl, int giftNum, String giftName, float amount,
                       String giftImg, String title) {
        this.userName = userName;
        this.headUrl = headUrl;
        this.giftNum = giftNum;
        this.giftName = giftName;
        this.amount = amount;
        this.giftImg = giftImg;
        this.title = title;
    }

    /** A banner with only a text (giftName), e.g. a tip notice. */
    public AnimMessage(String userName, String headUrl, int giftNum, String giftName) {
        this(userName, headUrl, giftNum, giftName, 0f, null, giftName);
    }

    public String getUserName() { return userName; }
    public String getHeadUrl() { return headUrl; }
    public int getGiftNum() { return giftNum; }
    public String getGiftName() { return giftName; }
    public float getAmount() { return amount; }
    public String getGiftImg() { return giftImg; }
    public String getTitle() { return title; }
    public long getUpdateTime() { return updateTime; }
    public void setUpdateTime(long updateTime) { this.updateTime = updateTime; }
}
