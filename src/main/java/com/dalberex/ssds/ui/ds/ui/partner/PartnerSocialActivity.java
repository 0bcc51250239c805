/*
 * A partner screen that loads a group QR image for the cached account and lets the user save the
 * shown image to the gallery. onCreate checks the account before inflating the layout. initView
 * then binds the views and starts both the save handler and the background load, which share the
 * qrCodeView field.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.ZXingUtils;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;

public class PartnerSocialActivity extends MainBaseActivity {

    /**
     * Holds this activity so the anonymous task and listeners can pass it as a Context.
     */
    private Activity activity;
    private Account account;

    private TextView titleView;
    private ImageView funcView;
    private Toolbar toolbar;
    private ImageView qrCodeView;
    private TextView saveButton;

    public static Intent actionView(Context context) {
        return new Intent(context, PartnerSocialActivity.class);
    }

    private void loadGroupQrCode() {
        // doTask runs on the default thread pool. onSuccess and onException then report back with
        // the result or the error.
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception e) {
                super.onException(e);
                // Shows the exception with a generic error string as the fallback text.
                Toaster.show(activity, e, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public String doTask(Void... voids) throws Exception {
                return DsModel.model().getQRGroupWeChat(account.userId);
            }

            @Override
            public void onSuccess(String qrGroup) {
                super.onSuccess(qrGroup);
                // An empty or null result leaves qrCodeView with its layout image.
                if (TextUtils.isEmpty(qrGroup)) return;

                Skeleton.component().appNavigator().loadUrlToImageView(qrCodeView, activity, qrGroup);
            }
        }.executeOnDefaultThreadPool();
    }

    private void initEvent() {
        NavHelper.setupToolbarNav(activity, toolbar);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves whatever drawable qrCodeView holds at click time, so before the load
                // finishes this is the layout's own image.
                BitmapDrawable bd = (BitmapDrawable) qrCodeView.getDrawable();
                Bitmap bitmap = bd.getBitmap();
                ZXingUtils.saveImageToGallery(activity, bitmap, new ZXingUtils.onVoidFinish() {
                    @Override
                    public void onFailure() {
                        Toaster.show(activity, getResources().getString(R.string.save_fail));
                    }

                    @Override
                    public void onSuccess() {
                        Toaster.show(activity, getResources().getString(R.string.success_save));
                    }
                });
            }
        });
    }

    private void initView() {
        titleView = findViewById(R.id.appToolbarTitle);
        funcView = findViewById(R.id.appToolbarFunc);
        toolbar = findViewById(R.id.appToolbar);
        qrCodeView = findViewById(R.id.ivCode);
        // The fields must be bound before initEvent and loadGroupQrCode, since both use them.
        saveButton = findViewById(R.id.tvConfirm);
        titleView.setText(getResources().getString(R.string.partner_community));
        initEvent();
        loadGroupQrCode();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        account = AccountCache.getInstance().getAccount();
        // With no cached account or a partnerStatus of -1, the method returns before
        // setContentView. The activity then has no layout, and no load is started.
        if (account == null || account.partnerStatus == -1) return;

        setContentView(R.layout.activity_partner_service);
        initView();
    }
}
