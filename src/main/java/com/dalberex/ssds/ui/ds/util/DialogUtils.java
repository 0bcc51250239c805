/*
 * Builds and shows the app's modal dialogs. Each public show method inflates a layout, fills its
 * views and wires click handlers that call a caller-supplied listener before dismissing. It then
 * hands the dialog to a window-setup helper. showDialogInCenter and showWidthRatioDialog size the
 * window to a fraction of screen width with wrapped height. showBottomDialog pins it to the bottom
 * at full width. Those helpers call setContentView and show last, so they must run after every
 * view is wired. Poster dialogs also read the cached account and open the login screen when none
 * is cached.
 */
package com.dalberex.ssds.ui.ds.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalberex.ssds.common.data.ShareData;
import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.util.ScreenShotsUtils;
import com.dalberex.ssds.common.util.SimpleTextWatcher;
import com.dalberex.ssds.common.util.ZXingUtils;
import com.dalberex.ssds.common.widget.CustomScrollView;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.model.partner.CPLevelUpgrade;
import com.dalberex.ssds.skeleton.model.partner.CpTeamInfo;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.message.WebArticleActivity;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;
import com.dalberex.ssds.ui.ds.ui.partner.material.MaterialActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Static-only helper; callers pass a context that can host a dialog window, such as an Activity.
 */
public class DialogUtils {
    /**
     * Character limit shown in the ask-question counter as "n/150". It is read each time
     * showAskQuestionDialog builds its counter, so changing it affects only dialogs built
     * afterwards. This class does not itself cut input at this length.
     */
    public static int maxTextLength = 150;


    /**
     * Two-button callback used by the register, notify, comment, HongBao, cash-result and new-year
     * dialogs. Each handler calls it before dismissing, so the dialog is still showing during the
     * callback.
     */
    public interface OnDialogListener {
        void clickPositive();

        void clickNegative();
    }

    /**
     * Two-button confirm dialog built on the common module's layout, with the common module's
     * listener type. Either button calls the matching listener method, if one is set, and then
     * dismisses. An empty or null title or subtitle hides that line instead of leaving a blank
     * gap.
     */
    public static void showCommonDialog(final Context context, String title, String subTitle, String negative,
                                        String positive,final CommonDialogUtils.OnDialogListener listener) {
        final Dialog dialog = new Dialog(context);
        // An outside tap cancels without calling either listener method, so a caller cannot rely
        // on one of them firing.
        dialog.setCanceledOnTouchOutside(true);

        View view = LayoutInflater.from(context).inflate(com.dalberex.ssds.common.R.layout.common_simple_dialog, null);
        TextView tvNegative = view.findViewById(com.dalberex.ssds.common.R.id.tvNegative);
        TextView tvPositive = view.findViewById(com.dalberex.ssds.common.R.id.tvPositive);
        TextView tvTitle = view.findViewById(com.dalberex.ssds.common.R.id.tvTitle);
        TextView tvSubTitle = view.findViewById(com.dalberex.ssds.common.R.id.tvSubTitle);
        tvNegative.setText(negative);
        tvPositive.setText(positive);
        tvTitle.setText(title);

        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }

        if (TextUtils.isEmpty(subTitle)) {
            tvSubTitle.setVisibility(View.GONE);
        } else {
            tvSubTitle.setText(subTitle);
        }

