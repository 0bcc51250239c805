/*
 * Checks that EmptyView.setView picks the tip text and the action for a state key. The no-order
 * state shows the order tip with a visible go-and-see action. The master's no-order state keeps
 * the same tip but removes the action.
 */
package com.dalberex.ssds.common.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dalberex.ssds.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmptyViewTest {

    @Test
    public void showsTheTipAndActionOfTheChosenState() {
        Context context = ApplicationProvider.getApplicationContext();
        // Built from the application context; its tvTip and tvTodo children are found once and
        // then read after each setView.
        EmptyView view = new EmptyView(context);
        TextView tip = view.findViewById(R.id.tvTip);
        TextView todo = view.findViewById(R.id.tvTodo);

        view.setView(EmptyView.SP_KEY_NO_ORDER);
        assertEquals(context.getString(R.string.empty_text_order), tip.getText().toString());
        assertEquals(context.getString(R.string.go_and_see), todo.getText().toString());
        assertEquals(View.VISIBLE, todo.getVisibility());

        // the master-review state shares the tip but hides the action
        view.setView(EmptyView.SP_KEY_NO_ORDER_GREAT);
        assertEquals(context.getString(R.string.empty_text_order), tip.getText().toString());
        // GONE rather than INVISIBLE, so the hidden action takes no space in the layout.
        assertEquals(View.GONE, todo.getVisibility());
    }
}
