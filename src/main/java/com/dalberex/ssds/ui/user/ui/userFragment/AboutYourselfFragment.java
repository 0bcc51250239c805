/*
 * Collects the current account's personal and identity details on the first page of a view pager,
 * and moves to page 1 once every field passes its checks. onCreateView finds the views and
 * prefills them from the cached Account and from ToBeGreatParam.getParam(). It then starts two
 * background tasks, one for the latest apply status and one for the province/city list, and routes
 * every clickable view to onClick. greatParam holds the form state: radio clicks, both pickers,
 * image uploads and submitForm all write into it, and fillCertificateInfo reads it back into the
 * views. Image picks flow from requestAvatar through onActivityResult to uploadImage, linked by an
 * index of 0, 1 or 2 for the front, back and avatar image.
 */
package com.dalberex.ssds.ui.user.ui.userFragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.MobileCheckUtil;
import com.dalberex.ssds.common.util.Permissions;
import com.dalberex.ssds.common.widget.HackyViewPager;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.model.City;
import com.dalberex.ssds.skeleton.model.Province;
import com.dalberex.ssds.skeleton.model.StatusData;
import com.dalberex.ssds.skeleton.model.ToBeGreatParam;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.user.R;
import com.dalberex.ssds.ui.user.UserModel;
import com.github.kayvannj.permission_utils.Func;
import com.github.kayvannj.permission_utils.PermissionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is the click listener for all of its own controls, so onClick chooses what to do
 * purely by view id.
 */
public class AboutYourselfFragment extends Fragment implements View.OnClickListener {

    /**
     * Built only after provinces load, and only if all four lists are non-empty; otherwise it
     * stays null and showAddressPicker does nothing.
     */
    private OptionsPickerView addressPicker;
    /**
     * Built once in initView from the fixed contactLabels, so it exists before any click can reach
     * showContactPicker.
     */
    private OptionsPickerView contactPicker;
    /**
     * provinces, cities, provinceLabels and cityLabels run in parallel: entry i of each belongs to
     * the same province, and entry j of cities.get(i) is the city behind position j in the
     * picker's second column. Only loadProvinces fills them.
     */
    private List<Province> provinces = new ArrayList<>();
    private List<List<City>> cities = new ArrayList<>();
    private List<String> provinceLabels = new ArrayList<>();
    private List<List<String>> cityLabels = new ArrayList<>();
    /**
     * Order matters here: the picked position is stored as greatParam.contactType and read back by
     * fillCertificateInfo, so position 0 is the first label and 5 the last.
     */
    private List<String> contactLabels = new ArrayList<>();
    /**
     * Column positions the address picker opens on; they start at 0 and are updated by
     * loadProvinces and matchSavedAddress matches and by each picker confirmation.
     */
    private int selectedProvinceIndex;
    private int selectedCityIndex;
    /**
     * Last combined province and city label picked; submitForm reads the address text view, not
     * this field.
     */
    private String address;

    private NestedScrollView scrollView; private RelativeLayout frontLayout; private RelativeLayout backLayout; private RelativeLayout avatarLayout; private ImageView frontImage; private ImageView backImage; private ImageView avatarImage; private TextView nextView; private EditText nameEdit; private TextView sexText; private TextView phoneText; private EditText wechatEdit; private LinearLayout addressLayout; private TextView addressText; private EditText idNumberEdit; private RadioButton idCardRadio; private RadioButton passCardRadio; private RadioButton chinaMainlandRadio; private RadioButton otherAddressRadio; private RelativeLayout socialModeLayout; private TextView socialModeText;
    /**
     * Taken from the host activity's layout rather than this fragment's; submitForm switches it to
     * page 1.
     */
    public HackyViewPager viewPager;
    private Account account;
    /**
     * Form state from ToBeGreatParam.getParam(); reassigned whenever fillCertificateInfo runs.
     */
    public ToBeGreatParam greatParam;
    private Activity hostActivity;


