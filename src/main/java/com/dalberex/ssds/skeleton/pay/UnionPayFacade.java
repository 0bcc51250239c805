/*
 * Contract for starting a payment from an Activity given one transaction string, with no result
 * callback.
 */
package com.dalberex.ssds.skeleton.pay;

import android.app.Activity;

public interface UnionPayFacade {

    public void pay(Activity activity, String tn);

}
