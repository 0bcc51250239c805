package com.bc.ymwh.main.entity

/**
 * Three nullable fields; newRegister is a boxed Boolean, so absent differs from false.
 */
class NewRegisterVo {
    var newRegister: Boolean? = null
    var icon: String? = null
    var title: String? = null
}
