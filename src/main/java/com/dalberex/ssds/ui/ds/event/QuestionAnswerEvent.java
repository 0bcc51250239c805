/*
 * Has no fields, so an instance carries no data beyond its class.
 */
package com.dalberex.ssds.ui.ds.event;

public class QuestionAnswerEvent {
}
