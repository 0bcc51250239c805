/*
 * Shows and edits the signed-in user's profile form: name, avatar, birthplace (province and city),
 * summary, experience and a reply-time tag, plus the review status and bound phone. onCreate
 * starts background loads for provinces, reply tags, the profile details and the review status.
 * When each finishes it fills the shared lists and views, and fillForm copies the loaded details
 * into the form and seeds paramInfo. The picker, the tag chips and the avatar upload then write
 * the user's choices into paramInfo, and submit validates the form before sending paramInfo. The
 * loads finish in no fixed order, so the preselected picker indices depend on which result arrives
 * first; the tag chip of the details is highlighted whichever comes first.
 */
package com.dalberex.ssds.ui.great.ui.great;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.MobileCheckUtil;
import com.dalberex.ssds.common.util.Permissions;
import com.dalberex.ssds.common.util.SimpleTextWatcher;
import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.model.City;
import com.dalberex.ssds.skeleton.model.Great;
import com.dalberex.ssds.skeleton.model.MainService;
import com.dalberex.ssds.skeleton.model.Province;
import com.dalberex.ssds.skeleton.model.ReplyTag;
import com.dalberex.ssds.skeleton.model.StatusData;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.great.R;
import com.dalberex.ssds.ui.great.ui.GreatBaseActivity;
import com.dalberex.ssds.ui.great.ui.GreatModel;
import com.dalberex.ssds.ui.great.ui.data.model.ParamGreatInfo;
import com.dalberex.ssds.ui.great.ui.util.PopupwindowUtils;
import com.github.kayvannj.permission_utils.Func;
import com.github.kayvannj.permission_utils.PermissionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A single onClick, keyed on view id, serves every view that initEvent and initView register with
 * this listener.
 */
public class GreatInfoActivity extends GreatBaseActivity implements View.OnClickListener {

    /**
     * Holds the values that submit sends. fillForm seeds province, city and reply tag from
     * details, the picker and the chips overwrite them, submit sets name, summary and experience
     * only when they differ, and uploadAvatar sets imgPath.
     */
    private ParamGreatInfo paramInfo;
    private GreatInfoActivity activity;
    /**
     * The server copy of the profile. It is null until loadGreatDetails succeeds, and
     * the picker callback dereferences it without a check.
     */
    private Great details;
    /**
     * Set when submit finds a changed field or an avatar upload succeeds. Nothing resets it, so it
     * stays true for the rest of the activity's life.
     */
    private boolean modified;
    /**
     * Together with selectedCityIndex, an index into provinces and cities[province] that
     * showAddressPicker uses to preselect the wheels. Both start at 0.
     */
    private int selectedProvinceIndex;
    private int selectedCityIndex;
    /**
     * Review status code from loadStatus. onClick reacts to 1 and 3, and loadStatus hides the
     * status view for 2.
     */
    private int replyStatus;
    /**
     * Set only when the status is 3, and used as the list shown in the rejection popup.
     */
    private List<String> failureReasons;
    private int replyTimeCursor;
    private RelativeLayout bindPhoneLayout;
    private Account account;
    /**
     * Assigned by requestAvatarPermission, and onRequestPermissionsResult forwards the system
     * callback to it.
     */
    private PermissionUtil.PermissionRequestObject permissionRequest;
    private TextView statusView;
    private ImageView avatarView;
    private RelativeLayout headLayout;
    private RelativeLayout sexLayout;
    private TextView sexView;
    private ImageView backButton;
    private TextView addressView;
    private TextView doneView;
    private TextView changePhoneView;
    private TextView phoneNumView;
    private RelativeLayout addressLayout;
    private RelativeLayout summaryLayout;
    private RelativeLayout experienceLayout;
    private EditText nameInput;
    private EditText summaryInput;
    private EditText experienceInput;
    private TextView summaryCountView;
    private TextView experienceCountView;
    private LinearLayout nameLayout;
    private ReplyTimeAdapter replyTimeAdapter;
    private static final int REQUEST_CHANGE_AVATAR = 101;
    private static final int REQUEST_CAMERA_PERMISSION = 102;
    private TranslateAnimation animation;
    private List<ReplyTag> replyTags;
    private FlowLayout replyTimeLayout;
    private OptionsPickerView pickerView;
    /**
     * Parallel lists filled once by loadProvinces: provinceLabels[i] is the label of provinces[i],
     * and cities[i] and cityLabels[i] belong to that province.
     */
    private List<Province> provinces=new ArrayList<>();
    private List<List<City>> cities=new ArrayList<>();
    private List<String> provinceLabels=new ArrayList<>();
    private List<List<String>> cityLabels=new ArrayList<>();
    /**
     * Used only in the counter text, for example "37/500". Nothing here caps the input at this
     * length.
     */
    private int maxLength=500;
    /**
     * Read only by ReplyTimeAdapter.getView to choose which row is drawn as selected.
     */
    private int selectedReplyTagIndex=0;

