/*
 * Event carrying one boolean login state for receivers to act on.
 */
package com.bc.ymwh.entity.bus

class LoginEvent(val login: Boolean)
