/*
 * Collects a card number, CVC, email and a year-month expiry, turns them into a Stripe card token,
 * and hands the token back to the calling screen as an activity result. onCreate inflates the
 * layout and calls initView, which wires the click handlers, builds the month picker and installs
 * the text watchers. Those watchers and the picker's select callback share the payReady flag and
 * the pay button's look. Tapping pay runs submitPayment, which checks the fields and calls
 * payWithCard; a token goes through saveCustomerAndReturn or straight to returnResult. Every exit
 * path hides loadingLayout again.
 */
package com.dalberex.ssds.ui.ds.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.util.TimeManager;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.stripe.android.Stripe;
import com.stripe.android.TokenCallback;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Handles its own clicks for the pay button and the date row through onClick, while the back and
 * delete buttons get their own listeners.
 */
public class StripePayActivity extends MainBaseActivity implements View.OnClickListener {

    private RelativeLayout topLayout;

    private ImageView backButton;

    private TextView payButton;

    private EditText cardNumberInput;

    private EditText cardSecretInput;

    private EditText emailInput;

    private RelativeLayout dateLayout;

    private TextView dateText;

    /**
     * Overlay made visible at the start of submitPayment; every failure branch and returnResult
     * set it back to GONE, so a new exit path must do the same.
     */
    private RelativeLayout loadingLayout;

    private ImageView deleteButton;

    /**
     * Built once in initDatePicker and null until then, which is why showDatePicker checks it
     * before use.
     */
    private TimePickerView timePicker;

    /**
     * 1 means that at the last check all four inputs were non-empty, 0 otherwise; submitPayment
     * does nothing while it is 0, so this flag, not clickability alone, gates payment.
     */
    private int payReady = 0;

