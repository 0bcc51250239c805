/*
 * Carries no data; an instance signals only through its type.
 */
package com.dalberex.ssds.skeleton.event;

public class AccountInfoUpdate {
    // 更新 AccountInfo
}
