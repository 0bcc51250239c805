/*
 * One treasure box of the live room: it opens after time seconds and gives score points. status is
 * 0 locked, 1 openable, 2 opened; type picks the box picture.
 */
package com.dalberex.ssds.common.data;

public class ScoreBox {
    public int type;
    public int status;
    public int score;
    public int time;

    /** Today's countdown record of one account: seconds left and whether the boxes were closed. */
    public static class BoxCountDownTime {
        public long currentTimeMillis = System.currentTimeMillis();
        public int countDownTime;
        public boolean isCloseTody;
    }
}
