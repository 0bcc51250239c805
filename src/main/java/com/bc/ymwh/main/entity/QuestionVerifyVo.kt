package com.bc.ymwh.main.entity

/**
 * A question title with its answer options, each holding its own selection state.
 */
class QuestionVerifyVo {
    /**
     * title : 被限制登陆人的手机号
     */
    var title: String? = null
    var vos: List<QuestionVerifyItemVo>? = null

    class QuestionVerifyItemVo {
        /**
         * id : 32
         * status : 0
         */
        var content: String? = null
        var id: Long? = null
        /**
         * Defaults to false and is kept apart from the status code below.
         */
        var isChecked = false

        var status = 0 //0-未选中 1-选中,2-答案错误 3-答案正确
    }
}
