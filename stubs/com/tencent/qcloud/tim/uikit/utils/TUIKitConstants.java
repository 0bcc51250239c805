/* Stand-in for Tencent TUIKit: intent extra keys. */
package com.tencent.qcloud.tim.uikit.utils;

public class TUIKitConstants {
    public static final String PHOTO_IMAGE = "photo_image";
}
