package com.bc.ymwh.main.entity

import java.io.Serializable

/**
 * Serializable pair of a participation flag and the rule text.
 */
class HappyBuyRuleVo : Serializable {
    /**
     * isParticipated : true
     * rule : 规则
     */
    var isParticipated = false
    var rule: String? = null
}
