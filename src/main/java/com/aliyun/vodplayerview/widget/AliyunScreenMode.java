/*
 * The two sizes of the player view: Small inside the page, Full over the whole (landscape) screen.
 */
package com.aliyun.vodplayerview.widget;

public enum AliyunScreenMode {
    Small, Full
}
