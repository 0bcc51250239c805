/*
 * The server's answer to a reported share (KTMainApi.share): a message to show the user, e.g. the
 * points the share earned.
 */
package com.dalberex.ssds.data.model;

import java.io.Serializable;

public class ShareData implements Serializable {
    public String msg;
}
