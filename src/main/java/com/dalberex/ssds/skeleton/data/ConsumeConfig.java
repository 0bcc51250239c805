/*
 * Serializable pair of an int type and a name, with no behavior.
 */
package com.dalberex.ssds.skeleton.data;

import java.io.Serializable;

/**推荐到首页模块*/
public class ConsumeConfig implements Serializable {
    public int type;
    public String name;
}
