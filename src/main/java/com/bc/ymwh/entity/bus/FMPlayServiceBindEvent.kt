/*
 * Field-less event; only its type matters to whoever receives it.
 */
package com.bc.ymwh.entity.bus

class FMPlayServiceBindEvent
