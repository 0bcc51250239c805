/*
 * Serializable question category with tag, three image paths, and a title and description.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;

public class QuestionType implements Serializable {

    public long id;
    public String tag;
    public String imagePath;
    public String bigIcon;
    public String backgroundPath;
    public String questionTitle;
    public String questionDescribe;
}
