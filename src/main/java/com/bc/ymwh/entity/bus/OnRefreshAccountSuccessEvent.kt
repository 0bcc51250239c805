/*
 * Marker event with no payload; receivers react to its type alone.
 */
package com.bc.ymwh.entity.bus

class OnRefreshAccountSuccessEvent
