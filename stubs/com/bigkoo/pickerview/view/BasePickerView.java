// Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView): the frame shared by
// the pickers. A bar with cancel, title and confirm over a row of wheels, shown either in a
// Dialog or laid over the activity's content (a dimmed layer that closes the picker when touched
// outside, if cancelable).
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.contrarywind.view.WheelView;

public class BasePickerView {
    protected final Context context;
    protected PickerOptions mPickerOptions;
    /** The picker itself: title bar and wheels, at the bottom of rootView. */
    protected LinearLayout contentContainer;
    protected LinearLayout wheelsLayout;
    private FrameLayout rootView;
    private Dialog mDialog;
    private OnDismissListener onDismissListener;
    private boolean showing;

    public BasePickerView(Context context) {
        this.context = context;
    }

    /** Builds the frame from mPickerOptions; subclasses then add their wheels with addWheel. */
    protected void initViews() {
        // layoutRes and customListener are never read here and the frame is built in code, while
        // the library's pickers inflate layoutRes and hand that view to customListener when one is
        // set.
        PickerOptions o = mPickerOptions;
        rootView = new FrameLayout(context);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(o.bgColorWheel);
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(o.bgColorTitle);
        TextView cancel = barText(o.textContentCancel != null ? o.textContentCancel : "取消", o.textColorCancel, o.textSizeSubmitCancel);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = barText(o.textContentTitle != null ? o.textContentTitle : "", o.textColorTitle, o.textSizeTitle);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText(o.textContentConfirm != null ? o.textContentConfirm : "确定", o.textColorConfirm, o.textSizeSubmitCancel);
        submit.setOnClickListener(v -> {
            onSubmit(v);
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        contentContainer.addView(bar);

        wheelsLayout = new LinearLayout(context);
        wheelsLayout.setGravity(Gravity.CENTER);
        contentContainer.addView(wheelsLayout);

        if (o.isDialog) {
            mDialog = new Dialog(context);
            mDialog.setContentView(rootView);
            mDialog.setCancelable(o.cancelable);
            mDialog.setOnDismissListener(d -> onDismissed());
        } else {
            rootView.setBackgroundColor(o.backgroundId);
            rootView.setOnClickListener(v -> {
                if (mPickerOptions.cancelable) dismiss();
            });
        }
    }

    private TextView barText(String text, int color, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    protected WheelView addWheel() {
        WheelView wheel = new WheelView(context);
        // Wheel text colour and size are set only on API 29 and up, where NumberPicker has those
        // setters; below that, textColorCenter and textSizeContent have no effect, unlike the
        // library, which applies them on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(mPickerOptions.textColorCenter);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    mPickerOptions.textSizeContent, context.getResources().getDisplayMetrics()));
        }
        wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Called with the confirm view when the user confirms. */
    protected void onSubmit(View v) {
    }

    public void show() {
        if (isShowing()) return;
        showing = true;
        if (mDialog != null) {
            mDialog.show();
            return;
        }
        ViewGroup parent = mPickerOptions.decorView;
        if (parent == null && context instanceof Activity) {
            parent = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        }
        if (parent != null) {
            parent.addView(rootView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public boolean isShowing() {
        return mDialog != null ? mDialog.isShowing() : showing;
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
            return;
        }
        if (!showing) return;
        // The panel is removed at once, whereas the library plays its out animation before
        // detaching it.
        if (rootView.getParent() != null) ((ViewGroup) rootView.getParent()).removeView(rootView);
        onDismissed();
    }

    private void onDismissed() {
        showing = false;
        if (onDismissListener != null) onDismissListener.onDismiss(this);
    }

    public BasePickerView setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    /** The Dialog when built with isDialog(true), else null. */
    public Dialog getDialog() {
        return mDialog;
    }

    /** The picker panel; its layout params are FrameLayout.LayoutParams. */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}
