/*
 * Shows and edits the signed-in user's profile: nickname, real name, sex, birthday (lunar or
 * solar), birthplace, avatar, phone binding and inviter. On creation it reads the cached account,
 * starts loading the province/city list, wires the views and then fetches the latest account from
 * the server to fill them. Pickers and popups write their choices straight into the shared
 * `account` object, and `submitProfile` validates that object and sends it back in one update
 * call. Side flows send the user to other screens for avatar capture, invite code entry and phone
 * binding, and results come back through `onActivityResult`. A separate dialog shows a
 * server-issued QR code and polls the server once for what to do after it is scanned.
 */
package com.dalberex.ssds.ui.user.ui.user;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.bigkoo.pickerview.builder.LunarPickerBuilder;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnLunarSelectListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.LunarPickerView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.data.UserQRCode;
import com.dalberex.ssds.common.popupWindow.SlideFromBottomPopup;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.util.Permissions;
import com.dalberex.ssds.common.util.QRCodeUtil;
import com.dalberex.ssds.common.util.RichTextUtil;
import com.dalberex.ssds.common.util.TimeManager;
import com.dalberex.ssds.common.util.TimestampConverterFactory;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.model.City;
import com.dalberex.ssds.skeleton.model.Province;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.user.R;
import com.dalberex.ssds.ui.user.UserModel;
import com.dalberex.ssds.ui.user.data.model.QiniuConfig;
import com.dalberex.ssds.ui.user.ui.UserBaseActivity;
import com.github.kayvannj.permission_utils.Func;
import com.github.kayvannj.permission_utils.PermissionUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class UserInfoActivity extends UserBaseActivity implements View.OnClickListener{

    // 选择头像
    private static final int REQUEST_CHANGE_AVATAR = 101;

    // 请求相机权限
    private static final int REQUEST_CAMERA_PERMISSION = 102;

    /**
     * The working copy of the profile. It is first taken from `AccountCache`, then replaced by the
     * server copy in `loadUserInfo`, and every picker mutates it until `submitProfile` sends it.
     */
    private Account account;
    /**
     * Set from the launching intent. When true, a successful submit goes to the home screen before
     * finishing, and a different success message is shown.
     */
    private boolean fromRegister;

    /**
     * Same object as `this`, kept so the anonymous listeners and tasks below can pass the activity
     * without qualifying `this`.
     */
    private UserInfoActivity activity;

    private ImageView avatarView;
    private RelativeLayout headLayout;
    private RelativeLayout sexLayout;
    private RelativeLayout birthdayLayout;
    private TextView sexView;
    private TextView birthdayView;
    private TextView birthplaceView;
    private RelativeLayout birthplaceLayout;
    private TextView confirmButton;
    private EditText nickNameEdit;
    private EditText nameEdit;

    private RelativeLayout posterLayout;

    private TextView userIdView;

    private LunarPickerView lunarPicker;
    private OptionsPickerView addressPicker;
    /**
     * `provinces`/`provinceLabels` and `cities`/`cityLabels` are parallel lists filled by
     * `loadProvinces`. Index i of each outer list is the same province, and index j of each inner
     * list is the same city, so a picker position maps straight back to a model.
     */
    private List<Province> provinces = new ArrayList<>();
    private List<List<City>> cities = new ArrayList<>();

    private List<String> provinceLabels = new ArrayList<>();
    private List<List<String>> cityLabels = new ArrayList<>();

    /**
     * Holds the most recent permission request so `onRequestPermissionsResult` can hand the system
     * callback back to it.
     */
    private PermissionUtil.PermissionRequestObject permissionRequest;

    private RelativeLayout qrCodeLayout;

    private static final int REQUEST_FILL_INVITE_CODE = 0x1001;

    /**
     * Set once the invite code screen returns OK. From then on `loadUserInfo` only copies the
     * inviter fields, so profile edits not yet submitted are not overwritten by the server copy.
     */
    private boolean inviteCodeFilled = false;
    private LinearLayout userIdLayout;
    private LinearLayout nickNameLayout;
    private LinearLayout nameLayout;
    private TextView registerTimeView;
    private TextView levelView;

    private TextView changePhoneView;
    private TextView phoneNumView;
    private RelativeLayout bindPhoneLayout;

    private void initData() {
        // Must run before `initView`, because `initView` reads `account` and `initBirthdayPicker`
        // passes `activity` to the picker builder.
        activity = this;
        account = AccountCache.getInstance().getAccount();
        fromRegister = getIntent().getBooleanExtra("EXTRA_FROM_REGISTER", false);
        loadProvinces();
    }

    private void initView() {

        userIdView = findViewById(R.id.tvUserId);
        qrCodeLayout = findViewById(R.id.rl_qr_code);

        levelView = findViewById(R.id.tvUserLevel);

        changePhoneView = findViewById(R.id.tvChangePhone);
        phoneNumView = findViewById(R.id.tvPhoneNum);
        bindPhoneLayout = findViewById(R.id.rlBindingPhone);

        TextView title = findViewById(R.id.appToolbarTitle);
        title.setText(getResources().getString(R.string.own_info));

        Toolbar toolbar = findViewById(R.id.appToolbar);
        NavHelper.setupToolbarNav(activity, toolbar);

        avatarView = findViewById(R.id.ivHeadIcon);
        headLayout = findViewById(R.id.rlHead);
        sexLayout = findViewById(R.id.rlSex);
        birthdayLayout = findViewById(R.id.rlBirthday);
        sexView = findViewById(R.id.tvSex);
        birthdayView = findViewById(R.id.tvBirthday);
        birthplaceView = findViewById(R.id.tvBirthplace);
        birthplaceLayout = findViewById(R.id.rlBirthplace);
        confirmButton = findViewById(R.id.btnConfirm);
        nickNameEdit = findViewById(R.id.etNickName);
        nickNameLayout = findViewById(R.id.llNickName);
        nameEdit = findViewById(R.id.etName);
        nameLayout = findViewById(R.id.llName);
        posterLayout = findViewById(R.id.rlMyPoster);

        userIdLayout = findViewById(R.id.llUserId);

        registerTimeView = findViewById(R.id.tvRegisterTime);

        // When the account has no phone, the bind-phone row is hidden. `refreshViews` still
        // changes its label to a bind prompt later, but the row stays hidden.
        if(null != account) {
            if(TextUtils.isEmpty(account.phone)) {
                bindPhoneLayout.setVisibility(View.GONE);
            }
        }

        bindPhoneLayout.setOnClickListener(this);

        // Places the cursor at the end of any text already in the nickname field.
        nickNameEdit.setSelection(nickNameEdit.getText().length());

        initBirthdayPicker();
    }

    private void initEvent() {
        birthplaceLayout.setOnClickListener(this);
        qrCodeLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        headLayout.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        birthdayLayout.setOnClickListener(this);
        posterLayout.setOnClickListener(this);
        nickNameLayout.setOnClickListener(this);
        nameLayout.setOnClickListener(this);
        userIdLayout.setOnClickListener(this);
        userIdView.setOnClickListener(this);
    }

    private void initBirthdayPicker() {
        // Uses server time rather than device time, so a wrong device clock cannot move the upper
        // limit of the birthday range.
        Date now = new Date(TimeManager.getInstance().getServiceTime());
        // 时间选择器
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        lunarPicker = new LunarPickerBuilder(activity, new OnLunarSelectListener() {
            @Override
            public void OnLunarSelect(Date date, View v, String info) {

                // A second guard on top of `setRangDate(null, calendar)`. A date later than the
                // server time at build time only shows a toast and leaves the account unchanged.
                if(date.after(now)) {
                    Toaster.show(activity, getString(R.string.common__time_later));
                    return;
                }
                birthdayView.setText(info);
                birthdayView.setTextColor(getResources().getColor(R.color.title));
                // Stores the chosen date as epoch millis. `isSolar` records the calendar mode in
                // force when it was picked: 0 for lunar, 1 for solar. `chooseBirthday` reads that
                // flag to reopen the picker in the same mode.
                account.birthDate = date.getTime();
                if(lunarPicker.isLunarCalendar()) {
                    account.isSolar = 0;
                } else {
                    account.isSolar = 1;
                }
            }
        }).setCancelColor(getResources().getColor(R.color.sub_title))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(Color.BLACK) //设置选中项的颜色
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setOutSideCancelable(false) //点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)
                .setRangDate(null, calendar)
                .setType(new boolean[]{true, true, true, true, false, false})
                .isDialog(false)
                .build();
    }

    /*
     * 初始化地址范围
     */
    private void loadProvinces() {
        // Runs `getProvinces` off the main thread and fills the parallel province/city lists.
        // Until it succeeds, `showAddressPicker` returns without showing anything.
        new ProgressDialogTask<Void, Void, List<Province>>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(activity, exception, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public List<Province> doTask(Void... ignored) throws Exception {
                return UserModel.model().getProvinces();
            }

            @Override
            public void onSuccess(List<Province> result) {
                super.onSuccess(result);
                // An empty or null result leaves every list empty, so the birthplace row stays
                // inert.
                if(null == result || result.size() <= 0) return;
                for(int i = 0; i < result.size(); i++) {
                    // 省
                    provinces.add(result.get(i));
                    provinceLabels.add(result.get(i).label);
                }

                for(int i = 0; i < result.size(); i ++) {
                    // 市
                    List<City> itemCities = new ArrayList<>();
                    List<String> itemCityLabels = new ArrayList<>();
                    for(int j = 0; j < result.get(i).children.size(); j ++) {
                        City city = result.get(i).children.get(j);
                        String label = null == city ? "" : city.label;
                        // A null city, or one whose `value` is 0, is stored as a null placeholder.
                        // Its label (empty for a null city) is still added to `cityLabels`, so the
                        // two inner lists keep equal length and matching indices.
                        if(null == result.get(i).children.get(j) || 0 == result.get(i).children.get(j).value) {
                            itemCities.add(null);
                        } else {
                            itemCities.add(city);
                        }
                        itemCityLabels.add(label);
                    }
                    cities.add(itemCities);
                    cityLabels.add(itemCityLabels);
                }
            }
        }.executeOnDefaultThreadPool();
    }

    /*
    *  初始化用户信息
    * */
    private void loadUserInfo() {
        // Fetches the account by id. It runs at startup and again after the invite code screen
        // returns, and `inviteCodeFilled` decides how much of the result is applied.
        new ProgressDialogTask<Void, Void, Account>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(activity, exception);
            }

            @Override
            public Account doTask(Void... ignored) throws Exception {
                return UserModel.model().getLoginInfoById(account.userId);
            }

            @Override
            public void onSuccess(Account result) {
                super.onSuccess(result);
                if(null != result) {
                    // The inviter fields are always copied into the current account, because
                    // `onClick` reads `inviteUserPhone` to decide whether the inviter row still
                    // opens the invite code screen.
                    account.inviteUserPhone = result.inviteUserPhone;
                    account.inviteUserId = result.inviteUserId;
                    String registerTime = TimestampConverterFactory.getDataTime(result.createTime, "yyyy-MM-dd HH:mm");
                    registerTimeView.setText(registerTime);

                    if(TextUtils.isEmpty(result.inviteUserPhone)) {
                        // 没有推荐人
                        String noInviterText = "暂无推荐人" + " | " + "填写推荐人";
                        // The text has a five-character phrase, then " | " (3 chars), then a
                        // five-character prompt. The prompt therefore occupies indices 8 to 13,
                        // and only that part is coloured.
                        SpannableString spannableString = RichTextUtil.getInstance().spannableRichText(noInviterText, 8, 13, "#FFF5CC36");
                        userIdView.setText(spannableString);

                    } else {
                        // 有推荐人
                        String inviteCodeText = result.inviteUserPhone + "(" + result.inviteUserId + ")";
                        userIdView.setText(inviteCodeText);
                    }

                    // Only the first load replaces the whole account and redraws every field.
                    // After an invite code fill, local edits in progress are kept.
                    if(!inviteCodeFilled) {
                        account = result;
                        refreshViews();
                    }
                }
            }
        }.executeOnDefaultThreadPool();
    }

    private void submitProfile() {

        String nickName = nickNameEdit.getText().toString().trim();
        // Checks run in screen order and stop at the first failure with its own toast: nickname,
        // name, sex (negative means unset), birthday (0 means unset), then birthplace.
        if(TextUtils.isEmpty(nickName)) {
            Toaster.show(activity, getResources().getString(R.string.input_empty_nickname));
            return;
        }

        String name = nameEdit.getText().toString().trim();
        if(TextUtils.isEmpty(name)) {
            Toaster.show(activity, getResources().getString(R.string.input_empty_name));
            return;
        }

        if(account.sex < 0) {
            Toaster.show(activity, getResources().getString(R.string.input_empty_sex));
            return;
        }

        if(account.birthDate == 0) {
            Toaster.show(activity, getResources().getString(R.string.input_empty_birthday));
            return;
        }

        if(TextUtils.isEmpty(account.birthAddress)) {
            Toaster.show(activity, getResources().getString(R.string.please_fill_birthplace_input));
            return;
        }

        // Only nickname and name are copied from the edit fields here. Sex, birthday, birthplace
        // and avatar were already written into `account` by their pickers and the upload callback.
        account.nickName = nickName;
        account.name = name;

        new ProgressDialogTask<Void, Void, Account>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                // `doTask` opens an indeterminate progress indicator, so both the failure path and
                // the success path must close it.
                dismissProgress();
                Toaster.show(activity, exception, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public Account doTask(Void... params) throws Exception {
                showIndeterminate(R.string.common__committing);

                // Sends the whole mutated account. The returned Account is not applied; the screen
                // finishes on success.
                return UserModel.model().updateAccount(account.userId, account);
            }

            @Override
            public void onSuccess(Account result) {
                super.onSuccess(result);
                dismissProgress();
                Toaster.show(activity, fromRegister ? getResources().getString(R.string.fill_message_success) : getResources().getString(R.string.success_modify));
                if(fromRegister) {
                    // 直接回到首页
                    Skeleton.component().appNavigator().goHome(activity);
                }
                finish();
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Converts to units of ten thousand, rounded half-up to 2 decimals. Example: 123456 becomes
     * 12.3456, then 12.35. Dividing by 10000 always terminates, so `divide` without a scale does
     * not throw.
     */
    private double toTenThousands(double score) {
        BigDecimal b1 = new BigDecimal(score);
        BigDecimal b2 = new BigDecimal("10000");

        // The result is used in the level line as "12.35w".
        return b1.divide(b2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private void refreshViews() {
        if(null == account) return;

        // The phone line is hidden when the phone is empty, and the action label switches between
        // a bind prompt and the change-binding string.
        boolean noPhone = (null == account.phone || TextUtils.isEmpty(account.phone));
        phoneNumView.setVisibility(noPhone ? View.GONE : View.VISIBLE);
        phoneNumView.setText(account.itc + "-" + account.phone);

        changePhoneView.setText(noPhone ? "去绑定手机号" : getResources().getString(R.string.change_binding_phone));

        // The threshold test uses `fateValue`, but the number formatted is `score`. When
        // `fateValue` is 10000 or less, `score` is printed as is.
        String scoreStr = account.fateValue > 10000 ? toTenThousands(account.score) + "w" : "" + account.score;

        // When `fateLevel` is null, a fixed default level label is shown in its place.
        String levelText = (account.fateLevel != null) ? account.fateLevel + "  (" + scoreStr + "积分)" : "童生  (" + scoreStr + "积分)";
        levelView.setText(levelText);
        nameEdit.setText(account.name);
        nickNameEdit.setText(account.nickName);
        if(account.sex < 0) {
            sexView.setText(getResources().getString(R.string.input_empty_sex));
        } else {
            // Sex 1 shows the male string and any other non-negative value shows female, matching
            // how `showGenderPopup` stores 1 or 0.
            sexView.setText(account.sex == 1 ? getResources().getString(R.string.male) : getResources().getString(R.string.female));
        }
        Drawable placeholder = getResources().getDrawable(R.drawable.ic_default_avatar);
        Skeleton.component().appNavigator().loadUrlToImageView(avatarView, activity, account.avatar, placeholder);
        // An unset birthday (0) shows the hint in the hint colour. A set one shows `birthDateStr`
        // from the account, not a value formatted here.
        if(account.birthDate == 0) {
            birthdayView.setText(getResources().getString(R.string.input_hint_birthday));
            birthdayView.setTextColor(getResources().getColor(R.color.normal_text));
        } else {
            birthdayView.setText(account.birthDateStr);
        }
        if(TextUtils.isEmpty(account.birthAddress)) {
            birthplaceView.setText(getResources().getString(R.string.please_fill_birthplace_input));
            birthplaceView.setTextColor(getResources().getColor(R.color.normal_text));
        } else {
            birthplaceView.setText(account.birthAddress);
        }

    }

    private void showAddressPicker() {

        // Returns without feedback until `loadProvinces` has filled all four lists.
        if(null == provinces || provinces.size() <= 0) return;
        if(null == cities || cities.size() <= 0) return;
        if(null == provinceLabels || provinceLabels.size() <= 0) return;
        if(null == cityLabels || cityLabels.size() <= 0) return;

        // The picker is built once and kept, so reopening it keeps the last scroll position and
        // does not rebuild the data.
        if(null != addressPicker) {
            addressPicker.show();
            return;
        }

        //条件选择器
        addressPicker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                try {
                    // Reads the label from the City model list, not from `cityLabels`. If the
                    // selected slot holds a null placeholder, reading its label throws, and the
                    // catch leaves the birthplace unchanged.
                    String tx = cities.get(options1).size() > 0
                            ? cities.get(options1).get(option2).label : "";
                    // The birthplace is province label followed directly by city label, with no
                    // separator. For a province with no cities it is the province label alone.
                    String address = provinces.get(options1).label + tx;

                    birthplaceView.setText(address);
                    birthplaceView.setTextColor(getResources().getColor(R.color.title));
                    account.birthAddress = address;

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).setDividerColor(Color.parseColor("#e3e3e3"))
                .setCancelColor(getResources().getColor(R.color.sub_title))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(Color.BLACK) //设置选中项的颜色
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setOutSideCancelable(false)
                .setContentTextSize(20)
                .build();

        //将省市区数据插入
        addressPicker.setPicker(provinceLabels, cityLabels);
        addressPicker.show();
    }

    private void showGenderPopup() {
        SlideFromBottomPopup popup = new SlideFromBottomPopup(activity);
        popup.setOnSlidePopupClickListener(new SlideFromBottomPopup.OnSlidePopupClickListener() {
            @Override
            public void onSlideClick(View v, int type) {
                // Popup item type 0 maps to sex 1 (male). Any other type maps to 0 (female).
                account.sex =  (type == 0) ? 1 : 0;
                sexView.setText((type == 0) ? getResources().getString(R.string.male) : getResources().getString(R.string.female));
                sexView.setTextColor(getResources().getColor(R.color.title));
            }
        });

        popup.showPopupWindow();
    }

    /**
     * Before showing the picker, it is set to the stored birthday if there is one, and switched to
     * lunar mode when the stored flag `isSolar` is 0. A new user therefore starts on the picker's
     * default date in solar mode.
     */
    public void chooseBirthday() {
        if(null != lunarPicker) {
            if(account.birthDate != 0) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(new Date(account.birthDate));
                lunarPicker.setDate(cal);
            }

            lunarPicker.setLunarCalendar(account.isSolar == 0);
            lunarPicker.show();
        }
    }

    /**
     * Updates only the image and the local account. The new URL reaches the server only when the
     * profile is submitted.
     */
    private void setAvatar(String url) {
        Skeleton.component().appNavigator().loadUrlToImageView(
                avatarView,
                activity,
                url,
                activity.getResources().getDrawable(R.drawable.ic_default_avatar));
        account.avatar = url;
    }

    /**
     * First fetches an upload token and storage domain for the given argument. On success it hands
     * the local file to `uploadImage`. A null config, or a failure, ends the flow with no avatar
     * change.
     */
    private void uploadAvatar(final String filePath) {
        new ProgressDialogTask<Void, Void, QiniuConfig>(getSupportFragmentManager(), null) {


            @Override
            public void onException(Exception exception) {
                super.onException(exception);
            }

            @Override
            public QiniuConfig doTask(Void... ignored) throws Exception {
                return UserModel.model().getQiniuUploadToken("by-fs");
            }

            @Override
            public void onSuccess(QiniuConfig result) {
                super.onSuccess(result);
                if(null == result) return;
                uploadImage(filePath, result.token, result.domain);
            }
        }.executeOnDefaultThreadPool();
    }

    private void uploadImage(String filePath, String token, final String storageHost) {

        File file = new File(filePath);

        // HTTPS upload with a 10 second connect timeout and a 60 second response timeout.
        Configuration config = new Configuration.Builder()
                .connectTimeout(10)
                .useHttps(true)
                .responseTimeout(60)
                .recorder(null)
                .recorder(null, null)
                .build();
        UploadManager uploadManager = new UploadManager(config, 3);

        // The key is made unique per user and per upload moment, for example
        // `android_42_<millis>.jpg`.
        String fileName = "android_" + account.userId + "_" + System.currentTimeMillis() + ".jpg";
        uploadManager.put(file, fileName, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // A successful response with an empty key is still treated as a failure,
                        // because the avatar URL is built from that key.
                        if (info.isOK()) {
                            if (TextUtils.isEmpty(key)) {
                                Toaster.show(activity, "上传图片失败，请重试！");
                                return;
                            }
                            // The URL is the domain from the token response followed directly by
                            // the key, so that domain string must end with any separator it needs.
                            String url = storageHost + key;
                            setAvatar(url);
                        } else {
                            Toaster.show(activity, "上传图片失败，请重试！");
                        }
                    }
                }, null);
    }

    /**
     * On grant it opens the avatar chooser and expects a result under `REQUEST_CHANGE_AVATAR`. On
     * denial it shows a toast and opens this app's system settings page so the user can enable the
     * camera.
     */
    private void requestCameraPermission() {
        permissionRequest =
                PermissionUtil
                        .with(activity)
                        .request(Permissions.CAMERA)
                        .onAllGranted(
                                new Func() {
                                    @Override
                                    public void call() {
                                        Intent changeAvatarIntent = Skeleton.component().dsNavigator().gotoChangeAvatar();
                                        startActivityForResult(changeAvatarIntent, REQUEST_CHANGE_AVATAR);
                                    }
                                })
                        .onAnyDenied(new Func() {
                            @Override
                            public void call() {
                                Toaster.show(activity, getResources().getString(R.string.plesase_open_camera));

                                Intent settingsIntent = new Intent();
                                settingsIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                settingsIntent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                                startActivity(settingsIntent);
                            }
                        })
                        .ask(REQUEST_CAMERA_PERMISSION);
    }

    /**
     * Asks for the same camera permission with empty callbacks, so neither outcome triggers any
     * further action.
     */
    private void requestCameraPermissionQuietly() {
        permissionRequest =
                PermissionUtil
                        .with(this)
                        .request(Permissions.CAMERA)
                        .onAllGranted(
                                new Func() {
                                    @Override
                                    public void call() {
                                    }
                                })
                        .onAnyDenied(new Func() {
                            @Override
                            public void call() {
                            }
                        })
                        .ask(REQUEST_CAMERA_PERMISSION);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        if (permissionRequest != null) {
            permissionRequest = null;
        }
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the last stored request, whose grant and deny callbacks then run.
        permissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public static Intent actionView(Context context) {
        return new Intent(context, UserInfoActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, and results without data, are ignored for both request codes.
        if(resultCode != RESULT_OK) return;
        if(null == data) return;
        if(requestCode == REQUEST_CHANGE_AVATAR) {
            // 图像
            uploadAvatar(data.getStringExtra("EXTRA_AVATAR_PATH"));
        } else if(requestCode == REQUEST_FILL_INVITE_CODE){
            // The flag must be set before the reload, so `loadUserInfo` copies only the inviter
            // fields and keeps unsaved edits.
            inviteCodeFilled = true;
            loadUserInfo();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must exist before `initView` finds views, `initData` must set
        // `account`/`activity` first, and `loadUserInfo` runs last so its callback has views to
        // fill.
        setContentView(R.layout.user_activity_user_info);
        initData();
        initView();
        initEvent();
        loadUserInfo();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rlHead) {
            // 选择头像
            requestCameraPermission();
        } else if (id == R.id.rlSex) {
            showGenderPopup();
        } else if (id == R.id.rlBirthday) {
            chooseBirthday();
        } else if (id == R.id.rlBirthplace) {
            showAddressPicker();
        } else if (id == R.id.btnConfirm) {
            submitProfile();
        } else if (id == R.id.rlBindingPhone) {
            Intent intent = Skeleton.component().dsNavigator().gotoBindWXAndPhone();
            intent.putExtra("EXTRA_BIND_WX_AND_PHONE", true);
            startActivity(intent);
        } else if (id == R.id.rl_qr_code) {
            // The QR code and poster actions both send the user to login when there is no account.
            if(null == account){
                startActivity(Skeleton.component().dsNavigator().goToLogin());
            } else {
                showQrCodeDialog();
            }
        } else if (id == R.id.rlMyPoster) {
            if(null == account){
                startActivity(Skeleton.component().dsNavigator().goToLogin());
            } else {
                Skeleton.component().shareFacade().share(activity, Integer.valueOf(64), null);
            }
        } else if ((id == R.id.llUserId || id == R.id.tvUserId) && null != account && TextUtils.isEmpty(account.inviteUserPhone)) {
            startActivityForResult(Skeleton.component().dsNavigator().gotoFillInviteCode(), REQUEST_FILL_INVITE_CODE);
        }
    }

    /**
     * Builds a fresh dialog on each tap. The `qrCodeImage`/`qrRefreshLayout` fields are pointed at
     * this dialog's views, so the generate, expiry and polling callbacks always update the most
     * recent dialog.
     */
    private void showQrCodeDialog() {
        Dialog dialog = new Dialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_generate_qr_code, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);

        qrCodeImage = view.findViewById(R.id.ivQrCode);
        qrRefreshLayout = view.findViewById(R.id.rl_refresh);
        ImageView cancelView = view.findViewById(R.id.ivCancel);

        generateQrCode(dialog);

        // Tapping the refresh area requests a new code and restarts polling for the same dialog.
        qrRefreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generateQrCode(dialog);
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;

        // The height is derived from screen width: a 1080 px wide screen gives a 1620 px tall
        // dialog, with full width.
        int height = getResources().getDisplayMetrics().widthPixels;

        attributes.height = (int) (height * 1.5);

        window.setAttributes(attributes);
        dialog.show();
    }

    /**
     * Set by `showQrCodeDialog` and read by `generateQrCode` and `showQrExpired`. They are null
     * until a dialog has been shown.
     */
    private ImageView qrCodeImage;

    private RelativeLayout qrRefreshLayout;

    /**
     * Requests a code for the user and renders it as a 160dp square bitmap. A null result, an
     * empty `unionCode` or an exception switches the dialog to the expired state, where the
     * refresh area is shown instead of the image.
     */
    private void generateQrCode(Dialog dialog) {
        if(null == account) return;
        new ProgressDialogTask<Void, Void, UserQRCode>(getSupportFragmentManager(), null) {

            @Override
            public UserQRCode doTask(Void... params) throws Exception {
                showIndeterminate(R.string.common__loading);
                return UserModel.model().generateQRCode(account.userId);
            }

            @Override
            public void onSuccess(UserQRCode result) {
                super.onSuccess(result);
                if(null == result) {
                    showQrExpired();
                    return;
                }
                if(TextUtils.isEmpty(result.unionCode)) {
                    showQrExpired();
                    return;
                }
                qrRefreshLayout.setVisibility(View.GONE);
                qrCodeImage.setVisibility(View.VISIBLE);
                Bitmap qrCodeBitmap = QRCodeUtil.createQRImage(result.unionCode,
                        (int) AndroidUtils.dp2px(Skeleton.app(), 160),
                        (int) AndroidUtils.dp2px(Skeleton.app(), 160), null, null);
                qrCodeImage.setImageBitmap(qrCodeBitmap);

                // Polling starts only after a valid code is on screen.
                startQrPolling(result, dialog);
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(Skeleton.app(), e, "");
                showQrExpired();
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Swaps the image for the refresh area, which regenerates the code when tapped.
     */
    private void showQrExpired() {
        qrRefreshLayout.setVisibility(View.VISIBLE);
        qrCodeImage.setVisibility(View.GONE);
    }

    /**
     * Makes a single poll call for the code. Action -1 marks it expired. Action 1 shows
     * `actionData` as a toast and closes the dialog. Action 2 treats `actionData` as a link and
     * closes the dialog. A null result or any other action type leaves the dialog as it is, and no
     * further poll is started here.
     */
    private void startQrPolling(UserQRCode code, Dialog dialog) {
        new ProgressDialogTask<Void, Void, UserQRCode>(getSupportFragmentManager(), null) {

            @Override
            public UserQRCode doTask(Void... objects) throws Exception {
                return UserModel.model().qrCodePoll(code.unionCode);
            }

            @Override
            public void onSuccess(UserQRCode userQRCode) {
                super.onSuccess(userQRCode);
                if(null == userQRCode) return;
                if(userQRCode.actionType == -1) {
                    // 过期
                    showQrExpired();
                } else if(userQRCode.actionType == 1) {
                    // 提示内容：Toast
                    Toaster.show(Skeleton.app(), userQRCode.actionData);
                    dialog.dismiss();
                } else if(userQRCode.actionType == 2) {
                    // 链接跳转：actionData = 链接
                    if(!TextUtils.isEmpty(userQRCode.actionData)) {
                        // Links starting with "http" or "lmt-app-underLine" open in the web
                        // screen. Links starting with the app's own scheme go to a plain
                        // ACTION_VIEW intent. Any other link is ignored, but the dialog still
                        // closes.
                        if (userQRCode.actionData.startsWith("http") || userQRCode.actionData.startsWith("lmt-app-underLine")) {
                            startActivity(Skeleton.component().dsNavigator().gotoWebOffline(userQRCode.actionData));
                        } else if (userQRCode.actionData.startsWith(Skeleton.component().appNavigator().getAppScheme())) {
                            Intent i = new Intent();
                            i.setData(Uri.parse(userQRCode.actionData));
                            i.setAction(Intent.ACTION_VIEW);
                            startActivity(i);
                        }
                    }

                    dialog.dismiss();
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                // A failed poll shows the expired state, so the user can refresh and poll again.
                showQrExpired();
            }
        }.executeOnDefaultThreadPool();
    }
}
