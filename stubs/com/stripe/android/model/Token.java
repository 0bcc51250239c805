// Stand-in for the Stripe Android SDK 9.x (com.stripe:stripe-android): a card token. The
// stand-in never issues one.
package com.stripe.android.model;

public class Token {
    private final String id;
    private final Card card;

    private Token(String id, Card card) {
        this.id = id;
        this.card = card;
    }

    public String getId() {
        return id;
    }

    public Card getCard() {
        return card;
    }
}
