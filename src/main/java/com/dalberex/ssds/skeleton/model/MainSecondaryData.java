/*
 * Titled group of MainSecondaryService entries with a subtitle and a hint.
 */
package com.dalberex.ssds.skeleton.model;

import java.io.Serializable;
import java.util.List;

public class MainSecondaryData implements Serializable {
    public String entryName;/*名字*/
    public String subtitle;/*描述*/
    public String topic;/*提示*/
    public List<MainSecondaryService> sorts;
}
