/*
 * Serializable code, name and value triple for one configuration entry.
 */
package com.dalberex.ssds.skeleton.data;

import java.io.Serializable;

public class ConfigItem implements Serializable {
    public String code;
    public String name;
    public String value;
}
