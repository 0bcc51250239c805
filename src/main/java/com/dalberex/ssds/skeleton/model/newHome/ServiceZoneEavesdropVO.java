/*
 * Serializable record for one service zone entry, pairing the asking user and question with the
 * answering expert's name, title, level and score.
 */
package com.dalberex.ssds.skeleton.model.newHome;

import java.io.Serializable;

public class ServiceZoneEavesdropVO implements Serializable {
    public String avatar;
    public long userId;
    public String name;
    public String questionTitle;
    public String imgPath;
    public long greatAccountId;
    public String greatName;
    public String greatTitle;
    public String extend;
    public int score;
    public long time; //返回截图时间
    public String professionLevel;
    public String typeTitle;
    public long id;
    public int number;
}
