/*
 * Event wrapping a nullable MessageCountVo, so absent counts arrive as null.
 */
package com.bc.ymwh.entity.bus

import com.bc.ymwh.entity.MessageCountVo

class UnreadMessageCountEvent(val messageCountVo: MessageCountVo?)
