/*
 * Shows a shareable poster for a live session: a poster image, the signed-in account's avatar,
 * nickname and invitation code, and a QR code built from a fetched share URL. onViewCreated reads
 * the cached account and binds the views. A caller then passes an image URL and live id to
 * setData, which fills the views and starts a background fetch; the first fetched material becomes
 * the QR code. A long press on the poster layout opens a popup that turns the scroll view into a
 * bitmap, saves it to the gallery and reports the result with a toast.
 */
package com.tencent.qcloud.xiaozhibo.audience.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.dalberex.ssds.common.popupWindow.SavePicterPopup;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.util.QRCodeUtil;
import com.dalberex.ssds.common.util.ScreenShotsUtils;
import com.dalberex.ssds.common.util.ZXingUtils;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.Material;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.tencent.TCModel;
import com.tencent.qcloud.xiaozhibo.R;

import java.util.List;

/**
 * The fragment is its own long-click listener, and onLongClick routes by view id.
 */
public class PosterFragment extends Fragment implements View.OnLongClickListener {
    /**
     * This view is the source of the bitmap that the save action writes to the gallery.
     */
    private NestedScrollView nsvPoster;
    private ConstraintLayout clPoster;
    private ImageView ivPoster;
    private ImageView ivAvatar;
    private ImageView ivQrCord;
    private TextView tvUserName;
    private TextView tvInvitationCode;


    /**
     * Set only in onViewCreated. While it is null, setData returns without touching any view.
     */
    private Account account;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zb_fragment_poster, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        account = AccountCache.getInstance().getAccount();
        initView(view);
        // Order matters: initEvent registers the listener on clPoster, which initView must assign
        // first.
        initEvent();
    }

    private void initEvent() {
        clPoster.setOnLongClickListener(this);
    }


    private void initView(View view) {
        nsvPoster = view.findViewById(R.id.nsvPoster);
        clPoster = view.findViewById(R.id.clPoster);
        ivPoster = view.findViewById(R.id.ivPoster);
        ivAvatar = view.findViewById(R.id.ivAvatar);
        ivQrCord = view.findViewById(R.id.ivQrCord);
        tvUserName = view.findViewById(R.id.tvUserName);
        tvInvitationCode = view.findViewById(R.id.tvInvitationCode);
    }

    /**
     * Call only after onViewCreated, because the account and every view field are assigned there.
     * Each image load also gets a drawable: a transparent one for the poster and the default
     * avatar for the avatar view.
     */
    public void setData(String imgUrl, long liveId) {
        if (account == null) {
            return;
        }
        Drawable ic_transparent = Skeleton.app().getResources().getDrawable(R.drawable.ic_transparent);
        Drawable default_avatar = Skeleton.app().getResources().getDrawable(R.drawable.ic_default_avatar);

        Skeleton.component().appNavigator().loadUrlToImageView(ivPoster, Skeleton.app(), imgUrl, ic_transparent);
        Skeleton.component().appNavigator().loadUrlToImageView(ivAvatar, Skeleton.app(), account.avatar, default_avatar);

        tvUserName.setText(account.nickName);
        tvInvitationCode.setText("邀请码：" + account.scaleUserId);

        // The QR code is filled by a task started after the text fields are set, so it can appear
        // later than the rest of the poster.
        requestShareData(liveId);
    }

    private void requestShareData(long liveId) {
        // The task runs with this fragment's FragmentManager. doTask fetches the materials for
        // this live id and onSuccess turns the result into the QR image.
        new ProgressDialogTask<Void, Void, List<Material>>(getFragmentManager(), null) {

            @Override
            public void onException(Exception e) {
                super.onException(e);
            }

            @Override
            public List<Material> doTask(Void... params) throws Exception {
                return TCModel.model().getMaterialPosters(11, liveId);
            }

            @Override
            public void onSuccess(List<Material> list) {
                super.onSuccess(list);
                // A null or empty result leaves the QR view unchanged. Only the first material's
                // shareUrl is used.
                if (list == null || list.isEmpty()) {
                    return;
                }
                // The QR bitmap is 70dp square, converted to pixels for the current density; at
                // density 3 that is 210 by 210 px.
                Bitmap bitmap = QRCodeUtil.createQRImage(list.get(0).shareUrl, (int) AndroidUtils.dp2px(Skeleton.app(), 70), (int) AndroidUtils.dp2px(Skeleton.app(), 70), null, null);
                ivQrCord.setImageBitmap(bitmap);
            }
        }.executeOnDefaultThreadPool();
    }

    private void showSaveDialog() {

        SavePicterPopup savePicterPopup = new SavePicterPopup(getContext());
        savePicterPopup.setOnSlidePopupClickListener(new SavePicterPopup.OnSavePopupClickListener() {
            @Override
            public void onSlideClick(View view) {
                // If the capture returns null, nothing is saved and no toast is shown.
                Bitmap bitmap = ScreenShotsUtils.getScrollViewBitmap(nsvPoster);
                if (bitmap == null) {
                    return;
                }
                ZXingUtils.saveImageToGallery(getContext(), bitmap, new ZXingUtils.onVoidFinish() {
                    @Override
                    public void onFailure() {
                        Toaster.show(Skeleton.app(), "保存失败");
                    }

                    @Override
                    public void onSuccess() {
                        Toaster.show(Skeleton.app(), "保存成功");
                        // The drawing cache is released only after a successful save; the failure
                        // path shows the toast alone.
                        clPoster.destroyDrawingCache();
                    }
                });

            }

        });
        savePicterPopup.showPopupWindow();
    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.clPoster) {
            showSaveDialog();
        }
        // Returning false reports the long press as not consumed.
        return false;
    }
}
