/*
 * Holds one chat message as a mutable bean that callers fill through setters and read back through
 * getters. Getters for id, image, sender name and head picture turn null into an empty string,
 * while the other getters return the stored value as is. Equality and hashing rest only on type,
 * sender name and content, so the bean can be matched against others in hashed collections
 * regardless of its id or read state.
 */
package com.tencent.qcloud.xiaozhibo.common.msg;

/**
 * 聊天消息数据实体
 */
public class TCChatEntity {
    private boolean hadRead;        //是否已经阅读过
    private String  grpSendName;    //发送者
    private String  content;        //发送的文本内容
    private String  id;
    private String  headPic;
    /**
     * Part of the identity used by equals and hashCode, so changing it while the object sits in a
     * hash set or map breaks lookups.
     */
    private int type;
    private int userLevel;
    private float amount;

    private String fateLevel;
    private String atName;
    private String atId;
    private String atMsg;

    private String image;
    private int imageWidth;
    private int imageHeight;

    private String imId;


    /**
     * Never returns null: an unset id comes back as an empty string.
     */
    public String getid() {
        return id == null ? "" : id;
    }

    public void setid(String id) {
        this.id = id;
    }

    public String getimId() {
        return imId;
    }

    public void setimId(String imId) {
        this.imId = imId;
    }

    public float getamount() {
        return amount;
    }

    public void setamount(float amount) {
        this.amount = amount;
    }

    public int getuserLevel() {
        return userLevel;
    }

    public void setuserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    /**
     * Reads the image field; an unset image yields an empty string rather than null.
     */
    public String getimg() {
        return image == null ? "" : image;
    }

    public void setimg(String image) {
        this.image = image;
    }

    public boolean isHadRead() {
        return hadRead;
    }

    public void setHadRead(boolean hadRead) {
        this.hadRead = hadRead;
    }

    public String getSenderName() {
        return grpSendName == null ? "" : grpSendName;
    }

    public void setSenderName(String grpSendName) {
        this.grpSendName = grpSendName;
    }

    /**
     * Unlike getSenderName, this may return null.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getHeadPic() {
        return headPic == null ? "" : headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getFateLevel() {
        return fateLevel;
    }

    public void setFateLevel(String fateLevel) {
        this.fateLevel = fateLevel;
    }

    public String getAtName() {
        return atName;
    }

    public void setAtName(String atName) {
        this.atName = atName;
    }

    public String getAtId() {
        return atId;
    }

    public void setAtId(String atId) {
        this.atId = atId;
    }

    public String getAtMsg() {
        return atMsg;
    }

    public void setAtMsg(String atMsg) {
        this.atMsg = atMsg;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TCChatEntity)) return false;

        TCChatEntity entity = (TCChatEntity) obj;
        if (getType() != entity.getType()) return false;
        if (grpSendName != null ? !grpSendName.equals(entity.grpSendName) : entity.grpSendName != null) return false;

        return getContent() != null ? getContent().equals(entity.getContent()) : entity.getContent() == null;
    }

    @Override
    public int hashCode() {
        // Mixes the same three fields that equals compares; for example, a null name, null content
        // and type 3 give 0, then 0, then 3.
        int result = grpSendName != null ? grpSendName.hashCode() : 0;
        result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
        result = 31 * result + getType();
        return result;
    }
}
