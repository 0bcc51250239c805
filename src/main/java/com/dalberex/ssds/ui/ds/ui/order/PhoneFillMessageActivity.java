/*
 * Opens a phone-order form screen and offers three launch intents, each storing one different
 * extra: the order response, a selected coupon code, or a coupon id. onCreate only calls super and
 * registers the instance with DsModel.uiBus(). The remaining fields hold form views, picker views,
 * option lists and calculation parameters for that form.
 */
package com.dalberex.ssds.ui.ds.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.model.CalPhoneParams;
import com.dalberex.ssds.skeleton.model.PhoneOrderResponse;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.data.model.Duration;
import com.dalberex.ssds.ui.ds.data.model.Job;
import com.dalberex.ssds.ui.ds.data.model.Marriage;

import java.util.ArrayList;
import java.util.List;

public class PhoneFillMessageActivity extends AppCompatActivity {
    /**
     * Each actionView overload writes only one of these three keys, so code reading them must cope
     * with the other two being absent.
     */
    private static final String EXTRA_COUPONRE_ID = "EXTRA_COUPONRE_ID";
    private static final String EXTRA_SELECTED_COUPON = "EXTRA_SELECTED_COUPON";//选中优惠券
    private static final String EXTRA_ORDER = "EXTRA_ORDER";//手机订单信息

    private Toolbar toolbar;
    private TextView titleText;
    private RelativeLayout nameRow;
    private EditText nameEdit;
    private EditText phoneEdit;
    private RadioButton maleRadio;
    private RadioButton femaleRadio;
    private RelativeLayout marriageRow;
    private TextView marriageLabel;
    private RelativeLayout jobRow;
    private TextView jobLabel;
    private EditText addressEdit;
    private RelativeLayout durationRow;
    private TextView durationLabel;
    private EditText remarkEdit;
    private TextView remarkLabel;
    private ImageView iconView;
    private TextView phoneLabel;
    private TextView addressLabel;

    private PhoneFillMessageActivity activityRef;

    private OptionsPickerView marriagePicker; //婚姻
    private OptionsPickerView jobPicker;//职业
    private OptionsPickerView durationPicker;//持有时长
    private String selectedCoupon;
    private CountDownTimer countDownTimer;
    /**
     * Public, so it can be read or written from outside this class.
     */
    public long couponId;
    private Account account;
    private long requestId;
    private int selectedIndex;
    private int countdownSeconds;
    private PhoneOrderResponse orderResponse;
    /**
     * Each option list has a matching ArrayList<String> of labels declared below.
     */
    private List<Marriage> marriageOptions = new ArrayList<Marriage>();
    private List<Job> jobOptions = new ArrayList<Job>();
    private List<Duration> durationOptions = new ArrayList<Duration>();
    private ArrayList<String> marriageLabels = new ArrayList<String>();
    private ArrayList<String> jobLabels = new ArrayList<String>();
    private ArrayList<String> durationLabels = new ArrayList<String>();
    private CalPhoneParams calParams = new CalPhoneParams();

    public static Intent actionView(Context context, PhoneOrderResponse orderResponse) {
        Intent intent = new Intent(context, PhoneFillMessageActivity.class);
        // Intent.putExtra only takes such an object if PhoneOrderResponse is Serializable or
        // Parcelable.
        intent.putExtra(EXTRA_ORDER, orderResponse);
        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // From here until onDestroy this instance is registered with the bus returned by
        // DsModel.uiBus().
        DsModel.uiBus().register(this);
    }

    @Override
    protected void onDestroy() {
        DsModel.uiBus().unregister(this);
        super.onDestroy();
    }

    /**
     * This overload differs from the one below only by its argument type: a String selects this
     * one and stores the code under EXTRA_SELECTED_COUPON.
     */
    public static Intent actionView(Context context, String couponcode) {
        Intent intent = new Intent(context, PhoneFillMessageActivity.class);
        intent.putExtra(EXTRA_SELECTED_COUPON, couponcode);//选中的优惠券
        return intent;
    }

    /**
     * A long argument selects this overload, which stores it under EXTRA_COUPONRE_ID, so it must
     * be read back with getLongExtra.
     */
    public static Intent actionView(Context context, long id) {
        Intent intent = new Intent(context, PhoneFillMessageActivity.class);
        intent.putExtra(EXTRA_COUPONRE_ID, id);
        return intent;
    }

}
