/*
 * Secondary service entry: id, names, icon, description, a children flag and personTemp.
 */
package com.dalberex.ssds.skeleton.model;

import java.io.Serializable;

public class MainSecondaryService implements Serializable {
    public long id;/*ID*/
    public String serviceName;/*名称*/
    public String serviceSubname;/*描述*/
    public String iconPath;/*路径*/
    public String descript; /*描述*/
    public boolean hasChildren;
    public int personTemp;
}
