/*
 * Serializable account profile holding birth date, sex, name, a solar flag and a flag for whether
 * the info is complete.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;

public class AccountInfo implements Serializable {

    public String birthDate;
    public String sex;
    public String name;
    public String isSolar;
    public boolean fullInfo;
}
