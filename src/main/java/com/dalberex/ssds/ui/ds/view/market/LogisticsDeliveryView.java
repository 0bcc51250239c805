/*
 * Renders the delivery block of an order screen in one of two modes: setAddress fills it from a
 * ConsigneeAddress chosen by the user, while setData fills it from an existing MarketOrder and
 * switches to a pickup layout when freightType is 4. Taps on the address row, the contact phone
 * and the update-address link are forwarded to the OnLogisticsDeliveryListener set through
 * setOnLogisticsDeliveryListener. The address and fullAddress fields record what is shown, and
 * together they decide whether the address row still reacts to taps.
 */
package com.dalberex.ssds.ui.ds.view.market;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalberex.ssds.skeleton.data.MarketOrder;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.mall.ConsigneeAddress;

/**
 * 物流配送
 */
public class LogisticsDeliveryView extends FrameLayout implements View.OnClickListener {

    /**
     * May stay null; every click branch checks it, so taps are dropped until a listener is set.
     */
    private OnLogisticsDeliveryListener listener;
    private ImageView arrowIcon;
    private TextView contactPhoneText;
    private TextView phoneText;
    private ImageView addressIcon;
    private TextView addressText;
    private TextView updateAddressText;
    private ConstraintLayout addressLayout;
    private TextView nameText;
    private TextView deliveryModeText;
    private View divider;


    /**
     * address is written only by setAddress and fullAddress only by setData; onClick reads both.
     */
    private ConsigneeAddress address;
    private String fullAddress;

    public LogisticsDeliveryView(@NonNull Context context) {
        this(context, null);
    }

    public LogisticsDeliveryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LogisticsDeliveryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The views must be looked up before setAddress runs, since setAddress writes to them
        // straight away.
        initViews();
        // Starts in the empty state: add-location icon, arrow shown, placeholder texts, and the
        // phone and delivery mode hidden.
        setAddress(null);
        bindClickListeners();
    }

    private void bindClickListeners() {
        addressLayout.setOnClickListener(this);
        contactPhoneText.setOnClickListener(this);
        updateAddressText.setOnClickListener(this);
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.logistics_delivery_view, this);

        deliveryModeText = findViewById(R.id.tvInDistribution);
        divider = findViewById(R.id.viewDivider);
        addressIcon = findViewById(R.id.iv_address);
        nameText = findViewById(R.id.tv_name);
        phoneText = findViewById(R.id.tv_phone);
        addressText = findViewById(R.id.tv_address_name);
        arrowIcon = findViewById(R.id.iv_right);
        addressLayout = findViewById(R.id.constraint_address);
        contactPhoneText = findViewById(R.id.tvContactPhone);
        updateAddressText = findViewById(R.id.tv_update_address);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.constraint_address) {
            // The row only asks for an address while nothing is shown; once setAddress got a value
            // or setData left a non-empty fullAddress, tapping it does nothing.
            if (address != null || !TextUtils.isEmpty(fullAddress)) {
                return;
            }

            if (listener != null) {
                listener.onAddress();
            }
        } else if (v.getId() == R.id.tvContactPhone) {
            if (listener != null) {
                listener.onContactPhone();
            }
        } else if (v.getId() == R.id.tv_update_address) {
            if (listener != null) {
                listener.onUpdateAddress();
            }
        }
    }

    public void setAddress(ConsigneeAddress address) {
        this.address = address;

        // Every visibility here flips on the same null test, so the arrow is never shown together
        // with the delivery-mode text and divider.
        addressIcon.setBackgroundResource(address == null ? R.mipmap.common_icon_location_add : R.drawable.common_icon_location);
        arrowIcon.setVisibility(address == null ? VISIBLE : GONE);
        deliveryModeText.setVisibility(address == null ? GONE : VISIBLE);
        divider.setVisibility(address == null ? GONE : VISIBLE);
        if (address == null) {
            nameText.setText("暂无收货信息");
            addressText.setText("请选择收货地址");
            phoneText.setVisibility(View.GONE);
        } else {
            nameText.setText(address.name);

            String phone = address.phone;
            // An area code is joined with a hyphen, e.g. areaCode "010" and phone "12345678" give
            // "010-12345678"; without an area code the bare phone is shown.
            if (!TextUtils.isEmpty(address.areaCode)) {
                phone = address.areaCode + "-" + address.phone;
            }
            String add = address.address;
            // A postal code is appended in brackets, e.g. "X" with "100000" gives "X (邮编：100000)".
            if (!TextUtils.isEmpty(address.postalCode)) {
                add = address.address + " (邮编：" + address.postalCode + ")";
            }

            phoneText.setText(phone);
            addressText.setText(add);
            phoneText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null order returns early and leaves the current contents untouched; defaultAddress is only
     * shown in the pickup case.
     */
    public void setData(MarketOrder order, String defaultAddress) {
        if (order == null) {
            return;
        }

        String phone = order.consigneePhone;
        if (!TextUtils.isEmpty(order.areaCode)) {
            phone = order.areaCode + "-" + order.consigneePhone;
        }

        if (!TextUtils.isEmpty(order.postalCode)) {
            fullAddress = order.consigneeddress + " (邮编：" + order.postalCode + ")";
        } else {
            fullAddress = order.consigneeddress;
        }
        // Only a null fullAddress counts as missing here, which happens only when there is no
        // postal code and consigneeddress is null.
        arrowIcon.setVisibility(fullAddress == null ? VISIBLE : GONE);
        deliveryModeText.setVisibility(fullAddress == null ? GONE : VISIBLE);
        // With freightType 4 the pickup icon is used whatever the address; otherwise a null
        // fullAddress picks the add icon and any other value the location icon.
        int addressIconResId = order.freightType == 4 ? R.drawable.common_icon_since_lift : fullAddress == null ? R.mipmap.common_icon_location_add : R.drawable.common_icon_location;
        addressIcon.setBackgroundResource(addressIconResId);
        nameText.setText(order.freightType == 4 ? "自提地点" : TextUtils.isEmpty(order.consigneeName) ? "暂无收货信息" : order.consigneeName);
        phoneText.setText(phone);

        String address = order.freightType == 4 ? defaultAddress : TextUtils.isEmpty(fullAddress) ? "请选择收货地址" : fullAddress;
        addressText.setText(address);
        // Uses the bare consigneePhone, without the area code that the phone row gets.
        contactPhoneText.setText("联系电话  " + order.consigneePhone);
        deliveryModeText.setText(order.freightType == 4 ? "配送方式：上门自提" : "配送方式：物流快递");
        // The two phone rows are exclusive: pickup orders show only the contact phone line, all
        // other orders only the phone next to the name.
        phoneText.setVisibility(order.freightType == 4 ? GONE : VISIBLE);
        contactPhoneText.setVisibility(order.freightType == 4 ? VISIBLE : GONE);

        // Shown only for status 1 or 2 with an orderType other than 4 or 5; e.g. status 2 with
        // orderType 1 shows it, while status 3 or orderType 4 hides it.
        updateAddressText.setVisibility(((order.status == 1 || order.status == 2) && (order.orderType != 4 && order.orderType != 5)) ? VISIBLE : GONE);
    }

    public void setOnLogisticsDeliveryListener(OnLogisticsDeliveryListener listener) {
        this.listener = listener;
    }

    public interface OnLogisticsDeliveryListener {
        void onAddress();

        void onContactPhone();

        void onUpdateAddress();
    }
}
