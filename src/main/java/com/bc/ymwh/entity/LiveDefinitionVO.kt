/*
 * Holds one pull stream entry, with its url, name and key.
 */
package com.bc.ymwh.entity

class LiveDefinitionVO {
    var userId2Code: String? = null
    var url: String? = null
    var name: String? = null
    var key: String? = null
}
