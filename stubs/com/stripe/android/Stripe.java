// Stand-in for the Stripe Android SDK 9.x (com.stripe:stripe-android): the payment service
// client. Payment is a remote service, so no card is ever tokenised: createToken reports an
// error (on the main thread, as the SDK answers) and nothing is charged.
package com.stripe.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.model.Card;

public class Stripe {

    public Stripe(Context context, String publishableKey) {
    }

    public void createToken(Card card, TokenCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onError(new Exception("The payment service is not available")));
    }
}
