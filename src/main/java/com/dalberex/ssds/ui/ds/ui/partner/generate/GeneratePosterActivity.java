/*
 * Builds a pager of shareable posters for the signed-in account and lets the user share the
 * current poster or save it to the gallery. onCreate reads the payment type, share id and variable
 * from the launching Intent, binds the views, then loads materials on a background task. Each
 * material becomes one prebuilt page holding a type-specific poster body, the account's avatar and
 * nickname, a QR code and an invite code. The page views go into GeneratePosterAdapter. The share
 * and save buttons capture the page at currentPage as a bitmap; saving first goes through a
 * storage permission request.
 */
package com.dalberex.ssds.ui.ds.ui.partner.generate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import com.bc.ymwh.global.StringMethods;
import com.bc.ymwh.main.view.poster.PosterGenerateLiveView;
import com.bc.ymwh.main.view.poster.PosterLearningReportOneView;
import com.bc.ymwh.main.view.poster.PosterLearningReportThreeView;
import com.bc.ymwh.main.view.poster.PosterLearningReportTwoView;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.util.Permissions;
import com.dalberex.ssds.common.util.QRCodeUtil;
import com.dalberex.ssds.common.util.ScreenShotsUtils;
import com.dalberex.ssds.common.util.ZXingUtils;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.Material;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;
import com.github.kayvannj.permission_utils.Func;
import com.github.kayvannj.permission_utils.PermissionUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own page-change and click listener; setupPager adds a second page listener that
 * keeps the description text in step with the selected material.
 */
