/*
 * Builds and shows the app's modal dialogs: loading spinners, a three-part star rating form,
 * confirm/cancel prompts, an update prompt, an information-confirmation sheet, and coupon,
 * permission, medal and notice popups. Almost every builder inflates a layout, finds its views,
 * fills texts and visibility from the arguments, and wires click handlers that call an optional
 * listener and then dismiss. It then hands the view to showDialogInCenter, which sizes the window
 * to 85% of screen width, makes its background transparent and shows it unless the host activity
 * is finishing. Several builders store their dialog in the shared static CommentDialog, so
 * hideLoading dismisses whichever of them was created last. The rating form also keeps its scores
 * in static fields that its dismiss listener resets.
 */
package com.dalberex.ssds.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bc.ymwh.dialog.CommonSelectorAdapter;
import com.bc.ymwh.dialog.CommonSelectorDialog;
import com.bumptech.glide.Glide;
import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.data.PopCommonDialog;
import com.dalberex.ssds.common.data.TagVoList;
import com.dalberex.ssds.common.util.SimpleTextWatcher;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.common.widget.view.StarBar;

import java.util.List;
import java.util.Objects;

/**
 * All builders are static and create Android dialogs, so they must run on a thread with a Looper,
 * normally the main thread, and need a context that can host a window.
 */
public class CommonDialogUtils {
    /**
     * Holds the most recent dialog built by showLoading, showAppraiseDialog, showUpDate,
     * showConfim or showcopDialog; each of those overwrites it, so a newer one replaces the
     * reference to an older one that may still be showing, and their click handlers dismiss
     * whatever the field holds at click time, not necessarily their own dialog.
     */
    public static Dialog CommentDialog;
    /**
     * Scores picked in the rating form, stored as whole stars; they start at 0 and return to 0
     * whenever that form is dismissed, so a fresh form always needs all three chosen again.
     */
    public static int serviceStar, replyStar, professionalStar;