    /**
     * account is read before the loads because their tasks use account.userId. initView must run
     * before initEvent because initEvent attaches listeners to the views that initView finds.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.great_activity_user_info);
        activity = this;
        replyTimeAdapter = new ReplyTimeAdapter();
        account = AccountCache.getInstance().getAccount();
        paramInfo=new ParamGreatInfo();
        loadProvinces();
        initView();
        initEvent();
        loadReplyTags();
        loadGreatDetails();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissionRequest is non-null only after requestAvatarPermission has run. Forwarding the
        // result lets the library run the onAllGranted or onAnyDenied callback.
        permissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Asks for the camera permission. Once it is granted, this opens the avatar screen under
     * REQUEST_CHANGE_AVATAR, and onActivityResult later uploads the path that screen returns. A
     * denial does nothing.
     */
    private void requestAvatarPermission() {
        permissionRequest = PermissionUtil
                .with(this)
                .request(Permissions.CAMERA)
                .onAllGranted(new Func() {
                    @Override public void call() {
                        startActivityForResult(Skeleton.component().dsNavigator().gotoChangeAvatar(), REQUEST_CHANGE_AVATAR);
                    }
                })
                .onAnyDenied(new Func() {
                    @Override public void call() {
                    }
                })
                .ask(REQUEST_CAMERA_PERMISSION);
    }

    //显示地址选择器
    private void showAddressPicker() {
        // Before loadProvinces has produced data, a tap on the address row does nothing. The
        // labels are passed again on every show, and the wheels open at the last stored indices.
        if(provinces!=null&&provinces.size()>0&&cities!=null&&cities.size()>0){
            if(pickerView!=null){
                pickerView.setPicker(provinceLabels,cityLabels
                );
                pickerView.setSelectOptions(selectedProvinceIndex,selectedCityIndex);
                pickerView.show();
            }
        }
    }

