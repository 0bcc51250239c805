/*
 * Reads the currency symbol string from the common resources.
 */
package com.bc.ymwh.global

import android.content.Context

import com.dalberex.ssds.common.R

fun Context.getRMBSymbol(): String = getString(R.string.common__price_rmb)
