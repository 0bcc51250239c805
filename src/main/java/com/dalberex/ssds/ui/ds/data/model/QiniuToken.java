/*
 * Holds a token string together with a domain string, both set directly.
 */
package com.dalberex.ssds.ui.ds.data.model;

public class QiniuToken {

    public String token;
    public String domain;
}
