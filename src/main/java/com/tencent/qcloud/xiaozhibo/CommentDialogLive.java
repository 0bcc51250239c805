/*
 * Shows a full-width comment input dialog at the bottom of the screen and hands the typed text to
 * a PressSendCallBack. Callers set the callback, then may call setMessageType to make the next
 * message a quote (type 50, shown in a quote bar) or a reply or @ message (types 51 and 52,
 * prefilled with a prefix). The send handler reads the type, imid, nickName and quoteContent saved
 * there, strips the prefix and passes them on.
 */
package com.tencent.qcloud.xiaozhibo;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.dalberex.ssds.common.widget.view.BackEditText;

public class CommentDialogLive extends Dialog {
    private BackEditText editText;
    private TextView send;
    private ImageView ivFolder;
    private RelativeLayout rlQuote;
    private TextView tvQuote;
    private ImageView ivDelete;
    private PressSendCallBack sendCallBack;
    /**
     * Kind of the next message; it falls back to 0 after a send with a callback, after the quote
     * is deleted, or when the user erases the prefix.
     */
    private int type = 0;
    private String imid;
    private int userLevel;
    private String nickName;
    private String quoteContent;
    private String replyAtContent;

    /**
     * The delegated constructor has already run init; userLevel is set before init runs again, so
     * the rebuilt listeners see it when choosing the length limit.
     */
    public CommentDialogLive(int userLevel, @NonNull Context context) {
        this(context, R.style.CustomDialog);
        this.userLevel = userLevel;
        init(context);
    }

    public CommentDialogLive(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        init(context);
    }

    private void init(Context context) {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        View v = View.inflate(context, R.layout.dialog_comment_live, null);
        initView(v);
        initListener();
        setContentView(v);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置dialog占满屏幕
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
    }

    private void initListener() {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    // Clearing the alt-focusable flag lets the edit text reach the soft keyboard,
                    // and the input mode keeps the keyboard visible while focused.
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });
        // Level 0 is capped at 62 characters; other levels get an empty filter array, which
        // removes any limit.
        if (userLevel == 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(62)});
        } else {
            editText.setFilters(new InputFilter[]{});
        }
        editText.setCallBack(new BackEditText.PressBackCallBack() {
            @Override
            public void callBack() {
                dismiss();
            }
        });
        ivFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editText.getText() == null) {
                    return;
                }
                String text = editText.getText().toString().trim();
                // Blank input after trimming reports emptyBack and leaves the dialog open.
                if (TextUtils.isEmpty(text)) {
                    if (sendCallBack != null) {
                        sendCallBack.emptyBack();
                    }
                } else {
                    editText.setText("");
                    dismiss();
                    // If the user erased the prefix, the message goes out as type 0; otherwise the
                    // prefix is removed. Example: nickName Tom and text "回复 Tom hi" leave " hi"
                    // with its leading space; text "回复 Tom" leaves an empty string, which type 51
                    // reports as emptyBack while type 52 still sends it.
                    if (type == 51 || type == 52) {
                        replyAtContent = replyAtContent.trim();
                        if (!text.contains(replyAtContent)) {
                            type = 0;
                        } else {
                            text = text.replace(replyAtContent, "");
                            if (TextUtils.isEmpty(text) && type == 51) {
                                if (sendCallBack != null) {
                                    sendCallBack.emptyBack();
                                }
                                return;
                            }
                        }
                    }

                    // The quote bar and type reset only when a callback exists, so without one the
                    // next send keeps the same type.
                    if (sendCallBack != null) {
                        sendCallBack.sendBack(text, type, imid, nickName, quoteContent);
                        rlQuote.setVisibility(View.GONE);
                        type = 0;
                    }
                }
            }
        });

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlQuote.setVisibility(View.GONE);
                type = 0;
            }
        });
    }

    private void initView(View v) {
        editText = v.findViewById(R.id.edit_text);
        send = v.findViewById(R.id.send);
        ivFolder = v.findViewById(R.id.ivFold);
        rlQuote = v.findViewById(R.id.rlQuote);
        ivDelete = v.findViewById(R.id.ivDelete);
        tvQuote = v.findViewById(R.id.tvQuote);
    }


    public void setCallBack(PressSendCallBack back) {
        this.sendCallBack = back;
    }

    /**
     * The quote bar is hidden first and shown again only for type 50; types 51 and 52 write the
     * prefix into the edit text and put the cursor after it, and other types leave the text
     * untouched.
     */
    public void setMessageType(int type, String imid, String nickName, String quoteContent) {
        this.imid = imid;
        this.type = type;
        this.nickName = nickName;
        this.quoteContent = quoteContent;
        rlQuote.setVisibility(View.GONE);
        if (type == 50) {
            rlQuote.setVisibility(View.VISIBLE);
            tvQuote.setText(nickName + " " + quoteContent);
            editText.setText("");
        } else if (type == 51) {
            replyAtContent = "回复 " + nickName + " ";
            editText.setText(replyAtContent);
            editText.setSelection(replyAtContent.length());
        } else if (type == 52) {
            replyAtContent = "@ " + nickName + " ";
            editText.setText(replyAtContent);
            editText.setSelection(replyAtContent.length());
        }

    }

    public interface PressSendCallBack {
        void sendBack(String content, int type, String imid, String nickName, String quoteContent);

        void emptyBack();
    }


}