    //加载审核状态
    private void loadStatus() {
        // Fetches the review status for the current user. initView starts this load, so it begins
        // during onCreate.
        new ProgressDialogTask<Void, Void, StatusData>(getSupportFragmentManager(),null) {
            @Override
            public StatusData doTask(Void... params) throws Exception {
                return GreatModel.model().getStatusMessage(account.userId);
            }

            @Override
            public void onSuccess(StatusData data) {
                super.onSuccess(data);
                // Status 2 hides the view and any other code shows it. The text is replaced only
                // for 1 and 3, so any other code keeps whatever text the layout already had.
                statusView.setVisibility(data.stauts==2?View.GONE:View.VISIBLE);
                replyStatus=data.stauts;
                if(data.stauts==1){
                    statusView.setText(getResources().getString(R.string.in_review));
                }
                if(data.stauts==3){
                    statusView.setText(getResources().getString(R.string.unapproved));
                    failureReasons=data.array;
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }
    //加载省
    private void loadProvinces(){
        // The indices are chosen by matching details.provinceId and details.cityId. If details has
        // not loaded when this succeeds, both indices stay 0.
        new ProgressDialogTask<Void, Void, List<Province>>(getSupportFragmentManager(),null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public List<Province> doTask(Void... params) throws Exception {
                return GreatModel.model().getProvinces();
            }

            @Override
            public void onSuccess(List<Province> data) {
                super.onSuccess(data);
                for (int i = 0; i < data.size(); i++) {
                    Province item=data.get(i);
                    provinces.add(item);
                    // Labels are appended in the same order as provinces, so index i from the
                    // picker addresses both lists.
                    provinceLabels.add(data.get(i).label);
                    if(details!=null&&item!=null&&details.provinceId==item.value){
                        selectedProvinceIndex=i;
                    }
                }
                // The second pass builds one city list and one label list per province, in the
                // same order as the provinces.
                for (int i = 0; i < data.size(); i++){
                    List<City> childrenItem=new ArrayList<>();
                    List<String> childrenLabelItem=new ArrayList<>();
                    for (int j = 0; j < data.get(i).children.size(); j++){
                        City cityItem=data.get(i).children.get(j);
                        String label=cityItem==null?"":cityItem.label;
                        if(data.get(i).children.get(j)==null||data.get(i).children.get(j).value==0){
                            childrenItem.add(null);
                        }else{
                            childrenItem.add(cityItem);
                        }
                        childrenLabelItem.add(label);
                        // The match is checked against the children of every province, so the last
                        // city whose value equals details.cityId sets selectedCityIndex.
                        if(details!=null&&cityItem!=null&&details.cityId==cityItem.value){
                            selectedCityIndex=j;
                        }
                    }
                    cities.add(childrenItem);
                    cityLabels.add(childrenLabelItem);
                }
            }
        }.executeOnDefaultThreadPool();
    }
    //初始化城市选择器
    private void initPicker(){
        // Built once, from initView. options1 is the province index and options2 the city index;
        // options3 is not read because only two levels are set.
        pickerView=new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The shown address joins the two labels with no separator, so province "A" and
                // city "B" give "AB".
                String tx = provinces.get(options1).label
                        + cities.get(options1).get(options2).label;
                addressView.setText(tx);
                //有变化才需要上传新的省市id
                if(details.provinceId!=provinces.get(options1).value){
                    paramInfo.provinceId=provinces.get(options1).value;
                }else{
                    paramInfo.provinceId = details.provinceId;
                }
                if(details.cityId!=cities.get(options1).get(options2).value){
                    paramInfo.cityId =cities.get(options1).get(options2).value;
                }else{
                    paramInfo.cityId = details.cityId;

                }
                // Storing the chosen indices makes the next showAddressPicker reopen at this
                // choice. The lines above read details, so this callback needs the details to have
                // loaded.
                selectedProvinceIndex=options1;
                selectedCityIndex=options2;
            }
        })
                .setDividerColor(Color.parseColor("#e3e3e3"))
                .setCancelColor(getResources().getColor(R.color.sub_title))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(Color.BLACK)
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();
    }
    //加载大咖详情
    private void loadGreatDetails(){
        // Without a cached account there is no userId, so nothing is fetched and the form stays
        // empty.
        if (account == null) return;
        new ProgressDialogTask<Void, Void, Great>(getSupportFragmentManager(),null) {
            @Override
            public Great doTask(Void... params) throws Exception {
                // Replaces the text of the task's progress dialog with the loading message before
                // the request runs.
                showIndeterminate(R.string.common__loading);
                return GreatModel.model().getGreatDetails(account.userId);
            }

            @Override
            public void onSuccess(Great data) {
                super.onSuccess(data);
                // details must be assigned before fillForm, because fillForm reads every value
                // from it.
                details=data;
                fillForm();
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }
    //加载标签
    private void loadReplyTags(){
        new ProgressDialogTask<Void, Void, List<ReplyTag>>(getSupportFragmentManager(),null) {
            @Override
            public List<ReplyTag> doTask(Void... params) throws Exception {
                return GreatModel.model().getReplyTagList(2);
            }

            @Override
            public void onSuccess(List<ReplyTag> data) {
                super.onSuccess(data);
                if (data!=null){
                    // Kept so that fillForm can match details.replyTagId to a chip. The cast
                    // requires the model to return an ArrayList, otherwise it throws
                    // ClassCastException.
                    replyTags=data;
                    setReplyTime((ArrayList<ReplyTag>) data);
                }
            }
        }.executeOnDefaultThreadPool();
    }
    //填充表单
    private void fillForm(){
        // Does nothing until both the details and the account exist.
        if(details==null||account==null)return;
        nameInput.setText(details.name);
        // Sex comes from the cached account, not from the details: 1 shows male, and any other
        // value shows female.
        sexView.setText(account.sex==1?getResources().getString(R.string.male):getResources().getString(R.string.female));
        Drawable drawable = getResources().getDrawable(R.drawable.ic_default_avatar);
        Skeleton.component().appNavigator().loadUrlToImageView(avatarView, this,details.imgPath, drawable);
        if(TextUtils.isEmpty(details.address)){
            addressView.setHint(getResources().getString(R.string.input_hint_birthplace));
        }else{
            addressView.setText(details.address);
        }
        summaryInput.setText(details.summary);
        experienceInput.setText(details.experience);
        // Seeding paramInfo from the loaded ids lets an untouched province, city and tag pass
        // submit's checks and be sent unchanged.
        paramInfo.provinceId=details.provinceId;
        paramInfo.cityId =details.cityId;
        paramInfo.replyTag =details.replyTag;
        // Chip i matches replyTags[i] because setReplyTime adds the chips in list order. If the
        // tags arrive after the details, no chip is preselected.
        if(replyTags!=null&&replyTags.size()>0){
            for(int i=0;i<replyTags.size();i++){
                if(details.replyTagId==replyTags.get(i).id){
                    replyTimeLayout.getChildAt(i).setSelected(true);
                }
            }
        }
    }
    //提交大咖资料
    private void submit() {
        // The checks run in a fixed order, and the first one that fails shows its toast and
        // returns, so the user sees one problem at a time.
        String name = nameInput.getText().toString().trim();
        String summary = summaryInput.getText().toString().trim();
        String experience = experienceInput.getText().toString().trim();
        String city = addressView.getText().toString().trim();
        // The avatar check reads details.imgPath, so submit does nothing until details has loaded.
        if(details==null)return;
        if(TextUtils.isEmpty(details.imgPath)){
            Toaster.show(this,getResources().getString(R.string.input_hint_avatar));
            return;
        }
        if (TextUtils.isEmpty(name)) {
            Toaster.show(this,getResources().getString(R.string.input_hint_name));
            return;
        }
        // The trimmed name must pass matchesChinese and be at most 10 characters. An 11-character
        // name is rejected even if every character passes.
        if (!MobileCheckUtil.matchesChinese(name)||name.length()>10) {
            Toaster.show(this,getResources().getString(R.string.input_error_name));
            return;
        }
        // Both ids must be non-zero and the address text must be non-empty.
        if (paramInfo.provinceId==0||paramInfo.cityId==0||TextUtils.isEmpty(city)) {
            Toaster.show(this,getResources().getString(R.string.input_hint_city));
            return;
        }
        if (TextUtils.isEmpty(summary)) {
            Toaster.show(this,getResources().getString(R.string.input_hint_summary));
            return;
        }
        if (containsEmoji(summary)) {
            Toaster.show(this,getResources().getString(R.string.input_error_summary));
            return;
        }
        if (TextUtils.isEmpty(experience)) {
            Toaster.show(this,getResources().getString(R.string.input_hint_experience));
            return;
        }
        if (containsEmoji(experience)) {
            Toaster.show(this,getResources().getString(R.string.input_error_experience));
            return;
        }
        // The name goes into paramInfo when the server copy is null or differs from the
        // input.
        if(details.name==null||!details.name.equals(name)){
            paramInfo.name=name;
            modified=true;
        }
        if(details.address==null||(details.address!=null&&!details.address.equals(city))){
            modified=true;
        }
        // Summary and experience are sent when the server copy is null or differs from the trimmed
        // input.
        if(details.summary==null||(details.summary!=null&&!details.summary.equals(summary))){
            paramInfo.summary=summary;
            modified=true;
        }
        if(details.experience==null||(details.experience!=null&&!details.experience.equals(experience))){
            paramInfo.experience=experience;
            modified=true;
        }
        if(details.replyTag!=paramInfo.replyTag){
            modified=true;
        }

        // When nothing differs and no avatar was uploaded, the screen closes without a request.
        if(!modified){
            finish();
            return;
        }
        // Sends the whole paramInfo. On success the returned string is shown as a toast and the
        // activity closes.
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(),null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public String doTask(Void... params) throws Exception {
                return GreatModel.model().editorGreatInfo(account.userId,paramInfo);
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                        Toaster.show(activity, data);
                        activity.finish();
                        return;
            }
        }.executeOnDefaultThreadPool();
    }

    //上传头像
    private void uploadAvatar(final String file) {
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(),null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public String doTask(Void... params) throws Exception {
                showIndeterminate(R.string.common__committing);
                return GreatModel.model().uploadImg(account.userId,"great-avatar",file);
            }

            @Override
            public void onSuccess(String accessPath) {
                super.onSuccess(accessPath);
                Skeleton.component().appNavigator().loadUrlToImageView(avatarView, activity,accessPath, activity.getResources().getDrawable(R.drawable.ic_default_avatar));
                paramInfo.imgPath= accessPath;
                modified=true;//要更新头像然后在点保存的时候调上传大咖信息界面
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Builds a plain intent with no extras, since the screen takes all its data from the cached
     * account and the network.
     */
    public static Intent actionView(Context context) {
        Intent intent = new Intent(context, GreatInfoActivity.class);

        return intent;
    }

    // this Emoji method will algorithmically(算法上) reject the vast(广大) majority(大多数) of emoji characters
    public static boolean containsEmoji(String source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isValidChar(codePoint)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rejects control characters other than NUL, tab, LF and CR, surrogate halves 0xD800–0xDFFF,
     * and 0xFFFE and 0xFFFF. A character outside the basic plane arrives as a surrogate pair, and
     * its first unit (for example 0xD83D) falls in the rejected gap, so containsEmoji reports
     * true.
     */
    private static boolean isValidChar(char codePoint) {
        return (codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }

    private void initEvent() {
        addressLayout.setOnClickListener(this);
        doneView.setOnClickListener(this);
        headLayout.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        nameLayout.setOnClickListener(this);
        statusView.setOnClickListener(this);

        // Updates the counter on every edit with the current length in UTF-16 units, so 12 units
        // show "12/500". It does not limit the input.
        summaryInput.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                int textSize=s.length();
                summaryCountView.setText(textSize+"/"+maxLength);
            }
        });

        experienceInput.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                int textSize=s.length();

                experienceCountView.setText(textSize+"/"+maxLength);
            }
        });
    }

    /**
     * Besides finding the views, this builds the picker, starts loadStatus and sets the phone row
     * from the cached account.
     */
    private void initView() {
        changePhoneView=findViewById(R.id.tvChangePhone);
        phoneNumView=findViewById(R.id.tvPhoneNum);
        bindPhoneLayout=findViewById(R.id.rlBindingPhone);
        statusView = findViewById(R.id.tvStatus);
        avatarView = findViewById(R.id.ivHeadIcon);
        headLayout = findViewById(R.id.rlHead);
        sexLayout = findViewById(R.id.rlSex);
        backButton= findViewById(R.id.ivBack);
        sexView = findViewById(R.id.tvSex);
        addressView = findViewById(R.id.tvAddress);
        addressLayout = findViewById(R.id.rlAddress);
        doneView = findViewById(R.id.tvDone);
        nameInput = findViewById(R.id.etName);
        nameLayout = findViewById(R.id.llName);
        experienceInput = findViewById(R.id.etExperience);
        summaryInput = findViewById(R.id.etSummary);
        summaryLayout = findViewById(R.id.rlSummary);
        experienceLayout = findViewById(R.id.rlExperience);
        summaryCountView=findViewById(R.id.tvSummaryCount);
        summaryCountView.setText("0/"+maxLength);
        experienceCountView=findViewById(R.id.tvExperCount);
        experienceCountView.setText("0/"+maxLength);
        replyTimeLayout = findViewById(R.id.flReplyTime);
        // The bind-phone row is hidden when there is no cached account.
        if(account==null){
            bindPhoneLayout.setVisibility(View.GONE);
        }
        bindPhoneLayout.setOnClickListener(this);
        initPicker();
        loadStatus();
        // Without a cached account the row shows the binding text.
        if(account==null||account.phone==null||TextUtils.isEmpty(account.phone)){
            changePhoneView.setText("去绑定手机号");
            phoneNumView.setVisibility(View.GONE);
        }else {
            phoneNumView.setVisibility(View.VISIBLE);
            phoneNumView.setText(account.phone);
            changePhoneView.setText(getResources().getString(R.string.change_binding_phone));
        }

    }

    //回复时间标签
    private void setReplyTime(final ArrayList<ReplyTag> replyTagList) {
        if (replyTagList != null && replyTagList.size() > 0) {

            for (int k = 0; k < replyTagList.size(); k++) {
                final View view = LayoutInflater.from(this).inflate(R.layout.great_item_radius_time, null);
                ((TextView) view.findViewById(R.id.tvTime)).setText(replyTagList.get(k).tagName);
                view.setSelected(details != null && details.replyTagId == replyTagList.get(k).id); // details read first
                final int index = k;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing every chip before selecting the tapped one keeps a single
                        // selection. The stored value is the tag's minutes, not its id.
                        for(int i=0;i<replyTagList.size();i++){
                            replyTimeLayout.getChildAt(i).setSelected(false);
                        }
                        v.setSelected(true);
                        paramInfo.replyTag = replyTagList.get(index).minutes;
                    }
                });
                replyTimeLayout.addView(view);
            }

        }
    }
    /**
     * Only results with RESULT_OK and a non-null intent reach the avatar branch. The local file
     * path is read from the "EXTRA_AVATAR_PATH" extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data != null) {
            if (REQUEST_CHANGE_AVATAR == requestCode) {
                uploadAvatar(data.getStringExtra("EXTRA_AVATAR_PATH"));
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.rlHead) {//头像
            requestAvatarPermission();
        } else if (id == R.id.ivBack) {//返回
            activity.finish();
        }else if (id == R.id.rlAddress) {//地址选择器
            showAddressPicker();
        } else if (id == R.id.tvStatus) {//审核状态
            // Status 1 shows a toast, and status 3 shows the stored reasons in a popup when there
            // are any. Other codes do nothing.
            if(replyStatus==1){
                Toaster.show(activity,getResources().getString(R.string.in_review));
            }else if(replyStatus==3){
                if(failureReasons==null||failureReasons.size()<=0)return;
                PopupwindowUtils.failureReasonList(activity,v,getResources().getString(R.string.reason_of_unapproved),failureReasons);
            }

        } else if (id == R.id.tvDone) {//提交
            submit();
        } else if (id == R.id.rlBindingPhone) {
            // With no phone the binding screen opens, otherwise the modify screen opens for the
            // current user.
            if (TextUtils.isEmpty(account.phone)||account.phone==null) {
                startActivity(Skeleton.component().dsNavigator().gotoBindingPhone(this,false));
            } else {
                startActivity(Skeleton.component().dsNavigator().gotoModifyPhone(account.userId));
            }
        }
    }

    /**
     * Refreshing on every resume updates the phone row after the user returns from the binding or
     * modify screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshAccount();
    }
    //刷新account
    private void refreshAccount(){
        new ProgressDialogTask<Void, Void, Account>(getSupportFragmentManager(),null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
            }
            @Override
            public Account doTask(Void... voids) throws Exception {
                return GreatModel.model().refreshAccount( account.userId);
            }

            @Override
            public void onSuccess(Account refreshedAccount) {
                super.onSuccess(refreshedAccount);
                    if(refreshedAccount.newToken!=null){
                        SettingsManager.saveTaken(refreshedAccount.newToken);//存储到settings
                        Skeleton.component().apiRequestInterceptor().setToken(refreshedAccount.userId,refreshedAccount.newToken);
                    }
                    account.phone=refreshedAccount.phone;
                    if(refreshedAccount.phone!=null&&!TextUtils.isEmpty(refreshedAccount.phone)){
                        changePhoneView.setText(getResources().getString(R.string.change_binding_phone));
                        phoneNumView.setVisibility(View.VISIBLE);
                        phoneNumView.setText(refreshedAccount.phone);
                    }else {
                        phoneNumView.setVisibility(View.GONE);
                        changePhoneView.setText("去绑定手机号");
                    }


            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * getCount reads the adapter's own replyTags field, which is separate from the activity's list
     * of the same name. refresh ignores its argument and only calls notifyDataSetChanged, and
     * getItem always returns null.
     */
    public class ReplyTimeAdapter extends BaseAdapter {
        private List<ReplyTag> replyTags;


        public void refresh(List<MainService> mainServices) {
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return replyTags == null ? 0 : replyTags.size();
        }

        @Override
        public Object getItem(int position) {

            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ReplyTimeHolder holder;
            // A new row gets a fresh holder. A recycled row gets its holder back from the tag that
            // the line further down sets on every call.
            if (convertView == null) {
                holder = new ReplyTimeHolder();
                convertView = LayoutInflater.from(activity).inflate(R.layout.great_item_radius_time, null);
                holder.timeText = convertView.findViewById(R.id.tvTime);
            } else {
                holder = (ReplyTimeHolder) convertView.getTag();
            }
            // A row is drawn as selected when its position equals the activity's
            // selectedReplyTagIndex.
            boolean b = selectedReplyTagIndex ==position;
            holder.timeText.setSelected(b);
            convertView.setTag(holder);
            return convertView;

        }
    }

    /**
     * Caches the row's time TextView, so getView skips findViewById on recycled rows.
     */
    public class ReplyTimeHolder {
        public TextView timeText;
    }
}
