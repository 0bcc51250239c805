/*
 * Result of paytoLingShu: a float number plus bgImage and star strings.
 */
package com.aliyun.vodplayerview.data;

import java.io.Serializable;

/**
 * 领取灵数
 */

public class LingShu implements Serializable {

    public float number;
    public String bgImage;
    public String star;
}
