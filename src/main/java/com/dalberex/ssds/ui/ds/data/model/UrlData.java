/*
 * Serializable wrapper around a single url string.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;

public class UrlData implements Serializable {
    public String url;
}