    /**
     * 102 tags the camera permission request, and 103, 104 and 105 tag picks for the front, back
     * and avatar image so onActivityResult can tell the three results apart.
     */
    private static final int REQUEST_CODE_PERMISSION = 102;
    private static final int REQUEST_CODE_FRONT = 103;
    private static final int REQUEST_CODE_BACK = 104;
    private static final int REQUEST_CODE_AVATAR = 105;
    /**
     * Holds the request object from the latest requestAvatar call.
     */
    private PermissionUtil.PermissionRequestObject permissionRequest;

    private Thread workerThread;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Scrolls the form back to its top each time the page is shown; before onCreateView the
        // scroll view is still null, so the call is skipped.
        if (isVisibleToUser) {
            if(scrollView == null) {
                return;
            }
            scrollView.scrollTo(0, 0);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept for the toasts and image loads done later in async callbacks.
        hostActivity = getActivity();
        View view = inflater.inflate(R.layout.user_fragment_yourself, container, false);
        // The order is required: fillUserInfo writes into the views initView finds, and initEvent
        // attaches listeners to them.
        initView(view);
        fillUserInfo();
        initEvent();

        return view;
    }

    private void initView(View view) {

        scrollView = view.findViewById(R.id.scrollView);
        frontLayout = view.findViewById(R.id.rlFront);
        backLayout = view.findViewById(R.id.rlBack);
        avatarLayout = view.findViewById(R.id.rlAvatar);
        frontImage = view.findViewById(R.id.ivAddFront);
        backImage = view.findViewById(R.id.ivAddBack);
        avatarImage = view.findViewById(R.id.ivAddAvatar);
        nextView = view.findViewById(R.id.tvNext);
        nameEdit = view.findViewById(R.id.etName);
        sexText = view.findViewById(R.id.tvSex);
        phoneText = view.findViewById(R.id.tvPhoneNum);
        wechatEdit = view.findViewById(R.id.etWeChatNum);
        addressLayout = view.findViewById(R.id.llAddress);
        addressText = view.findViewById(R.id.tvAddress);
        idNumberEdit = view.findViewById(R.id.etIdNum);
        idCardRadio = view.findViewById(R.id.rbIDCard);
        passCardRadio = view.findViewById(R.id.rbPassCard);
        chinaMainlandRadio = view.findViewById(R.id.rbChinaMainland);
        otherAddressRadio = view.findViewById(R.id.rbOtherAddress);
        socialModeText = view.findViewById(R.id.tvSocialMode);
        socialModeLayout = view.findViewById(R.id.rlSocialMode);
        // Looked up in the activity, so it resolves only when the host layout holds a view with
        // this id.
        viewPager = getActivity().findViewById(R.id.fragmentPager);

        // The contact picker needs no network data, so it is built here; the address picker waits
        // for loadProvinces.
        buildContactPicker();
    }


    /**
     * @desc 填充用户信息
     */
    private void fillUserInfo(){
        // The cached account's name, sex and phone seed the form, and its userId is used by the
        // status, upload and province calls.
        account = AccountCache.getInstance().getAccount();
        nameEdit.setText(account.name);
        // A sex value of 1 shows the male string; any other value shows the female string.
        sexText.setText(account.sex == 1?getResources().getString(R.string.male):getResources().getString(R.string.female));
        phoneText.setText(account.phone);
        //默认身份证
        idCardRadio.setChecked(true);
        //默认点击 身份所在地区 中国大陆
        chinaMainlandRadio.setChecked(true);
        // greatParam must be set before loadProvinces, whose callback reads provinceId and cityId
        // from it and rebuilds its address.
        greatParam = ToBeGreatParam.getParam();
        //默认选中微信
        socialModeText.setText(greatParam.contactType >= 0 && greatParam.contactType < contactLabels.size()?contactLabels.get(greatParam.contactType):getResources().getString(R.string.others));
        // Both this task and getLastMessage run on the default thread pool, and their callbacks
        // may arrive in either order.
        loadProvinces();
        //查询最新的进度结果
        getLastMessage();
    }