public class GeneratePosterActivity extends MainBaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Request code passed to the permission helper and matched again when the system result is
     * forwarded in onRequestPermissionsResult.
     */
    private static final int REQUEST_STORAGE_CODE = 101;

    private static final String PAYMENT_TYPE_KEY = "EXTRA_PAYMENT_TYPE";
    private static final String SHARE_ID_KEY = "EXTRA_PAYMENT_SHARE_ID";
    private static final String PAYMENT_VARIABLE_KEY = "EXTRA_PAYMENT_VARIABLE";
    private static final String MATERIAL_KEY = "EXTRA_PAYMENT_MATERIAL";

    private  GeneratePosterActivity activity;
    private  TextView weChatFriendsText,circleFriendsText,savePhoneText,titleText,descText;
    private  Account account;
    private  int paymentType;
    /**
     * Read with getLongExtra and a default of 0, so a launch without a share id ends up holding 0
     * here.
     */
    private  Long shareId;
    private  String paymentVariable;
    public  LayoutInflater mInflater;
    private  ViewPager viewPager;
    private  ImageView backIcon;
    /**
     * Created in setupPager, which must run before populatePosters hands it the page list.
     */
    private  GeneratePosterAdapter posterAdapter;
    /**
     * The same list instance is given to the adapter, so an index here is also a pager position;
     * shareOrSave relies on this when it reads currentPage.
     */
    private  List<View> pageViews;
    private  List<Material> materials;
    /**
     * Updated only by this activity's onPageSelected; it starts at 0 so the first poster is used
     * before any swipe.
     */
    private int currentPage = 0;
    private Group wechatGroup;
    /**
     * Kept so that permission results reaching the activity can be forwarded to the helper that
     * issued the request.
     */
    private PermissionUtil.PermissionRequestObject permissionRequest;

    /**
     * Builds the launch Intent without a payment variable, so onCreate reads that extra as null.
     */
    public static Intent actionView(Context context, int paymentType, Long shareId) {
        Intent intent = new Intent(context, GeneratePosterActivity.class);
        intent.putExtra(PAYMENT_TYPE_KEY, paymentType);
        intent.putExtra(SHARE_ID_KEY, shareId);
        return intent;
    }

    public static Intent actionView(Context context, int paymentType, Long shareId, String variable) {
        Intent intent = new Intent(context, GeneratePosterActivity.class);
        intent.putExtra(PAYMENT_TYPE_KEY, paymentType);
        intent.putExtra(SHARE_ID_KEY, shareId);
        intent.putExtra(PAYMENT_VARIABLE_KEY, variable);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_poster);
        account = AccountCache.getInstance().getAccount();
        paymentType = getIntent().getIntExtra(PAYMENT_TYPE_KEY, 0);
        shareId = getIntent().getLongExtra(SHARE_ID_KEY, 0);
        paymentVariable = getIntent().getStringExtra(PAYMENT_VARIABLE_KEY);
        mInflater = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        activity = this;
        initViews();
        initData();
        initEvent();
    }



    /**
     * With no cached account it opens the login screen and loads nothing. Otherwise it fetches
     * posters in the background; a null result leaves the pager with no adapter and no pages.
     */
    private void initData() {
        if (account==null){
            startActivity(new Intent(activity, LoginActivity.class));
        }else{
            new ProgressDialogTask< Void, Void, List<Material>>(getSupportFragmentManager(), null) {
                @Override
                public void onException(Exception error) {
                    super.onException(error);
                    Toaster.show(activity,error);
                }

                @Override
                public List<Material> doTask(Void... parameters) throws Exception {
                    // The id is sent as a decimal string, and as null when the field is null.
                    String shareId = GeneratePosterActivity.this.shareId == null ? null : String.valueOf(GeneratePosterActivity.this.shareId);
                    return DsModel.model().getMaterialPosters(paymentType, shareId, paymentVariable);
                }
                @Override
                public void onSuccess(List<Material> material) {
                    super.onSuccess(material);
                    if (material==null){
                        return;
                    }
                    // setupPager runs before populatePosters because the latter fills pageViews
                    // and calls setItems on posterAdapter, and both are created in setupPager.
                    materials = material;
                    setupPager();
                    populatePosters();
                }
            }.executeOnDefaultThreadPool();

        }
    }

    private void initEvent() {
        backIcon.setOnClickListener(this);
        circleFriendsText.setOnClickListener(this);
        weChatFriendsText.setOnClickListener(this);
        savePhoneText.setOnClickListener(this);
        viewPager.addOnPageChangeListener(this);
    }

    private void initViews() {
        titleText = findViewById(R.id.tv_poster_title);
        backIcon = findViewById(R.id.icon_back);
        viewPager = findViewById(R.id.view_pager);
        circleFriendsText = findViewById(R.id.tv_circle_friends);
        weChatFriendsText = findViewById(R.id.tv_weChat_friends);
        wechatGroup = findViewById(R.id.group_wechat);
        savePhoneText = findViewById(R.id.tv_save_phone);
        descText = findViewById(R.id.tv_des);
        // The share group is shown or removed according to SettingsManager.getShareControl(); the
        // save button is outside this check.
        wechatGroup.setVisibility(SettingsManager.getShareControl()?View.VISIBLE:View.GONE);
        setImmerseLayout(findViewById(R.id.ivTopBg));
    }

    /**
     * Scales and fades pages by their offset from the centre, and clamps the offset to 0.2 so that
     * neighbouring pages never shrink below MIN_SCALE.
     */
    public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_ALPHA = 0.6f;

        public static final float MIN_SCALE = 0.8f;

        @Override
        public void transformPage(View view, float position) {

            if (position < -1) {    // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(MIN_ALPHA);
                view.setScaleX(MIN_SCALE);
                view.setScaleY(MIN_SCALE);


            } else if (position <= 1) { // [-1,1]
                // Modify the default slide transition to shrink the page as well
                if (position < 0) {
                    // Clamping keeps alpha and scale continuous with the off-screen branch: at
                    // -0.2, alpha is 1 + 2 × -0.2 = 0.6 (MIN_ALPHA) and scale is 0.8 (MIN_SCALE).
                    // At -0.1 the page shows at alpha 0.8 and scale 0.9.
                    if (position < -0.2f) {
                        position = -0.2f;
                    }

                    view.setAlpha(1 + 2 * position);
                    float scale = 1 + position;
                    view.setScaleY( scale);
                    view.setScaleX( scale);


                } else {
                    // This mirrors the left side: at 0.1, alpha is 0.8 and scale is 0.9; past 0.2
                    // the values settle at 0.6 and 0.8.
                    if (position > 0.2) {
                        position = 0.2f;
                    }
                    view.setAlpha(1 - 2 * position);
                    float scale = 1 - position;
                    view.setScaleY( scale);
                    view.setScaleX(scale);
                }
            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(MIN_ALPHA);
                view.setScaleX(MIN_SCALE);
                view.setScaleY(MIN_SCALE);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;

    }
    private void setupPager() {
        posterAdapter = new GeneratePosterAdapter();
        viewPager.setAdapter(posterAdapter);
        // The negative margin pulls neighbouring pages 16dp closer, so they overlap the shrunken
        // edges of the centred page.
        viewPager.setPageMargin((int) AndroidUtils.dp2px(activity,-16f));
        // With true, the pages are drawn in reverse order while the transformer runs.
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pager positions match material indices because populatePosters builds exactly
                // one page per material, in list order.
                descText.setText(materials.get(position).content);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        pageViews = new ArrayList<>();
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Saving needs storage access. When every permission is granted the current poster is saved
     * (type 3); when any is denied a toast is shown and the app's system settings page opens so
     * the user can grant it there.
     */
    private void requestStoragePermission() {

        permissionRequest = PermissionUtil.with(this).request(Permissions.STORAGE)
                .onAllGranted(new Func() {
            @Override
            public void call() {
                shareOrSave(3);
            }
        }).onAnyDenied(new Func() {
            @Override
            public void call() {
                Toaster.show(activity,"请打开文件读写权限");
                Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                settingsIntent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                startActivity(settingsIntent);
            }
        }).ask(REQUEST_STORAGE_CODE);
    }

    /**
     * Passes the bitmap to ZXingUtils, which reports the result through a callback; each outcome
     * shows its own string resource as a toast.
     */
    private void saveBitmap(Bitmap bitmap) {
        ZXingUtils.saveImageToGallery(activity,bitmap,new ZXingUtils.onVoidFinish(){
            @Override
            public void onFailure() {
                Toaster.show(activity,getResources().getString(com.tencent.qcloud.xiaozhibo.R.string.save_fail));
            }

            @Override
            public void onSuccess() {
                Toaster.show(activity,getResources().getString(com.tencent.qcloud.xiaozhibo.R.string.success_save));

            }
        });
    }
    /**
     * Inflates one page per material, in list order, and fills it with a body chosen by
     * paymentType. It returns early without an account, because it reads the avatar and nickname,
     * and does nothing when the list is empty.
     */
    private void populatePosters() {
        if (account==null){
            return;
        }
        if (materials != null && materials.size() >= 1) {

             descText.setText(materials.get(0).content);
            Drawable drawableDefault =  getResources().getDrawable(R.drawable.ic_default_avatar);
            Drawable drawableDefaults =  getResources().getDrawable(R.drawable.ic_default_single2);
            for (int i = 0; i < materials.size(); i++) {
                // The page is inflated with no parent; the adapter attaches it to the pager later.
                View view = mInflater.inflate(R.layout.item_generate_poster,null);
                LinearLayout poster = view.findViewById(R.id.ll_parent_container);
                CircleImageView icon = view.findViewById(R.id.ivAvatar);
                TextView name = view.findViewById(R.id.tv_user_name);
                TextView invitationCode = view.findViewById(R.id.tv_invitation_code);
                ImageView iconQRCode = view.findViewById(R.id.icon_qr_code);
                // Anything the layout placed in the container is cleared, so the chosen poster
                // body is its only child.
                poster.removeAllViews();
                Material material = materials.get(i);
                String typeString = "邀请好友";
                // Type 10 with course data picks a layout by course count: 3 or more use the
                // three-course view, 2 uses the two-course view, and 1 or 0 use the one-course
                // view.
                if (paymentType == 10 && material.courseShareVO != null && material.courseShareVO.courseVOS != null) {
                    typeString = "学习报告";
                    if (material.courseShareVO.courseVOS.size() >= 3){
                        PosterLearningReportThreeView posterLearningReportView = new PosterLearningReportThreeView(activity);
                        posterLearningReportView.setItems(material);
                        poster.addView(posterLearningReportView);
                    }else if (material.courseShareVO.courseVOS.size() >= 2){
                        PosterLearningReportTwoView posterLearningReportView = new PosterLearningReportTwoView(activity);
                        posterLearningReportView.setItems(material);
                        poster.addView(posterLearningReportView);
                    }else {
                        PosterLearningReportOneView posterLearningReportView = new PosterLearningReportOneView(activity);
                        posterLearningReportView.setItems(material);
                        poster.addView(posterLearningReportView);
                    }

                } else if (paymentType == 150){
                    typeString = "直播分享";
                    PosterGenerateLiveView posterGenerateLiveView = new PosterGenerateLiveView(activity);
                    posterGenerateLiveView.setItems(material);
                    poster.addView(posterGenerateLiveView);

                } else {
                    if (paymentType == 10) {
                        typeString = "学习报告";
                    }
                    ImageView imageView = new ImageView(activity);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    imageView.setLayoutParams(params);
                    Skeleton.component().appNavigator().loadUrlToImageView(imageView, activity, materials.get(i).picture, drawableDefaults);
                    poster.addView(imageView);
                }
                // This is set again on every pass, but typeString depends only on paymentType
                // (type 10 yields the same label on both branches), so every page gives the same
                // title.
                titleText.setText(typeString);
                Skeleton.component().appNavigator().loadUrlToImageView(icon, activity, account.avatar, drawableDefault);
                // The QR code encodes the material's share URL at 70dp square.
                iconQRCode.setImageBitmap(QRCodeUtil.createQRImage(materials.get(i).shareUrl, (int)AndroidUtils.dp2px(activity,70), (int)AndroidUtils.dp2px(activity,70), null, null));
                // The nickname goes through subStringWithEllipsis with a limit of 8.
                name.setText(StringMethods.subStringWithEllipsis(account.nickName,8));
                invitationCode.setText("邀请码："+ materials.get(i).inviteCode);
                pageViews.add(view);
            }
            posterAdapter.setItems(pageViews);
            // Keeping every page attached means each page's view stays laid out, so shareOrSave
            // can capture whichever page is current.
            viewPager.setOffscreenPageLimit(pageViews.size());
        }
    }


    /**
     * Type 1 or 2 shares the current poster and type 3 saves it; any other value captures the page
     * and then does nothing. It returns early when no pages have been built.
     */
    private void shareOrSave(int type) {
        if (pageViews == null || pageViews.isEmpty()) {
            return;
        }
            // Captures the ll_parent view of the current page, which the cast requires to be a
            // LinearLayout, into a bitmap.
            View view  =  pageViews.get(currentPage).findViewById(R.id.ll_parent);
            Bitmap  bitmap = ScreenShotsUtils.getLinearLayoutBitmap( (LinearLayout)view);
        switch (type) {
            case 1:
            case 2:
                // The share platform code is swapped: type 1 is sent as platform 2, and type 2 is
                // sent as platform 1.
                Skeleton.component().shareFacade().shareToOnePlatform(type == 1 ? 2 : 1, activity, bitmap, paymentType, shareId, null);
                break;
            case 3:
                    saveBitmap(bitmap);
                    break;
            default:
                break;
        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.icon_back){
            finish();
        }else if (view.getId()==R.id.tv_circle_friends){
            shareOrSave(1);
        }else if (view.getId()==R.id.tv_weChat_friends){
            shareOrSave(2);
        }else if (view.getId()==R.id.tv_save_phone){
            // Save goes through the permission request, and the save happens only in its granted
            // callback.
            requestStoragePermission();
        }

    }
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up an account that changed while the activity was in the background, such as after
        // the login screen opened from initData; posters already built are not rebuilt, but a
        // user who has just signed in gets the posters that initData could not load before.
        Account previous = account;
        account = AccountCache.getInstance().getAccount();
        if (previous == null && account != null && materials == null) {
            initData();
        }

    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        // Forwarding the result is what fires the granted or denied callback set up in
        // requestStoragePermission.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionRequest != null) {
            permissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
