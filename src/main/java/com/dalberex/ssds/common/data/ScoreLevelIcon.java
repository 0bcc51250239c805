/*
 * Pictures of the user's score level: above and below the check-in button on the sign-in page,
 * and the level badge beside the avatar on the Mine page.
 */
package com.dalberex.ssds.common.data;

import java.io.Serializable;

public class ScoreLevelIcon implements Serializable {
    public String signUpImg;
    public String signLowImg;
    public String avatarImg;
}
