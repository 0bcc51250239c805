/*
 * Has no fields, so only its type carries meaning.
 */
package com.dalberex.ssds.skeleton.event;

public class UpdateIntercept {
}
