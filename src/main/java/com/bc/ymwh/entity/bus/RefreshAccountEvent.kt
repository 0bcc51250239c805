/*
 * Marker event holding no fields; only the event type carries meaning.
 */
package com.bc.ymwh.entity.bus

class RefreshAccountEvent
