/*
 * Bundles one after-sale record with its order item, and the record nests an AddressVo for the
 * return address. Status, type, way and audit codes are plain Ints, IDs and order numbers are
 * Longs, and the refund amount is a Double, all starting at zero or null.
 */
package com.bc.ymwh.main.entity

class AfterSaleDetail {
    var goodsReturnVo: GoodsReturnVo? = null
    var orderItemVo: OrderItemVo? = null

    /**
     * For type, way and audit status, an unset 0 matches none of the codes listed in the comments.
     */
    class GoodsReturnVo {
        /**
         * 售后记录ID
         */
        var id = 0L

        /**
         * 订单号
         */
        var orderNo = 0L

        /**
         * 售后退款商品id
         */
        var itemId = 0L

        /**
         * 售后类型 1实物售后 2金币售后
         */
        var afterSalesType = 0

        /**
         * Kept apart from status; no codes are listed for it.
         */
        var afterSalesStatus = 0

        /**
         * 售后状态 1=>'您已提交申请，待商家处理',2=>'商家已同意，请寄回商品'
         */
        var status = 0

        /**
         * 退货说明
         */
        var refundExplain: String? = null

        /**
         * 图片
         */
        var img: String? = null

        /**
         * 退款金额
         */
        var returnAmount = 0.0

        /**
         * 快递单号
         */
        var deliverNo: String? = null

        /**
         * 0点果  1拼团返点果
         */
        var source = 0

        /**
         * 商品数量
         */
        var number = 0

        /**
         * 快递公司
         */
        var expressageCompany: String? = null

        /**
         * 1快递返件 2上门取件
         */
        var way = 0

        /**
         * 物流链接
         */
        var logisticsUrl: String? = null

        /**
         * 售后说明
         */
        var remark: String? = null

        /**
         * 审核状态(1:审核通过，2:审核不通过 3:待审核)
         */
        var auditStatus = 0

        /**
         * 退货地址
         */
        var address: String? = null

        /**
         * 商品规格id
         */
        var skuid = 0L

        /**
         * 拒绝理由
         */
        var refuseRemark: String? = null

        /**
         * 快递单号
         */
        var courierNumber: String? = null

        var courierUrl: String? = null

        /**
         * 退货退款地址
         */
        var addressVo: AddressVo? = null
    }

    /**
     * Return address as name, phone and full address text, all nullable strings.
     */
    class AddressVo {
        var consigneeAddress: String? = null
        var consigneeName: String? = null
        var consigneePhone: String? = null
    }
}
