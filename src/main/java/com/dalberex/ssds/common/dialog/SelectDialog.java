/*
 * Bottom dialog listing choices (e.g. "take photo", "pick from album") above a cancel button. A
 * tap on a choice goes to the listener and closes the dialog; cancel closes it and tells the
 * cancel listener.
 */
package com.dalberex.ssds.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.databinding.ViewDialogSelectBinding;

import java.util.List;

/**
 * The dialog listens to its own cancel button and list, and forwards each tap to the listener that
 * matches it.
 */
public class SelectDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public interface SelectDialogCancelListener {
        void onCancelClick(View v);
    }

    /**
     * Kept as the context of the list's ArrayAdapter.
     */
    private final Activity activity;
    private final SelectDialogListener listener;
    private final List<String> names;
    /**
     * Optional and set after construction; when it is null, cancel only closes the dialog.
     */
    private SelectDialogCancelListener cancelListener;
    /**
     * Stays null when the constructor without a title is used, which hides the title row.
     */
    private String title;

    public SelectDialog(Activity activity, int theme, SelectDialogListener listener, List<String> names) {
        super(activity, theme);
        this.activity = activity;
        this.listener = listener;
        this.names = names;
    }

    public SelectDialog(Activity activity, int theme, SelectDialogListener listener, List<String> names, String title) {
        this(activity, theme, listener, names);
        this.title = title;
    }

    public void setCancelListener(SelectDialogCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All views are set up here on the first show, so the title and names must already be in
        // place.
        super.onCreate(savedInstanceState);
        ViewDialogSelectBinding binding = ViewDialogSelectBinding.inflate(getLayoutInflater());
        // Full width and wrap-content height let the dialog grow with the number of choices.
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The window is pinned to the bottom edge and stretched across the screen; the null check
        // skips this if there is no window.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        binding.mBtnCancel.setOnClickListener(this);
        // A null or empty title hides its view, so no blank row is left above the list.
        if (title == null || title.isEmpty()) {
            binding.mTvTitle.setVisibility(View.GONE);
        } else {
            binding.mTvTitle.setText(title);
        }
        // Each name fills dialog_item_bt of view_dialog_item, so the position passed to the
        // listener is the index in names.
        binding.dialogList.setAdapter(new ArrayAdapter<>(activity, R.layout.view_dialog_item, R.id.dialog_item_bt, names));
        binding.dialogList.setOnItemClickListener(this);
        // A tap outside cancels the dialog without calling onClick, so cancelListener is not told.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, and the cancel listener then gets the cancel button as v.
        dismiss();
        if (cancelListener != null) {
            cancelListener.onCancelClick(v);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // listener is called without a null check, so a dialog built with a null listener throws
        // here after closing.
        dismiss();
        listener.onItemClick(parent, view, position, id);
    }
}
