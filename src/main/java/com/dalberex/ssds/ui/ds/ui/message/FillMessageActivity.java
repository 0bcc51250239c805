/*
 * Collects the details of the person an order is about (name, sex, birth day and hour, birthplace
 * or phone details, a description and photos), checks them according to the custom type, and
 * submits them for the order. onCreate reads the intent extras, builds the views and pickers, and
 * loads saved history testers and the province list in the background. Each picker writes its
 * choice into both a visible TextView and the shared personInfo object. The confirm button runs
 * submitForm, which validates, may compress and upload the images first, and then opens a
 * confirmation dialog. That dialog either submits personInfo or hands it on to MultiImageActivity.
 * Gift and thank orders skip the form and show only a success panel with a finish button.
 */
package com.dalberex.ssds.ui.ds.ui.message;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.dialog.SelectDialog;
import com.dalberex.ssds.common.popupWindow.SlideFromBottomPopup;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.util.MobileCheckUtil;
import com.dalberex.ssds.common.util.Permissions;
import com.dalberex.ssds.common.util.TimeManager;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.event.DestroyEvent;
import com.dalberex.ssds.skeleton.model.City;
import com.dalberex.ssds.skeleton.model.OrderTypeEnum;
import com.dalberex.ssds.skeleton.model.Province;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.calendarutils.DialogGLC;
import com.dalberex.ssds.ui.ds.calendarutils.GregorianLunarCalendarView;
import com.dalberex.ssds.ui.ds.data.model.HistoryTester;
import com.dalberex.ssds.ui.ds.data.model.Job;
import com.dalberex.ssds.ui.ds.data.model.Lunar;
import com.dalberex.ssds.ui.ds.data.model.Marriage;
import com.dalberex.ssds.ui.ds.data.model.ParamPersonInfo;
import com.dalberex.ssds.ui.ds.data.model.Solar;
import com.dalberex.ssds.ui.ds.imageloader.GlideImageLoader;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.adapter.ImagePickerAdapter;
import com.dalberex.ssds.ui.ds.util.EnglishCharFilter;
import com.dalberex.ssds.ui.ds.util.LunarSolarConverter;
import com.github.kayvannj.permission_utils.PermissionUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.squareup.otto.Subscribe;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

/**
 * 填写信息
 */
