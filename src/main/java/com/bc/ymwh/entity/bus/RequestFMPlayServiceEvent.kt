/*
 * Empty marker event; receivers respond to its type, not data.
 */
package com.bc.ymwh.entity.bus

class RequestFMPlayServiceEvent
