/*
 * Pairs one group value with a list of children, which is stored in y.
 */
package com.bc.ymwh.entity

class GroupData<X, Y> {
    var group: X? = null

    var child: List<Y>?
        get() = y
        set(y: List<Y>?) {
            this.y = y
        }

    private var y: List<Y>? = null
}
