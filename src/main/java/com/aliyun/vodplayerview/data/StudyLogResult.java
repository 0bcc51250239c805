/*
 * Pairs an int score with nextStudyMinutes, both plain int fields.
 */
package com.aliyun.vodplayerview.data;

import java.io.Serializable;

public class StudyLogResult implements Serializable {
    public int score;
    public int nextStudyMinutes;
}
