/*
 * A rule tip with a title and body text.
 */
package com.dalberex.ssds.skeleton.model;

import java.io.Serializable;

public class IntegralRules implements Serializable {

    /**
     * title : 这是一个统计页的规则提示？
     */

    public String title;
    public String content;
}
