/*
 * Refund or return request record that is not Serializable; its defaults are one refund unit,
 * refund way 1, source 1, an empty image string and a null skuId.
 */
package com.dalberex.ssds.skeleton.data;

/**退款详情*/
public class GoodsReturnDto {
    /**订单项id*/
    public long orderItemId;
    /**商家id*/
    public long accountId;
    /**类型 1其他 2 拼团失败 3发货超时 4错发/漏发 5商品损坏*/
    public int type;
    /**图片上传*/
    public String img = "";
    public String opeRemarks;
    /**退款张数*/
    public int refundNumber = 1;
    /**
     * Boxed so that having no SKU is a distinct null rather than 0.
     */
    public Long skuId = null;
    public String refundCharges;//退款金额
    public String courierNumber;
    public long goodsReturnId;
    /**服务类型 1-退款 2-退货*/
    public int way = 1;

    public ReceiverVoBean receiverVo;

    /**little 商餐 small 二手商品*/
    public int source = 1;


    public static class ReceiverVoBean{
        //退货地址
        public String receiverAddress;
        //退货收件人
        public String receiverName;
        //邮编
        public String postalCode;
        //收件人手机号
        public String recevierMobile;
    }
}
