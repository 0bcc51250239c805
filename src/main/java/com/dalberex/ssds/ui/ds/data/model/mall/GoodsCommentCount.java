/*
 * Comment tallies for a goods item; allComment is a String while the other counts are ints.
 */
package com.dalberex.ssds.ui.ds.data.model.mall;

import java.io.Serializable;

public class GoodsCommentCount implements Serializable {
    public int diffComment;
    public String allComment;
    public int centreComment;
    public double goodReputation;
    public int wallComment;
}
