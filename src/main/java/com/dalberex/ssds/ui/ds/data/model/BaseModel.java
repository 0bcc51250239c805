/*
 * Empty Serializable base class; CommentTag, Friend, Duration and Job become Serializable by
 * extending it.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;

public class BaseModel implements Serializable {
}
