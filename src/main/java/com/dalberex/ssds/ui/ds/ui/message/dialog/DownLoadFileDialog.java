/*
 * A dialog that lists downloadable template files using DownLoadFileAdapter, centred and sized to
 * 85% of the screen width. The close icon, the back key or a touch outside dismisses it. The
 * adapter is created in onCreate, so setData and setOnDownLoadFileListener work only after that
 * has run, for example after show().
 */
package com.dalberex.ssds.ui.ds.ui.message.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.widget.RecyclerViewDivider;
import com.dalberex.ssds.skeleton.data.Contract;
import com.dalberex.ssds.ui.ds.R;

import java.util.List;
import java.util.Objects;

public class DownLoadFileDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private RecyclerView fileRecycler;
    private ImageView closeIcon;
    private DownLoadFileAdapter adapter;

    /**
     * Uses the Custom_Dialog theme when the caller gives none.
     */
    public DownLoadFileDialog(@NonNull Context context) {
        this(context, R.style.Custom_Dialog);
    }

    public DownLoadFileDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    private void bindListeners() {
        closeIcon.setOnClickListener(this);
    }

    /**
     * Needs setContentView first, because findViewById searches the dialog's content. Sets up a
     * vertical list with RecyclerViewDivider rows in the divider colour.
     */
    private void initViews() {
        fileRecycler = findViewById(R.id.rv_download_file);
        closeIcon = findViewById(R.id.icon_close);
        fileRecycler.setLayoutManager(new LinearLayoutManager(context));
        fileRecycler.addItemDecoration(new
                RecyclerViewDivider(context, LinearLayoutManager.VERTICAL, 1, context.getResources().getColor(R.color.divider)));
        adapter = new DownLoadFileAdapter(context);
        fileRecycler.setAdapter(adapter);
    }

    /**
     * Only the close icon is given this listener, so other ids are ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.icon_close) {
            dismiss();
        }
    }

    /**
     * Builds the views, then resizes the window. For example, on a screen 1080 wide, (int)(1080 *
     * 0.85) = 918 wide, with height that wraps its content.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ds_dialog_download_file);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initViews();
        bindListeners();
        // Throws at once if the dialog has no window, instead of failing later when the attributes
        // are used.
        WindowManager.LayoutParams attributes = Objects.requireNonNull(getWindow()).getAttributes();
        attributes.width = (int) (AndroidUtils.getScreenWidth(context) * 0.85);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnimation);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(attributes);
    }

    /**
     * Passes the listener to the adapter; this needs onCreate to have created the adapter.
     */
    public void setOnDownLoadFileListener(OnDownLoadFileListener listener) {
        adapter.setOnDownLoadFileListener(listener);
    }

    /**
     * Passes the list to the adapter, which redraws every row; this also needs onCreate to have
     * run.
     */
    public void setData(List<Contract.TempLateFileVo> fileVoList) {
        adapter.setData(fileVoList);
    }

    /**
     * Called with the file whose download control was tapped.
     */
    public interface OnDownLoadFileListener {
        void downloadFileClick(Contract.TempLateFileVo fileVo);
    }
}
