package com.dalberex.ssds.ui.ds.ui.message;

import android.content.Context;

import com.dalberex.ssds.skeleton.model.Order;

import java.util.List;

/**
 * The rows of QuestionMessageActivity: its question-and-answer orders with the master's name,
 * state and unread count. QuestionMessageListAdapter already shows exactly these rows, so this
 * is that adapter under the name the screen uses.
 */
public class FlashMessageListAdapter extends QuestionMessageListAdapter {

    public FlashMessageListAdapter(Context context, List<Order> list) {
        super(context, list);
    }
}
