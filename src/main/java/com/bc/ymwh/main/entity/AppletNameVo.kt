/*
 * Holds two nullable applet names, one offline and one online.
 */
package com.bc.ymwh.main.entity

class AppletNameVo {
    var offlineName: String? = null
    var onlineName: String? = null
}
