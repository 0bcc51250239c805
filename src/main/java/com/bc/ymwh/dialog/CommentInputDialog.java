/*
 * A bottom-anchored comment input dialog. The constructor inflates the layout and wires the send
 * button, a keyboard watcher, a back-key handler and a length filter, then sizes the window to
 * full width at the bottom with the soft keyboard requested. Text leaves only through the send
 * button, which passes it to the registered OnTextSendListener, hides the keyboard, clears the
 * field and closes the dialog. Every close path, whether send, back key or the keyboard
 * collapsing, goes through dismiss, which also notifies the same listener.
 */
package com.bc.ymwh.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.util.ToastUtil;

/**
 * 评论对话框
 */
public class CommentInputDialog extends AppCompatDialog {

    private ConstraintLayout rootView;
    private RelativeLayout containerLayout;
    private Context context;
    private boolean darkMode;

    private EditText input;
    private InputMethodManager imm;
    private OnTextSendListener textSendListener;
    /**
     * Last measured gap between the root view bottom and the visible frame bottom; positive while
     * the keyboard is up, and reset to 0 in dismiss.
     */
    private int keyboardHeight = 0;
    /**
     * Character limit applied by the input filter; it is read on every edit, so a change through
     * setMaxNumber affects only later edits.
     */
    private int maxNumber = 300;

    public CommentInputDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // initViews runs first because it calls setContentView before any findViewById; both
        // methods then configure the same dialog window.
        initViews();
        initWindow();
    }

    /**
     * 初始化所有view
     */
    private void initViews() {
        setContentView(R.layout.dialog_comment_input);
        input = findViewById(R.id.et_input);
        this.rootView = findViewById(R.id.root_view);
        input.requestFocus();
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        TextView send = findViewById(R.id.tv_send);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = input.getText().toString();
                // Rejects empty text, and text that is only whitespace after trim; the untrimmed
                // content is what gets sent.
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(context, "请输入有效内容", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    String temp = content.trim();//可能输入空格等信息
                    if(TextUtils.isEmpty(temp)) {
                        Toast.makeText(context, "请输入有效内容", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The listener must be set before send is pressed; after it gets the text, the
                // keyboard is hidden, the field cleared, and dismiss notifies the listener again.
                textSendListener.onTextSend(content);
                imm.showSoftInput(input,InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
                input.setText("");
                dismiss();
            }
        });

        // 键盘收起时关闭对话框
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Keyboard height is the root view height minus the bottom of the visible display
                // frame, e.g. 2340 − 1500 = 840 while the keyboard shows, and 0 once it hides.
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                int heightDifference = screenHeight - r.bottom;
                // Closes only on a change from a positive height to none, so a layout pass before
                // the keyboard ever opened does not close the dialog.
                if (heightDifference <= 0 && keyboardHeight > 0) {
                    dismiss();
                }
                keyboardHeight = heightDifference;
            }
        });

        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Dismisses on the first back press only (repeat count 0); returning false leaves
                // the event to the default dialog handling as well.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    dismiss();
                }
                return false;
            }
        });

        input.setFilters(new InputFilter[] { new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // destlen is the existing length minus the replaced range, so nowtext is the room
                // left. With maxNumber 300, 298 chars, nothing selected and 5 pasted, nowtext is 2
                // and only source[start, start+2) is kept.
                int destlen = dest.length() - (dend - dstart);
                int sourcelen = end - start;
                int nowtext = maxNumber - destlen;
                // No room left: the whole insertion is dropped and a toast is shown.
                if (nowtext <= 0) {
                    ToastUtil.showAtCenter(context, "超出最长限制字符");
                    return "";
                }
                // The insertion fits: null keeps the source as typed.
                if (nowtext >= sourcelen) {
                    return null;
                } else {
                    int stopAt = start + nowtext;
                    // Cutting right after a high surrogate would split a surrogate pair, so the
                    // cut moves back one char; if that leaves nothing, the insertion is dropped.
                    if (Character.isHighSurrogate(source.charAt(stopAt - 1))) {
                        --stopAt;
                        if (stopAt == start) {
                            return "";
                        }
                    }
                    // The toast depends on the whole source length, not on how much was cut; the
                    // truncated text is returned either way.
                    if (source.length() > maxNumber) {
                        ToastUtil.showAtCenter(context, "超出最长限制字符");
                    }
                    return source.subSequence(start, stopAt);
                }
            }
        } });
    }

    /**
     * 设置window属性
     */
    private void initWindow() {
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params =  getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        setCancelable(true);
        // Asks for the keyboard when the window gains focus, together with requestFocus on the
        // input in initViews.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        // Clears keyboardHeight so the next showing starts from no keyboard, and forwards the
        // close to the listener if one is set.
        super.dismiss();
        keyboardHeight = 0;
        if(textSendListener != null) {
            textSendListener.dismiss();
        }
    }

    /**
     * 设置是否显示黑暗模式
     */
    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        // Switches background, input shape and text colour between the dark and light resources.
        rootView.setBackgroundColor(context.getResources().getColor(this.darkMode ? R.color.main_video_bg : R.color.white));
        input.setBackground(context.getDrawable(this.darkMode ? R.drawable.common_shape_black_29_radius_20 : R.drawable.common_shape_gray_radius_22));
        input.setTextColor(context.getResources().getColor(this.darkMode ? R.color.white :R.color.title));
    }

    public void setHint(String hint) {
        input.setHint(hint);
    }

    @SuppressLint("SetTextI18n")
    public void setMaxNumber(int maxNumber) {
        // Text already entered is not shortened; the new limit applies from the next edit through
        // the filter.
        this.maxNumber = maxNumber;
    }

    /**
     * 设置dialog消失和发送文字的监听
     */
    public void setmOnTextSendListener(OnTextSendListener textSendListener) {
        this.textSendListener = textSendListener;
    }

    /**
     * onTextSend receives the untrimmed text; dismiss is called on every close, including right
     * after a send.
     */
    public interface OnTextSendListener {
        void onTextSend(String msg);
        void dismiss();
    }

}
