/*
 * Shows a full-width comment input dialog anchored to the bottom of the screen. Its layout is
 * inflated and wired in onCreate, which runs on the first show, so the view fields stay null
 * before then. The send button either reports an empty input or clears the box, dismisses and
 * passes the text on through PressSendCallBack. Back pressed inside the BackEditText and a click
 * on the fold icon both just dismiss.
 */
package com.dalberex.ssds.common.widget.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.util.SimpleTextWatcher;

public class CommentDialog extends AlertDialog {


    private PressSendCallBack sendCallBack;
    private BackEditText editText;
    private TextView sendView;
    private ImageView folderIcon;

    public CommentDialog(@NonNull Context context) {
        this(context, R.style.CustomDialog);
    }

    public CommentDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }


    private void setupWindow(Context context) {
        setCancelable(true); // 设置点击外界可以关闭
        setCanceledOnTouchOutside(true); // 设置点击外界可以关闭
        View topView = View.inflate(context, R.layout.dialog_comment, null);
        // Views must be bound before bindListeners, which dereferences editText, sendView and
        // folderIcon.
        bindViews(topView);
        bindListeners();
        setContentView(topView);
        // MATCH_PARENT width with bottom gravity spreads the dialog edge to edge along the bottom,
        // with its height following the content.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置对话框的宽度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT; // 设置对话框的高度
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
    }

    private void bindListeners() {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Only gaining focus acts; losing focus leaves the window flags as they are.
                if (hasFocus) {
                    //输入框获得焦点时，清除 FLAG_ALT_FOCUSABLE_IM 标志
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    //并设置窗口的 softInputMode 属性为 SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });
        // BackEditText swallows the back key ahead of the keyboard, so without this callback back
        // would do nothing at all while the box has focus.
        editText.setCallBack(new BackEditText.PressBackCallBack() {
            @Override
            public void callBack() {
                dismiss();
            }
        });
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Switches the send button between two backgrounds and text colours depending on
                // whether the box holds any text; whitespace counts as text.
                if (!TextUtils.isEmpty(String.valueOf(s))) {
                    sendView.setBackground(getContext().getResources().getDrawable(R.drawable.common_shape_orange_radius_button));
                    sendView.setTextColor(getContext().getResources().getColor(R.color.white));
                } else {
                    sendView.setBackground(getContext().getResources().getDrawable(R.drawable.common_shape_bg_radius_button));
                    sendView.setTextColor(getContext().getResources().getColor(R.color.normal_text));
                }
            }
        });
        folderIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input keeps the dialog open and only calls emptyBack.
                String content = editText.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    if (null != sendCallBack) {
                        sendCallBack.emptyBack();
                    }
                } else {
                    // The content was captured before clearing, so sendBack still receives it
                    // after the box is emptied and the dialog dismissed.
                    editText.setText("");
                    dismiss();
                    if (null != sendCallBack) {
                        sendCallBack.sendBack(content);
                    }
                }
            }
        });

    }

    private void bindViews(View view) {
        this.editText = view.findViewById(R.id.edit_text);
        this.sendView = view.findViewById(R.id.tvSend);
        this.folderIcon = view.findViewById(R.id.iv_folder);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow(getContext());
    }


    /**
     * Both callbacks come from the send button's click on the UI thread and are skipped when no
     * callback is set.
     */
    public interface PressSendCallBack {
        void sendBack(String msg);

        void emptyBack();
    }

    /**
     * May be called before or after show, since sendCallBack is read only when send is clicked.
     */
    public void setCallBack(PressSendCallBack pressSendCallBack) {
        this.sendCallBack = pressSendCallBack;
    }
}
