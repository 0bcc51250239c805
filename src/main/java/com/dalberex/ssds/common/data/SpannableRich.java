/*
 * What RichTextUtil needs to style one text in two parts: the characters [start, startEnd) and
 * [endStart, endEnd) of content, each with its own colour, size (sp) and typeface style.
 */
package com.dalberex.ssds.common.data;

/**
 * Only a plain holder with no checks: each end index is exclusive, so for content "Total 12" the
 * part "12" is start 6 and startEnd 8, and the two ranges are stored exactly as set.
 */
public class SpannableRich {
    private String content;
    /**
     * start and startEnd bound the first part, which uses color1, startSize and startStyle.
     */
    private int start;
    private int startEnd;
    /**
     * endStart and endEnd bound the second part, which uses color2, endSize and endStyle.
     */
    private int endStart;
    private int endEnd;
    /**
     * Colours are Android int colours, one for each part.
     */
    private int color1;
    private int color2;
    /**
     * Text sizes of the two parts, in sp.
     */
    private int startSize;
    private int endSize;
    /**
     * Typeface style of each part, as an int.
     */
    private int startStyle;
    private int endStyle;

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public int getStart() { return start; }
    public void setStart(int start) { this.start = start; }
    public int getStartEnd() { return startEnd; }
    public void setStartEnd(int startEnd) { this.startEnd = startEnd; }
    public int getEndStart() { return endStart; }
    public void setEndStart(int endStart) { this.endStart = endStart; }
    public int getEndEnd() { return endEnd; }
    public void setEndEnd(int endEnd) { this.endEnd = endEnd; }
    public int getColor1() { return color1; }
    public void setColor1(int color1) { this.color1 = color1; }
    public int getColor2() { return color2; }
    public void setColor2(int color2) { this.color2 = color2; }
    public int getStartSize() { return startSize; }
    public void setStartSize(int startSize) { this.startSize = startSize; }
    public int getEndSize() { return endSize; }
    public void setEndSize(int endSize) { this.endSize = endSize; }
    public int getStartStyle() { return startStyle; }
    public void setStartStyle(int startStyle) { this.startStyle = startStyle; }
    public int getEndStyle() { return endStyle; }
    public void setEndStyle(int endStyle) { this.endStyle = endStyle; }
}
