/*
 * Holds a mutable left and top offset together with any data object.
 */
package com.bc.ymwh.view

class ViewPosition(
    var left : Int,
    var top : Int,
    var data : Any
)
