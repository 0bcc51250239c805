/*
 * Points deduction data; counts are long, while money amounts are double or float.
 */
package com.dalberex.ssds.skeleton.model;

import java.io.Serializable;

public class Integral implements Serializable {/*积分抵扣对象*/

    public long residueScore;/*用户当前积分*/
    public long usedPoints;/*本次消耗积分*/
    public double deductionPrice;/*单次积分金额限制*/
    public float pointsDeductionPrice;/*本次抵掉的金额*/
}