    /**
     * @desc 获取最后一个进度的值
     */
    private void getLastMessage(){
        // Fetches the account's apply status in the background while showing an indeterminate
        // loading message.
        new ProgressDialogTask<Void, Void, StatusData>(getFragmentManager(), null) {

            @Override
            public StatusData doTask(Void... params) throws Exception {
                showIndeterminate(R.string.common__loading);
                return UserModel.model().getApplyStatus(account.userId);
            }

            @Override
            public void onSuccess(StatusData param) {
                super.onSuccess(param);

                // Only a status of 3 replaces the stored param with the server's copy and refills
                // the certificate views and the address; any other status leaves the form as it
                // was prefilled.
                if(param.stauts == 3){
                    ToBeGreatParam.setParam(param.greatAccountParam);
                    //刷新证件信息
                    fillCertificateInfo();
                    matchSavedAddress();
                }
            }

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                // Shows the exception together with the generic error string.
                Toaster.show(hostActivity, ex, AboutYourselfFragment.this.getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Matches the saved province and city ids against the loaded lists, rebuilding the address
     * text and picker positions; before the lists load, loadProvinces does this itself.
     */
    private void matchSavedAddress(){
        if(provinces.isEmpty()){
            return;
        }
        greatParam.address = "";
        for (int i = 0; i < provinces.size(); i++){
            if(provinces.get(i).value == greatParam.provinceId){
                selectedProvinceIndex = i;
                greatParam.address += provinces.get(i).label;
            }
            for (int j = 0; j < cities.get(i).size(); j++){
                if(cities.get(i).get(j).value == greatParam.cityId){
                    selectedCityIndex = j;
                    greatParam.address += cities.get(i).get(j).label;
                }
            }
        }
        addressText.setText(greatParam.address);
    }

    /**
     * @desc 通过后台返回的参数填充证件信息
     */
    private void fillCertificateInfo(){
        // Rereads the param because getLastMessage has just replaced it through setParam; without
        // this, the field would keep pointing at the old object.
        greatParam = ToBeGreatParam.getParam();
        // Set on every refill, whether the call came from getLastMessage or from
        // refreshCertificateInfo.
        greatParam.hadAppled = true;
        nameEdit.setText(greatParam.name);
        wechatEdit.setText(greatParam.wxNumber);
        // certificateType false checks the ID card radio and true checks the passport radio, the
        // same encoding that onClick writes.
        idCardRadio.setChecked(!greatParam.certificateType);
        passCardRadio.setChecked(greatParam.certificateType);
        // certificateAffiliation 0 checks mainland and 1 checks the other option; any other value
        // leaves both unchecked, and submitForm then rejects the form.
        chinaMainlandRadio.setChecked(greatParam.certificateAffiliation == 0);
        otherAddressRadio.setChecked(greatParam.certificateAffiliation == 1);
        // Maps contactType to the label contactLabels holds at the same position; for example, 3
        // gives the fourth label, and any value above 4 falls through to the others string.
        String model = greatParam.contactType == 0?getResources().getString(R.string.wechat):
                greatParam.contactType == 1?"Facebook":
                        greatParam.contactType == 2?"LinkedIn":
                                greatParam.contactType == 3?"WhatsApp":
                                        greatParam.contactType == 4?"LINE":getResources().getString(R.string.others);
        socialModeText.setText(model);
        idNumberEdit.setText(greatParam.certificateNumber);

        // For each of the three images, a stored URL is loaded into its view and the add
        // placeholder is made invisible, which keeps its space; an empty URL leaves the
        // placeholder visible.
        if(!TextUtils.isEmpty(greatParam.certificateImagePath)){
            Skeleton.component().appNavigator().loadUrlToImageView(frontImage, hostActivity, greatParam.certificateImagePath);
            frontLayout.setVisibility(View.INVISIBLE);
        } else {
            frontLayout.setVisibility(View.VISIBLE);
        }

        if(!TextUtils.isEmpty(greatParam.certificateImageReverse)){
            Skeleton.component().appNavigator().loadUrlToImageView(backImage, hostActivity, greatParam.certificateImageReverse);
            backLayout.setVisibility(View.INVISIBLE);
        } else {
            backLayout.setVisibility(View.VISIBLE);
        }


        if(!TextUtils.isEmpty(greatParam.imgPath)){
            Skeleton.component().appNavigator().loadUrlToImageView(avatarImage, hostActivity, greatParam.imgPath);
            avatarLayout.setVisibility(View.INVISIBLE);
        } else {
            avatarLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every listener points at this fragment, so onClick must handle each id registered here.
     */
    private void initEvent(){
        idCardRadio.setOnClickListener(this);
        passCardRadio.setOnClickListener(this);
        chinaMainlandRadio.setOnClickListener(this);
        otherAddressRadio.setOnClickListener(this);
        frontImage.setOnClickListener(this);
        backImage.setOnClickListener(this);
        avatarImage.setOnClickListener(this);
        nextView.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        socialModeLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.llAddress) {

            //选择所在地区
            showAddressPicker();

        } else if (id == R.id.rlSocialMode) {

            //选择 选择微信联系方式
            showContactPicker();

        } else if (id == R.id.ivAddFront) {

            //中国大陆身份证正面照
            requestAvatar(0);

        } else if (id == R.id.ivAddBack) {

            //中国大陆身份证反面照
            requestAvatar(1);

        } else if (id == R.id.ivAddAvatar) {

            //头像
            requestAvatar(2);

        } else if (id == R.id.rbIDCard) {

            //身份证
            if(greatParam.certificateType){
                // Only a real switch away from passport clears the number, so tapping the radio
                // that is already selected keeps what was typed.
                greatParam.certificateType = false;
                idNumberEdit.getText().clear();
            }

        } else if (id == R.id.rbPassCard) {
            //护照
            if(!greatParam.certificateType){
                // The same rule applies in the other direction: switching from ID card to passport
                // empties the number, since submitForm checks each type against a different
                // format.
                greatParam.certificateType = true;
                idNumberEdit.getText().clear();
            }

        } else if (id == R.id.rbChinaMainland) {
            //中国大陆
            greatParam.certificateAffiliation = 0;

        } else if (id == R.id.rbOtherAddress) {
            //其他
            greatParam.certificateAffiliation = 1;

        } else if (id == R.id.tvNext) {
            //下一页
            submitForm();
        }
    }

    /**
     * @param index
     * @desc 选择头像
     */
    private void requestAvatar(int index) {
        // The camera permission is asked for first, and the picture picker opens only once it is
        // granted. The index chooses the request code: 0 gives 103, 1 gives 104 and 2 gives 105.
        permissionRequest = PermissionUtil.with(this).request(Permissions.CAMERA).onAllGranted(new Func() {
            @Override
            public void call() {
                Intent intent = Skeleton.component().dsNavigator().gotoChangeAvatar();
                // Tells the picker to return the picture uncropped.
                intent.putExtra("EXTRA_IS_CROP_PICTURE",false);
                //请求打开选择头像界面
                switch (index){
                    case 0:
                        startActivityForResult(intent, REQUEST_CODE_FRONT);
                        break;

                    case 1:
                        startActivityForResult(intent, REQUEST_CODE_BACK);
                        break;

                    case 2:
                        startActivityForResult(intent, REQUEST_CODE_AVATAR);
                        break;
                }
            }
        }).onAnyDenied(new Func() {
            @Override
            public void call() {
            }
        }).ask(REQUEST_CODE_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionRequest != null) {
            permissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed picks are ignored, and so is a result that carries no data.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (data != null) {
            // The picker returns a local file path, which is uploaded with the index that matches
            // the request code; for example, 104 becomes index 1 for the back image.
            String path = data.getStringExtra("EXTRA_AVATAR_PATH");
            switch (requestCode) {
                //选择正面照
                case REQUEST_CODE_FRONT:
                    uploadImage(path, 0);
                    break;

                //选择反面照
                case REQUEST_CODE_BACK:
                    uploadImage(path, 1);
                    break;

                //选择头像
                case REQUEST_CODE_AVATAR:
                    uploadImage(path, 2);
                    break;
            }
        }
    }


    /**
     * @param path
     * @param index
     * @desc 上传图片接口
     */
    private void uploadImage(String path, int index) {
        new ProgressDialogTask<Void, Void, String>(getFragmentManager(), null) {

            @Override
            public String doTask(Void... param) throws Exception {
                showIndeterminate(R.string.common__committing);
                String partialPath = "";
                // The index chooses the path segment passed to uploadImg for the front, back or
                // avatar image.
                switch (index) {
                    case 0:
                        partialPath = "great-id-front";
                        break;

                    case 1:
                        partialPath = "great-id-back";
                        break;

                    case 2:
                        partialPath = "great-avatar";
                        break;

                }
                // Returns the stored image path, which onSuccess writes into greatParam.
                return UserModel.model().uploadImg(account.userId, partialPath, path);
            }


            @Override
            public void onSuccess(String imgPath) {
                super.onSuccess(imgPath);


                // Each case hides the placeholder, stores the returned path in the matching
                // greatParam field and loads it; submitForm later requires all three fields to be
                // non-empty.
                switch (index) {
                    case 0:
                        frontLayout.setVisibility(View.INVISIBLE);
                        greatParam.certificateImagePath = imgPath;
                        Skeleton.component().appNavigator().loadUrlToImageView(frontImage, hostActivity, greatParam.certificateImagePath);
                        break;

                    case 1:
                        backLayout.setVisibility(View.INVISIBLE);
                        greatParam.certificateImageReverse = imgPath;
                        Skeleton.component().appNavigator().loadUrlToImageView(backImage, hostActivity, greatParam.certificateImageReverse);
                        break;

                    case 2:
                        avatarLayout.setVisibility(View.INVISIBLE);
                        greatParam.imgPath = imgPath;
                        //刷新头像
                        Skeleton.component().appNavigator().loadUrlToImageView(avatarImage, hostActivity, greatParam.imgPath);
                        break;

                }

            }


            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(hostActivity, e, AboutYourselfFragment.this.getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * @desc 提交表单
     */
    private void submitForm(){
        // Text values are read from the views at submit time, while the three image paths are read
        // from greatParam.
        String name = nameEdit.getText().toString().trim();
        String phoneNum = phoneText.getText().toString().trim();
        String wechat = wechatEdit.getText().toString().trim();
        String address = addressText.getText().toString().trim();
        String idNum = idNumberEdit.getText().toString().trim();

        // The checks stop at the first failure, which shows one toast and leaves the page
        // unchanged.
        if(TextUtils.isEmpty(name)){

            Toaster.show(hostActivity,getResources().getString(R.string.input_empty_name));
            return;
        }

        //检查中文字符
        if(!MobileCheckUtil.matchesChinese(name) || name.length() > 10){

            // Reached when the name fails matchesChinese or is longer than 10 characters, so an
            // 11-character name is rejected even if it matches.
            Toaster.show(hostActivity,getResources().getString(R.string.input_error_name));
            return;
        }

        // The phone comes from the account and is shown in a TextView the user cannot edit, so
        // this check fails only when the account's phone is empty.
        if(TextUtils.isEmpty(phoneNum)){

            Toaster.show(hostActivity,getResources().getString(R.string.input_empty_phone));
            return;
        }

        if(TextUtils.isEmpty(address)){
            Toaster.show(hostActivity,getResources().getString(R.string.empty_location));
            return;
        }

        // fillUserInfo checks both radio pairs by default, so this check and the next one matter
        // when fillCertificateInfo has left a pair unchecked.
        if(!chinaMainlandRadio.isChecked() && !otherAddressRadio.isChecked()){
            Toaster.show(hostActivity,getResources().getString(R.string.empty_identity_location));
            return;
        }

        if(!idCardRadio.isChecked() && !passCardRadio.isChecked()){
            Toaster.show(hostActivity,getResources().getString(R.string.empty_identity_type));
            return;
        }

        if(TextUtils.isEmpty(idNum)){
            Toaster.show(hostActivity,getResources().getString(R.string.posscard_error));
            return;
        }

        //检查身份证 或者护照
        if(chinaMainlandRadio.isChecked() && idCardRadio.isChecked() && !MobileCheckUtil.matchesIdCardNumber(idNum)){
            // Number formats are checked only for the mainland region, where an ID card number
            // must pass matchesIdCardNumber.
            Toaster.show(hostActivity,getResources().getString(R.string.empty_indentity));
            return;
        }

        // A passport number for the mainland region must pass matchesPassCardNumber; with the
        // other region, any non-empty number is accepted.
        if(chinaMainlandRadio.isChecked() && passCardRadio.isChecked() && !MobileCheckUtil.matchesPassCardNumber(idNum)){
            Toaster.show(hostActivity,getResources().getString(R.string.identity_card_error));
            return;
        }

        // The three uploaded image paths are required in the order front, back, avatar.
        if(TextUtils.isEmpty(greatParam.certificateImagePath)){

            Toaster.show(hostActivity,getResources().getString(R.string.empty_identity_card_info));
            return;
        }

        if(TextUtils.isEmpty(greatParam.certificateImageReverse)){
            Toaster.show(hostActivity,getResources().getString(R.string.empty_indentity_card_be));
            return;
        }

        if(TextUtils.isEmpty(greatParam.imgPath)){

            Toaster.show(hostActivity,getResources().getString(R.string.empty_head_icon));
            return;
        }

        // Only these fields are copied at this point. The address, province and city ids, contact
        // type, certificate type, affiliation and image paths were already written into greatParam
        // as the user chose them. The wxNumber value is stored even when it is empty.
        greatParam.name = name;
        greatParam.sex = account.sex;
        greatParam.phone = phoneNum;
        greatParam.wxNumber = wechat;
        greatParam.certificateNumber = idNum;
        // The pager moves to its second page only after every check has passed.
        viewPager.setCurrentItem(1);
    }

    /**
     * @desc 获取区域信息
     */
    private void loadProvinces(){
        new ProgressDialogTask<Void, Void, List<Province>>(getFragmentManager(), null) {

            @Override
            public List<Province> doTask(Void... params) throws Exception {
                return UserModel.model().getProvinces();
            }


            @Override
            public void onSuccess(List<Province> param) {
                super.onSuccess(param);
                if (param != null) {
                    // Rebuilds the saved address text from scratch: first the label of the
                    // province whose value equals provinceId, then the label of the city whose
                    // value equals cityId. For example, province "X" and city "Y" give "XY".
                    greatParam.address = "";
                    for (int i = 0; i < param.size(); i++){
                        Province province = param.get(i);
                        provinces.add(param.get(i));
                        provinceLabels.add(param.get(i).label);
                        if(province.value == greatParam.provinceId){
                            // Also remembers the matching position so the picker opens on the
                            // saved province.
                            selectedProvinceIndex = i;
                            greatParam.address += province.label;
                        }
                        // The per-province lists are built side by side, so that cities.get(i) and
                        // cityLabels.get(i) line up with province i.
                        List<City> cityList = new ArrayList<City>();
                        List<String> cityStringList = new ArrayList<String>();
                        for (int j = 0; j < param.get(i).children.size(); j++){
                            City city = param.get(i).children.get(j);
                            if (param.get(i).children.get(j) == null || param.get(i).children.get(j).value == 0) {
                                continue;
                            }
                            cityList.add(city);
                            cityStringList.add(city.label);
                            // The city match is tested in every province's list, and
                            // selectedCityIndex keeps the position within that list.
                            if(city.value == greatParam.cityId){
                                selectedCityIndex = cityList.size() - 1;
                                greatParam.address += city.label;
                            }
                        }
                        cities.add(cityList);
                        cityLabels.add(cityStringList);
                    }
                    // Built only after all lists are filled, since buildAddressPicker returns
                    // early when any list is empty.
                    buildAddressPicker();
                    addressText.setText(greatParam.address);

                }
            }


            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                Toaster.show(getActivity(), ex, AboutYourselfFragment.this.getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * @desc 构建省份和地区选择器
     */
    private void buildAddressPicker(){

        // Leaves addressPicker unchanged when any of the four lists is empty.
        if(provinces == null || provinces.size() <= 0 || cities == null || cities.size() <= 0 || provinceLabels == null ||
                provinceLabels.size() <= 0 || cityLabels == null || cityLabels.size() <= 0){
            return;
        }

        addressPicker = new OptionsPickerBuilder(hostActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the province position and option2 the city position within it; the
                // address is the two labels joined with no separator.
                address = provinces.get(options1).label + cities.get(options1).get(option2).label;
                addressText.setText(address);
                greatParam.address = address;
                // The ids are stored alongside the text so that a later loadProvinces can find the
                // same province and city again.
                greatParam.provinceId = provinces.get(options1).value;
                greatParam.cityId = cities.get(options1).get(option2).value;

                // Remembered so that the next showAddressPicker reopens on this choice.
                selectedProvinceIndex = options1;
                selectedCityIndex = option2;
            }
        }).setDividerColor(Color.parseColor("#e3e3e3"))
                .setCancelColor(getResources().getColor(R.color.sub_title))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(Color.BLACK)
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setOutSideCancelable(false)
                .setContentTextSize(20)
                .build();
    }

    /**
     * @desc 显示地址选择器
     */
    private void showAddressPicker(){
        // Does nothing until loadProvinces has built the picker. The label lists are set again on
        // every show, and the selection is restored from the stored positions.
        if(addressPicker != null){
            addressPicker.setPicker(provinceLabels, cityLabels);
            addressPicker.setSelectOptions(selectedProvinceIndex, selectedCityIndex);
            addressPicker.show();
        }
    }

    /**
     * @desc 构建联系方式的选择器
     */
    private void buildContactPicker(){

        // Labels are appended in a fixed order because the picked position becomes
        // greatParam.contactType; reordering them would change the label fillCertificateInfo shows
        // for a stored type.
        contactLabels.add(getResources().getString(R.string.wechat));
        contactLabels.add("Facebook");
        contactLabels.add("LinkedIn");
        contactLabels.add("WhatsApp");
        contactLabels.add("LINE");
        contactLabels.add(getResources().getString(R.string.others));

        contactPicker = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Stores the position rather than the label, so 0 means the first label.
                socialModeText.setText(contactLabels.get(options1));
                greatParam.contactType = options1;
            }
        }).setDividerColor(Color.parseColor("#e3e3e3"))
                .setCancelColor(getResources().getColor(R.color.sub_title))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(Color.BLACK)
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setContentTextSize(20)
                .build();
    }

    /**
     * @desc 显示联系方式选择器
     */
    private void showContactPicker(){
        // Preselects the saved contact type, so with the default of 0 the picker opens on the
        // first label.
        if(contactPicker != null){
            contactPicker.setPicker(contactLabels);
            contactPicker.setSelectOptions(greatParam.contactType);
            contactPicker.show();
        }
    }


    /**
     * These static helpers let other code read or change the fragment's private views, lists and
     * state by passing the fragment in; the setters return the value they assign.
     */
    public static TextView getAddressText(AboutYourselfFragment aboutYourselfFragment) {
        return aboutYourselfFragment.addressText;
    }

    public static List getProvinces(AboutYourselfFragment aboutYourselfFragment) {
        return aboutYourselfFragment.provinces;
    }

    public static List getCityLabels(AboutYourselfFragment aboutYourselfFragment) {
        return aboutYourselfFragment.cityLabels;
    }

    public static List getCities(AboutYourselfFragment aboutYourselfFragment) {
        return aboutYourselfFragment.cities;
    }

    public static List getProvinceLabels(AboutYourselfFragment aboutYourselfFragment) {
        return aboutYourselfFragment.provinceLabels;
    }

    public static List getContactLabels(AboutYourselfFragment aboutYourselfFragment) {
        return aboutYourselfFragment.contactLabels;
    }

    public static String getAddress(AboutYourselfFragment aboutYourselfFragment) {
        return aboutYourselfFragment.address;
    }

    /**
     * Rebuilds the address picker from the current lists and, like buildAddressPicker itself,
     * returns early when any list is empty.
     */
    public static void refreshAddressPicker(AboutYourselfFragment aboutYourselfFragment) {
        aboutYourselfFragment.buildAddressPicker();
    }

    public static String setAddress(AboutYourselfFragment aboutYourselfFragment, String address) {
        return aboutYourselfFragment.address = address;
    }

    /**
     * Changes only the position the address picker opens on next; it touches neither greatParam
     * nor the address text.
     */
    public static int setSelectedProvinceIndex(AboutYourselfFragment aboutYourselfFragment, int selectedProvinceIndex) {
        return aboutYourselfFragment.selectedProvinceIndex = selectedProvinceIndex;
    }

    public static int setSelectedCityIndex(AboutYourselfFragment aboutYourselfFragment, int selectedCityIndex) {
        return aboutYourselfFragment.selectedCityIndex = selectedCityIndex;
    }

    public static RelativeLayout getFrontLayout(AboutYourselfFragment aboutYourselfFragment) {
        return aboutYourselfFragment.frontLayout;
    }

    public static ImageView getFrontImage(AboutYourselfFragment aboutYourselfFragment) {
        return aboutYourselfFragment.frontImage;
    }

    public static RelativeLayout getBackLayout(AboutYourselfFragment aboutYourselfFragment) {
        return aboutYourselfFragment.backLayout;
    }

    public static ImageView getBackImage(AboutYourselfFragment aboutYourselfFragment) {
        return aboutYourselfFragment.backImage;
    }

    public static RelativeLayout getAvatarLayout(AboutYourselfFragment aboutYourselfFragment) {
        return aboutYourselfFragment.avatarLayout;
    }

    public static ImageView getAvatarImage(AboutYourselfFragment aboutYourselfFragment) {
        return aboutYourselfFragment.avatarImage;
    }

    public static Activity getHostActivity(AboutYourselfFragment aboutYourselfFragment) {
        return aboutYourselfFragment.hostActivity;
    }

    public static Account getAccount(AboutYourselfFragment aboutYourselfFragment) {
        return aboutYourselfFragment.account;
    }

    /**
     * Rereads ToBeGreatParam.getParam(), refills every certificate view from it and sets hadAppled
     * to true.
     */
    public static void refreshCertificateInfo(AboutYourselfFragment aboutYourselfFragment) {
        aboutYourselfFragment.fillCertificateInfo();
    }

    public static TextView getSocialModeText(AboutYourselfFragment aboutYourselfFragment) {
        return aboutYourselfFragment.socialModeText;
    }
}
