/*
 * Marker event with no fields; receivers act on its type alone.
 */
package com.bc.ymwh.entity.bus

class KickOffEvent