public class FillMessageActivity extends MainBaseActivity implements View.OnClickListener,
        ImagePickerAdapter.OnRecyclerViewItemClickListener {
    /**
     * Set to this in onCreate so that anonymous listeners and background task callbacks can pass
     * the activity as a Context.
     */
    private Activity activity;
    private Toolbar toolbar;
    private TextView toolbarTitleText;
    private EditText nameEdit;
    private TextView sexText;
    private TextView birthCalendarText;
    private TextView birthDateText;
    private TextView birthPlaceText;
    private TextView confirmButton;
    private EditText phoneEdit;
    private EditText onTimeEdit;
    private TextView marriageText;
    private TextView jobText;
    private TextView completionTimeText;
    private TextView towardText;
    private TextView birthPlaceTitleText;
    private RelativeLayout sexLayout;
    private RelativeLayout birthCalendarLayout;
    private RelativeLayout birthDateLayout;
    private RelativeLayout birthPlaceLayout;
    private RelativeLayout phoneLayout;
    private RelativeLayout onTimeLayout;
    private RelativeLayout marriageLayout;
    private RelativeLayout jobLayout;
    private RelativeLayout towardLayout;
    private RelativeLayout completionTimeLayout;
    private RelativeLayout familyLayout;
    private RelativeLayout thankSuccessLayout;
    private LinearLayout photoDescLayout;
    private LinearLayout extraMessageLayout;
    private TextView finishButton;
    private LinearLayout historyContainer;
    private RelativeLayout historyLayout;
    private NestedScrollView scrollView;
    private RecyclerView imageRecyclerView;
    private ImagePickerAdapter imageAdapter;
    /**
     * Images currently attached to the form. The same list instance is given to imageAdapter and
     * changed in place by onActivityResult. It is created only in initImagePicker, so it stays
     * null for gift and thank orders.
     */
    private ArrayList<ImageItem> selectedImages;
    private EditText describeEdit;

    /**
     * These four lists run in parallel and are filled by loadProvinces. provinces and
     * provinceLabels share an index, and cityGroups and cityLabelGroups hold one inner list per
     * province at that same index.
     */
    private List<Province> provinces = new ArrayList<>();
    private List<List<City>> cityGroups = new ArrayList<>();
    /**
     * The label lists are what the birthplace picker displays. The indexes it reports are then
     * used to read the Province and City objects from the other two lists.
     */
    private List<String> provinceLabels = new ArrayList<>();
    private List<List<String>> cityLabelGroups = new ArrayList<>();
    /**
     * Upper bound on attached images. openImageGrid and openCamera subtract the current count from
     * it, so each picker session only offers the remaining slots.
     */
    private int maxImageCount = 6;
    /**
     * 1 when the birthday was picked in gregorian mode and 0 when picked in lunar mode. submitForm
     * copies it into personInfo.isSolarCalendar, and showConfirmDialog picks the label prefix from
     * that copy.
     */
    private int calendarType = 1;
    /**
     * Birth day in epoch milliseconds. submitForm copies it into personInfo.birthDate. For lunar
     * picks it ends up holding the converted solar day. The calendar dialog also persists it and
     * restores it from preferences.
     */
    private long birthTimeMillis;
    private boolean fromOrderList;
    /**
     * Chooses which rows are shown and which validation branch submitForm runs. Type 2 uses phone,
     * on-time and marriage rows instead of birthplace. Type 3 adds completion time, toward and
     * family rows and continues to MultiImageActivity. The default read from the intent is 1.
     */
    private int customType;
    /**
     * Copied into personInfo.orderId on every submit.
     */
    private long serviceOrderId;
    /**
     * The history tester last chosen from the history row. It replaces this initial empty instance
     * only through setSelectedTester.
     */
    private HistoryTester selectedTester = new HistoryTester();
    /**
     * The single object that every picker, setSelectedTester and submitForm write into, and that
     * is finally submitted. The result from MultiImageActivity can replace it wholesale.
     */
    private ParamPersonInfo personInfo = new ParamPersonInfo();

    /**
     * Built once in initView. Its allowed range ends at the service time read at that moment.
     */
    private TimePickerView completionTimePicker;

    /**
     * Created lazily on the first birthday tap and reused afterwards, so its mode index survives
     * between openings.
     */
    private DialogGLC calendarDialog;
    /**
     * Image groups returned by MultiImageActivity. They are passed back to
     * MultiImageActivity.actionView the next time a type 3 confirmation continues.
     */
    private List<List<ImageItem>> imageGroups;

    /**
     * Request codes for the image grid and the preview screen. onActivityResult pairs each with
     * its own result code.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;

    /**
     * Holds the image compression subscriptions so that onDestroy can dispose of them.
     */
    private CompositeDisposable disposables;

    /**
     * Order matters here. readIntentExtras must run before initView, because the toolbar title,
     * isGiftOrThank and updateFieldVisibility all read serviceType and customType.
     */
    public @Override
    void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;
        setContentView(R.layout.ds_activity_fill_message);
        DsModel.uiBus().register(this);
        disposables = new CompositeDisposable();
        // Server-based time used by the future-date checks. showBirthCalendarDialog re-reads it on
        // each confirm.
        serviceTime = TimeManager.getInstance().getServiceTime();
        // Kept only so it can be handed back under the same key when the submission finishes.
        orderNo = getIntent().getStringExtra("LINGSHU_ORDERID");
        readIntentExtras();
        initView();
        initEvent();

        // Gift and thank orders stop here, so their image picker, history row, province list and
        // option pickers are never built. initView has already hidden the scroll view that holds
        // those rows.
        if(isGiftOrThank()) {
            return;
        }
        initImagePicker();

        // Both loads run in the background and fill the history row and the birthplace picker
        // later. The three option pickers below are built synchronously, before any history entry
        // can be tapped.
        loadHistoryTesters();
        loadProvinces();
        buildMarriagePicker();
        buildJobPicker();
        buildTowardPicker();
    }

    /**
     * Adds one selectable row per saved tester and shows the history section. A null or empty list
     * hides the section instead. At most one row is selected at a time.
     */
    private void setHistoryTester(ArrayList<HistoryTester> testers) {
        if (testers != null && testers.size() > 0) {
            historyLayout.setVisibility(View.VISIBLE);
            for (final HistoryTester historyTester : testers) {
                View itemView = getLayoutInflater().inflate(R.layout.ds_item_history_ask_message, null);
                ((TextView) itemView.findViewById(R.id.tvSearch)).setText(historyTester.name);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping an unselected row deselects every sibling and fills the form
                        // from that tester. Tapping the selected row deselects it and clears the
                        // form.
                        if (!v.isSelected()) {
                            for (int i = 0; i < historyContainer.getChildCount(); i++) {
                                historyContainer.getChildAt(i).setSelected(false);
                            }
                            v.setSelected(true);
                            setSelectedTester(historyTester);
                        } else {
                            for (int i = 0; i < historyContainer.getChildCount(); i++) {
                                historyContainer.getChildAt(i).setSelected(false);
                            }
                            v.setSelected(false);
                            // 取消选择时清空已填写的信息
                            nameEdit.setText("");
                            birthPlaceText.setText("");
                            birthDateText.setText("");
                            sexText.setText("");
                            phoneEdit.setText("");
                            onTimeEdit.setText("");
                            marriageText.setText("");
                            jobText.setText("");
                            birthCalendarText.setText("");
                            // sex -1 is the cleared state, so submitForm's sex check fails until a
                            // sex is picked again. marriage and profession 0 likewise mean nothing
                            // chosen, and getMarriageName and getJobName map 0 to an empty label.
                            personInfo.name = "";
                            personInfo.birthAddress = "";
                            personInfo.birthDate = 0L;
                            personInfo.sex = -1;
                            personInfo.marriage = 0;
                            personInfo.profession = 0;
                            personInfo.phone = "";
                            personInfo.phoneDuration = 0;
                        }
                    }
                });
                // The rows are added in the order the server returned them.
                historyContainer.addView(itemView);
            }
            return;
        }
        // Reached only for a null or empty list.
        historyLayout.setVisibility(View.GONE);
    }

    /**
     * Copies a tester into personInfo and the visible fields. Name, sex, calendar and birth data
     * always apply. customType 2 also copies profession, phone, marriage and phone duration. Every
     * other type copies the birthplace and description instead.
     */
    private void setSelectedTester(HistoryTester tester) {
        if (tester == null) {
            return;
        }
        selectedTester = tester;
        personInfo.id = tester.id;
        // The tester's birth date goes into both personInfo.birthDate and birthTimeMillis. Setting
        // birthTimeMillis matters because submitForm overwrites personInfo.birthDate from it.
        birthTimeMillis = personInfo.birthDate = tester.birthDate;
        // sectionTime is the hour-slot text. It is shown in birthDateText, which is the hour
        // field, and read back from there into personInfo.sectionTime.
        birthDateText.setText(tester.sectionTime);
        // isSolarCalendar 0 marks a lunar birthday. calendarType is set to match (0 lunar, 1
        // gregorian), so a later submit keeps the same calendar type.
        if (selectedTester.isSolarCalendar == 0) {
            birthCalendarText.setText(getResources().getString(R.string.lunar_calendar) + " " + selectedTester.birthCalendar);
            calendarType = 0;
            personInfo.birthCalendar = selectedTester.birthCalendar;
            personInfo.sectionTime = birthDateText.getText().toString();
        } else {
            birthCalendarText.setText(getResources().getString(R.string.gregorian_calendar) + " " + selectedTester.birthCalendar);
            calendarType = 1;
            personInfo.birthCalendar = selectedTester.birthCalendar;
            personInfo.sectionTime = birthDateText.getText().toString();
        }
        personInfo.sex = selectedTester.sex;
        // Any sex value other than 1 is shown with the female label.
        sexText.setText(getResources().getString(personInfo.sex == 1 ? R.string.male : R.string.female));
        nameEdit.setText(selectedTester.name);
        if (customType == 2) {
            personInfo.profession = selectedTester.profession;
            // Needs jobOptions and marriageOptions from onCreate's build methods. A history row
            // can only be tapped after onCreate has finished building them.
            jobText.setText(getJobName(personInfo.profession));
            personInfo.phone = selectedTester.phone;
            phoneEdit.setText(personInfo.phone);
            personInfo.marriage = selectedTester.marriage;
            marriageText.setText(getMarriageName(personInfo.marriage));
            personInfo.phoneDuration = selectedTester.phoneDuration;
        } else {
            personInfo.birthAddress = selectedTester.birthAddress;
            birthPlaceText.setText(personInfo.birthAddress);
            describeEdit.setText(selectedTester.descript);
        }
        // A duration of zero or less leaves the field empty rather than showing 0. For types other
        // than 2, personInfo.phoneDuration keeps whatever it already held.
        if (personInfo.phoneDuration <= 0) {
            onTimeEdit.setText("");
        } else {
            onTimeEdit.setText("" + personInfo.phoneDuration);
        }
    }

    // 婚姻状态编号从 1 开始
    private String getMarriageName(int marriage) {
        // Non-positive ids return an empty label. Otherwise id N reads index N-1, so id 3 gives
        // the divorced label. The list order must therefore match the ids assigned in
        // buildMarriagePicker.
        if (marriage <= 0) {
            return "";
        }
        return marriageOptions.get(marriage - 1);
    }

    // 职业编号从 1 开始
    private String getJobName(int profession) {
        // Same mapping as getMarriageName. Id 2 reads index 1, the boss label, so jobOptions must
        // stay in the id order used by buildJobPicker.
        if (profession <= 0) {
            return "";
        }
        return jobOptions.get(profession - 1);
    }

    /**
     * Routes every field row and both buttons to onClick, which dispatches by view id. The photo
     * prompt gets its own listener.
     */
    private void initEvent() {
        NavHelper.setupToolbarNav(this, toolbar);
        confirmButton.setOnClickListener(this);
        birthDateLayout.setOnClickListener(this);
        birthCalendarLayout.setOnClickListener(this);
        birthPlaceLayout.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        finishButton.setOnClickListener(this);
        marriageLayout.setOnClickListener(this);
        jobLayout.setOnClickListener(this);
        completionTimeLayout.setOnClickListener(this);
        towardLayout.setOnClickListener(this);
        // A view keeps only one click listener. When onCreate later reaches initImagePicker, that
        // method's listener replaces this one, so this version stays in place only for gift and
        // thank orders.
        photoDescLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkCamera();
                showPhotoSourceDialog();
            }
        });
    }

    /**
     * Finds all views, sets the title from the service type, applies the per-type visibility, and
     * builds the two pickers that need no loaded data.
     */
    private void initView() {
        toolbarTitleText = findViewById(R.id.appToolbarTitle);
        // Gift and thank get their own titles. Every other service type uses the fill-message
        // title.
        if(serviceType  == OrderTypeEnum.GIFT.getValue()) {
            toolbarTitleText.setText(getResources().getString(R.string.gif));
        } else  if(serviceType  == OrderTypeEnum.THANK.getValue()) {
            toolbarTitleText.setText(getResources().getString(R.string.thank));
        }else{
            toolbarTitleText.setText(getResources().getString(R.string.fill_message));
        }

        toolbar = findViewById(R.id.appToolbar);
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        historyContainer = findViewById(R.id.llHistory);
        historyLayout = findViewById(R.id.rlHistory);
        nameEdit = findViewById(R.id.etName);
        birthCalendarText = findViewById(R.id.tvBirthDateYin);
        birthCalendarLayout = findViewById(R.id.rlBirthDateYin);

        final EnglishCharFilter filter = new EnglishCharFilter(20);

        nameEdit.setFilters(new InputFilter[]{ filter });

        sexText = findViewById(R.id.tvSex);
        birthDateText = findViewById(R.id.tvBirthDate);
        birthPlaceText = findViewById(R.id.tvBirthPlace);

        confirmButton = findViewById(R.id.tvConform);
        birthPlaceLayout = findViewById(R.id.rlBirthPlace);
        birthDateLayout = findViewById(R.id.rlBirthDate);
        sexLayout = findViewById(R.id.rlSex);
        imageRecyclerView = findViewById(R.id.recyclerView);
        describeEdit = findViewById(R.id.etDescribe);
        photoDescLayout = findViewById(R.id.llPhotoDesc);
        extraMessageLayout = findViewById(R.id.llExtraMessage);
        scrollView = findViewById(R.id.scrollView);
        phoneEdit = findViewById(R.id.etPhoneNum);
        phoneLayout = findViewById(R.id.rlPhone);
        onTimeEdit = findViewById(R.id.etOnTime);
        onTimeLayout = findViewById(R.id.rlOnTime);
        marriageText = findViewById(R.id.tvMarryStatus);
        marriageLayout = findViewById(R.id.rlMarryStatus);
        jobText = findViewById(R.id.tvJob);
        jobLayout = findViewById(R.id.rlJob);
        completionTimeLayout = findViewById(R.id.rlCompletionTime);
        towardLayout = findViewById(R.id.rlToward);
        completionTimeText = findViewById(R.id.tvCompletionTime);
        towardText = findViewById(R.id.tvToward);
        birthPlaceTitleText = findViewById(R.id.tvBirthPlaceTitle);
        familyLayout = findViewById(R.id.rlFamily);
        thankSuccessLayout = findViewById(R.id.rlThankGiftSuccess);
        finishButton = findViewById(R.id.tvFinish);


        // Gift and thank orders hide the whole form and show only the success panel and the finish
        // button.
        scrollView.setVisibility(isGiftOrThank() ? View.GONE : View.VISIBLE);
        finishButton.setVisibility(isGiftOrThank() ? View.VISIBLE : View.GONE);
        thankSuccessLayout.setVisibility(isGiftOrThank() ? View.VISIBLE : View.GONE);
        // Runs after every view is found, because it touches most of the rows.
        updateFieldVisibility();

        // Built here rather than after the early return in onCreate, so they exist for every
        // service type.
        buildBirthHourPicker();
        buildCompletionTimePicker();
    }

    /**
     * Reads serviceType, so it is only meaningful after readIntentExtras has run.
     */
    private boolean isGiftOrThank() {
        return this.serviceType == OrderTypeEnum.GIFT.getValue() || this.serviceType == OrderTypeEnum.THANK.getValue();
    }

    /**
     * Missing extras default to custom type 1, service type 1, order id 0 and not from the order
     * list.
     */
    private void readIntentExtras() {
        this.customType =  getIntent().getIntExtra(MessageExtra.EXTRA_CUSTOM_TYPE, 1);
        this.fromOrderList = getIntent().getBooleanExtra(MessageExtra.EXTRA_IS_FROM_ORDER_LIST, false);
        this.serviceOrderId = getIntent().getLongExtra(MessageExtra.EXTRA_ORDER_ID, 0);
        this.serviceType = getIntent().getIntExtra(MessageExtra.EXTRA_SERVICE_TYPE, 1);
        Account account = AccountCache.getInstance().getAccount();
        // With no cached account, userId stays 0. That 0 is then what history loading, image
        // uploads and submission send.
        if (account == null) {
            return;
        }
        this.userId = account.userId;
        if (this.userId > 0 && this.serviceOrderId <= 0) {
        }
    }

    /**
     * Configures the shared ImagePicker singleton for multi-select with no crop and no camera
     * tile. It then binds selectedImages to a three-column grid.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(false);
        imagePicker.setMultiMode(true);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(true);
        // This six-image limit is only the starting value. openImageGrid and openCamera overwrite
        // it with the free slot count before each pick.
        imagePicker.setSelectLimit(maxImageCount);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);

        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);

        selectedImages = new ArrayList<>();
        // The adapter receives the same list instance that onActivityResult changes, and setImages
        // is called after each change.
        imageAdapter = new ImagePickerAdapter(this, selectedImages, maxImageCount);
        imageAdapter.setOnItemClickListener(this);

        imageRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imageRecyclerView.setHasFixedSize(true);
        imageRecyclerView.setAdapter(imageAdapter);
        photoDescLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoSourceDialog();
            }
        });
    }

    private void updateFieldVisibility() {
        // The extra message block (description and photos) shows for question-answer orders, and
        // for senior-service orders whose custom type is not 2.
        boolean isQuestionAnswerOrSenior = serviceType == OrderTypeEnum.QUESTION_ANSWER.getValue() ||
                (serviceType == OrderTypeEnum.SENIOR_SERVICE.getValue() && customType != 2);
        extraMessageLayout.setVisibility(isQuestionAnswerOrSenior ? View.VISIBLE : View.GONE);

        // customType 2 shows the phone, on-time, marriage and job rows and hides the birthplace
        // row.
        phoneLayout.setVisibility(customType == 2 ? View.VISIBLE : View.GONE);
        onTimeLayout.setVisibility(customType == 2 ? View.VISIBLE : View.GONE);
        marriageLayout.setVisibility(customType == 2 ? View.VISIBLE : View.GONE);
        jobLayout.setVisibility(customType == 2 ? View.VISIBLE : View.GONE);
        birthPlaceLayout.setVisibility(customType == 2 ? View.GONE : View.VISIBLE);

        // customType 3 adds the completion time, toward and family rows, hides the photo section
        // and relabels confirm as next. It also replaces the description hint with relation
        // examples, because for this type the description is saved as personInfo.relation.
        if (customType == 3) {
            completionTimeLayout.setVisibility(View.VISIBLE);
            jobLayout.setVisibility(View.VISIBLE);
            towardLayout.setVisibility(View.VISIBLE);
            familyLayout.setVisibility(View.VISIBLE);
            // Appends the choice suffix to whatever title text the layout holds. This method runs
            // once per onCreate, so the suffix is added once.
            birthPlaceTitleText.setText(birthPlaceTitleText.getText() + getString(R.string.common__choice));
            photoDescLayout.setVisibility(View.GONE);
            confirmButton.setText(getResources().getString(R.string.next));
            describeEdit.setHint("如：\n张晴雨 姐妹 \n张润发 父女 \n肖米微 母女");
        } else {
            completionTimeLayout.setVisibility(View.GONE);
            jobLayout.setVisibility(customType == 2 ? View.VISIBLE : View.GONE);
            towardLayout.setVisibility(View.GONE);
            familyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Last hour-slot pick. showBirthHourPicker reopens the picker at selectedHourIndex, which
     * starts at 0.
     */
    private String selectedTimeSlot;
    private int selectedHourIndex;

    /**
     * Hour-slot labels used by birthHourPicker. They are filled only by buildBirthHourPicker.
     */
    public List<String> timeSlots = new ArrayList<>();
    private OptionsPickerView birthHourPicker;

    /**
     * Fills timeSlots with 25 labels. Index 0 is the unclear label, and indexes 1 to 24 are hours
     * 0 to 23, zero-padded below 10. For example, i = 7 gives 07:00-07:59 at index 8, and i = 14
     * gives 14:00-14:59 at index 15.
     */
    private void buildBirthHourPicker() {
        for (int i = 0; i < 24; i++) {
            // The unclear entry is added just before hour 0, so it takes index 0 and shifts every
            // hour up by one.
            if(i == 0) {
                timeSlots.add(getResources().getString(R.string.unclear));
            }
            timeSlots.add(i < 10 ? "0" + i + ":00-0" + i + ":59" : i + ":00-" + i + ":59");
        }

        birthHourPicker = new OptionsPickerBuilder(this, true, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The chosen slot text goes only into birthDateText. submitForm later copies that
                // text into personInfo.sectionTime.
                selectedHourIndex = options1;
                selectedTimeSlot = timeSlots.get(options1);
                birthDateText.setText(selectedTimeSlot);
            }
        }).setDividerColor(Color.parseColor("#e3e3e3")).setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK).setTextColorCenter(Color.BLACK)
                .setCyclic(true, true, true).setContentTextSize(20)
                .setOutSideCancelable(false).build();
        // Single-column picker: the second and third levels are null.
        birthHourPicker.setNPicker(timeSlots, null, null);
    }

    /**
     * Birthday text as stored in personInfo.birthCalendar and shown after the calendar prefix. The
     * lunar path may contain the paipan_runnian string.
     */
    private String birthDateString;

    /**
     * Calendar read from the dialog on each confirm. The lunar branch reads its fields 801 to 803.
     */
    private Calendar birthCalendar;
    private long serviceTime;

    // 公历/农历生日选择对话框
    private void showBirthCalendarDialog() {
        // The dialog is created once and reused. Its confirm callback turns the pick into
        // birthTimeMillis and personInfo.birthCalendar, rejecting dates that are not before the
        // service time.
        if (calendarDialog == null) {
            calendarDialog = new DialogGLC(this, new DialogGLC.OnDialogClickListener() {
                @SuppressLint("WrongConstant")
                @Override
                public void click() {
                    // Re-read on every confirm, so the future-date checks use the current service
                    // time rather than the value from onCreate.
                    serviceTime = TimeManager.getInstance().getServiceTime();
                    GregorianLunarCalendarView.CalendarData calendarData = calendarDialog.mGLCView.getCalendarData();

                    birthCalendar = calendarData.getCalendar();
                    Calendar serviceCalendar = Calendar.getInstance();
                    serviceCalendar.setTimeInMillis(serviceTime);
                    Solar solar;
                    // The picked fields are converted from lunar to solar before the mode is
                    // known. Only the lunar branch uses the result.
                    Lunar lunar = new Lunar(false, calendarData.pickedDay, calendarData.pickedMonthSway, calendarData.pickedYear);
                    solar = LunarSolarConverter.LunarToSolar(lunar);
                    // currentIndex 0 is gregorian mode and sets calendarType 1. Any other index
                    // takes the lunar branch and sets calendarType 0.
                    if (calendarDialog.currentIndex == 0) {
                        calendarType = 1;
                        // solar_calendar
                        birthTimeMillis = birthCalendar.getTimeInMillis();
                        birthDateString = DateTimeUtils.longToStrings(birthTimeMillis, "yyyy-MM-dd");
                        // Rejects a pick in the service year whose month and day are both at or
                        // after the service date's. pickedMonthSway is one-based and
                        // Calendar.MONTH is zero-based, hence the -1. With the service date at
                        // month index 4 and day 10, picking month 5 day 10 is rejected, while
                        // month 5 day 9 passes.
                        if (calendarData.pickedYear == serviceCalendar.get(Calendar.YEAR) &&
                                (calendarData.pickedMonthSway - 1) >= serviceCalendar.get(Calendar.MONTH) &&
                                (calendarData.pickedDay >= serviceCalendar.get(Calendar.DATE))) {
                            Toasts.show(FillMessageActivity.this, getResources().getString(R.string.birthday_later_current));
                            return;
                        }
                        // Reached only after the check passes. A rejected pick returns with the
                        // dialog still open and this label unchanged.
                        personInfo.birthCalendar = birthDateString;
                        birthCalendarText.setText(FillMessageActivity.this.getResources().getString(R.string.gregorian_calendar) + birthDateString);
                    } else {
                        // lunar_calendar
                        calendarType = 0;
                        // 801/802/803: lunar year, month and day fields of the picked calendar
                        birthDateString = birthCalendar.get(801) + "-" + birthCalendar.get(802) + "-" + birthCalendar.get(803);
                        // Index 5 is the first character after a four-digit year and its dash, so
                        // it is a dash only when the month value itself is negative. For example,
                        // a four-digit year with month -5 and day 12 gives YYYY--5-12.
                        if (birthDateString.substring(5, 6).equals("-")) {
                            StringBuilder birthDateStringBuilder = new StringBuilder(birthDateString);
                            // Deleting that dash gives YYYY-5-12, which parses. After formatting
                            // to YYYY-05-12, the paipan_runnian string is inserted at index 5,
                            // just ahead of the month.
                            birthDateStringBuilder.deleteCharAt(5);
                            try {
                                birthTimeMillis = DateTimeUtils.stringToLong(birthDateStringBuilder.toString(), "yyyy-MM-dd");
                            } catch (ParseException e) {
                                // On a parse failure only the stack trace is printed, and
                                // birthTimeMillis keeps its previous value.
                                e.printStackTrace();
                            }
                            birthDateString = DateTimeUtils.longToStrings(birthTimeMillis, "yyyy-MM-dd");
                            StringBuilder birthDateStringBuilders = new StringBuilder(birthDateString);
                            birthDateStringBuilders.insert(5, getResources().getString(R.string.paipan_runnian));
                            birthDateString = birthDateStringBuilders.toString();

                        } else {
                            try {
                                // Positive months take this path and are only normalised to
                                // yyyy-MM-dd through a parse and format round trip.
                                birthTimeMillis = DateTimeUtils.stringToLong(birthDateString, "yyyy-MM-dd");
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            birthDateString = DateTimeUtils.longToString(birthTimeMillis, "yyyy-MM-dd");
                        }

                        // The converted solar date is compared with the service date field by
                        // field. A later year is rejected, as is a later month in the same year,
                        // or a same-or-later day in the same month.
                        if (solar.solarYear >= serviceCalendar.get(Calendar.YEAR)) {
                            if(solar.solarYear > serviceCalendar.get(Calendar.YEAR)) {
                                Toasts.show(FillMessageActivity.this, getResources().getString(R.string.birthday_later_current));
                                return;
                            }

                            if(solar.solarMonth - 1 >= serviceCalendar.get(Calendar.MONTH)) {
                                if(solar.solarMonth - 1 > serviceCalendar.get(Calendar.MONTH)) {
                                    Toasts.show(FillMessageActivity.this, getResources().getString(R.string.birthday_later_current));
                                    return;
                                }

                                if(solar.solarMonth - 1 == serviceCalendar.get(Calendar.MONTH) && solar.solarDay >= serviceCalendar.get(Calendar.DATE)) {
                                    Toasts.show(FillMessageActivity.this, getResources().getString(R.string.birthday_later_current));
                                    return;
                                }
                            }
                        }

                        // Stores the lunar text, with the paipan_runnian insertion if one was
                        // made, not the solar one.
                        personInfo.birthCalendar = birthDateString;
                        // lunar
                        birthCalendarText.setText(FillMessageActivity.this.getResources().getString(R.string.lunar_calendar) + " " + birthDateString);
                        // solar
                        String birthSolarDate = solar.solarYear + "-" + solar.solarMonth + "-" + solar.solarDay;
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
                        try {
                            birthTimeMillis = df.parse(birthSolarDate).getTime();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // 记住上一次选择的生日
                    SharedPreferences birthDateShared = getSharedPreferences("birthDate", Context.MODE_PRIVATE);
                    // commit writes synchronously. The saved time is where the next opening of the
                    // dialog starts.
                    SharedPreferences.Editor editor = birthDateShared.edit();
                    editor.putLong("birthDateLastTime", birthTimeMillis);
                    editor.commit();
                    calendarDialog.dismiss();
                }
            });
            // The window animation is set once, together with the dialog's creation.
            calendarDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        }

        // Tapping the row while the dialog is open closes it instead of reopening it.
        if (calendarDialog.isShowing()) {
            calendarDialog.dismiss();
        } else {
            calendarDialog.setCancelable(true);
            calendarDialog.setCanceledOnTouchOutside(false);
            calendarDialog.show();
            //getDefault Time
            SharedPreferences getBirthDateShared = getSharedPreferences("birthDate", Context.MODE_PRIVATE);
            // Opening the dialog reloads birthTimeMillis from the last confirmed pick, falling
            // back to the service time. It then positions the dialog on that time in the current
            // mode.
            birthTimeMillis = getBirthDateShared.getLong("birthDateLastTime", TimeManager.getInstance().getServiceTime());
            calendarDialog.initCalendar(birthTimeMillis, calendarDialog.currentIndex);
        }

        // Switches the dialog's display to its current mode index, 1 meaning lunar. This runs on
        // both the open and the close path.
        if (calendarDialog.currentIndex == 1) {
            calendarDialog.toLunarMode();
        } else {
            calendarDialog.toGregorianMode();
        }

    }

    /**
     * Builds the launch intent. The keys match the ones readIntentExtras reads back.
     * isFromOrderListPage decides whether a successful submit returns a result or opens the order
     * list.
     */
    public static Intent actionView(Context context, long serviceOrderId, int serviceType, int customType, boolean isFromOrderListPage) {
        Intent intent = new Intent(context, FillMessageActivity.class);
        intent.putExtra(MessageExtra.EXTRA_SERVICE_TYPE, serviceType);
        intent.putExtra(MessageExtra.EXTRA_ORDER_ID, serviceOrderId);
        intent.putExtra(MessageExtra.EXTRA_CUSTOM_TYPE, customType);
        intent.putExtra(MessageExtra.EXTRA_IS_FROM_ORDER_LIST, isFromOrderListPage);
        return intent;
    }


    /**
     * Toward labels. The selected label itself becomes personInfo.gateLocation.
     */
    public List<String> towardOptions = new ArrayList<>();
    private OptionsPickerView towardPicker;

    /**
     * marriageOptions holds the labels and marriages the matching objects at the same index.
     * getMarriageName relies on the shared order.
     */
    public List<String> marriageOptions = new ArrayList<>();
    private OptionsPickerView marriagePicker;

    public List<Marriage> marriages = new ArrayList<>();
    /**
     * jobOptions and jobs are parallel in the same way as the marriage lists, and getJobName
     * depends on that order.
     */
    private OptionsPickerView jobPicker;
    public List<String> jobOptions = new ArrayList<>();
    public List<Job> jobs = new ArrayList<>();

    /**
     * Options are set again on each show. The list itself is filled only once, in
     * buildTowardPicker.
     */
    private void showTowardPicker() {
        towardPicker.setPicker(towardOptions);
        towardPicker.show();
    }

    private void showJobPicker() {
        jobPicker.setPicker(jobOptions);
        jobPicker.show();
    }

    private void showMarriagePicker() {
        marriagePicker.setPicker(marriageOptions);
        marriagePicker.show();
    }

    /**
     * Adds four jobs with ids 1 to 4 and their labels in the same order. The selection index reads
     * jobs, so job id = index + 1, which matches getJobName's mapping.
     */
    private void buildJobPicker() {
        Job highSchoolStudent = new Job(1, getResources().getString(R.string.salaryman));
        jobs.add(highSchoolStudent);
        Job college = new Job(2, getResources().getString(R.string.boss));
        jobs.add(college);
        Job worker = new Job(3,getResources().getString(R.string.freelance_work));
        jobs.add(worker);
        Job unIdentified = new Job(4, getResources().getString(R.string.investor));
        jobs.add(unIdentified);
        jobOptions.add(getResources().getString(R.string.salaryman));
        jobOptions.add(getResources().getString(R.string.boss));
        jobOptions.add(getResources().getString(R.string.freelance_work));
        jobOptions.add(getResources().getString(R.string.investor));
        jobPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the row index. For example, row 1 gives the boss job, whose id 2 is
                // stored in personInfo.profession.
                Job job = jobs.get(options1);
                jobText.setText(job.name);
                personInfo.profession = job.id;
            }
        }).setDividerColor(Color.parseColor("#e3e3e3")).
                setCancelColor(getResources().getColor(R.color.sub_title))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(Color.BLACK)
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setContentTextSize(20)
                .build();

    }

    /**
     * Adds four marital statuses with ids 1 to 4 and their labels in matching order. submitForm's
     * type 2 check treats 0 as not yet picked.
     */
    private void buildMarriagePicker() {
        Marriage unMarry = new Marriage(1, getResources().getString(R.string.unmarried));
        marriages.add(unMarry);
        Marriage marry = new Marriage(2, getResources().getString(R.string.married));
        marriages.add(marry);
        Marriage divorce = new Marriage(3, getResources().getString(R.string.divorced));
        marriages.add(divorce);
        Marriage reMarry = new Marriage(4, getResources().getString(R.string.remarried));
        marriages.add(reMarry);
        marriageOptions.add(getResources().getString(R.string.unmarried));
        marriageOptions.add(getResources().getString(R.string.married));
        marriageOptions.add(getResources().getString(R.string.divorced));
        marriageOptions.add(getResources().getString(R.string.remarried));
        marriagePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // For example, row 2 gives the divorced status, whose id 3 is stored in
                // personInfo.marriage.
                Marriage marriage = marriages.get(options1);
                marriageText.setText(marriage.name);
                personInfo.marriage = marriage.id;
            }
        }).setDividerColor(Color.parseColor("#e3e3e3")).
                setCancelColor(getResources().getColor(R.color.sub_title))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(Color.BLACK)
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setContentTextSize(20)
                .build();
    }

    /**
     * Fills the toward labels in display order. The picker reports an index into this list.
     */
    private void buildTowardPicker() {
        towardOptions.add(getResources().getString(R.string.east));
        towardOptions.add(getResources().getString(R.string.south));
        towardOptions.add(getResources().getString(R.string.west));
        towardOptions.add(getResources().getString(R.string.north));
        towardOptions.add(getResources().getString(R.string.southeast));
        towardOptions.add(getResources().getString(R.string.northeast));
        towardOptions.add(getResources().getString(R.string.southwest));
        towardOptions.add(getResources().getString(R.string.northwest));
        towardOptions.add(getResources().getString(R.string.unclear));
        towardPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The label text, not an index, is stored, and submitForm later re-reads it from
                // towardText.
                String toward = towardOptions.get(options1);
                towardText.setText(toward);
                personInfo.gateLocation = toward;
            }
        }).setDividerColor(Color.parseColor("#e3e3e3")).
                setCancelColor(getResources().getColor(R.color.sub_title))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(Color.BLACK)
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setContentTextSize(20)
                .build();
    }

    /**
     * Date-only picker with no lower bound. Its upper bound is the service time read when initView
     * builds it.
     */
    private void buildCompletionTimePicker() {

        final Date serviceDate = new Date(TimeManager.getInstance().getServiceTime());

        Calendar calendar = Calendar.getInstance();
        // 控制时间范围
        calendar.setTime(serviceDate);
        completionTimePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // The format and parse round trip drops the time of day. A pick on the service day
                // becomes midnight, so it is not after serviceDate and is accepted. A later day is
                // rejected with a toast.
                String dateStr = DateTimeUtils.dateToString(date, "yyyy-MM-dd");
                try {
                    date = DateTimeUtils.stringToDate(dateStr, "yyyy-MM-dd");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (date.after(serviceDate)) {
                    Toaster.show(activity, getResources().getString(R.string.birthday_later_current));
                    return;
                }
                completionTimeText.setText(dateStr);
                // Stored as yyyy-MM-dd text in buildTim and shown in the confirmation dialog.
                personInfo.buildTim = dateStr;
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        }).setOutSideCancelable(false)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .isCyclic(false)
                .setRangDate(null, calendar)//起始终止年月日设定
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel(getString(R.string.year), getString(R.string.month),
                        getString(R.string.day), "", getString(R.string.minute), getString(R.string.seconds))
                .isDialog(false)
                .build();
    }


    /**
     * Fetches provinces in the background, flattens them into the parallel object and label lists,
     * and only then builds the birthplace picker. Until the fetch succeeds, showBirthPlacePicker
     * does nothing.
     */
    private void loadProvinces() {
        new ProgressDialogTask<Void, Void, List<Province>>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                // A failed fetch leaves the lists empty and the picker unbuilt, so birthplace taps
                // are ignored for the rest of this screen.
                Toaster.show(activity, ex, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public List<Province> doTask(Void... s) throws Exception {
                return DsModel.model().getProvinces();
            }

            @Override
            public void onSuccess(List<Province> provinces) {
                super.onSuccess(provinces);
                // A null result also leaves the picker unbuilt.
                if (provinces == null) {
                    return;
                }
                // The parameter shadows the field of the same name, which is why the lists are
                // reached through FillMessageActivity.this.
                for (int i = 0; i < provinces.size(); i++) {
                    FillMessageActivity.this.provinces.add(provinces.get(i));
                    FillMessageActivity.this.provinceLabels.add(provinces.get(i).label);
                    List<City> levelTwo = new ArrayList<>();
                    List<String> labels = new ArrayList<>();
                    for (int j = 0; j < provinces.get(i).children.size(); j++) {
                        City city = provinces.get(i).children.get(j);
                        if (provinces.get(i).children.get(j) == null || provinces.get(i).children.get(j).value == 0) {
                            continue;
                        }
                        String label = city.label;
                        levelTwo.add(city);
                        labels.add(label);
                    }
                    FillMessageActivity.this.cityGroups.add(levelTwo);
                    FillMessageActivity.this.cityLabelGroups.add(labels);
                }
                // Built only here, so the picker exists only after a successful load.
                buildBirthPlacePicker();
            }
        }.executeOnDefaultThreadPool();
    }

    private OptionsPickerView birthPlacePicker;

    /**
     * The address is the province label followed directly by the city label, with no separator. It
     * is written to both the label and personInfo.birthAddress.
     */
    private void buildBirthPlacePicker() {
        birthPlacePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String address = provinces.get(options1).label + cityGroups.get(options1).get(options2).label;
                birthPlaceText.setText(address);
                personInfo.birthAddress = address;
            }
        }).setDividerColor(Color.parseColor("#e3e3e3")).
                setCancelColor(getResources().getColor(R.color.sub_title))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(Color.BLACK)
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setContentTextSize(20)

                .build();
    }

    /**
     * Needs loaded provinces and a built picker. Otherwise the tap is ignored without a message.
     */
    private void showBirthPlacePicker() {
        if (provinces != null && provinces.size() > 0 &&
                cityGroups != null && cityGroups.size() > 0) {
            if (birthPlacePicker == null) {
                return;
            }
            // Labels are set on every show. The selection callback maps the indexes back through
            // provinces and cityGroups.
            birthPlacePicker.setPicker(provinceLabels, cityLabelGroups);
            //展示
            birthPlacePicker.show();
        }
    }

    /**
     * The dialog is shown only while the activity is not finishing, but it is returned either way.
     */
    private SelectDialog showSelectDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Limits the picker to the free slots. With 4 images attached and a maximum of 6, at most 2
     * more can be chosen.
     */
    private void openImageGrid() {
        ImagePicker.getInstance().setSelectLimit(maxImageCount - selectedImages.size());
        Intent intent = new Intent(activity, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    /**
     * Same as openImageGrid but adds the TAKE extra set to true. The result still returns through
     * REQUEST_CODE_SELECT.
     */
    private void openCamera() {
        ImagePicker.getInstance().setSelectLimit(maxImageCount - selectedImages.size());
        Intent intent = new Intent(activity, ImageGridActivity.class);
        intent.putExtra("TAKE", true);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    /**
     * Sends the adapter's current images and the tapped position. The edited list comes back in
     * onActivityResult and replaces selectedImages.
     */
    private void previewImage(int position) {
        //打开预览
        Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
        intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) imageAdapter.getImages());
        intentPreview.putExtra("selected_image_position", position);
        intentPreview.putExtra("extra_from_items", true);

        startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
    }

    /**
     * Position 0 is the take-photo entry and position 1 the select-from-depot entry, matching the
     * order in which the names are added.
     */
    private void showPhotoSourceDialog() {
        List<String> names = new ArrayList<>();
        names.add(getResources().getString(R.string.take_photo));
        String select = getResources().getString(R.string.select_from_depot);
        names.add(select);
        showSelectDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        openCamera();
                        break;
                    case 1:
                        openImageGrid();
                        break;
                    default:
                        break;
                }
            }
        }, names);
    }

    /**
     * Compresses the given paths with Luban on the io scheduler into getPath, then uploads the
     * compressed files on the main thread. Errors are logged, shown as a toast and replaced by an
     * empty stream, so after a failure neither the upload nor the confirmation dialog follows. The
     * subscription is added to disposables.
     */
    private <T> void compressImages(List<T> images) {
        // Flowable.just emits the whole list as one item. Luban therefore receives all paths in a
        // single call, and the subscriber gets one list of files.
        disposables.add(Flowable.just(images)
                .observeOn(Schedulers.io())
                .map(new Function<List<T>, List<File>>() {
                    @Override
                    public List<File> apply(@io.reactivex.annotations.NonNull List<T> images) throws Exception {
                        return Luban.with(activity)
                                .setTargetDir(getPath())
                                .load(images)
                                .get();
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Toaster.show(activity, getResources().getString(R.string.common__error_toast));
                        Log.e("====", throwable.getMessage());
                    }
                })
                .onErrorResumeNext(Flowable.<List<File>>empty())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull List<File> files) {
                        uploadImages(files);
                        for (File file : files) {
                            Log.i("====", file.getAbsolutePath());
                        }
                    }
                }));
    }

    /**
     * Returns the directory under external storage where compressed images are written, creating
     * it when it is missing. mkdirs returns false both when the directory already exists and when
     * creation fails, and the path is returned in either case.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/baiyibao/image/";
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }

    /**
     * Collects the file paths of the attached images and starts compression. A null or empty list
     * does nothing, so no confirmation dialog follows from this path.
     */
    private void uploadSelectedImages() {
        if (selectedImages == null || selectedImages.size() <= 0) {
            return;
        }
        ArrayList<String> selectedImagesPath = new ArrayList<>();
        for (ImageItem imageItem : selectedImages) {
            selectedImagesPath.add(imageItem.path);
        }

        compressImages(selectedImagesPath);
    }

    /**
     * Held so that onRequestPermissionsResult can forward results to it. Only checkCamera sets it.
     */
    private PermissionUtil.PermissionRequestObject permissionRequest;

    /**
     * Requests the camera permission with request code 2. The grant result arrives through
     * onRequestPermissionsResult.
     */
    public void checkCamera() {
        permissionRequest = PermissionUtil.with(this)
                .request(Permissions.CAMERA)
                .ask(2);
    }

    /**
     * Dispatches on resultCode first. 1004 with REQUEST_CODE_SELECT appends newly picked images.
     * 1005 with REQUEST_CODE_PREVIEW replaces the list with the edited one. Otherwise a
     * REQUEST_ADD_MULTI_MESSAGE result brings back personInfo and the image groups.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                //添加图片返回
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    // New picks are appended rather than replacing the list, which is why the
                    // select limit was lowered to the free slots beforehand.
                    selectedImages.addAll(images);
                    imageAdapter.setImages(selectedImages);
                    updateImageViews();
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    // Clearing and refilling keeps the same list instance the adapter holds, and
                    // updateImageViews then switches between the grid and the prompt.
                    selectedImages.clear();
                    selectedImages.addAll(images);
                    imageAdapter.setImages(selectedImages);
                    updateImageViews();
                }
            }
        } else if (requestCode == REQUEST_ADD_MULTI_MESSAGE) {
            if (data != null ) {
                // personInfo is replaced by the returned one, so a later submit sends what
                // MultiImageActivity returned. This branch runs for any result code other than the
                // two image codes, as long as data is present.
                personInfo = (ParamPersonInfo) data.getSerializableExtra("EXTRA_PARAM_PERSON");
                this.imageGroups= (List<List<ImageItem>>) data.getSerializableExtra("EXTRA_LIST_IMAGE_ITEM");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches the rows and buttons registered in initEvent by view id. Unknown ids are
        // ignored.
        int id = v.getId();
        if (id == R.id.rlSex) {
            showSexPopup();
        } else if (id == R.id.rlBirthDate) {
            showBirthHourPicker();
        } else if (id == R.id.rlBirthDateYin) {
            showBirthCalendarDialog();
        } else if (id == R.id.rlBirthPlace) {
            showBirthPlacePicker();
        } else if (id == R.id.rlMarryStatus) {
            showMarriagePicker();
        } else if (id == R.id.rlJob) {
            showJobPicker();
        } else if (id == R.id.tvConform) {
            submitForm();
        } else if (id == R.id.tvFinish) {
            finish();
        } else if (id == R.id.rlCompletionTime) {
            showCompletionTimePicker();
        } else if (id == R.id.rlToward) {
            showTowardPicker();
        }
    }


    /**
     * The picker is built in initView, so it exists even when the async loads have not finished.
     */
    private void showCompletionTimePicker() {
        if (completionTimePicker != null) {
            completionTimePicker.show();
        }
    }


    /**
     * Reopens at the last chosen index. It starts at 0, the unclear entry.
     */
    private void showBirthHourPicker() {
        if (birthHourPicker != null) {
            birthHourPicker.setSelectOptions(selectedHourIndex);
            //展示
            birthHourPicker.show();
        }
    }

    /**
     * Copies the birth data and name into personInfo, then validates by customType, toasting and
     * returning at the first failed rule. Types 1 and 2 end in the confirmation dialog, type 1
     * possibly after an image upload. Type 3 confirms toward MultiImageActivity. Other types only
     * fill personInfo.
     */
    private void submitForm() {
        // The birth day comes from birthTimeMillis, the hour-slot text from birthDateText, and the
        // calendar type from calendarType, whatever set them last.
        personInfo.birthDate = birthTimeMillis;
        personInfo.sectionTime = birthDateText.getText().toString();
        personInfo.isSolarCalendar = calendarType;

        String phone = phoneEdit.getText().toString().trim();
        String onTime = onTimeEdit.getText().toString().trim();
        String name = nameEdit.getText().toString().trim();
        String describe = describeEdit.getText().toString().trim();
        String toward = towardText.getText().toString().trim();

        personInfo.name = name;
        // The order id is attached on every submit, including ones that go on to
        // MultiImageActivity.
        personInfo.orderId = this.serviceOrderId;
        switch (this.customType) {
            case 1: {
                // Type 1 checks name, sex, birthday, hour slot, a birthday not after the service
                // time, and birthplace, in that order.
                if (TextUtils.isEmpty(name) ) {
                    Toaster.show(this, R.string.input_error_name);
                    return;
                }

                // The trimmed name must satisfy matchesChinese. An empty name has already been
                // rejected just above.
                if (!MobileCheckUtil.matchesChinese(name)) {
                    Toaster.show(this, R.string.input_error_name);
                    return;
                }

                // Both the stored sex and its label must be set. -1 is the cleared state left by
                // deselecting a history row.
                if (personInfo.sex < 0 || TextUtils.isEmpty(sexText.getText())) {
                    Toaster.show(this, R.string.input_empty_sex);
                    return;
                }

                if (TextUtils.isEmpty(birthCalendarText.getText())) {
                    Toaster.show(this, getResources().getString(R.string.input_empty_birthday));
                    return;
                }

                if (TextUtils.isEmpty(birthDateText.getText())) {
                    Toaster.show(this, getResources().getString(R.string.input_empty_birth_time));
                    return;
                }
                // Compared against the server-provided service time. The question-answer branch
                // below also checks against device time.
                if (personInfo.birthDate > TimeManager.getInstance().getServiceTime()) {
                    Toaster.show(this, getResources().getString(R.string.birthday_later_current));
                    return;
                }

                // The birthplace only needs to be non-empty. It comes from the birthplace picker
                // or a history tester.
                if (TextUtils.isEmpty(personInfo.birthAddress)) {
                    Toaster.show(this, R.string.input_empty_birthplace);
                    return;
                }
                personInfo.descript = describe;
                // 问答和高级服务的描述不能为空
                if (this.serviceType == OrderTypeEnum.QUESTION_ANSWER.getValue() || this.serviceType == OrderTypeEnum.SENIOR_SERVICE.getValue()) {
                    // An empty description shows the field's own hint as the error message.
                    if (TextUtils.isEmpty(describe)) {
                        Toaster.show(this, this.describeEdit.getHint().toString());
                        return;
                    }
                    if (containsEmoji(describe)) {
                        Toaster.show(this, getResources().getString(R.string.input_error_emoji));
                        return;
                    }

                    // Any match returned by matchesNumbers rejects the description, with the same
                    // generic message whatever matched.
                    List<String> list =  MobileCheckUtil.matchesNumbers(describe);
                    if(list.size() > 0) {
                        Toaster.show(this, getResources().getString(R.string.erro_unknow));
                        return;
                    }

                    // A second future check, this time against the device clock rather than the
                    // service time.
                    if (personInfo.birthDate > new Date().getTime()) {
                        Toaster.show(this, getResources().getString(R.string.birthday_later_current));
                        return;
                    }

                    // With images attached, the confirmation dialog appears only after compression
                    // and upload succeed, from uploadImages. Without images it opens directly.
                    if (selectedImages != null && selectedImages.size() > 0) {
                        uploadSelectedImages();
                    } else {
                        showConfirmDialog(false);
                    }
                } else {
                    if (selectedImages != null && selectedImages.size() > 0) {
                        uploadSelectedImages();
                    } else {
                        showConfirmDialog(false);
                    }
                }

                break;
            }

            case 2: {
                // Type 2 checks the phone first and does not check the birthplace, because this
                // type hides the birthplace row.
                if (TextUtils.isEmpty(phone)) {
                    Toaster.show(this, R.string.input_empty_phone);
                    return;
                }

                if (TextUtils.isEmpty(name) ) {
                    Toaster.show(this, R.string.input_empty_name);
                    return;
                }

                if (!MobileCheckUtil.matchesChinese(name)) {
                    Toaster.show(this, R.string.input_error_name);
                    return;
                }

                if (personInfo.sex < 0) {
                    Toaster.show(this, R.string.input_empty_sex);
                    return;
                }


                if (TextUtils.isEmpty(onTime)) {
                    Toaster.show(this, R.string.input_empty_on_time);
                    return;
                }
                // onTime must be a decimal integer string for Integer.valueOf. A value of 0 or
                // less is rejected, so 0 shows on_time_error.
                if (Integer.valueOf(onTime) <= 0) {
                    Toaster.show(this, getResources().getString(R.string.on_time_error));
                    return;
                }

                // marriage 0 means nothing has been picked, since ids start at 1.
                if (personInfo.marriage <= 0) {
                    Toaster.show(this, R.string.input_empty_marry_status);
                    return;
                }



                if (TextUtils.isEmpty(birthCalendarText.getText())) {
                    Toaster.show(this, getResources().getString(R.string.input_empty_birthday));
                    return;
                }

                if (TextUtils.isEmpty(birthDateText.getText())) {
                    Toaster.show(this, getResources().getString(R.string.input_empty_birth_time));
                    return;
                }


                // This type checks the birth day against the device clock only.
                if (personInfo.birthDate > new Date().getTime()) {
                    Toaster.show(this, getResources().getString(R.string.birthday_later_current));
                    return;
                }

                // The phone details are copied into personInfo only after every check has passed.
                personInfo.phone = phone;
                personInfo.phoneDuration = Integer.valueOf(onTime);
                personInfo.descript = describe;
                showConfirmDialog(false);
            }
            break;
            case 3: {
                // Type 3 checks name, sex, birthday, hour slot and a birthday not after the
                // service time, then requires a toward choice.
                if (TextUtils.isEmpty(name) ) {
                    Toaster.show(this, R.string.input_empty_name);
                    return;
                }

                if (!MobileCheckUtil.matchesChinese(name)) {
                    Toaster.show(this, R.string.input_error_name);
                    return;
                }

                if (personInfo.sex < 0 || TextUtils.isEmpty(sexText.getText())) {
                    Toaster.show(this, R.string.input_empty_sex);
                    return;
                }

                if (TextUtils.isEmpty(birthCalendarText.getText())) {
                    Toaster.show(this, getResources().getString(R.string.input_empty_birthday));
                    return;
                }

                if (TextUtils.isEmpty(birthDateText.getText())) {
                    Toaster.show(this, getResources().getString(R.string.input_empty_birth_time));
                    return;
                }


                if (personInfo.birthDate > TimeManager.getInstance().getServiceTime()) {
                    Toaster.show(this, getResources().getString(R.string.birthday_later_current));
                    return;
                }

                // Toward is read from the label, so it is empty until the toward picker has been
                // used.
                if (TextUtils.isEmpty(toward)) {
                    Toaster.show(this, getResources().getString(R.string.hint_toward));
                    return;
                }

                // An empty description is allowed here, but a non-empty one still may not contain
                // emoji or anything matchesNumbers finds.
                if (containsEmoji(describe)) {
                    Toaster.show(this, getResources().getString(R.string.input_error_emoji));
                    return;
                }

                List<String> list =  MobileCheckUtil.matchesNumbers(describe);
                if(list.size() > 0) {
                    Toaster.show(this, getResources().getString(R.string.erro_unknow));
                    return;
                }

                // For this type the description is sent as relation rather than descript.
                personInfo.gateLocation = toward;
                personInfo.relation = describe;


                // 跳转到多人页面
                showConfirmDialog(true);
            }
        }
    }

    /**
     * Builds the confirmation summary from personInfo and the visible fields. On confirm,
     * toMultiImage opens MultiImageActivity with personInfo and imageGroups and waits for
     * REQUEST_ADD_MULTI_MESSAGE. Otherwise personInfo is submitted in the background. Cancel does
     * nothing and leaves the form as it is.
     */
    private void showConfirmDialog(final boolean toMultiImage) {
        String name = nameEdit.getText().toString().trim();
        // Any sex other than 1 is labelled female in the summary.
        String sex = personInfo.sex == 1 ? getResources().getString(R.string.male) : getResources().getString(R.string.female);
        // isSolarCalendar 1 prefixes the gregorian label, and anything else the lunar label. The
        // same birthCalendar text follows either way.
        String calendarTypeString = personInfo.isSolarCalendar == 1 ? getResources().getString(R.string.gregorian_calendar) + " " + personInfo.birthCalendar : getResources().getString(R.string.lunar_calendar) + " " + personInfo.birthCalendar;
        String birthPlace = personInfo.birthAddress;
        String birthDate = personInfo.sectionTime;
        String onTimeStr = onTimeEdit.getText().toString().trim();
        String marryStatus = marriageText.getText().toString().trim();
        String job = jobText.getText().toString().trim();
        String phone = personInfo.phone;
        String toward = personInfo.gateLocation;

        CommonDialogUtils.showConfim(this, name, phone, sex, onTimeStr, marryStatus, calendarTypeString, birthDate, job, completionTimeText.getText().toString(), birthPlace, toward, new CommonDialogUtils.OnDialogListener() {
            @Override
            public void clickPositive() {
                if (toMultiImage) {
                    // The result comes back through onActivityResult, which may replace personInfo
                    // and imageGroups.
                    Intent intent = MultiImageActivity.actionView(activity, personInfo, imageGroups);
                    startActivityForResult(intent, REQUEST_ADD_MULTI_MESSAGE);
                } else {
            new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
                @Override
                public void onException(Exception ex) {
                    super.onException(ex);
                    dismissProgress();
                    Toaster.show(activity, ex, getResources().getString(R.string.common__error_toast));
                }

                @Override
                public String doTask(Void... params) throws Exception {
                    // Shows the loading indicator before the blocking submit call. The returned
                    // string is used as the success toast.
                    showIndeterminate(R.string.common__loading);
                    return DsModel.model().submitOrderPersonInfo(userId, personInfo);
                }

                @Override
                public void onSuccess(String type) {
                    // When opened from the order list, this posts an order-list event, returns
                    // orderNo as RESULT_OK data and closes. Otherwise it toasts the returned
                    // string and opens the order list for quick test (second argument 1) or
                    // question-answer and senior service (2), then closes. Other service types
                    // just close.
                    if (fromOrderList) {
                        dismissProgress();
                        Skeleton.component().userNavigator().sendOrderListEvent();
                        Intent intent = new Intent();
                        intent.putExtra("LINGSHU_ORDERID", orderNo);
                        FillMessageActivity.this.setResult(RESULT_OK, intent);
                        FillMessageActivity.this.finish();
                    } else {
                        Toaster.show(activity, type);
                        if (serviceType == OrderTypeEnum.QUICK_TEST.getValue()) {
                            Intent intent = Skeleton.component().userNavigator().gotoOrderList(userId, 1, 0);
                            intent.putExtra("LINGSHU_ORDERID", orderNo);
                            FillMessageActivity.this.startActivity(intent);
                        } else if (serviceType == OrderTypeEnum.QUESTION_ANSWER.getValue() || serviceType == OrderTypeEnum.SENIOR_SERVICE.getValue()) {
                            Intent intent = Skeleton.component().userNavigator().gotoOrderList(userId, 2, 0);
                            intent.putExtra("LINGSHU_ORDERID", orderNo);
                            FillMessageActivity.this.startActivity(intent);
                        }
                        FillMessageActivity.this.finish();
                    }
                }
            }.executeOnDefaultThreadPool();
                }
            }

            @Override
            public void clickNegative() {

            }
        });
    }


    /**
     * Shows the image grid when at least one image is attached, and the add-photo prompt
     * otherwise.
     */
    private void updateImageViews() {
        if (selectedImages != null && selectedImages.size() > 0) {
            imageRecyclerView.setVisibility(View.VISIBLE);
            photoDescLayout.setVisibility(View.GONE);
        } else {
            imageRecyclerView.setVisibility(View.GONE);
            photoDescLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends all compressed files in one multipart form with fixed bucket, group and update fields
     * and the user id as refkey. Each file part is named file and typed image/png.
     */
    private void uploadImages(List<File> files) {
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        multipartBodyBuilder = multipartBodyBuilder.setType(MultipartBody.FORM);
        multipartBodyBuilder = multipartBodyBuilder.addFormDataPart("bucket", "ssds")
                .addFormDataPart("group", "mc-info")
                .addFormDataPart("refkey", userId + "")
                .addFormDataPart("update", "true");
        for (File f : files) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), f);
            multipartBodyBuilder.addFormDataPart("file", f.getName(), fileBody);
        }
        final RequestBody requestBody = multipartBodyBuilder.build();

        new ProgressDialogTask<Void, Void, ArrayList<String>>(getSupportFragmentManager(), null) {
            @Override
            public ArrayList<String> doTask(Void... strings) throws Exception {
                showIndeterminate(R.string.common__loading);
                // Blocking upload in the task's background step. The returned links become
                // personInfo.images.
                return DsModel.model().uploadMultiImg(requestBody);
            }

            @Override
            public void onSuccess(ArrayList<String> shortLinks) {
                super.onSuccess(shortLinks);
                dismissProgress();
                personInfo.images = shortLinks;
                // The confirmation dialog opens only after a successful upload, so the images are
                // already attached when the user confirms.
                showConfirmDialog(false);
            }

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                dismissProgress();
                // On failure the progress is dismissed and an error toast shown, and no dialog
                // follows.
                Toaster.show(activity, ex, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Position 0 stores sex 1 with the male label, and position 1 stores 0 with the female label.
     * Other positions change nothing.
     */
    private void showSexPopup() {
        SlideFromBottomPopup genderPopup = new SlideFromBottomPopup(FillMessageActivity.this);
        genderPopup.setOnSlidePopupClickListener(new SlideFromBottomPopup.OnSlidePopupClickListener() {
            @Override
            public void onSlideClick(View view,int position) {
                if(position == 0) {
                    personInfo.sex = 1;
                    sexText.setText(R.string.male);
                } else if(position == 1){
                    personInfo.sex = 0;
                    sexText.setText(R.string.female);
                }
            }
        });
        genderPopup.showPopupWindow();
    }

    /**
     * Fetches saved testers for userId. The result is cast to ArrayList, so the model must return
     * that type or null. A null result hides the history section.
     */
    private void loadHistoryTesters() {
        new ProgressDialogTask<Void, Void, List<HistoryTester>>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                Toaster.show(activity, ex, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public List<HistoryTester> doTask(Void... params) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().historyTesterList(userId);
            }

            @Override
            public void onSuccess(List<HistoryTester> testers) {
                super.onSuccess(testers);
                ArrayList<HistoryTester> arrayListt = (ArrayList<HistoryTester>) testers;
                FillMessageActivity.this.setHistoryTester(arrayListt);
            }
        }.executeOnDefaultThreadPool();
    }

    @Override
    public void onItemClick(View view, int position) {
        // IMAGE_ITEM_ADD marks the adapter's add tile. Any other position is treated as an image
        // index and previewed.
        switch (position) {
            case IMAGE_ITEM_ADD:
                showPhotoSourceDialog();
                break;
            default:
                previewImage(position);
                break;
        }
    }



    public @Override
    void onDestroy() {
        // Unregisters from the UI bus that onCreate registered on, and disposes of pending
        // compression subscriptions.
        super.onDestroy();
        DsModel.uiBus().unregister(this);
        disposables.clear();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissionRequest is non-null only after checkCamera has run.
        permissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Lets other screens close this activity by posting a DestroyEvent that names this class.
     * Events naming other classes are ignored.
     */
    @Subscribe
    public void onEventDestroy(DestroyEvent event) {
        if (event != null && event.activityName.equals(FillMessageActivity.class.getName())) {
            this.finish();
        }
    }

    /**
     * Position value the image adapter reports for its add tile, matched in onItemClick.
     */
    public static final int IMAGE_ITEM_ADD = -1;

    /**
     * Returns true at the first char outside the accepted ranges. Java chars are UTF-16 units, so
     * a character above U+FFFF arrives as surrogates in D800 to DFFF, which are not accepted, and
     * therefore counts. Control chars other than 0, tab, line feed and carriage return count too;
     * for example, 0x1B returns true.
     */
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
     * Accepts 0, tab, line feed, carriage return, 0x20 to 0xD7FF and 0xE000 to 0xFFFD. The
     * surrogate block and 0xFFFE to 0xFFFF fall outside.
     */
    private static boolean isValidChar(char codePoint) {
        return (codePoint == 0x0) ||
                (codePoint == 0x9) ||                            // <control>
                (codePoint == 0xA) ||                            // <control>
                (codePoint == 0xD) ||                            // <control>
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }

    /**
     * Intent extra keys shared by actionView, which writes them, and readIntentExtras, which reads
     * them back.
     */
    private interface MessageExtra {
        public static final String EXTRA_CUSTOM_TYPE = "EXTRA_CUSTOM_TYPE";
        public static final String EXTRA_SERVICE_TYPE = "EXTRA_SERVICE_TYPE";
        public static final String EXTRA_IS_FROM_ORDER_LIST = "EXTRA_IS_FROM_ORDER_LIST";
        public static final String EXTRA_ORDER_ID = "EXTRA_ORDER_ID";
    }

    /**
     * Request code for MultiImageActivity, handled in the last branch of onActivityResult.
     */
    private static final int REQUEST_ADD_MULTI_MESSAGE = 107;
    /**
     * Taken from the cached account in readIntentExtras. Used for history loading, the upload
     * refkey, the submission and the order-list navigation.
     */
    private long userId;
    /**
     * Read from the intent with a default of 1. It decides the title, the gift-or-thank layout,
     * the extra message block and the destination after submitting.
     */
    private int serviceType;
    /**
     * Order number passed in under LINGSHU_ORDERID and returned under the same key after a
     * successful submit.
     */
    private String orderNo;
}
