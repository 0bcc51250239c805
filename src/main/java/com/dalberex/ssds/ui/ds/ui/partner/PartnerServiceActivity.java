/*
 * Shows the partner's dedicated support-staff QR code and lets the user save it to the gallery.
 * onCreate only sets a layout when a cached account exists and its partnerStatus is not -1. In
 * that case, initView binds the views, initEvent wires toolbar navigation and the save button, and
 * loadQrCode fetches an image URL for the account's userId in a background task and loads it into
 * qrCodeView. The save button reads the bitmap back from qrCodeView's drawable, so it does nothing
 * until that image has loaded.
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

/**合作伙伴专属客服
 */
public class PartnerServiceActivity extends MainBaseActivity {
    
    private Activity activity;
    private Account account;
    private TextView titleView;
    private ImageView funcButton;
    private Toolbar toolbar;
    private ImageView qrCodeView;
    private TextView confirmButton;

    public static Intent actionView(Context context) {
        return new Intent(context, PartnerServiceActivity.class);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        account = AccountCache.getInstance().getAccount();
        // The check comes before setContentView, so an account that fails it gets an activity with
        // no content and no QR request.
        if(account==null || account.partnerStatus == -1)return;
        setContentView(R.layout.activity_partner_service);
        initView();
    }

    private void initView(){
        titleView = findViewById(R.id.appToolbarTitle);
        funcButton = findViewById(R.id.appToolbarFunc);
        toolbar = findViewById(R.id.appToolbar);
        qrCodeView = findViewById(R.id.ivCode);
        confirmButton = findViewById(R.id.tvConfirm);
        titleView.setText(getResources().getString(R.string.own_customer_service));

        initEvent();
        loadQrCode();
    }

    private void loadQrCode(){
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(PartnerServiceActivity.this.activity, e,
                        PartnerServiceActivity.this.getResources().getString(R.string.common__error_toast));
            }

            @Override
            public String doTask(Void... params) throws Exception {
                // The account was checked as non-null in onCreate before this task could be
                // started.
                return DsModel.model().getQRSupportStaff(PartnerServiceActivity.this.account.userId);
            }

            @Override
            public void onSuccess(String model) {
                super.onSuccess(model);
                // An empty URL leaves qrCodeView without an image, which also keeps the save
                // button inert.
                if(TextUtils.isEmpty(model))return;
                Skeleton.component().appNavigator().loadUrlToImageView(qrCodeView,PartnerServiceActivity.this.activity,model);
            }
        }.executeOnDefaultThreadPool();
    }


    private void initEvent() {
        NavHelper.setupToolbarNav(activity, toolbar);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No drawable, or a drawable with no bitmap, returns silently. Otherwise the
                // drawable is treated as a BitmapDrawable, as set by the navigator's image
                // loading.
                if(qrCodeView.getDrawable()==null)return;
                Bitmap bitmap = ((BitmapDrawable) qrCodeView.getDrawable()).getBitmap();
                if(null==bitmap)return;
                // The save result comes back through the callback, with a toast for each outcome.
                ZXingUtils.saveImageToGallery(activity, bitmap, new ZXingUtils.onVoidFinish() {
                    @Override
                    public void onFailure() {
                        Toaster.show(activity,getResources().getString(R.string.save_fail));
                    }

                    @Override
                    public void onSuccess() {
                        Toaster.show(activity,getResources().getString(R.string.success_save));
                    }
                });
            }
        });

    }

}
