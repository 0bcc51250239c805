/*
 * Request parameters: a list of ids, a flag and a user id.
 */
package com.dalberex.ssds.skeleton.model;

import java.util.List;

public class CalResultParamsInVO {
    public List<Long> idList;
    public int flag;
    public long userId;
}
