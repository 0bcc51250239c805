package com.bc.ymwh.main.entity

/**
 * Carries a phone, a code and the chosen answer ids; answerIds starts as an empty list and is
 * never null.
 */
class QuestionVerifyDto {
    var itc: String? = null  //验证码
    var phone: String? = null  //手机号
    var answerIds: MutableList<Long> = ArrayList() //答案id数组
}