        // The listener is optional; with null, the buttons only dismiss.
        tvNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickNegative();
                }
                dialog.dismiss();
            }
        });

        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickPositive();
                }
                dialog.dismiss();
            }
        });

        // true keeps the back key able to cancel, matching the outside-touch setting above.
        showDialogInCenter(view, dialog, context, true);
    }
    /**
     * Single-button notice whose button shows content as its label and fires OnSubmitSign before
     * dismissing. Outside taps and the back key are both disabled, so that button is the only way
     * out.
     */
    public static void showCommonSingleDialog(final Context context, String title, String subTitle,  String content,
                                        final CommonDialogUtils.OnSubmitSign listener) {
        final Dialog dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(com.dalberex.ssds.common.R.layout.common_single_dialog, null);
        TextView tvPositive = view.findViewById(com.dalberex.ssds.common.R.id.tvPositive);
        TextView tvTitle = view.findViewById(com.dalberex.ssds.common.R.id.tvTitle);
        TextView tvSubTitle = view.findViewById(com.dalberex.ssds.common.R.id.tvSubTitle);
        tvTitle.setText(title);
        tvPositive.setText(content);

        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }

        if (TextUtils.isEmpty(subTitle)) {
            tvSubTitle.setVisibility(View.GONE);
        } else {
            tvSubTitle.setText(subTitle);
        }

        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnSubmitSign();
                }
                dialog.dismiss();
            }
        });

        showDialogInCenter(view, dialog, context, false);
    }


    /**
     * Uses the default width ratio 0.85: on a screen 1080 pixels wide the window becomes
     * (int)(1080 × 0.85) = 918 pixels wide.
     */
    public static void showDialogInCenter(View view, Dialog dialog, Context context, boolean canceledOnTouchOutside) {
        showDialogInCenter(view, dialog, context, canceledOnTouchOutside, 0.85f);
    }

    /**
     * Common window setup, to be called after every view and listener is wired. The flag is passed
     * to setCancelable, and false blocks both back-key and outside-touch cancellation. ratio is a
     * fraction of screen width in pixels, so 1f gives full width.
     */
    public static void showDialogInCenter(View view, Dialog dialog, Context context, boolean canceledOnTouchOutside, float ratio) {
        // Must come before setContentView, because requesting a window feature after the content
        // is set throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(canceledOnTouchOutside);

        Window dialogWindow = dialog.getWindow();
        // Replaces the default dialog window background with a flat color, so the inflated layout
        // draws its own shape.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        lp.width = (int) (d.widthPixels * ratio);
        // Only the width is fixed; the height follows the content.
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Receives the entered text together with the dialog, so the caller decides when to dismiss
     * it.
     */
    public interface OnSureClickListener {
        void getText(String text, Dialog dialog);
    }

    /**
     * Question input dialog with a live character counter. Submit trims the text. Blank input
     * shows a toast and keeps the dialog open; otherwise the text and dialog go to the listener.
     * This method never dismisses on submit, so the listener must. With a null listener the submit
     * button does nothing.
     */
    public static void showAskQuestionDialog(final Context context, final OnSureClickListener listener) {
        final Dialog dialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.ds_dialog_ask, null);
        final EditText etDetailWords = view.findViewById(R.id.etDetailWords);
        final TextView tvDetailFontCount = view.findViewById(R.id.tvDetailFontCount);
        TextView tvSubmit = view.findViewById(R.id.tvSubmit);
        ImageView ivQuitDialog = view.findViewById(R.id.ivQuitDialog);

        // The counter starts at zero because the field starts empty; the watcher rewrites it after
        // every edit, e.g. 12 characters give "12/150".
        tvDetailFontCount.setText("0/" + maxTextLength);
        //设置EditText的监听
        etDetailWords.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Counts untrimmed characters, so spaces count here even though submit strips
                // leading and trailing ones.
                int len = s.length();
                tvDetailFontCount.setText(len + "/" + maxTextLength);
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    String data = etDetailWords.getText().toString().trim();
                    if (TextUtils.isEmpty(data)) {
                        // The dialog stays open so the user can type again.
                        Toast.makeText(context, context.getResources().getString(R.string.input_hint_extra), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The dialog is handed over undismissed; closing it after the work is done is
                    // the listener's job.
                    listener.getText(data, dialog);
                }
            }
        });

        ivQuitDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Same window setup as showDialogInCenter, but with another background color and a 0.93
        // width ratio (1080 pixels → 1004). setCancelable(false) leaves the close icon or the
        // listener as the only ways to dismiss.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.dialog_transparent)));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        lp.width = (int) (d.widthPixels * 0.93);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }


    //自定义价格的
    public static void showCustomPriceDialog(final Context context, float price,final OnSureClickListener listener) {
        // Price entry dialog. The field is pre-filled with price when it is positive and limited
        // to two decimals while typing. On submit the dialog stays open with a toast if the text
        // is empty, below 1 or above 200000, and closes otherwise. For example, "0.5" and "250000"
        // keep it open, while "99.9" closes it.
        final Dialog dialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.ds_dialog_custom_price, null);
        final EditText etPrice = view.findViewById(R.id.etPrice);
        TextView tvSubmit = view.findViewById(R.id.tvSubmit);
        ImageView ivQuitDialog = view.findViewById(R.id.ivQuitDialog);

          // Float concatenation shows e.g. 12.5f as "12.5"; a zero or negative price leaves the
          // field empty for fresh entry.
          etPrice.setText(price>0?price+"":"");
        //设置EditText的监听
        etPrice.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                // No dot, or a dot in the first position, skips trimming.
                if (posDot <= 0) return;
                // With more than two digits after the dot, the third fractional digit is deleted.
                // The delete re-enters this watcher, so a pasted "1.23456" shrinks to "1.2356",
                // then "1.236", then "1.23", whose two decimals end the loop.
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 String inPrice=etPrice.getText().toString();
                 if(TextUtils.isEmpty(inPrice)){
                     Toaster.show(context,context.getResources().getString(R.string.input_price_hint));
                     return;
                 }
                 float value;
                 try{
                     value=Float.valueOf(inPrice);
                 }catch(NumberFormatException e){
                     Toaster.show(context,context.getResources().getString(R.string.input_price_hint));
                     return;
                 }
                 if(value<1){
                     Toaster.show(context,context.getResources().getString(R.string.toast_one_more));
                     return;
                 }else if(value>200000){
                     Toaster.show(context,context.getResources().getString(R.string.toast_twenty_less));
                     return;
                 }
                 // Only a price that passed the checks above reaches the listener.
                 if(listener!=null){
                     listener.getText(etPrice.getText().toString(),dialog );
                 }
                 if (!"".equals(inPrice)){
                     dialog.dismiss();
                 }
                }

        });

        ivQuitDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Not cancelable, so only the close icon or an in-range submit closes it.
        showDialogInCenter(view, dialog, context, false);
    }


    //成功拆礼包的
    public static void showHongBaoDialog(final Context context, String gift, final OnDialogListener listener) {
        // Gift dialog in two stages. Tapping the open image plays a looping frame animation for
        // two seconds. It then swaps the opening panel for the result panel showing gift and makes
        // the close icon visible. Closing reports clickPositive; clickNegative is never called
        // here.
        final Dialog dialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_home_packet_open, null);

        final RelativeLayout rlOpen = view.findViewById(R.id.rlOpen);
        final RelativeLayout rlResult = view.findViewById(R.id.rlResult);
        TextView tvContent = view.findViewById(R.id.tvContent);
        final ImageView iv_quit = view.findViewById(R.id.ivClose);
        final ImageView ivOpen = view.findViewById(R.id.ivOpen);

        // The gift text is set up front while its panel waits to be revealed.
        tvContent.setText(gift);
        iv_quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickPositive();
                }
                dialog.dismiss();
            }
        });

        ivOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new animation and timer, so repeated taps before the reveal
                // start overlapping runs.
                AnimationDrawable animationDrawable = new AnimationDrawable();

                int[] icons = {com.dalberex.ssds.common.R.drawable.ic_open1, com.dalberex.ssds.common.R.drawable.ic_open2,
                        com.dalberex.ssds.common.R.drawable.ic_open3, com.dalberex.ssds.common.R.drawable.ic_open4,
                        com.dalberex.ssds.common.R.drawable.ic_open5, com.dalberex.ssds.common.R.drawable.ic_open6,
                        com.dalberex.ssds.common.R.drawable.ic_open7};

                for (int i = 0; i < icons.length; i++) {
                    //为AnimationDrawable添加动画帧
                    Drawable drawable = context.getResources().getDrawable(icons[i]);
                    // Seven frames at 200 ms each make one cycle of 1400 ms.
                    animationDrawable.addFrame(drawable, 200);
                }
                //设置是否循环播放，false为循环播放
                animationDrawable.setOneShot(false);
                ivOpen.setBackground(animationDrawable);
                animationDrawable.start();
                // Two seconds in total with 200 ms ticks. onTick is empty and only onFinish acts,
                // by which point the looping animation has played about 1.4 cycles.
                CountDownTimer countDownTimer=new CountDownTimer(2000,200) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        //隐藏动画
                        animationDrawable.stop();
                        // The opening panel is hidden in the same step that shows the result and
                        // the close icon, so the close icon is made visible only at the reveal.
                        rlOpen.setVisibility(View.GONE);
                        iv_quit.setVisibility(View.VISIBLE);
                        rlResult.setVisibility(View.VISIBLE);
                    }
                };
                countDownTimer.start();
            }
        });


        // Full screen width (ratio 1f) and not cancelable, so the back key cannot skip the reveal.
        showDialogInCenter(view, dialog, context, false, 1f);
    }


    //注册成功
    public static void showRegisterSuccessDialog(final Context context, String title, String subTitle,
                                                 String negative, String positive, final OnDialogListener listener) {
        // Two-button dialog that sets title and subtitle as given and does not hide empty ones,
        // unlike showNotiDialog. Each button calls its listener method before dismissing, and the
        // back key is disabled.
        final Dialog dialog = new Dialog(context);

        View view = LayoutInflater.from(context).inflate(R.layout.ds_dialog_register_success, null);
        TextView tvNegative = view.findViewById(R.id.tvNegative);
        TextView tvPositive = view.findViewById(R.id.tvPositive);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvSubTitle = view.findViewById(R.id.tvSubTitle);

        tvNegative.setText(negative);
        tvPositive.setText(positive);
        tvSubTitle.setText(subTitle);
        tvTitle.setText(title);

        tvNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickNegative();
                }
                dialog.dismiss();
            }
        });

        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickPositive();
                }
                dialog.dismiss();
            }
        });
        showDialogInCenter(view, dialog, context, false);
    }


    public static void showNotiDialog(final Context context, String title, String subTitle,
                                      String negative, String positive, final OnDialogListener listener) {
        // Two-button notice: an empty subtitle hides its line, while the title is always shown.
        // Each button calls its listener method, if one is set, then dismisses; the back key is
        // disabled.
        final Dialog dialog = new Dialog(context);

        View view = LayoutInflater.from(context).inflate(R.layout.common__dialog_notify, null);
        TextView tvNegative = view.findViewById(R.id.tvNegative);
        TextView tvPositive = view.findViewById(R.id.tvPositive);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvSubTitle = view.findViewById(R.id.tvSubTitle);

        tvNegative.setText(negative);
        tvPositive.setText(positive);
        tvTitle.setText(title);

        if (TextUtils.isEmpty(subTitle)) {
            tvSubTitle.setVisibility(View.GONE);
        } else {
            tvSubTitle.setText(subTitle);
        }

        tvNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickNegative();
                }
                dialog.dismiss();
            }
        });

        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickPositive();
                }
                dialog.dismiss();
            }
        });

        showDialogInCenter(view, dialog, context, false);
    }


    public static void showCommentSuccessfulDialog(final Context context, String title, String subTitle,
                                                   String negative, String positive, final OnDialogListener listener) {
        // Same flow as showNotiDialog; only the inflated layout differs.
        final Dialog dialog = new Dialog(context);

        View view = LayoutInflater.from(context).inflate(R.layout.common__dialog_comment_successful, null);
        TextView tvNegative = view.findViewById(R.id.tvNegative);
        TextView tvPositive = view.findViewById(R.id.tvPositive);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvSubTitle = view.findViewById(R.id.tvSubTitle);

        tvNegative.setText(negative);
        tvPositive.setText(positive);
        tvTitle.setText(title);

        if (TextUtils.isEmpty(subTitle)) {
            tvSubTitle.setVisibility(View.GONE);
        } else {
            tvSubTitle.setText(subTitle);
        }

        tvNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickNegative();
                }
                dialog.dismiss();
            }
        });

        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickPositive();
                }
                dialog.dismiss();
            }
        });

        showDialogInCenter(view, dialog, context, false);
    }


    public static void showDialogExplain(final Context context, String notice) {
        // Single-message dialog closed by its icon or the back key; its width is 0.8 of the
        // screen, e.g. 864 of 1080 pixels.
        final Dialog dialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.common_explain_dialog, null);
        ImageView iconClose = view.findViewById(R.id.icon_close);
        TextView explainTv = view.findViewById(R.id.tv_explain);

        explainTv.setText(notice);
        iconClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        showDialogInCenter(view, dialog, context, true, 0.8f);
    }


    //打开提现的
    public static void showCashResultDialog(final Context context, boolean success, final OnDialogListener listener) {
        // Withdrawal result dialog. Success shows the success image and subtitle under the
        // layout's own title. Failure swaps the image, hides the subtitle and replaces the title
        // with withdraw_fail. Only the cancel icon reports, through clickNegative; a back-key
        // cancel reports nothing.
        final Dialog dialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_partner_cash_result, null);
        ImageView ivCancel = view.findViewById(R.id.ivCancel);
        ImageView ivSuccess = view.findViewById(R.id.ivSuccessOrNot);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvSub = view.findViewById(R.id.tvSubTitle);

        ivSuccess.setImageResource(success ? R.drawable.ic_partner_success : R.drawable.ic_partner_fail);
        tvSub.setVisibility(success?View.VISIBLE:View.GONE);

        if(!success){
            tvTitle.setText(context.getResources().getString(R.string.withdraw_fail));
        }

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickNegative();
                }

                dialog.dismiss();
            }
        });

        showDialogInCenter(view, dialog, context, true);
    }

    //显示信息
    public static void showTextCenterDialog(Context context, String content){
        // Read-only text dialog with the back key disabled, so the quit icon is the only way out.
        final Dialog dialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.ds_dialog_text_center, null);
        TextView tvContent = view.findViewById(R.id.tvContent);
        tvContent.setText(content);
        ImageView ivQuit = view.findViewById(R.id.ivQuit);

        ivQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    dialog.dismiss();
            }
        });

        showDialogInCenter(view, dialog, context, false);
    }



    /**
     * 显示分享海报图片
     */
    public static void showDialogPosterBitmap(final Activity activity, final WebView webView, String type) {
        // With no cached account, this opens the login screen and returns without showing any
        // dialog.
        final Account account = AccountCache.getInstance().getAccount();
        if (account == null) {
            activity.startActivity(LoginActivity.actionView(activity));
            return;
        }
        View posterView = LayoutInflater.from(activity).inflate(R.layout.ds_dialog_single_poster, null);

        final ImageView ivPosterBitmap = posterView.findViewById(R.id.ivPoster);
        ImageView ivAvatar = posterView.findViewById(R.id.poster_avatar);
        ImageView ivQRCode = posterView.findViewById(R.id.ivQrCord);
        TextView tvName = posterView.findViewById(R.id.tvName);
        TextView tvMore = posterView.findViewById(R.id.tvMore);
        final LinearLayout llPoster = posterView.findViewById(R.id.llPoster);
        // Alias captured by the long-press handler, which renders this container to a bitmap.
        final View posterLayout = llPoster;

        tvName.setText(account.nickName);
        Drawable avatarPlaceHolder = activity.getResources().getDrawable(R.drawable.ic_default);
        // Name and avatar come from the cached account; ic_default is passed as the placeholder
        // drawable.
        Skeleton.component().appNavigator().loadUrlToImageView(ivAvatar, activity, account.avatar, avatarPlaceHolder);

        // An explicit type wins. Only when it is empty is the "type" query parameter of the web
        // view's current URL used. For example, a page ending "?type=abc" yields type abc and the
        // poster path ssds/dp-posters/abc.jpg.
        if (TextUtils.isEmpty(type) && !TextUtils.isEmpty(webView.getUrl())) {
            Uri uri = Uri.parse(webView.getUrl());
            if(uri==null){return;}
            String s = uri.getQueryParameter("type");
            if (!TextUtils.isEmpty(s)) type = s;
        }
        String url = Skeleton.component().appNavigator().getCompleteImageUrl("ssds/dp-posters/" + type + ".jpg");
        // The QR code set right after this encodes the proxy URL plus the type, the account's
        // invite code and shareTime in current milliseconds. It is drawn 100 dp square, so its
        // content differs on every showing.
        Skeleton.component().appNavigator().loadUrlToImageView(ivPosterBitmap, activity, url);

        //设置二维码
        ivQRCode.setImageBitmap(QRCodeUtil.createQRImage(SettingsManager.getDpProxyUrl()+ "/transfer/danping?type="
                        + type + "&sc=" + account.inviteCode +"&shareTime="+System.currentTimeMillis(),
                (int) AndroidUtils.dp2px(activity, 100), (int) AndroidUtils.dp2px(activity, 100), null, null)
        );

        // Created after the views are filled but before the handlers below, which capture it.
        final Dialog dialog = new Dialog(activity);
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(MaterialActivity.actionView(activity));
                dialog.dismiss();
            }
        });

        // A long press renders the poster container to a bitmap and saves it to the gallery, with
        // a toast on success or failure. It dismisses at once without waiting for the save result.
        llPoster.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Bitmap bitmap = BitmapUtil.loadBitmapFromView(activity, posterLayout);
                ZXingUtils.saveImageToGallery(activity, bitmap, new ZXingUtils.onVoidFinish() {
                    @Override
                    public void onFailure() {
                        Toasts.show(activity, activity.getResources().getString(com.dalberex.ssds.common.R.string.save_fail));
                    }

                    @Override
                    public void onSuccess() {
                        Toasts.show(activity, activity.getResources().getString(com.dalberex.ssds.common.R.string.success_save));
                    }
                });

                dialog.dismiss();
                // Returning false reports the long press as not consumed.
                return false;
            }
        });

        // Same setup as showDialogInCenter with ratio 0.85, written out inline; the back key can
        // cancel.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(posterView);
        dialog.setCancelable(true);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.transparent)));

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        DisplayMetrics d = activity.getResources().getDisplayMetrics();

         lp.width = (int) (d.widthPixels * 0.85);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        dialog.show();
    }


    /**
     * Share prompt whose two buttons pass the fixed codes 1 and 2 to the share facade with the
     * same title, content, url and image, then dismiss. The cancelable flag controls the back key.
     */
    public static void showDialogSpellGroupDialog(final Activity activity, boolean cancelable,
                                                  final String title, final String content,
                                                  final String url, final String image) {
        final Dialog dialog = new Dialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_spell_group, null);

        ImageView ivClose = view.findViewById(R.id.iv_close);
        TextView tvPaySuccess = view.findViewById(R.id.tv_payment_successful);
        TextView tvDesc = view.findViewById(R.id.tv_desc);
        TextView tvWeChat = view.findViewById(R.id.tvWeChat);
        TextView tvCircle = view.findViewById(R.id.tvCircleFriends);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //微信分享
                Skeleton.component().shareFacade().shareToOnePlatform(1, activity, title, content, url, image);
                dialog.dismiss();
            }
        });

        tvCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //微信分享
                Skeleton.component().shareFacade().shareToOnePlatform(2, activity, title, content, url, image);
                dialog.dismiss();
            }
        });

        showWidthRatioDialog(view, dialog, activity, cancelable, 0.85f);
    }

    /**
     * Same as showDialogInCenter but with an explicit Gravity.CENTER; a widthRatio of 0.85 on 1080
     * pixels gives 918.
     */
    private static void showWidthRatioDialog(View view, Dialog dialog, Context context, boolean cancelable, float widthRatio) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        lp.width = (int) (d.widthPixels * widthRatio);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }


    //展示灵树活动
    public static void showLingShuDialog(final Context context,final String webUrl) {
        AccountCache.getInstance().getAccount();
        // tvQuit opens webUrl with "?version=a2" appended in the web article screen and leaves
        // this dialog open underneath. Only the cancel icon dismisses, since the back key is
        // disabled.
        final Dialog dialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ling_shu, null);
        TextView tvQuit = view.findViewById(R.id.tvQuit);
        ImageView ivCancel =view.findViewById(R.id.ivCancle);

        tvQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(WebArticleActivity.actionView(context, webUrl+"?version=a2"));
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        showDialogInCenter(view,dialog,context,false);

    }


    //展示续费
    public static void showRenewDialog(final Context context, final double benefitNow, ArrayList<CPLevelUpgrade> options) {
        // Nothing is shown for a null or empty option list.
        if(options == null || options.size() <=0){
            return;
        }

        final Dialog dialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.ds_dialog_partner_renew, null);
        ListView lvRenew = view.findViewById(R.id.lvRenew);
        ImageView iv_quit = view.findViewById(R.id.ivQuit);

        iv_quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Besides the options, the adapter gets the current benefit and the dialog's root view;
        // every row shows benefitNow beside that option's upgrade amount.
        lvRenew.setAdapter(new RenewAdapter(options, context, benefitNow,view));
        showDialogInCenter(view, dialog, context, false);
    }

    //点击查看详情
    public static void showTeamDesc(Context context, final ArrayList<CpTeamInfo> list) {
        // Lists each team's name and description in the same list layout as the renew dialog; a
        // null or empty list shows nothing.
        if(list == null || list.size() <=0){
            return;
        }

        final Dialog dialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.ds_dialog_partner_renew, null);
        ListView lvRenew = view.findViewById(R.id.lvRenew);
        ImageView iv_quit = view.findViewById(R.id.ivQuit);

        iv_quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        lvRenew.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public CpTeamInfo getItem(int position) {
                return list.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // View-holder reuse: a new row is inflated and its holder stored in the tag, while
                // a recycled row reads the holder back from the tag. Each row therefore runs
                // findViewById only once.
                TeamDescHolder holder = null;
                if(convertView==null){
                    convertView=LayoutInflater.from(context).inflate(R.layout.ds_dialog_item_team_desc,null);
                    holder=new TeamDescHolder(convertView);
                    // The holder's constructor already found these views; the setters store the
                    // same ones again.
                    holder.setNameView((TextView)convertView.findViewById(R.id.tvName));
                    holder.setDescView((TextView)convertView.findViewById(R.id.tvDesc));
                    convertView.setTag(holder);
                }else{
                    holder=(TeamDescHolder)convertView.getTag();
                }

                CpTeamInfo info=getItem(position);
                holder.getNameView().setText(info.name);
                holder.getDescView().setText(info.describe);
                return convertView;
            }

            // Holds one row's name and description views.
            class TeamDescHolder{
                private TextView nameView;
                private TextView descView;

                public TeamDescHolder(View convertView){
                    nameView=convertView.findViewById(R.id.tvName);
                    descView=convertView.findViewById(R.id.tvDesc);
                }

                public TextView getNameView() {
                    return nameView;
                }

                public TextView setNameView(TextView nameView) {
                    this.nameView = nameView;
                    return nameView;
                }

                public TextView getDescView() {
                    return descView;
                }

                public TextView setDescView(TextView descView) {
                    this.descView = descView;
                    return descView;
                }
            }
        });
        showDialogInCenter(view, dialog, context, false);
    }


    /**
     * 生成分享海报的dialog
     */
    public static void showSharePosterDialog(final Context context, ShareData shareData ,final OnDialogSharePosterListener listener) {
        // Poster share sheet. It sizes the poster to screen width, draws the background image,
        // avatar, name and a QR code, then offers share, copy and download actions. Each image
        // action captures ll_parent as a bitmap at click time and passes it with a fixed code of
        // 1, 2 or 5. Cancel reports clickNegative. Needs a cached account; otherwise it opens
        // login and returns.
        final Account account = AccountCache.getInstance().getAccount();
        if (account == null) {
            context.startActivity(LoginActivity.actionView(context));
            return;
        }
        final Dialog dialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.common_share_poster_simple_dialog, null);
        final LinearLayout ll_parent = view.findViewById(R.id.ll_parent);
        ImageView iconSharePoster = view.findViewById(R.id.icon_share_poster);
        CircleImageView posterAvatar = view.findViewById(R.id.icon_poster_avatar);
        ConstraintLayout constraintRoot = view.findViewById(R.id.constraint_root);
        ImageView iconQr = view.findViewById(R.id.icon_qr_code);
        TextView tvName = view.findViewById(R.id.tv_user_name);
        TextView tvDownload = view.findViewById(R.id.tv_download);
        TextView tvWeChat = view.findViewById(R.id.tvWeChat);
        TextView tvCircle = view.findViewById(R.id.tvCircleFriends);
        TextView tvCopyLink = view.findViewById(R.id.tvCopyLink);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);

        // Scales a 195 × 294 design box from a 375-wide reference while keeping its aspect ratio.
        // On a 1080-pixel screen, width = (int)(1080 × 195 / 375) = 561 and height = (int)(561 ×
        // 294 / 195) = 845.
        float screenWidth = AndroidUtils.getScreenWidth(context);
        int backWidth = 195;
        int backHeight = 294;
        int width = (int) (screenWidth * backWidth / 375f);
        int height = (int) (width * (float) backHeight / backWidth);
        int bindHeight = 60;
        // The strip below the image is 60 dp tall, so the container's height is the image height
        // plus that strip.
        int heightWrapContent = (int) AndroidUtils.dp2px(context, bindHeight);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ll_parent.getLayoutParams();
        params.width = width;
        params.height = height + heightWrapContent;
        ll_parent.setLayoutParams(params);

        LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams) iconSharePoster.getLayoutParams();
        imgParams.width = width;
        imgParams.height = height;
        iconSharePoster.setLayoutParams(imgParams);

        ViewGroup.LayoutParams wrapParams = constraintRoot.getLayoutParams();
        wrapParams.width = width;
        wrapParams.height = heightWrapContent;
        constraintRoot.setLayoutParams(wrapParams);

        String text;
        // Type 3 adds a second line under the nickname; any other type shows the nickname alone.
        if(shareData.type==3) {
            text = account.nickName + "\n长按二维码识别";
        }else{
            text = account.nickName;
        }
        tvName.setText(text);
        Skeleton.component().appNavigator().loadUrlToImageView(iconSharePoster, context, shareData.backImgUrl);

        Drawable defaultDrawable = context.getResources().getDrawable(R.drawable.ic_default_avatar);
        // The QR code set next encodes shareData.QRUrl with "&shareTime=" and the current
        // milliseconds appended, 60 dp square. The suffix forms a query parameter only when QRUrl
        // already has a query.
        Skeleton.component().appNavigator().loadUrlToImageView(posterAvatar, context, account.avatar,defaultDrawable);

        //设置二维码
        iconQr.setImageBitmap(QRCodeUtil.createQRImage(shareData.QRUrl +"&shareTime="+System.currentTimeMillis(),
                (int) AndroidUtils.dp2px(context, 60), (int) AndroidUtils.dp2px(context, 60), null, null)
        );

        tvWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The bitmap is taken at tap time, so it holds whatever the images show at
                    // that moment.
                    Bitmap bitmap = ScreenShotsUtils.getLinearLayoutBitmap(ll_parent);
                    listener.clickSharePosterBitmap(bitmap, 1);
                }
                dialog.dismiss();
            }
        });

        tvCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    Bitmap bitmap = ScreenShotsUtils.getLinearLayoutBitmap(ll_parent);
                    listener.clickSharePosterBitmap(bitmap, 2);
                }
                dialog.dismiss();
            }
        });

        tvCopyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies QRUrl itself, without the shareTime suffix that the QR code carries. An
                // empty URL only shows a toast and keeps the sheet open.
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (TextUtils.isEmpty(shareData.QRUrl)) {
                    Toaster.show(context, "复制内容为空！！！");
                    return;
                } else {
                    cmb.setText(shareData.QRUrl);
                    Toaster.show(context, "复制成功");
                    dialog.dismiss();
                }
            }
        });

        tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    Bitmap bitmap = ScreenShotsUtils.getLinearLayoutBitmap(ll_parent);
                    listener.clickSharePosterBitmap(bitmap, 5);
                }
                dialog.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickNegative();
                }
                dialog.dismiss();
            }
        });
        // Bottom sheet at full width, with a height of 1.7 × the screen width.
        showBottomDialog(view, dialog, context, true, 1.7f);
    }

    /**
     * Bottom-anchored window at full width. Its height is derived from the screen width, not the
     * screen height: 1080 × 1.7 = 1836 pixels.
     */
    private static void showBottomDialog(View view, Dialog dialog, Context context, boolean canceledOnTouchOutside,float heightRatio) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(canceledOnTouchOutside);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = (int) (d.widthPixels*heightRatio);
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }


    /**
     * 生成分享海报
     */
    public static void showSharePosterDialog(final Context context, final String copyText,
                                             final Bitmap bitmap, int type,
                                             final OnDialogSharePosterListener listener
    ) {

        // Share sheet for an already rendered bitmap. It shows the bitmap in a card and passes
        // that same bitmap object with code 1, 2 or 5 to the listener. Copy puts copyText on the
        // clipboard. Sizing is the same bottom sheet as the ShareData overload.
        final Dialog dialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_market_simple_dialog, null);
        final CustomScrollView scrollView = view.findViewById(R.id.scroll_view);
        CardView cardLayout = view.findViewById(com.tencent.qcloud.xiaozhibo.R.id.cvCardView);
        ImageView ivPhoto = view.findViewById(com.tencent.qcloud.xiaozhibo.R.id.ivSharePhoto);
        TextView tvDownload = view.findViewById(R.id.tv_download);
        TextView tvWeChat = view.findViewById(R.id.tvWeChat);
        TextView tvCircle = view.findViewById(R.id.tvCircleFriends);
        TextView tvCopyLink = view.findViewById(R.id.tvCopyLink);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);

        int picWidth = bitmap.getWidth();
        int width = (int) (picWidth * 280f / 375f);
        // The card is 280/375 of the bitmap's width at a 280 : 437.5 aspect. A bitmap 1080 pixels
        // wide gives width (int)806.4 = 806 and height (int)(806 × 437.5 / 280) = 1259. A bitmap
        // only 1 pixel wide gives width 0 and keeps the layout's own size.
        int height = (int) ((width * 437.5f) / 280f);
        if (width != 0 && height != 0) {
            LinearLayout.LayoutParams cardParams = (LinearLayout.LayoutParams) cardLayout.getLayoutParams();
            cardParams.width = width;
            cardParams.height = height;
            cardParams.gravity = Gravity.CENTER;
            cardLayout.setLayoutParams(cardParams);

            FrameLayout.LayoutParams picParams = (FrameLayout.LayoutParams) ivPhoto.getLayoutParams();
            picParams.width = width;
            picParams.height = height;
            picParams.gravity = Gravity.CENTER;
            ivPhoto.setLayoutParams(picParams);
        }

        // The bitmap is shown whether or not the card was resized.
        ivPhoto.setImageBitmap(bitmap);

        tvWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickSharePosterBitmap(bitmap, 1);
                }
                dialog.dismiss();
            }
        });

        tvCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickSharePosterBitmap(bitmap, 2);
                }
                dialog.dismiss();
            }
        });

        tvCopyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // An empty copyText only shows a toast and keeps the sheet open.
                if (TextUtils.isEmpty(copyText)) {
                    Toaster.show(context, "复制内容为空！！！");
                    return;
                } else {
                    cmb.setText(copyText);
                    Toaster.show(context, "复制成功");
                    dialog.dismiss();
                }
            }
        });

        tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickSharePosterBitmap(bitmap, 5);
                }
                dialog.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickNegative();
                }
                dialog.dismiss();
            }
        });
        showBottomDialog(view,dialog,context,true,1.7f);
    }

    /**
     * Callback for both poster sheets: clickSharePosterBitmap receives the image and the button's
     * code (1, 2 or 5), and clickNegative receives the cancel tap.
     */
    public interface OnDialogSharePosterListener {
        void clickSharePosterBitmap(Bitmap bitmap, int type);

        void clickNegative();
    }

    //展示新年祝福
    public static void showNewYearBlessDialog(final Context context, final String name, int first,final OnDialogListener listener) {
        // Greeting dialog showing name. The cancel icon appears only when first is 0. Otherwise
        // the open image is the only way out, since the back key is disabled. Open reports
        // clickPositive and cancel reports clickNegative, each before dismissing.
        final Dialog dialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_new_year_bless, null);
        TextView tvName = view.findViewById(R.id.tvUserName);
        ImageView ivCancle =view.findViewById(R.id.ivCancle);
        ImageView ivOpen = view.findViewById(R.id.ivOpen);

        tvName.setText(name);
        ivCancle.setVisibility(first==0?View.VISIBLE:View.GONE);
        ivCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.clickNegative();
                }
                dialog.dismiss();
            }
        });
        ivOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.clickPositive();
                }
                dialog.dismiss();
            }
        });
        // Full screen width (ratio 1f), not cancelable.
        showDialogInCenter(view,dialog,context,false,1f);

    }
}
