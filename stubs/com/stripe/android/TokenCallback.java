// Stand-in for the Stripe Android SDK 9.x (com.stripe:stripe-android): the answer to a card
// tokenisation request.
package com.stripe.android;

import com.stripe.android.model.Token;

public interface TokenCallback {
    void onSuccess(Token token);

    void onError(Exception error);
}
