package com.bc.ymwh.main.entity.live

/**
 * 支付账户vo
 */
class PayAccountVo {
    /**
     * 砖石余额
     */
    var diamondBalance: Int = 0

    /**
     * 可提现现金
     */
    var cashBalance: Double = 0.0

    /**
     * 积分可提现
     */
    var scoreBalance: Int = 0
}
