package com.bc.ymwh.main.entity.live

/**
 * 红包领取者信息
 */
data class RobPacketUser(
    val amount: Double,
    val avatar: String,
    val nickName: String,
    val robTime: String,
    val userId: Long
)
