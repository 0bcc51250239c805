// Stand-in for the Stripe Android SDK 9.x (com.stripe:stripe-android): a payment intent; callers
// use only its redirect data (the page to authenticate on and where it returns).
package com.stripe.android.model;

import android.net.Uri;

public class PaymentIntent {

    public static final class RedirectData {
        public final Uri url;
        public final String returnUrl;

        public RedirectData(Uri url, String returnUrl) {
            this.url = url;
            this.returnUrl = returnUrl;
        }
    }
}
