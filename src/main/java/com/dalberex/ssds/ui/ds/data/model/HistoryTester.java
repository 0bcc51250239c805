/*
 * Serializable record of a past tester: name, phone, sex, birth time as a long, birth place,
 * integer codes, call duration, description and time section.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;

public class HistoryTester implements Serializable {



    public long id;
    public String name;
    public String phone;
    public int sex;
    public long birthDate;
    public String birthAddress;
    public int profession;
    public int phoneDuration;
    public String descript;
    public String sectionTime;
    public String birthCalendar;
    public int marriage;
    public int isSolarCalendar;
}
