/*
 * Response envelope with a boolean data field, message, code, inner message, int result and
 * success flag.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;

public class ShareGuessResult implements Serializable{

    public boolean data;
    public String message;
    public int code;
    public String innerMessage;
    public int result;
    public boolean success;


}
