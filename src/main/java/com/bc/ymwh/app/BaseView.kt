/*
 * Contract that every MVP view implements, exposing a Context that may be null.
 */
package com.bc.ymwh.app

import android.content.Context

interface BaseView {
    fun getContext(): Context?
}
