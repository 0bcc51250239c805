/*
 * Pictures of the user's score level on the sign-in page: above and below the check-in button.
 */
package com.dalberex.ssds.common.data;

import java.io.Serializable;

public class ScoreLevelIcon implements Serializable {
    public String signUpImg;
    public String signLowImg;
}