    /**
     * 显示加载框
     */
    public static void showLoading(Context context, String msg) {
        // Uses the loadDialog style, unlike the overload below, which keeps the default theme and
        // styles the window through a background drawable instead.
        CommentDialog = new Dialog(context, R.style.loadDialog);
        // The no-title feature has to be requested before setContentView, because Android rejects
        // feature requests once content has been added; requireNonNull turns a missing window into
        // an immediate NullPointerException rather than a later one.
        Objects.requireNonNull(CommentDialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        CommentDialog.setContentView(R.layout.connon_dialog_loading);
        TextView tv = CommentDialog.getWindow().findViewById(R.id.tv_loading);//加载提示文字

        CommentDialog.setCanceledOnTouchOutside(false);//点击提示框以外区域，提示框消失，默认
        // 为true
        tv.setText(msg);
        // Shown at once with no finishing-activity check, unlike the builders that go through
        // showDialogInCenter.
        CommentDialog.show();
    }

    /**
     * Dismisses whatever CommentDialog currently holds, which after another builder ran may not be
     * a loading box; does nothing if no such dialog was ever created.
     */
    public static void hideLoading() {
        if (CommentDialog == null) {
            return;
        }

        CommentDialog.dismiss();
    }

    /**
     * Same loading box with custom colours: color goes to the message text and
     * progressBarBackground tints the indeterminate spinner; both are ARGB colour ints, not
     * resource ids, since they are passed straight to setTextColor and ColorStateList.valueOf.
     */
    public static void showLoading(Context context, String msg, int progressBarBackground, int color) {
        CommentDialog = new Dialog(context);
        Objects.requireNonNull(CommentDialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        CommentDialog.setContentView(R.layout.connon_dialog_loading);
        // With no dialog style passed, this rounded white drawable replaces the default window
        // background before the content is shown.
        CommentDialog.getWindow().setBackgroundDrawableResource(R.drawable.common_shape_white_radius_15_bg);
        TextView tv = CommentDialog.getWindow().findViewById(R.id.tv_loading);//加载提示文字
        tv.setTextColor(color);
        ProgressBar bar = CommentDialog.getWindow().findViewById(R.id.pb_loading_bar);
        bar.setIndeterminateTintList(ColorStateList.valueOf(progressBarBackground));

        //点击提示框以外区域，提示框消失，默认 为true
        CommentDialog.setCanceledOnTouchOutside(false);
        tv.setText(msg);
        CommentDialog.show();
    }

    //评价弹窗
    public static void showAppraiseDialog(final Context context, OnSubmitListener submitListener) {
        // Scores reach the submit handler through the static fields, not by reading the StarBars,
        // so the change listeners below are the only path that records a rating.
        CommentDialog = new Dialog(context);
        // This cancelable flag is replaced later by showDialogInCenter with canBack false, so
        // neither back nor an outside tap closes the form; only the quit icon and submit do.
        CommentDialog.setCancelable(true);
        View contentView = LayoutInflater.from(context).inflate(R.layout.common__dialog_appraise, null);

        ImageView quitDialog = contentView.findViewById(R.id.ivQuitDialog);
        StarBar serviceStarBar = contentView.findViewById(R.id.sbService);
        StarBar replyStarBar = contentView.findViewById(R.id.sbReply);
        StarBar professionalStarBar = contentView.findViewById(R.id.sbProfessional);
        EditText otherWords = contentView.findViewById(R.id.etOtherWords);
        final TextView wordCount = contentView.findViewById(R.id.tvWordCount);
        // Initial counter text before any typing; the watcher below uses the same 120 so the two
        // stay in step.
        wordCount.setText("0/120");
        TextView submit = contentView.findViewById(R.id.tvSubmit);

        // Whole-star marks only, which matches the (int) casts in the listeners; a fractional 3.5
        // would otherwise be truncated to 3.
        serviceStarBar.setIntegerMark(true);
        replyStarBar.setIntegerMark(true);
        professionalStarBar.setIntegerMark(true);
        serviceStarBar.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                // The cast truncates toward zero, so a mark below 1 stores 0 and counts as not
                // rated at submit time.
                serviceStar = (int) mark;
            }
        });
        replyStarBar.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                replyStar = (int) mark;
            }
        });
        professionalStarBar.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                professionalStar = (int) mark;
            }
        });

        // Dismissing here also runs the dismiss listener set below, which clears all three scores.
        quitDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommentDialog.dismiss();
            }
        });

        otherWords.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                int length = editable.length();
                // Display only: 37 characters gives "37/120"; nothing in this handler stops longer
                // input.
                wordCount.setText(length + "/" + 120);
            }
        });

        // The dialog is shown before the submit and dismiss listeners are attached, which is fine
        // because both are only invoked by later user actions.
        showDialogInCenter(contentView, CommentDialog, context, false);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three bars must be rated; any score still at 0 shows a toast and leaves the
                // form open with its typed text intact.
                if (professionalStar <= 0 || serviceStar <= 0 || replyStar <= 0) {
                    Toasts.show(context, context.getResources().getString(R.string.at_least_one_star));
                    return;
                }
                String content = otherWords.getText().toString().trim();
                // Blank or whitespace-only text is replaced by a default praise string, so the
                // listener never receives an empty comment.
                if (TextUtils.isEmpty(content)) {
                    content = context.getResources().getString(R.string.default_high_praise);
                }
                if (submitListener != null) {
                    // The listener reads the scores before dismiss resets them; it also receives
                    // the dialog, but the dialog is dismissed right after whatever the listener
                    // does.
                    submitListener.clickSubmit(CommentDialog, serviceStar,
                            replyStar, professionalStar, content);
                }
                CommentDialog.dismiss();
            }
        });

        // Runs on every way the form closes, so scores never carry over into the next rating form.
        CommentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                serviceStar = 0;
                replyStar = 0;
                professionalStar = 0;
            }
        });
    }

    //评论成功弹窗
    public static void showCommentSuccessfulDialog(final Context context, String title, final int orderState, final OnCommonDialogListener commonListener) {
        // A local dialog rather than CommentDialog, so hideLoading cannot close it.
        final Dialog dialog = new Dialog(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.common__dialog_comment_successful, null);

        TextView negative = contentView.findViewById(R.id.tvNegative);
        TextView positive = contentView.findViewById(R.id.tvPositive);
        TextView subTitle = contentView.findViewById(R.id.tvSubTitle);
        LinearLayout llNegativePositive = contentView.findViewById(R.id.llNegativePositive);
        // An empty or null title keeps whatever subtitle text the layout itself defines.
        if (!TextUtils.isEmpty(title)) {
            subTitle.setText(title);
        }
        ImageView quitDialog = contentView.findViewById(R.id.ivQuitDialog);
        quitDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon reports clickClose, separate from the negative button, so callers
                // can tell the two apart.
                if (commonListener != null) {
                    commonListener.clickClose();
                }
                dialog.dismiss();
            }
        });

        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (commonListener != null) {
                    commonListener.clickNegative();
                }
                dialog.dismiss();
            }
        });

        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (commonListener != null) {
                    commonListener.clickPositive();
                }
                dialog.dismiss();
            }
        });
        // orderState 9 hides the button row, leaving only the close icon; every other value shows
        // both buttons.
        if (orderState == 9) {
            llNegativePositive.setVisibility(View.GONE);
        } else {
            llNegativePositive.setVisibility(View.VISIBLE);
        }

        showDialogInCenter(contentView, dialog, context, false);
    }

    /**
     * Only the two controls are wired: the negative one is an ImageView in this layout, and both
     * clicks notify the optional listener before dismissing.
     */
    public static void showNotiDialog(final Context context, String imageUrl, String showTitle, String cancle, String confirm, OnDialogListener dialogListener) {
        final Dialog dialog = new Dialog(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.common__dialog_notify_live, null);
        ImageView btnNoti1Cancle = contentView.findViewById(R.id.tvNegative);
        TextView btnNoti2 = contentView.findViewById(R.id.tvPositive);
        btnNoti1Cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogListener != null) {
                    dialogListener.clickNegative();
                }
                dialog.dismiss();
            }
        });
        btnNoti2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogListener != null) {
                    dialogListener.clickPositive();
                }
                dialog.dismiss();
            }
        });
        showDialogInCenter(contentView, dialog, context, false);
    }

    //公共 有标题、副标题的 dialog
    public static void showCommonDialog(final Context context, String title, String subTitle, String cancle, String confirm, final OnDialogListener dialogListener) {
        // Outside taps never close it and showDialogInCenter also disables the back key, so the
        // dialog ends only through one of its buttons.
        final Dialog dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(false);
        View contentView = LayoutInflater.from(context).inflate(R.layout.common_simple_dialog, null);
        TextView negative = contentView.findViewById(R.id.tvNegative);
        TextView positive = contentView.findViewById(R.id.tvPositive);
        TextView mTitle = contentView.findViewById(R.id.tvTitle);
        TextView mSubTitle = contentView.findViewById(R.id.tvSubTitle);
        // An empty or null cancel label hides the negative button, turning the prompt into a
        // single-button notice; the text is still set on the hidden view.
        if (TextUtils.isEmpty(cancle)) {
            negative.setVisibility(View.GONE);
        } else {
            negative.setVisibility(View.VISIBLE);
        }
        negative.setText(cancle);
        positive.setText(confirm);
        mTitle.setText(title);
        // An empty title or subtitle hides its view so the layout collapses instead of leaving a
        // blank line.
        if (TextUtils.isEmpty(title)) {
            mTitle.setVisibility(View.GONE);
        } else {
            mTitle.setText(title);
        }
        if (TextUtils.isEmpty(subTitle)) {
            mSubTitle.setVisibility(View.GONE);
        } else {
            mSubTitle.setText(subTitle);
        }


        // Each button notifies the listener first and dismisses second, so the callback runs while
        // the dialog is still on screen.
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogListener != null) {
                    dialogListener.clickNegative();
                }
                dialog.dismiss();
            }
        });

        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogListener != null) {
                    dialogListener.clickPositive();
                }
                dialog.dismiss();
            }
        });

        showDialogInCenter(contentView, dialog, context, false);
    }

    //公共 有标题、副标题的 dialog
    public static void showCommonDialogView(final Context context, String title, String subTitle, String cancle, String confirm, final OnDialogListener dialogListener) {
        // Same contract as showCommonDialog on a different layout, plus a close icon in the
        // corner.
        final Dialog dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(false);
        View contentView = LayoutInflater.from(context).inflate(R.layout.common_simple_dialog_view, null);
        TextView mTvNegative = contentView.findViewById(R.id.tv_negative);
        TextView mTvPositive = contentView.findViewById(R.id.tv_positive);
        TextView mTvTitle = contentView.findViewById(R.id.tv_title);
        TextView mTvSubTilte = contentView.findViewById(R.id.tv_sub_title);

        ImageView ivCommonDialogCancle = contentView.findViewById(R.id.icon_close);

        if (TextUtils.isEmpty(cancle)) {
            mTvNegative.setVisibility(View.GONE);
        } else {
            mTvNegative.setVisibility(View.VISIBLE);
        }
        mTvNegative.setText(cancle);
        mTvPositive.setText(confirm);
        mTvTitle.setText(title);
        mTvSubTilte.setText(subTitle);
        // Visibility is set explicitly in both branches, so the result does not depend on the
        // layout's default state.
        if (TextUtils.isEmpty(title)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(subTitle)) {
            mTvSubTilte.setVisibility(View.GONE);
        } else {
            mTvSubTilte.setVisibility(View.VISIBLE);
        }


        mTvNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogListener != null) {
                    dialogListener.clickNegative();
                }
                dialog.dismiss();
            }
        });

        mTvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogListener != null) {
                    dialogListener.clickPositive();
                }
                dialog.dismiss();
            }
        });

        // The close icon reports clickNegative, so callers cannot tell it from the cancel button.
        ivCommonDialogCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogListener != null) {
                    dialogListener.clickNegative();
                }
                dialog.dismiss();
            }
        });

        showDialogInCenter(contentView, dialog, context, false);
    }

    /**
     * 更新弹窗
     */
    public static void showUpDate(Context context, String url, String text, boolean showCancel, OnDialogListener dialogListener) {
        // Stored in CommentDialog, so hideLoading closes this prompt as well if it is the latest
        // one built.
        CommentDialog = new Dialog(context);
        CommentDialog.setCancelable(false);
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_update, null);
        ImageView update_cancle = contentView.findViewById(R.id.ivUpdateCancle);
        TextView update_cancle_2 = contentView.findViewById(R.id.ivUpdateCancle2);
        Button notUpdate = contentView.findViewById(R.id.btUpdate);
        TextView up1 = contentView.findViewById(R.id.tvup1);

        // A true showCancel hides both dismiss controls, leaving the update button as the only way
        // out, since back is blocked too; false shows both.
        if (showCancel) {
            update_cancle.setVisibility(View.GONE);
            update_cancle_2.setVisibility(View.GONE);
        } else {
            update_cancle.setVisibility(View.VISIBLE);
            update_cancle_2.setVisibility(View.VISIBLE);
        }

        up1.setText(text);

        update_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommentDialog.dismiss();
            }
        });

        update_cancle_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommentDialog.dismiss();
            }
        });

        notUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The positive callback runs before dismissal; with no listener the button only
                // closes the dialog.
                if (dialogListener != null) {
                    dialogListener.clickPositive();
                    CommentDialog.dismiss();
                } else {
                    CommentDialog.dismiss();
                }
            }
        });


        showDialogInCenter(contentView, CommentDialog, context, false);
    }

    //公共 有标题的选择列表 dialog
    public static void showCommonSelectorDialog(final Context context, String title, List<String> dataList, CommonSelectorAdapter.OnSelectListener listener) {
        // Thin wrapper over CommonSelectorDialog: the listener is set first, then the list is
        // shown and the title applied.
        CommonSelectorDialog commonSelectorDialog = new CommonSelectorDialog(context);
        commonSelectorDialog.setOnSelectListener(listener);
        commonSelectorDialog.show(dataList);
        commonSelectorDialog.setTitle(title);

    }

    //公共 有标题的选择列表 dialog，按条目设置默认选中
    public static void showCommonSelectorDialogWithDefaultData(final Context context, String title, List<String> dataList, final String sex, CommonSelectorAdapter.OnSelectListener listener) {
        CommonSelectorDialog commonSelectorDialog = new CommonSelectorDialog(context);
        commonSelectorDialog.setOnSelectListener(listener);
        commonSelectorDialog.show(dataList);
        commonSelectorDialog.setTitle(title);
        // The default selection is matched by the item text passed in sex, applied after the list
        // is shown.
        commonSelectorDialog.setDefaultPositionByItem(sex);

    }

    //公共 有标题的选择列表 dialog，按位置设置默认选中
    public static void showCommonSelectorDialogWithDefaultPosition(final Context context, String title, List<String> dataList, int defaultPosition, CommonSelectorAdapter.OnSelectListener listener) {
        CommonSelectorDialog commonSelectorDialog = new CommonSelectorDialog(context);
        commonSelectorDialog.setOnSelectListener(listener);
        commonSelectorDialog.show(dataList);
        commonSelectorDialog.setTitle(title);
        // The default selection is an index into dataList, applied after the list is shown.
        commonSelectorDialog.setDefaultPosition(defaultPosition);

    }

    /**
     * 确认信息弹窗
     */
    public static void showConfim(Context mContext, String name, String tele, String sex, String age, String marriage, String birth, String bodyHigh, String job, String xfDate, String address, String toward, OnDialogListener dialogListener) {
        // Stored in CommentDialog; back is blocked here and again by showDialogInCenter, so only
        // the two buttons close it.
        CommentDialog = new Dialog(mContext);
        CommentDialog.setCancelable(false);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_confim, null);

        TextView nameText = contentView.findViewById(R.id.tvName);
        TextView sexText = contentView.findViewById(R.id.tvSex);
        TextView ageText = contentView.findViewById(R.id.tvTime);
        TextView marriageText = contentView.findViewById(R.id.tvMarrige);
        TextView birth_Text = contentView.findViewById(R.id.tvBirth);
        TextView bodyHighText = contentView.findViewById(R.id.tvSectionTime);
        TextView jobText = contentView.findViewById(R.id.tvWork);

        LinearLayout llTime = contentView.findViewById(R.id.llTime);
        LinearLayout llMarrige = contentView.findViewById(R.id.llMarrige);
        LinearLayout llWork = contentView.findViewById(R.id.llWork);
        LinearLayout llAddress = contentView.findViewById(R.id.llAddress);

        TextView no = contentView.findViewById(R.id.tvNotConfim);
        TextView yes = contentView.findViewById(R.id.tvConfim);
        TextView tvAddress = contentView.findViewById(R.id.tvAddress);
        TextView tvPhone = contentView.findViewById(R.id.tvPhone);
        LinearLayout llPhone = contentView.findViewById(R.id.llPhone);
        LinearLayout llToward = contentView.findViewById(R.id.llToward);
        TextView tvToward = contentView.findViewById(R.id.tvToward);
        LinearLayout llCompleteTime = contentView.findViewById(R.id.llCompleteTime);
        TextView tvCompleteTime = contentView.findViewById(R.id.tvCompleteTime);

        nameText.setText(name);
        sexText.setText(sex);
        // age, marriage and job are compared with equals, so they must be non-null, and an empty
        // string hides the whole row. tele and address are null-checked first, while toward and
        // xfDate go through TextUtils.isEmpty, so null or empty hides those rows.
        if (age.equals("")) {
            llTime.setVisibility(View.GONE);
        } else {
            ageText.setText(age);
        }
        if (tele != null) {
            if (tele.equals("")) {
                llPhone.setVisibility(View.GONE);
            } else {
                tvPhone.setText(tele);
            }
        } else {
            llPhone.setVisibility(View.GONE);
        }
        // The birth, bodyHigh, name and sex rows are always shown, even when their text is empty.
        birth_Text.setText(birth);
        if (marriage.equals("")) {
            llMarrige.setVisibility(View.GONE);
        } else {
            marriageText.setText(marriage);
        }
        bodyHighText.setText(bodyHigh);
        if (job.equals("")) {
            llWork.setVisibility(View.GONE);
        } else {
            jobText.setText(job);
        }
        if (address != null) {
            if (TextUtils.isEmpty(address)) {
                llAddress.setVisibility(View.GONE);
            } else {
                tvAddress.setText(address);
            }
        } else {
            llAddress.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(toward)) {
            llToward.setVisibility(View.GONE);
        } else {
            tvToward.setText(toward);
        }

        if (TextUtils.isEmpty(xfDate)) {
            llCompleteTime.setVisibility(View.GONE);
        } else {
            tvCompleteTime.setText(xfDate);
        }

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CommentDialog.dismiss();
            }
        });

        // Confirm calls clickPositive and then dismisses; the reject button only dismisses and
        // never notifies the listener.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogListener != null) {
                    dialogListener.clickPositive();
                    CommentDialog.dismiss();
                } else {
                    CommentDialog.dismiss();
                }
            }
        });

        showDialogInCenter(contentView, CommentDialog, mContext, false);
    }

    /**
     * Delegates with an empty subtitle, which showCommonDialog treats as absent and hides.
     */
    public static void showWithoutSubTitleCommonDialog(Context context, String title, String cancle, String confirm, final OnDialogListener dialogListener) {
        String subTitle = "";
        showCommonDialog(context, title, subTitle, cancle, confirm, dialogListener);
    }

    //显示弹窗
    public static void showDialogInCenter(final View contentView, Dialog dialog, Context context, boolean canBack) {
        showDialogInCenterPercent(contentView, dialog, context, canBack, 0.85f);
    }

    //显示弹窗
    public static void showDialogInCenterPercent(final View contentView, Dialog dialog, Context context, boolean canBack, float widthPercent) {
        //此处可以修改dialog的布局样式
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title request on the line above must precede this call, as Android requires;
        // contentView must not already have a parent, or adding it throws IllegalStateException.
        dialog.setContentView(contentView);

        // Overrides any cancelable flag the caller set earlier, so the caller's canBack argument
        // always decides.
        dialog.setCancelable(canBack);
        Window window = dialog.getWindow();
        // A transparent window background lets the inflated layout's own shape and rounded corners
        // show instead of the default frame.
        window.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        WindowManager.LayoutParams params = window.getAttributes();
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        //按比例设置dialog的宽度为屏幕宽度的一部分
        params.width = (int) (dm.widthPixels * widthPercent);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);


        // When the activity is finishing, the dialog is built but never shown, and the caller is
        // not told; contexts that are not activities skip this check and always show.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity == null) {
                return;
            }

            if (activity.isFinishing()) {
                return;
            }
        }
        dialog.show();

    }

    //显示弹窗底部
    public static void showDialogInBottom(final View contentView, Dialog dialog, Context context, boolean canBack) {
        // A null dialog returns early; unlike the centred variant, there is no finishing-activity
        // check before show.
        if (dialog == null) {
            return;
        }
        //此处可以修改dialog的布局样式
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        // Bottom gravity plus a full-width window, e.g. 1080 px on a 1080-pixel screen, produces a
        // sheet along the bottom edge.
        dialog.getWindow().setGravity(Gravity.BOTTOM);//可以设置显示的位置
        dialog.setCancelable(canBack);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        WindowManager.LayoutParams params = window.getAttributes();
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        //设置dialog的宽度为当前手机屏幕的宽度
        params.width = dm.widthPixels * 1; // 1 为充满屏幕，可直接使用
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);


        dialog.show();
    }

    /**
     * Stored in CommentDialog and closable only through the cancel icon, since back and outside
     * taps are blocked.
     */
    public static void showcopDialog(final Context context, List CopListBean, String jiage, String baohan, final OnSubmitListener submitListener) {
        CommentDialog = new Dialog(context);
        CommentDialog.setCancelable(false);
        View contentView = LayoutInflater.from(context).inflate(R.layout.couponlayoutchange, null);
        ListView listViewm = contentView.findViewById(R.id.listcoupon);
        // The raw list is handed straight to CouponListAdapter together with the row layout.
        CouponListAdapter adapter = new CouponListAdapter(context, CopListBean, R.layout.couponlistitem);
        listViewm.setAdapter(adapter);
        ImageView cancle = contentView.findViewById(R.id.ivCancle);
        TextView tvjiage = contentView.findViewById(R.id.tvjiage);
        TextView tvbaohan = contentView.findViewById(R.id.tvbaohan);
        // jiage is shown exactly as passed, whatever its length.
        tvjiage.setText(jiage);
        tvbaohan.setText(baohan);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommentDialog.dismiss();
            }
        });


        showDialogInCenter(contentView, CommentDialog, context, false);

    }

    /**
     * Both choices end the activity: cancel finishes it directly, while confirm first opens the
     * system app-details settings page for this package and then finishes.
     */
    public static void showPermissionsDialog(final Activity activity, String title, String subTitle) {
        showCommonDialog(activity, title, subTitle, "取消", "去开启", new OnDialogListener() {
            @Override
            public void clickNegative() {
                activity.finish();
            }

            @Override
            public void clickPositive() {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package: scheme with this app's own package name targets its details page in
                // system settings.
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivity(intent);
                activity.finish();
            }
        });

    }

    /**
     * Two-button prompt with the usual notify-then-dismiss handlers; neither back nor outside taps
     * close it.
     */
    public static void showLingShu(final Context context, String url, final OnDialogListener dialogListener) {
        final Dialog dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(false);
        View contentView = LayoutInflater.from(context).inflate(R.layout.common_dialog_lingshu, null);
        TextView negative = contentView.findViewById(R.id.tvNot);
        TextView positive = contentView.findViewById(R.id.tvPositive);
        RoundRectImageView iv1 = contentView.findViewById(R.id.iv1);
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogListener != null) {
                    dialogListener.clickNegative();
                }
                dialog.dismiss();
            }
        });

        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogListener != null) {
                    dialogListener.clickPositive();
                }
                dialog.dismiss();
            }
        });

        showDialogInCenter(contentView, dialog, context, false);
    }

    /**
     * Tapping the image or pressing back closes it, since canBack is true; there is no listener.
     */
    public static void showImageDialog1(Context context) {
        final Dialog dialog = new Dialog(context);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.a_fake_show);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        showDialogInCenter(imageView, dialog, context, true);
    }

    /**
     * Same as showImageDialog1 with a different drawable.
     */
    public static void showImageDialog2(Context context) {
        final Dialog dialog = new Dialog(context);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.a_fake_angle);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        showDialogInCenter(imageView, dialog, context, true);
    }

    /**
     * Read-only notice that closes only through its icon; back and outside taps are blocked.
     */
    public static void showInfoDialog(Context context, String content, String title) {
        final Dialog dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(false);

        View contentView = LayoutInflater.from(context).inflate(R.layout.common_info_dialog, null);

        TextView tvTitle = contentView.findViewById(R.id.tvTitle);
        TextView tvContent = contentView.findViewById(R.id.tvContent);
        ImageView ivCancle = contentView.findViewById(R.id.ivCancle);
        tvTitle.setText(title);
        tvContent.setText(content);

        ivCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        showDialogInCenter(contentView, dialog, context, false);

    }

    /**
     * Back closes it because canBack is true, but outside taps do not because of
     * setCanceledOnTouchOutside(false).
     */
    public static void showGotoSignDialog(final Context context, final OnSubmitSign sign) {

        final Dialog dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(false);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_goto_sign, null);
        TextView tvSign = contentView.findViewById(R.id.tvSign);
        ImageView ivCancle = contentView.findViewById(R.id.ivCancle);
        ivCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // sign is optional; the dialog closes after the callback either way.
                if (sign != null) {
                    sign.OnSubmitSign();
                }
                dialog.dismiss();
            }
        });
        showDialogInCenter(contentView, dialog, context, true);
    }

    /**
     * Returns without showing anything when dialog is null; otherwise every view is driven by its
     * fields.
     */
    public static void showLogOutCommonDialog(Context context, PopCommonDialog dialog,
                                              String cancle, String confirm, OnLogOutDialogListener dialogListener) {
        if (dialog == null) {
            return;
        }
        final Dialog commonDialog = new Dialog(context);
        commonDialog.setCanceledOnTouchOutside(false);
        View contentView = LayoutInflater.from(context).inflate(R.layout.common_simple_logout_dialog, null);
        TextView mTitle = contentView.findViewById(R.id.tv_title);
        TextView mSubTitle = contentView.findViewById(R.id.tv_sub_title);
        TextView mMessage = contentView.findViewById(R.id.tv_message);
        TextView mSubMessage = contentView.findViewById(R.id.tv_sub_message);
        TextView mTvNegative = contentView.findViewById(R.id.tvNegative);
        TextView mTvPositive = contentView.findViewById(R.id.tvPositive);

        // Each text view is hidden when its source string is empty, and the negative button hides
        // when cancle is empty.
        mTitle.setVisibility(TextUtils.isEmpty(dialog.title) ? View.GONE : View.VISIBLE);
        mSubTitle.setVisibility(TextUtils.isEmpty(dialog.subTitle) ? View.GONE : View.VISIBLE);
        mMessage.setVisibility(TextUtils.isEmpty(dialog.message) ? View.GONE : View.VISIBLE);
        mSubMessage.setVisibility(TextUtils.isEmpty(dialog.subMessage) ? View.GONE : View.VISIBLE);
        mTvNegative.setVisibility(TextUtils.isEmpty(cancle) ? View.GONE : View.VISIBLE);

        mTvNegative.setText(cancle);
        mTvPositive.setText(confirm);

        // dialog.title must be non-null here: the SpannableString is built even when the title
        // view is hidden.
        SpannableString titleSpanText = new SpannableString(dialog.title);
        // A colour of 0 means unset and falls back to #333333, so fully transparent black cannot
        // be requested.
        int normalColor = dialog.titleNorColor == 0 ? Color.parseColor("#333333") : dialog.titleNorColor;
        int preColor = dialog.titlePreColor == 0 ? Color.parseColor("#333333") : dialog.titlePreColor;
        ForegroundColorSpan normalSpan = new ForegroundColorSpan(normalColor);
        ForegroundColorSpan preSpan = new ForegroundColorSpan(preColor);
        // Two colour runs: normal from 0 to titleStart, highlight from titleNorEnd to the end. A
        // title of length 10 with both indices at 4 colours 0–3 normal and 4–9 highlight; any gap
        // between titleStart and titleNorEnd keeps the view's own colour. Both indices must lie
        // within the title, or setSpan throws IndexOutOfBoundsException.
        titleSpanText.setSpan(normalSpan, 0, dialog.titleStart, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        titleSpanText.setSpan(preSpan, dialog.titleNorEnd, dialog.title.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        mTitle.setText(titleSpanText);
        mSubTitle.setText(dialog.subTitle);
        // message is null-guarded to an empty string; subMessage is set as it is.
        mMessage.setText(dialog.message == null ? "" : dialog.message);
        mSubMessage.setText(dialog.subMessage);

        mTvNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogListener != null) {
                    dialogListener.clickNegative();
                }
                commonDialog.dismiss();
            }
        });

        mTvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogListener != null) {
                    // The positive click passes dialog.type so one listener can act on several
                    // popup kinds.
                    dialogListener.clickPositive(dialog.type);
                }
                commonDialog.dismiss();
            }
        });
        showDialogInCenter(contentView, commonDialog, context, false);
    }

    public static void showPopCommonDialog(
            Context context,
            PopCommonDialog dialog,
            String cancle,
            String confirm,
            OnDialogListener listener) {
        // There is no null check here, so dialog must be non-null.
        final Dialog commonDialog = new Dialog(context);
        // isOutsideCancelable drives outside taps here and the back key through the canBack
        // argument below.
        commonDialog.setCanceledOnTouchOutside(dialog.isOutsideCancelable);
        View contentView = LayoutInflater.from(context).inflate(R.layout.common_layout_simple_dialog, null);
        TextView mTitle = contentView.findViewById(R.id.tv_title);
        TextView mSubTitle = contentView.findViewById(R.id.tv_sub_title);
        TextView mTvNegative = contentView.findViewById(R.id.tvNegative);
        TextView mTvPositive = contentView.findViewById(R.id.tvPositive);

        mTitle.setVisibility(TextUtils.isEmpty(dialog.title) ? View.GONE : View.VISIBLE);
        mSubTitle.setVisibility(TextUtils.isEmpty(dialog.subTitle) ? View.GONE : View.VISIBLE);
        mTvNegative.setVisibility(TextUtils.isEmpty(cancle) ? View.GONE : View.VISIBLE);

        // Same title colouring as showLogOutCommonDialog, with the same non-null and index
        // requirements.
        SpannableString titleSpanText = new SpannableString(dialog.title);
        int normalColor = dialog.titleNorColor == 0 ? Color.parseColor("#333333") : dialog.titleNorColor;
        int preColor = dialog.titlePreColor == 0 ? Color.parseColor("#333333") : dialog.titlePreColor;
        ForegroundColorSpan normalSpan = new ForegroundColorSpan(normalColor);
        ForegroundColorSpan preSpan = new ForegroundColorSpan(preColor);
        titleSpanText.setSpan(normalSpan, 0, dialog.titleStart, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        titleSpanText.setSpan(preSpan, dialog.titleNorEnd, dialog.title.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        mTitle.setText(titleSpanText);
        mSubTitle.setText(dialog.subTitle);
        mTvNegative.setText(cancle);
        mTvPositive.setText(confirm);

        mTvNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.clickNegative();
                }
                commonDialog.dismiss();
            }
        });

        mTvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.clickPositive();
                }
                commonDialog.dismiss();
            }
        });
        showDialogInCenter(contentView, commonDialog, context, dialog.isOutsideCancelable);
    }

    /**
     * Outside taps and back both close it without calling the listener; only the two buttons
     * notify it.
     */
    public static void showNoticeDialog(Context context,
                                        String title,
                                        String subTitle,
                                        final OnDialogListener dialogListener) {
        final Dialog dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(true);
        View contentView = LayoutInflater.from(context).inflate(R.layout.common_notice_dialog, null);
        TextView negative = contentView.findViewById(R.id.tvNegative);
        TextView positive = contentView.findViewById(R.id.tvPositive);
        TextView mTitle = contentView.findViewById(R.id.tvTitle);
        TextView mSubTitle = contentView.findViewById(R.id.tvSubTitle);
        mTitle.setText(title);
        mSubTitle.setText(subTitle);

        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogListener != null) {
                    dialogListener.clickNegative();
                }
                dialog.dismiss();
            }
        });

        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogListener != null) {
                    dialogListener.clickPositive();
                }
                dialog.dismiss();
            }
        });
        showDialogInCenter(contentView, dialog, context, true);

    }

    //消耗积分弹窗
    public static void showDisBlockDialog(Context context, int signPoint, int timeMax, final OnDialogListener dialogListener) {
        // signPoint goes into the spend field and timeMax into the total field, both converted
        // with String.valueOf.
        final Dialog dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(false);
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_show_disblock, null);

        TextView negative = contentView.findViewById(R.id.tvNegative);
        TextView positive = contentView.findViewById(R.id.tvPositive);
        TextView tvSpendScore = contentView.findViewById(R.id.tvSpendScore);
        TextView tvTotalScore = contentView.findViewById(R.id.tvTotalScore);
        tvSpendScore.setText(String.valueOf(signPoint));
        tvTotalScore.setText(String.valueOf(timeMax));

        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (dialogListener != null) {
                    dialogListener.clickNegative();
                }
                dialog.dismiss();
            }
        });

        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogListener != null) {
                    dialogListener.clickPositive();
                }
                dialog.dismiss();
            }
        });

        showDialogInCenter(contentView, dialog, context, false);

    }

    /**
     * Shows one tag or medal; tagVo must be non-null since its fields are read at once. The more
     * link does not dismiss, so the dialog stays open beneath whatever clickMore opens.
     */
    public static void showPopMemberMedalDialog(Context context, TagVoList tagVo, final OnMemberMedalListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(false);

        View contentView = LayoutInflater.from(context).inflate(R.layout.common_layout_member_medal_dialog, null);

        ImageView ivClose = contentView.findViewById(R.id.icon_close);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        ImageView medal = contentView.findViewById(R.id.ivLevel);
        TextView tvContent = contentView.findViewById(R.id.tv_desc);
        TextView tvChange = contentView.findViewById(R.id.tv_more);
        // A tag id of 300 hides the more link; every other id shows it.
        tvChange.setVisibility(tagVo.id == 300L ? View.GONE : View.VISIBLE);
        if (context != null) {
            // Type 1 loads tagVo.icon; other types load medalIcon.window, and when medalIcon is
            // null no load starts, so the image keeps the layout's default.
            if (tagVo.type == 1) {
                Glide.with(context)
                        .load(tagVo.icon)
                        .placeholder(R.drawable.ic_default_avatar)
                        .into(medal);
            } else {//勋章
                if (tagVo.medalIcon != null) {
                    Glide.with(context)
                            .load(tagVo.medalIcon.window)
                            .placeholder(R.drawable.ic_default_avatar)
                            .into(medal);

                }
            }


        }

        // The later visibility call wins: the title shows whenever name is non-empty, whatever the
        // type.
        tvTitle.setVisibility(tagVo.type == 1 ? View.VISIBLE : View.GONE);
        tvTitle.setText(tagVo.name);
        tvTitle.setVisibility(TextUtils.isEmpty(tagVo.name) ? View.GONE : View.VISIBLE);
        tvContent.setText(tagVo.notes);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.clickMore(tagVo);
                }
            }
        });

        showDialogInCenter(contentView, dialog, context, false);
    }

    /**
     * Two-button callback used by most builders; each method runs before the dialog is dismissed.
     */
    public interface OnDialogListener {
        void clickNegative();

        void clickPositive();
    }

    /**
     * Like OnDialogListener, but the positive click carries PopCommonDialog.type.
     */
    public interface OnLogOutDialogListener {
        void clickNegative();

        void clickPositive(int type);
    }

    /**
     * Adds clickClose so the close icon can be told apart from the negative button.
     */
    public interface OnCommonDialogListener {
        void clickNegative();

        void clickPositive();

        void clickClose();
    }

    public interface OnSaveListener {
        void clickSave(int position, String name);
    }

    /**
     * Receives the rating dialog, three whole-star scores each at least 1, and a non-empty
     * comment.
     */
    public interface OnSubmitListener {
        void clickSubmit(Dialog dialog, int serviceAttitude, int reply, int professional, String content);
    }

    /**
     * Single callback fired by the sign button in showGotoSignDialog, before that dialog closes.
     */
    public interface OnSubmitSign {
        void OnSubmitSign();
    }

    /**
     * Receives the same TagVoList that the medal dialog is showing.
     */
    public interface OnMemberMedalListener {
        void clickMore(TagVoList tagVo);
    }

}
