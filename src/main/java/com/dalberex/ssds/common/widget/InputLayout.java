/*
 * A chat-style input bar that inflates a layout with an edit field, an icon, a character counter
 * and a send button, then attaches a text watcher and touch, key, editor and click handlers to
 * them. Typing updates the counter and toggles the icon. When a limit is enabled, edits past the
 * limit are cut back. The send button empties the field and passes the text to the registered
 * listener. The keyboard helpers and the detach hook keep the counter's visibility tied to the
 * soft keyboard.
 */
package com.dalberex.ssds.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.util.SimpleTextWatcher;

public class InputLayout extends LinearLayout implements View.OnClickListener {

    private ImageView iconImageView;
    private EditText inputEditText;
    private TextView countTextView;
    private TextView sendTextView;
    /**
     * Kept in a field so onDetachedFromWindow can remove the same watcher instance.
     */
    private SimpleTextWatcher textWatcher;

    private InputMethodManager inputMethodManager;
    private OnSendMessageListener sendMessageListener;

    /**
     * Starts at 0, so the counter reads like "3/0" until setInputLimitCount is called. It only
     * drives trimming when limitEnabled is true.
     */
    private int limitCount = 0;
    private boolean hasText;
    private boolean limitEnabled = false;

    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {
        sendTextView.setOnClickListener(this);
        textWatcher = new SimpleTextWatcher() {

            // Captured in beforeTextChanged and read in afterTextChanged for both the counter and
            // the limit check.
            private CharSequence text;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                text = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Whitespace-only content counts as empty here, so the icon stays visible for
                // input such as "  ".
                if (TextUtils.isEmpty(s.toString().trim())) {
                    hasText = false;
                    iconImageView.setVisibility(View.VISIBLE);
                } else {
                    hasText = true;
                    iconImageView.setVisibility(View.GONE);
                }
                // Read after the edit, so selectionStart sits just past the character that was
                // typed.
                selectionStart = inputEditText.getSelectionStart();
                selectionEnd = inputEditText.getSelectionEnd();
                countTextView.setText(text.length() + "/" + limitCount);
                // Trim the just-typed character once the limit is exceeded
                if (limitEnabled && text.length() > limitCount) {
                    // Removes the character before the cursor plus any selected range. For
                    // example, with limit 5, a sixth character typed at cursor 3 deletes index 2
                    // to 3, leaving 5 characters.
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    // setText runs this watcher again because it is still attached. That pass
                    // finds the length within the limit and skips trimming. The saved cursor
                    // position is then restored.
                    inputEditText.setText(s);
                    inputEditText.setSelection(tempSelection);
                }
            }
        };
        inputEditText.addTextChangedListener(textWatcher);
        inputEditText.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showSoftInput();
                // Returning false lets the EditText still handle the touch, so cursor placement
                // works as usual after the keyboard is requested.
                return false;
            }
        });
        inputEditText.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning false leaves the default key handling in place, as the editor-action
                // handler below also does.
                return false;
            }
        });
        inputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
    }

    private void initViews(Context context) {
        inputMethodManager = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // inflate attaches the layout under this view, so the findViewById lookups below search
        // its inflated children.
        inflate(context, R.layout.layout_chat_input, this);
        inputEditText = findViewById(R.id.et_msg_input);
        countTextView = findViewById(R.id.tv_font_count);
        iconImageView = findViewById(R.id.icon_input);
        sendTextView = findViewById(R.id.tv_send);
    }

    private void removeWatcher() {
        inputEditText.removeTextChangedListener(textWatcher);
    }

    private void setCountVisibility(int visibility) {
        countTextView.setVisibility(visibility);
    }

    private void setSendVisibility(int visibility) {
        sendTextView.setVisibility(visibility);
    }

    public void hideSoftInput() {
        inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(),
                InputMethodManager.RESULT_UNCHANGED_SHOWN);
        // Hiding the keyboard also hides the counter and drops focus, which reverses what
        // showSoftInput does.
        setCountVisibility(View.GONE);
        inputEditText.clearFocus();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_send) {
            String sendMessage = inputEditText.getText().toString();
            // The field and counter are reset before the empty check, so an empty send still
            // leaves a cleared field. Text made only of spaces is not empty here and is passed to
            // the listener.
            inputEditText.setText("");
            countTextView.setText("0/" + limitCount);
            if (TextUtils.isEmpty(sendMessage)) {
                Toasts.show(getContext(), "发送内容不能为空");
                return;
            }
            // With no listener set, the cleared text is simply dropped.
            if (sendMessageListener != null) {
                sendMessageListener.onSendMessage(sendMessage);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The keyboard is hidden and the watcher detached, so the watcher stops reacting to text
        // changes once the view leaves the window.
        hideSoftInput();
        removeWatcher();
    }

    public void setEditInputFocus() {
        // Both focusable flags are set before requestFocus, so focus can be taken even if the
        // layout had disabled them.
        inputEditText.setFocusable(true);
        inputEditText.setFocusableInTouchMode(true);
        inputEditText.requestFocus();
        showSoftInput();
    }

    public void setInputLimitCount(int limitCount, boolean limitEnabled) {
        this.limitCount = limitCount;
        this.limitEnabled = limitEnabled;
        if (limitEnabled) {
            // The counter is reset only when the limit is enabled. When it is disabled,
            // setKeyBoard and showSoftInput never make the counter visible.
            countTextView.setText("0/" + limitCount);
        }
    }

    public void setInputMessageHint(String hintText) {
        inputEditText.setHint(hintText);
    }

    public void setInputMessageText(String text) {
        inputEditText.setText(text);
    }

    public void setKeyBoard(boolean viewState) {
        // The counter shows only when viewState is true and the limit is enabled. Every other
        // combination hides it.
        if (viewState && limitEnabled) {
            setCountVisibility(View.VISIBLE);
        } else {
            setCountVisibility(View.GONE);
        }
    }

    public interface OnSendMessageListener {

        void onSendMessage(String message);
    }

    public void setOnSendMessageListener(OnSendMessageListener sendMessageListener) {
        this.sendMessageListener = sendMessageListener;
    }

    public void showSoftInput() {
        inputMethodManager.showSoftInput(inputEditText, 0);
        if (limitEnabled) {
            setCountVisibility(View.VISIBLE);
        }
        inputEditText.requestFocus();
    }

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initViews must run before initListeners, because the listeners are attached to the views it
     * looks up.
     */
    public InputLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        initListeners();
    }
}
