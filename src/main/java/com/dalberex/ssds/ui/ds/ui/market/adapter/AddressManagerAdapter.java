/*
 * Binds a list of consignee addresses into rows showing name, phone and address, and sends row
 * taps and edit taps to one optional listener. For entries whose acquiescent flag is set, the
 * address text gets a styled six-character label prefix; all other entries show the plain address.
 * setData supplies the list and refreshes every row, and getItemCount reports zero until a
 * non-null list arrives.
 */
package com.dalberex.ssds.ui.ds.ui.market.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.mall.ConsigneeAddress;

import java.util.List;

public class AddressManagerAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only to get a LayoutInflater when creating rows.
     */
    private Context context;

    /**
     * Optional; while null, both tap handlers return without doing anything, so it can be set
     * before or after data.
     */
    private OnAddressClickListener clickListener;

    /**
     * Stays null until setData receives a non-null list.
     */
    private List<ConsigneeAddress> addresses;

    public AddressManagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return addresses != null ? addresses.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        AddressViewHolder addressViewHolder = (AddressViewHolder) holder;

        // Declared final so the click listeners below capture the entry bound at this moment.
        final ConsigneeAddress address = addresses.get(position);

        addressViewHolder.nameText.setText(address.name);

        String addressStr;
        // The area code is joined before the phone only when non-empty: area code "A" and phone
        // "P" give "A — P", and an empty area code gives just "P".
        String areaCode = address.areaCode;
        if (!TextUtils.isEmpty(areaCode)) {
            addressStr = areaCode + " — " + address.phone;
        } else {
            addressStr = address.phone;
        }

        String titleText;
        String addressText;
        // A postal code is appended in parentheses when present. titleText is the same text behind
        // a six-character label prefix (space, four characters, space), and it is used only for
        // acquiescent entries.
        if (!TextUtils.isEmpty(address.postalCode)) {
            addressText = address.address + " (邮编：" + address.postalCode + ")";
            titleText = " 常用地址 " + address.address + " (邮编：" + address.postalCode + ")";
        } else {
            addressText = address.address;
            titleText = " 常用地址 " + address.address;
        }
        addressViewHolder.phoneText.setText(addressStr);

        // The spans cover offsets 0 to 6, which is exactly the label prefix in titleText; changing
        // that prefix's length means changing the end index 6 too. AbsoluteSizeSpan with true sets
        // the size in dp (11dp).
        if (address.acquiescent) {
            SpannableString spannableString = new SpannableString(titleText);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFDE7B49"));
            BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.parseColor("#fffbefe9"));
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(11, true);
            // The different span flags only matter if text is later inserted at a span edge; this
            // string is never edited, so all three styles cover exactly [0, 6).
            spannableString.setSpan(absoluteSizeSpan, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(backgroundColorSpan, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(foregroundColorSpan, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            addressViewHolder.addressText.setText(spannableString);
        } else {
            addressViewHolder.addressText.setText(addressText);
        }
        // Listeners are reattached on every bind so that a recycled holder reports the address it
        // currently shows.
        addressViewHolder.editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener == null) {
                    return;
                } else {
                    clickListener.editClickItem(address);
                }

            }
        });

        addressViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener == null) {
                    return;
                } else {
                    clickListener.clickItem(address);
                }
            }
        });


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View itemView = layoutInflater.inflate(R.layout.item_address_manager, parent, false);
        return new AddressViewHolder(itemView);
    }

    /**
     * Looks up the row's views once per inflated layout so binding does not repeat findViewById.
     */
    public class AddressViewHolder
            extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView phoneText;
        public TextView addressText;
        public TextView editText;
        public LinearLayout itemLayout;

        public AddressViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.tvName);
            phoneText = itemView.findViewById(R.id.tv_phone);
            addressText = itemView.findViewById(R.id.tv_address);
            editText = itemView.findViewById(R.id.tv_edit);
            itemLayout = itemView.findViewById(R.id.ll_address);
        }

    }

    /**
     * A null argument is ignored and the previous list is kept. A non-null list is stored by
     * reference and every row is redrawn.
     */
    public void setData(List<ConsigneeAddress> addresses) {
        if (addresses == null) {
            return;
        }
        this.addresses = addresses;
        notifyDataSetChanged();
    }

    public void setOnAddressClickListener(OnAddressClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * clickItem fires for taps on the row layout, and editClickItem fires for taps on the edit
     * label.
     */
    public interface OnAddressClickListener {

        void clickItem(ConsigneeAddress consigneeAddress);

        void editClickItem(ConsigneeAddress consigneeAddress);
    }
}
