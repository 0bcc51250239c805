/*
 * Shows one user's contract summary. The fragment inflates its layout, binds its views in
 * onViewCreated, and setData then fills them from a UserSignInfo, switching between a detail
 * scroll area and an empty placeholder. setData reads the view fields that initView assigns, so it
 * must run only after onViewCreated; before that those fields are null. Paper signing (signType 1)
 * and electronic signing (signType 2) differ in which statuses count as empty, which end time is
 * shown, what each status is called, and whether the signatory name and card number rows appear.
 */
package com.dalberex.ssds.ui.ds.ui.contract;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalberex.ssds.common.util.TimestampConverterFactory;
import com.dalberex.ssds.common.widget.TextViewLayout;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.contract.UserSignInfo;

/**
 * <pre>
 *     desc   : 我的合同界面
 * </pre>
 */
public class MineContractFragment extends Fragment {

    /**
     * All view references stay null until initView runs and are reassigned each time a new view is
     * created.
     */
    private ScrollView scrollView;
    private LinearLayout emptyView;
    private ImageView contractIcon;
    private TextView titleText;
    private TextView noContractMessageText;
    private TextViewLayout contractStatusLayout;
    private TextViewLayout contractExpirationLayout;
    private TextViewLayout signedNatureLayout;
    private TextViewLayout signatoryNameLayout;
    private TextViewLayout cardNumberLayout;
    /**
     * 初始化
     * @param view 父布局
     */
    private void initView(View view) {
        // findViewById returns null for an id absent from the inflated layout, which setData would
        // later dereference.
        scrollView = view.findViewById(R.id.scroll_view);
        emptyView = view.findViewById(R.id.ll_empty_view);
        contractIcon = view.findViewById(R.id.icon_contract);
        titleText = view.findViewById(R.id.tv_title);
        noContractMessageText = view.findViewById(R.id.tvNoContractMessage);
        contractStatusLayout = view.findViewById(R.id.tv_contract_status);
        contractExpirationLayout = view.findViewById(R.id.tv_contract_expiration_time);
        signedNatureLayout = view.findViewById(R.id.tv_signed_nature_desc);
        signatoryNameLayout = view.findViewById(R.id.tv_signatory_name);
        cardNumberLayout = view.findViewById(R.id.tv_card_number);
    }
    /**
     * The attached Bundle is empty, and nothing in this class reads the arguments back.
     */
    public static MineContractFragment newInstance() {
        Bundle args = new Bundle();
        MineContractFragment fragment = new MineContractFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.ds_mine_contract_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound only here, so a setData call that comes before this point fails with a
        // NullPointerException.
        initView(view);
    }
    /**
     * A null item returns at once and leaves whatever the previous call displayed.
     */
    public void setData(UserSignInfo item) {
        if (item == null) {
            return;
        }
        // Paper contracts count as empty only at signStatus 0, while all other sign types count as
        // empty at 0 or 1. For example, signType 2 with signStatus 1 hides the scroll view and
        // shows the placeholder.
        boolean isEmpty;
        if (item.signType == 1) {
            isEmpty = item.signStatus == 0;
        } else {
            int signStatus = item.signStatus;
            isEmpty = signStatus == 0 || signStatus == 1;
        }
        scrollView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        // The default placeholder text is used when the server message is null or empty.
        String tvNoContractMessage = !TextUtils.isEmpty(item.noContractMessage) ? item.noContractMessage : "暂无签约合同";
        noContractMessageText.setText(tvNoContractMessage);
        // An unrecognised contractType leaves 0 here, and setBackgroundResource(0) removes the
        // icon's background.
        int superImgResId = 0;
        if (item.contractType == 1) {
            superImgResId = R.drawable.common_icon_personal_contract;
        } else if (item.contractType == 2) {
            superImgResId = R.drawable.common_icon_enterprise_contract;
        } else if (item.contractType == 3) {
            superImgResId = R.drawable.common_icon_anchor_contract;
        } else if (item.contractType == 4) {
            superImgResId = R.drawable.common_icon_self_mployed_contract;
        } else if (item.contractType == 5) {
            superImgResId = R.drawable.common_icon_terminate_contract;
        }
        contractIcon.setBackgroundResource(superImgResId);
        // Titles follow the same contractType mapping as the icon, and an unknown type shows an
        // empty title.
        String typeContract = "";
        if (item.contractType == 1) {
            typeContract = "个人合同";
        } else if (item.contractType == 2) {
            typeContract = "企业合同";
        } else if (item.contractType == 3) {
            typeContract = "挂靠合同";
        } else if (item.contractType == 4) {
            typeContract = "个体户合同";
        } else if (item.contractType == 5) {
            typeContract = "终止合同";
        }
        titleText.setText(typeContract);
        String signedNatureDesc = "";
        if (item.signType == 1) {
            signedNatureDesc = "纸质";
        } else if (item.signType == 2) {
            signedNatureDesc = "电子";
        }
        signedNatureLayout.setRightText(signedNatureDesc);
        // A signType other than 1 or 2 leaves these rows' visibility and line setting as the
        // previous call left them.
        if (item.signType == 1) {
            signatoryNameLayout.setVisibility(View.GONE);
            cardNumberLayout.setVisibility(View.GONE);
            signedNatureLayout.setLines(false);
        } else if (item.signType == 2) {
            signatoryNameLayout.setVisibility(View.VISIBLE);
            cardNumberLayout.setVisibility(View.VISIBLE);
            signedNatureLayout.setLines(true);
        }
        long tvEndTimeContract = 0L;
        // Paper contracts use only oldContractEndTime, and the expiry row is hidden when it is not
        // positive.
        if (item.signType == 1) {
            contractExpirationLayout.setVisibility(item.oldContractEndTime > 0L ? View.VISIBLE : View.GONE);
            if (item.oldContractEndTime > 0L) {
                tvEndTimeContract = item.oldContractEndTime;
                String desc = TimestampConverterFactory.getYearMonthDate(tvEndTimeContract);
                contractExpirationLayout.setRightText(desc);
            }
            String signedNatureDesc2 = "";
            // For paper contracts, statuses 1 and 2 share the same pending label, and unlisted
            // statuses show empty text.
            if (item.signStatus == 0) {
                signedNatureDesc2 = "无合同";
            } else if (item.signStatus == 1 || item.signStatus == 2) {
                signedNatureDesc2 = "待签约";
            } else if (item.signStatus == 3) {
                signedNatureDesc2 = "已签约";
            } else if (item.signStatus == 4) {
                signedNatureDesc2 = "快过期";
            }
            contractStatusLayout.setRightText(signedNatureDesc2);
        } else {
            // Electronic contracts take the old end time for statuses 3 and 4 and endTime
            // otherwise. For example, signStatus 2 with a positive endTime and contractType 1
            // shows the endTime date.
            if (item.signStatus == 3 || item.signStatus == 4) {
                tvEndTimeContract = item.oldContractEndTime;
            } else {
                tvEndTimeContract = item.endTime;
            }
            // contractType 5 always hides the expiry row, although its text is still set below.
            contractExpirationLayout.setVisibility(tvEndTimeContract > 0L && item.contractType != 5 ? View.VISIBLE : View.GONE);
            if (tvEndTimeContract > 0L) {
                String desc = TimestampConverterFactory.getYearMonthDate(tvEndTimeContract);
                contractExpirationLayout.setRightText(desc);
            }
            String signedNatureDesc2 = "";
            if (item.signStatus == 0) {
                signedNatureDesc2 = "无合同";
            } else if (item.signStatus == 1) {
                signedNatureDesc2 = "未发合同";
            } else if (item.signStatus == 2) {
                signedNatureDesc2 = "待签约";
            } else if (item.signStatus == 3) {
                signedNatureDesc2 = "已签约";
            } else if (item.signStatus == 4) {
                signedNatureDesc2 = "快过期";
            }
            contractStatusLayout.setRightText(signedNatureDesc2);
        }
        // Name and card number are written for every sign type, including paper, where these rows
        // are hidden.
        signatoryNameLayout.setRightText(item.name);
        cardNumberLayout.setRightText(item.idCard);
    }
}