    private TextView titleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ds_activity_stripepay);
        // initView must follow setContentView because findViewById needs the inflated layout, and
        // setImmerseLayout needs topLayout, which initView assigns.
        initView();
        setImmerseLayout(topLayout);
    }


    private void initEvent() {
        cardNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The readiness test reads the other three inputs and relies on s being the field
                // just edited; the emptiness check below runs afterwards, so clearing this field
                // resets payReady to 0 even when the other three are filled.
                if (!TextUtils.isEmpty(cardSecretInput.getText().toString().trim()) && !TextUtils.isEmpty(emailInput.getText().toString().trim()) && !TextUtils.isEmpty(dateText.getText().toString().trim())) {
                    payButton.setBackground(getResources().getDrawable(R.drawable.common_shape_orange_radius_5));
                    payButton.setTextColor(getResources().getColor(R.color.white));
                    payButton.setClickable(true);
                    payReady = 1;
                }
                if (TextUtils.isEmpty(s)) {
                    payButton.setBackground(getResources().getDrawable(R.drawable.common_shape_gray_radius_5));
                    payButton.setTextColor(getResources().getColor(R.color.black));
                    // Clickability is left on here, so a tap still reaches submitPayment, which
                    // returns early because payReady is 0.
                    payReady = 0;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same readiness rule as the card-number watcher, with the CVC as the edited field.
        cardSecretInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(cardNumberInput.getText().toString().trim()) && !TextUtils.isEmpty(emailInput.getText().toString().trim()) && !TextUtils.isEmpty(dateText.getText().toString().trim())) {
                    payButton.setBackground(getResources().getDrawable(R.drawable.common_shape_orange_radius_5));
                    payButton.setTextColor(getResources().getColor(R.color.white));
                    payButton.setClickable(true);
                    payReady = 1;
                }
                if (TextUtils.isEmpty(s)) {
                    payButton.setBackground(getResources().getDrawable(R.drawable.common_shape_gray_radius_5));
                    payButton.setTextColor(getResources().getColor(R.color.black));
                    payReady = 0;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same readiness rule again, with the email as the edited field.
        emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(cardSecretInput.getText().toString().trim()) && !TextUtils.isEmpty(cardNumberInput.getText().toString().trim()) && !TextUtils.isEmpty(dateText.getText().toString().trim())) {
                    payButton.setBackground(getResources().getDrawable(R.drawable.common_shape_orange_radius_5));
                    payButton.setTextColor(getResources().getColor(R.color.white));
                    payButton.setClickable(true);
                    payReady = 1;
                }
                if (TextUtils.isEmpty(s)) {
                    payButton.setBackground(getResources().getDrawable(R.drawable.common_shape_gray_radius_5));
                    payButton.setTextColor(getResources().getColor(R.color.black));
                    payReady = 0;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Clearing the card number fires the card-number watcher with empty text, which greys the
        // button and sets payReady to 0.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardNumberInput.setText("");
            }
        });
    }


    /**
     * 提交
     */
    private void submitPayment() {
        // Ignores taps until a watcher or the picker has marked all inputs as present.
        if (payReady == 0) return;
        loadingLayout.setVisibility(View.VISIBLE);
        String cardNumber = cardNumberInput.getText().toString().trim();
        String cardSecret = cardSecretInput.getText().toString().trim();
        String email = emailInput.getText().toString().trim();
        String expireDate = dateText.getText().toString().trim();
        // Checks run in a fixed order (number, expiry, CVC, email presence, email format) and only
        // the first failure is shown as a toast.
        if (TextUtils.isEmpty(cardNumber)) {
            Toasts.show(this, "请输入您的卡号！");
            loadingLayout.setVisibility(View.GONE);
            return;
        } else if (TextUtils.isEmpty(expireDate)) {
            Toasts.show(this, "请选择过期年月");
            loadingLayout.setVisibility(View.GONE);
            return;
        } else if (TextUtils.isEmpty(cardSecret)) {
            Toasts.show(this, "请输入您CVC验证码！");
            loadingLayout.setVisibility(View.GONE);
            return;
        } else if (TextUtils.isEmpty(email)) {
            Toasts.show(this, "请输入您的邮箱！");
            loadingLayout.setVisibility(View.GONE);
            return;
        } else if (!checkEmail(email)) {
            Toasts.show(this, getString(R.string.mailbox));
            loadingLayout.setVisibility(View.GONE);
            return;
        }
        // dateText only gets text from the picker, formatted as yyyy-MM, so dates[0] is the year
        // and dates[1] the month.
        String[] dates = expireDate.split("-");
        payWithCard(cardNumber, cardSecret, dates, email);
    }

    private void payWithCard(final String cardNumber, final String cardSecret, final String[] dates, final String email) {
        // Stripe's Card takes number, expiry month, expiry year and CVC, so the month comes from
        // dates[1]; Integer.parseInt turns a month such as "07" into 7.
        final Card card = new Card(
                cardNumber,
                Integer.parseInt(dates[1]),
                Integer.parseInt(dates[0]),
                cardSecret);
        // Validation is local, with no network call; only a card passing all checks is sent for
        // tokenization, and otherwise the else branch picks a message.
        if (card.validateCard()) {
            // A new Stripe client is made per attempt with the key supplied by the app navigator.
            Stripe stripe = new Stripe(activity, Skeleton.component().appNavigator().getStripeKey());
            stripe.createToken(
                    card,
                    new TokenCallback() {
                        public void onSuccess(Token token) {
                            String id = token.getId();
                            // The result reuses the Intent that launched this screen, so any
                            // extras the caller sent come back along with the token extras.
                            Intent intent = getIntent();
                            intent.putExtra("stripeToken", id);
                            intent.putExtra("email", email);
                            // Brand and last four digits are added, and the customer save is
                            // attempted, only when the token carries card details; otherwise the
                            // result is returned at once.
                            if (token.getCard() != null) {
                                intent.putExtra("brand", token.getCard().getBrand());
                                intent.putExtra("last4", token.getCard().getLast4());

                                saveCustomerAndReturn(intent, id, email);
                            } else {
                                returnResult(intent);
                            }
                        }

                        // Every tokenization error gets the same unsupported-card dialog; both
                        // dialog buttons do nothing, so the user stays on the form with their
                        // input intact.
                        public void onError(Exception error) {
                            CommonDialogUtils.showCommonDialog(StripePayActivity.this, getString(R.string.bank_card_does_support), getString(R.string.please_enter_again), "", getString(R.string.know), new CommonDialogUtils.OnDialogListener() {
                                @Override
                                public void clickNegative() {

                                }

                                @Override
                                public void clickPositive() {

                                }
                            });
                            loadingLayout.setVisibility(View.GONE);
                        }
                    });
        } else {
            // Finds the first failing check to choose the message; only the CVC case uses the
            // invalid_code title, and the last else covers a card that fails validateCard while
            // passing each single check.
            if (!card.validateNumber()) {
                // 提示您的卡号无效或此卡不支持的请重新输入
                CommonDialogUtils.showCommonDialog(StripePayActivity.this, getString(R.string.bank_card_does_support), getString(R.string.please_enter_again), "", getString(R.string.know), new CommonDialogUtils.OnDialogListener() {
                    @Override
                    public void clickNegative() {

                    }

                    @Override
                    public void clickPositive() {

                    }
                });
                loadingLayout.setVisibility(View.GONE);
            } else if (!card.validateExpiryDate()) {
                // 无效的截止日期
                CommonDialogUtils.showCommonDialog(StripePayActivity.this, getString(R.string.bank_card_does_support), getString(R.string.please_enter_again), "", getString(R.string.know), new CommonDialogUtils.OnDialogListener() {
                    @Override
                    public void clickNegative() {

                    }

                    @Override
                    public void clickPositive() {

                    }
                });
                loadingLayout.setVisibility(View.GONE);
            } else if (!card.validateCVC()) {
                // 无效验证码
                CommonDialogUtils.showCommonDialog(StripePayActivity.this, getString(R.string.invalid_code), getString(R.string.please_enter_again), "", getString(R.string.know), new CommonDialogUtils.OnDialogListener() {
                    @Override
                    public void clickNegative() {

                    }

                    @Override
                    public void clickPositive() {

                    }
                });
                loadingLayout.setVisibility(View.GONE);
            } else {
                // 您的卡号无效或此卡不支持的请重新输入
                CommonDialogUtils.showCommonDialog(StripePayActivity.this, getString(R.string.bank_card_does_support), getString(R.string.please_enter_again), "", getString(R.string.know), new CommonDialogUtils.OnDialogListener() {
                    @Override
                    public void clickNegative() {

                    }

                    @Override
                    public void clickPositive() {

                    }
                });
                loadingLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化视图
     */
    private void initView() {
        topLayout = findViewById(R.id.rlTop);
        backButton = findViewById(R.id.ivBack);
        deleteButton = findViewById(R.id.ivDelete);
        loadingLayout = findViewById(R.id.rlDoing);
        dateText = findViewById(R.id.tvDate);
        dateLayout = findViewById(R.id.rlDate);
        payButton = findViewById(R.id.tvPay);
        // The button starts non-clickable and is only made clickable by a readiness check that
        // finds all four inputs filled.
        payButton.setClickable(false);
        cardNumberInput = findViewById(R.id.etCardNumber);
        cardSecretInput = findViewById(R.id.etCardSecrect);
        emailInput = findViewById(R.id.etEmail);
        // Both the pay button and the date row use this activity's onClick, which tells them apart
        // by view id.
        payButton.setOnClickListener(this);
        dateLayout.setOnClickListener(this);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initDatePicker();
        initEvent();
    }

    /**
     * 返回结果并且关闭当前界面
     */
    private void returnResult(Intent intent) {
        // The caller's onActivityResult receives RESULT_OK with stripeToken and email, plus brand
        // and last4 when the token had card details.
        setResult(RESULT_OK, intent);
        loadingLayout.setVisibility(View.GONE);
        Toasts.show(this, getResources().getString(R.string.success));
        finish();
    }

    private void showDatePicker() {
        if (timePicker != null) {
            // The picker is built with isDialog(false), so it is embedded in the window; its
            // container is lifted by the navigation bar height, which is 0 when no bar is
            // detected.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) timePicker.getDialogContainerLayout().getLayoutParams();
            layoutParams.bottomMargin = getNavigationBarHeight(activity);
            timePicker.getDialogContainerLayout().setLayoutParams(layoutParams);
            timePicker.show();
        }
    }


    /**
     * 初始化选择时间控件
     */
    private void initDatePicker() {
        // Server time, not device time, sets the earliest selectable month and is the bound
        // against which a chosen date is rejected.
        final Date serverDate = new Date(TimeManager.getInstance().getServiceTime());

        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(serverDate);

        // Shows only year and month columns, starts its range at the server date with no upper
        // bound, does not wrap around, and cannot be dismissed by tapping outside.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The yyyy-MM string is both what is displayed and what submitPayment later splits
                // into year and month.
                String datestr = DateTimeUtils.dateToString(date, "yyyy-MM");
                Date minDate = serverDate;
                try {
                    // If parsing throws, the trace is printed and date keeps the picker's value
                    // for the comparison below.
                    date = DateTimeUtils.stringToDate(datestr, "yyyy-MM");
                    minDate = DateTimeUtils.stringToDate(DateTimeUtils.dateToString(serverDate, "yyyy-MM"), "yyyy-MM");
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // A date before the server month only shows a toast; dateText keeps its previous
                // value, so readiness is unchanged.
                if (date.before(minDate)) {
                    Toaster.show(activity, getString(R.string.expiration_time));
                } else {
                    dateText.setText(datestr);
                    // Same readiness rule as the text watchers, with the expiry as the newly set
                    // field.
                    if (!TextUtils.isEmpty(cardSecretInput.getText().toString().trim()) && !TextUtils.isEmpty(emailInput.getText().toString().trim()) && !TextUtils.isEmpty(cardNumberInput.getText().toString().trim())) {
                        payButton.setBackground(getResources().getDrawable(R.drawable.common_shape_orange_radius_5));
                        payButton.setTextColor(getResources().getColor(R.color.white));
                        payButton.setClickable(true);
                        payReady = 1;
                    }
                }

            }
        })

                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setOutSideCancelable(false)

                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .isCyclic(false)

                .setRangDate(selectedDate, null)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel(getString(R.string.year), getString(R.string.month), "", "", "", "")
                .isDialog(false)
                .build();

    }


    /**
     * An empty token skips the save and returns the result directly.
     */
    private void saveCustomerAndReturn(final Intent intent, final String token, final String email) {
        if (TextUtils.isEmpty(token)) {
            returnResult(intent);
            return;
        }
        // Runs saveUserCustomer off the main thread behind a progress dialog; the returned Boolean
        // is ignored, because success and exception both call returnResult, so a failed save never
        // keeps the token from the caller.
        final ProgressDialogTask<Void, Void, Boolean> task = new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {
            @Override
            public Boolean doTask(Void... params) throws Exception {
                return DsModel.model().saveUserCustomer(token, email);
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                returnResult(intent);
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                super.onSuccess(aBoolean);
                returnResult(intent);
            }
        };
        task.executeOnDefaultThreadPool();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: tvPay starts payment and rlDate opens the month picker; other ids
        // are ignored.
        int id = v.getId();
        if (id == R.id.tvPay) {
            submitPayment();
        } else if (id == R.id.rlDate) {
            showDatePicker();
        }
    }

    /**
     * 判断邮件
     */
    public static boolean checkEmail(String email) {
        // Returns false for any non-match and for any exception thrown while matching.
        boolean flag = false;
        try {
            // Accepts a local part of letter-or-digit runs with optional single separators, ending
            // in a letter or digit, then '@', then dot-terminated domain labels (each may contain
            // one hyphenated segment), then at least two letters; anything with no dot after the
            // '@' fails.
            String check = "^([a-z0-9A-Z]+[-|_|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
            Pattern regex = Pattern.compile(check);
            Matcher matcher = regex.matcher(email);
            flag = matcher.matches();
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }

    /**
     * 获取底部虚拟键盘的高度
     */
    public static int getNavigationBarHeight(Activity activity) {
        // Returns 0 when the platform has no navigation_bar_height dimension or when
        // checkHasNavigationBar finds no bar.
        int result = 0;
        Resources resources = activity.getResources();
        // Looks the dimension up by name in the android package; getIdentifier returns 0 when it
        // is missing, hence the greater-than-zero test.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0 && checkHasNavigationBar(activity)) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Treats any gap between the full display size and the size available to the app as a
     * navigation bar; for example, a real height of 2340 against a usable height of 2214 gives
     * true.
     */
    public static boolean checkHasNavigationBar(Activity activity) {
        WindowManager windowManager = activity.getWindowManager();
        Display d = windowManager.getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        // getRealMetrics exists only from API 17; below that the real metrics stay at 0, both
        // differences come out negative, and the method returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            d.getRealMetrics(realDisplayMetrics);
        }
        int realHeight = realDisplayMetrics.heightPixels;
        int realWidth = realDisplayMetrics.widthPixels;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        d.getMetrics(displayMetrics);
        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;
        return (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
    }
}
