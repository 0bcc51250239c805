/*
 * Drives a contract-signing screen that switches between a list of pending contracts, an empty
 * view and an editable signing form. The host passes a UserSignInfo to setData, which reloads the
 * pending list through DsModel and lays out the form for the user's saved sign method. Pickers and
 * the affiliate search screen then change the sign method, party A, the affiliated third party or
 * the party B company, all held in shared fields. setDataValues and its helpers enable, hide or
 * fill the form widgets, and submitForm validates them, copies their text into a
 * ContractSingSubmit and sends it. Network calls run in ProgressDialogTask subclasses whose
 * callbacks update the views, and a successful submit or re-sign posts a ContractEvent.
 * onViewCreated must bind the views and create the placeholder state before setData or any click
 * arrives.
 */
package com.dalberex.ssds.ui.ds.ui.contract;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dalberex.ssds.common.data.api.ApiException;
import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.ClickHelper;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.common.util.TimestampConverterFactory;
import com.dalberex.ssds.common.widget.ContainsEmojiEditText;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.TextViewLayout;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.contract.ContractCompany;
import com.dalberex.ssds.ui.ds.data.model.contract.ContractSignedData;
import com.dalberex.ssds.ui.ds.data.model.contract.ContractSingSubmit;
import com.dalberex.ssds.ui.ds.data.model.contract.UserSignInfo;
import com.dalberex.ssds.ui.ds.event.ContractEvent;
import com.dalberex.ssds.ui.ds.ui.contract.adapter.ContractSignedAdapter;
import com.dalberex.ssds.ui.ds.ui.message.WebOfflineActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as the adapter's OnSignedListener, so list rows can open the form, re-sign a
 * contract or start signing, while all form state stays in this fragment's fields.
 */
public class ContractSignedFragment extends Fragment implements View.OnClickListener, ContractSignedAdapter.OnSignedListener {
    /**
     * Request code used when starting AffiliateSearchActivity; onActivityResult reads the returned
     * company only for this code and RESULT_OK.
     */
    private static final int REQUEST_CODE_AFFILIATE = 200;

    /**
     * Set only by setData with a non-null value; most methods return early while it is null, so
     * clicks that arrive before setData do nothing.
     */
    private UserSignInfo userSignInfo;
    /**
     * Currently chosen sign method; its type (1 to 4 in the branches below) decides which form
     * sections are shown and which payload shape is sent. It starts as an empty placeholder
     * created by initData.
     */
    private ContractCompany signMethod;
    /**
     * After a picker selection this holds the method that was active before it, so
     * refreshSignMethod can tell whether the type changed and applySignMethod can revert to it.
     */
    private ContractCompany previousSignMethod; //上次选择的合同模式
    /**
     * Supplies companyId for the payload; it comes from the saved party A info, the first offered
     * company, the company picker, or for type 3 the saved affiliated company info.
     */
    private ContractCompany partyACompany;
    /**
     * Third-party company for type 3; set from the saved info or from the affiliate search result,
     * and supplies companyId, userId and juridicalPerson at submit.
     */
    private ContractCompany affiliatedCompany;
    private ContractCompany partyBCompany; //选中的第二方公司
    /**
     * Filled by loadCompanyList: results for applyType 2 (sign method type 4) land here and
     * results for applyType 3 (type 2) land in type2CompanyList.
     */
    private List<ContractCompany> type4CompanyList; //个体旗下公司列表
    private List<ContractCompany> type2CompanyList; //公司列表
    private List<ContractSignedData> contractDataList;//待签署合同列表
    /**
     * Rows handed to the adapter and rebuilt by rebuildContractList; the back button uses its
     * emptiness to choose between the list and the empty view.
     */
    public List<ContractSignedData> displayedContracts = new ArrayList<>();
    private Account account;
    /**
     * Sent as alteration in the payload; typeChange sets it to true and renewContract sets it to
     * false.
     */
    private boolean modifying = false; //是否变更合同信息
    /**
     * Read by checkPartyB: the ID card number is required only while this is true.
     */
    private boolean partyBEditable; //是否可编辑第二方信息
    /**
     * When true the three party B bank rows are hidden, bank validation is skipped, and submitForm
     * checks the affiliated company instead of party A.
     */
    private boolean partyBIsCompany; //第二方是否是公司
    /**
     * True when the party B company list came back null or empty, or its load failed; tapping the
     * party B name then offers enterprise certification.
     */
    private boolean needEnterpriseCert; //是否需要认证企业
    /**
     * Set just before the affiliate search starts so the next onResume skips its reload once.
     */
    private boolean awaitingAffiliateResult = false; //是否在等待挂靠公司的结果
    /**
     * Computed by setEffectiveTime and sent as beginTime at submit.
     */
    private long effectiveTime; //合同生效时间


    /**
     * companyPicker and signMethodPicker are built once and reused; the party B picker is built
     * fresh on every tap.
     */
    private OptionsPickerView<String> companyPicker;
    private OptionsPickerView<String> signMethodPicker;
    private OptionsPickerView<String> affiliatePicker;

    //第三方信息
    private ConstraintLayout partyLayout;
    private TextViewLayout partyACompanyNameLayout;
    private TextViewLayout partyACompanyAddressLayout;
    private TextViewLayout partyAAccountNameLayout;
    private TextViewLayout partyAAccountNumberLayout;
    private TextViewLayout partyABankNameLayout;
    //第二方信息
    private ConstraintLayout partyBAccountLayout;
    private ConstraintLayout partyBAccountNumberLayout;
    private ConstraintLayout partyBCardLayout;
    private ConstraintLayout partyBBankLayout;

    private ScrollView scrollView;
    private EmptyView emptyView;
    private RecyclerView recyclerView;
    private ContractSignedAdapter adapter;
    //合同方式信息
    private TextViewLayout contractStatusLayout;
    private TextViewLayout signTimeLayout;
    private TextViewLayout effectiveTimeLayout;
    private TextViewLayout expirationTimeLayout;
    //甲方信息
    private TextViewLayout partyANameLayout;
    private TextViewLayout partyAAddressLayout;
    //乙方基本信息
    private ContainsEmojiEditText partyBNameEdit;
    private EditText partyBCardNumberEdit;
    private EditText partyBPhoneEdit;
    private EditText sealedPhoneEdit;
    private ContainsEmojiEditText partyBAddressEdit;
    //乙方银行信息
    private ContainsEmojiEditText partyBAccountEdit;
    private EditText partyBAccountNumberEdit;
    private ContainsEmojiEditText partyBBankEdit;
    //按钮
    private TextView backView;
    private TextView submitView;

    /**
     * Creates the fragment with an empty arguments bundle; all data arrives later through setData.
     */
    public static ContractSignedFragment newInstance() {

        Bundle args = new Bundle();

        ContractSignedFragment fragment = new ContractSignedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Handles only the affiliate search result: a missing intent or missing CONTRACT_COMPANY extra
     * leaves the current affiliated company untouched, otherwise setPartyAValue shows it and may
     * move the effective time. On Android this runs before onResume, where awaitingAffiliateResult
     * blocks the reload that would hide the form.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case REQUEST_CODE_AFFILIATE: {
                    if (data == null) {
                        return;
                    }

                    affiliatedCompany = (ContractCompany) data.getSerializableExtra("CONTRACT_COMPANY");
                    if (affiliatedCompany == null) return;
                    setPartyAValue(affiliatedCompany);

                }
                break;

                default:
                    break;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ds_signed_contract_fragment, container, false);
    }

    /**
     * Routes taps from the views registered in initEvent.
     */
    @Override
    public void onClick(final View view) {
        if (view.getId() == R.id.constraint_contract_status) {
            showSignMethodPicker();
        } else if (view.getId() == R.id.tv_contract_partyA_name) {
            //选择甲方公司
            showCompanyPicker();
        } else if (view.getId() == R.id.tv_contract_party_company_name) {
            //选择挂靠公司
            startAffiliateSearch();
        } else if (view.getId() == R.id.tv_submit) {
            // The submit runs only when ClickHelper.noRepidClick, given a 1000 ms window and the
            // do_not_touch message, returns true.
            if (ClickHelper.noRepidClick(view, 1000L, Skeleton.app().getResources().getString(R.string.do_not_touch))) {
                submitForm();
            }
        } else if (view.getId() == R.id.et_contract_PartyB_name) {
            //公司或个体时选择乙方公司
            if (signMethod.type == 2) {
                // Tapping the party B name opens a company picker only for types 2 and 4, each
                // with the list loadCompanyList fetched for that type; for other types the tap
                // does nothing here.
                showPartyBCompanyPicker(type2CompanyList);
            } else if (signMethod.type == 4) {
                showPartyBCompanyPicker(type4CompanyList);
            }
        } else if (view.getId() == R.id.tv_back) {
            // Back leaves the form for the list (state 3) when any row is shown, otherwise for the
            // empty view (state 1).
            setVisibility(displayedContracts.isEmpty() ? 1 : 3);
        }

    }

    /**
     * The account is read first because loadToBeSignedList does nothing without it; initView must
     * precede initEvent, which attaches listeners to the bound views.
     */
    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        account = AccountCache.getInstance().getAccount();
        initView(view);
        initData();
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips exactly one reload after the affiliate search: a reload ends in
        // rebuildContractList, which switches to the list or empty view and would hide the form
        // the user just returned to.
        if (awaitingAffiliateResult) {
            awaitingAffiliateResult = false;
            return;
        }
        // Before setData there is nothing to refresh.
        if (userSignInfo == null) {
            return;
        }

        loadToBeSignedList();
    }

    /**
     * Placeholder objects let reads such as signMethod.type in onClick and the null checks
     * elsewhere run before setData supplies real values.
     */
    private void initData() {
        signMethod = new ContractCompany();
        previousSignMethod = new ContractCompany();
        partyACompany = new ContractCompany();
        affiliatedCompany = new ContractCompany();
        partyBCompany = new ContractCompany();
        contractDataList = new ArrayList<>();

    }

    private void initView(final View view) {
        scrollView = view.findViewById(R.id.scroll_view);
        recyclerView = view.findViewById(R.id.rv_contract);
        emptyView = view.findViewById(R.id.emptyView);
        //合同信息
        contractStatusLayout = view.findViewById(R.id.constraint_contract_status);
        signTimeLayout = view.findViewById(R.id.tv_contract_sign_time);
        effectiveTimeLayout = view.findViewById(R.id.tv_contract_effective_time);
        expirationTimeLayout = view.findViewById(R.id.tv_contract_expiration_time);
        //甲方信息
        partyANameLayout = view.findViewById(R.id.tv_contract_partyA_name);
        partyAAddressLayout = view.findViewById(R.id.tv_contract_address_name);
        //乙方基本信息
        partyBNameEdit = view.findViewById(R.id.et_contract_PartyB_name);
        partyBCardNumberEdit = view.findViewById(R.id.et_PartyB_cardNumber);
        partyBPhoneEdit = view.findViewById(R.id.et_PartyB_phoneNumber);
        sealedPhoneEdit = view.findViewById(R.id.et_sealed_phoneNumber);
        partyBAddressEdit = view.findViewById(R.id.et_PartyB_address);
        //乙方银行信息
        partyBAccountEdit = view.findViewById(R.id.et_PartyB_account);
        partyBAccountNumberEdit = view.findViewById(R.id.et_PartyB_account_number);
        partyBBankEdit = view.findViewById(R.id.et_PartyB_account_bank);
        partyBAccountLayout = view.findViewById(R.id.constraint_PartyB_account);
        partyBAccountNumberLayout = view.findViewById(R.id.constraint_PartyB_account_number);
        partyBBankLayout = view.findViewById(R.id.constraint_PartyB_account_bank);
        partyBCardLayout = view.findViewById(R.id.constraint_PartyB_card);
        backView = view.findViewById(R.id.tv_back);
        submitView = view.findViewById(R.id.tv_submit);
        //第三方（挂靠公司）
        partyLayout = view.findViewById(R.id.constraint_contract_party);
        partyACompanyNameLayout = view.findViewById(R.id.tv_contract_party_company_name);
        partyACompanyAddressLayout = view.findViewById(R.id.tv_party_company_address_name);
        partyAAccountNameLayout = view.findViewById(R.id.tv_party_company_account_name);
        partyAAccountNumberLayout = view.findViewById(R.id.tv_party_company_account_number);
        partyABankNameLayout = view.findViewById(R.id.tv_party_company_bank_name);

        emptyView.setView(26);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives the fragment manager along with the context.
        adapter = new ContractSignedAdapter(getContext(), getFragmentManager());
        recyclerView.setAdapter(adapter);
        // Enter-key handling for the last four party B inputs; see setEditorAction.
        setEditorAction(partyBAddressEdit);
        setEditorAction(partyBAccountEdit);
        setEditorAction(partyBAccountNumberEdit);
        setEditorAction(partyBBankEdit);

    }

    private void initEvent() {
        contractStatusLayout.setOnClickListener(this);
        partyANameLayout.setOnClickListener(this);
        partyACompanyNameLayout.setOnClickListener(this);
        partyBNameEdit.setOnClickListener(this);
        backView.setOnClickListener(this);
        submitView.setOnClickListener(this);
        adapter.setOnSignedListener(this);
    }

    /**
     * 更新合同列表
     */
    private void rebuildContractList() {
        // Keeps contractType 1 rows first and contractType 2 rows after them; every other type is
        // dropped. Example: fetched types [2, 1, 5] become [1, 2].
        displayedContracts.clear();
        List<ContractSignedData> formalContractList = new ArrayList<>();
        List<ContractSignedData> protocolList = new ArrayList<>();
        for (int i = 0; i < contractDataList.size(); i++) {
            if (contractDataList.get(i).contractType == 1) {
                formalContractList.add(contractDataList.get(i));
            } else if (contractDataList.get(i).contractType == 2) {
                protocolList.add(contractDataList.get(i));
            }
        }
        // With no formal contract, a row of contractType 0 is put at the front only when the
        // user's gradeId is below 100 and signStatus is 1; the adapter decides how that row looks.
        if (formalContractList.isEmpty()) {
            if (userSignInfo != null && userSignInfo.gradeId < 100 && userSignInfo.signStatus == 1) {
                ContractSignedData item = new ContractSignedData();
                item.contractType = 0;
                displayedContracts.add(0, item);
            }
        } else {
            displayedContracts.addAll(formalContractList);

        }

        displayedContracts.addAll(protocolList);

        // Both statuses fall back to 0 while userSignInfo is null, so the list can be shown before
        // setData has run.
        int signStatus = userSignInfo != null ? userSignInfo.signStatus : 0;
        int userContractStatus = userSignInfo != null ? userSignInfo.userContractStatus : 0;
        adapter.setData(displayedContracts, signStatus, userContractStatus);
        setVisibility(!displayedContracts.isEmpty() ? 3 : 1);
    }

    /**
     * 按状态切换列表、空视图和合同表单的显示
     */
    private void setVisibility(final int state) {
        // State 1 shows only the empty view, 2 shows the form with back and submit, 3 shows only
        // the list. Example: state 2 gives recycler GONE, empty GONE, scroll VISIBLE and both
        // buttons VISIBLE. Any other value shows both the empty view and the form, without
        // buttons.
        recyclerView.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(state == 2 || state == 3 ? View.GONE : View.VISIBLE);
        scrollView.setVisibility(state == 1 || state == 3 ? View.GONE : View.VISIBLE);
        backView.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        submitView.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns silently when no account was cached in onViewCreated.
     */
    private void loadToBeSignedList() {
        if (account == null) {
            return;
        }
        new ProgressDialogTask<Void, Void, List<ContractSignedData>>(getFragmentManager(), null) {
            @Override
            public List<ContractSignedData> doTask(final Void... voids) throws Exception {
                return DsModel.model().toBeSignedList();
            }

            @Override
            public void onSuccess(final List<ContractSignedData> result) {
                super.onSuccess(result);
                // The fetched list replaces the previous one entirely before the rows are rebuilt.
                contractDataList = result;
                rebuildContractList();
            }


            @Override
            public void onException(final Exception e) {
                super.onException(e);
                // The fragment may have been detached while the request ran; the views are then
                // left alone.
                if (!ContractSignedFragment.this.isAdded()) {
                    return;
                }
                // On failure the empty view is shown and the error is toasted with an empty
                // fallback text.
                setVisibility(1);
                Toaster.show(ContractSignedFragment.this.getContext(), e, "");
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Starts the list reload even for null data, so a null call still refreshes the rows using any
     * user info kept from an earlier call.
     */
    public void setData(final UserSignInfo data) {
        loadToBeSignedList();
        if (data == null) {
            return;
        }

        userSignInfo = data;
        setContractDates();
        // Selects the method whose type matches the saved signMethodType, or type 1 when none is
        // saved (0). Example: a saved type 3 picks the type 3 entry, and signMethod and
        // previousSignMethod then point at the same object. If no entry matches, the placeholders
        // from initData stay.
        if (data.signMethodVos != null) {
            for (ContractCompany signMethods : data.signMethodVos) {
                if (data.signMethodType != 0) {
                    if (signMethods.type == data.signMethodType) {
                        previousSignMethod = signMethods;
                        signMethod = signMethods;
                        break;
                    }
                } else {
                    if (signMethods.type == 1) {
                        previousSignMethod = signMethods;
                        signMethod = signMethods;
                        break;
                    }
                }
            }
        }

        // Lays out with the saved type rather than the picked entry's type, so a saved 0 gets the
        // personal form.
        setDataValues(data.signMethodType);
    }

    /**
     * The sign end and expiration dates are display-only here; submitForm reads the raw values
     * again from userSignInfo.
     */
    private void setContractDates() {
        if (userSignInfo == null) {
            return;
        }
        String signEndTime = TimestampConverterFactory.getDataTime(userSignInfo.signEndTime, "yyyy-MM-dd");
        signTimeLayout.setRightText(signEndTime);

        String endTime = TimestampConverterFactory.getDataTime(userSignInfo.endTime, "yyyy-MM-dd");
        expirationTimeLayout.setRightText(endTime);
    }

    private void setDataValues(final int signMethodType) {

        if (userSignInfo == null) {
            return;
        }

        //按签署方式设置表单
        contractStatusLayout.setRightText(signMethodType == 2 ? "公司" : signMethodType == 3 ? "挂靠" : signMethodType == 4 ? "个体" : "个人");
        // For type 3 party A becomes a fixed service-company row with no arrow and no tap, and the
        // third-party section is shown instead.
        partyANameLayout.setLeftText(signMethodType == 3 ? "服务公司" : "甲方");
        partyANameLayout.setDrawable(signMethodType != 3);
        partyANameLayout.setEnabled(signMethodType != 3);
        partyLayout.setVisibility(signMethodType == 3 ? View.VISIBLE : View.GONE);
        // Types 2 and 4 hide the ID card row.
        partyBCardLayout.setVisibility(signMethodType == 2 || signMethodType == 4 ? View.GONE : View.VISIBLE);
        // setPartyBEditable runs first; the branch below then sets enabled states again field by
        // field, so its result wins.
        setPartyBIsCompany(false);
        setPartyBEditable(signMethodType == 2 || signMethodType == 4 ? false : true);

        if (signMethodType == 2 || signMethodType == 4) {
            //公司或个体
            loadCompanyList(signMethodType == 2 ? 3 : 2);
            partyBNameEdit.setEnabled(true);
            setPartyBNameArrow(true);
        } else if (signMethodType == 3) {
            resetPartyBForm();
        } else {
            fillPartyBInfo();
            setPartyBNameArrow(false);
            // Passing 0 makes the effective time the user's own beginTime.
            setEffectiveTime(0);
        }


        //甲方信息
        if (signMethodType != 3) {
            loadPartyACompany();
        } else {
            loadAffiliatedCompany();
            if (userSignInfo.affiliatedCompanyInfoVo != null) {
                partyACompany = userSignInfo.affiliatedCompanyInfoVo;
            }

        }

    }

    /**
     * Takes the later of userSignInfo.beginTime and the given time, where a value of 0 or less
     * means no time was given. Example: beginTime 1000 with 1500 gives 1500, with 800 gives 1000,
     * with 0 gives 1000. userSignInfo must already be set.
     */
    private void setEffectiveTime(final long beginTime) {
        long effectiveTime = 0;
        if (beginTime <= 0) {
            effectiveTime = userSignInfo.beginTime;
        } else {
            effectiveTime = userSignInfo.beginTime >= beginTime ? userSignInfo.beginTime : beginTime;
        }
        this.effectiveTime = effectiveTime;
        String effTime = TimestampConverterFactory.getDataTime(effectiveTime, "yyyy-MM-dd");
        effectiveTimeLayout.setRightText(effTime);

    }

    /**
     * Shows one company in both the party A rows and the third-party rows, and moves the effective
     * time to its registrationDate when that is later.
     */
    private void setPartyAValue(final ContractCompany data) {
        if (data == null) {
            return;
        }
        setEffectiveTime(data.registrationDate);
        partyANameLayout.setRightText(data.partnerName);
        partyAAddressLayout.setRightText(data.partnerAddress);
        partyACompanyNameLayout.setRightText(data.companyName);
        partyACompanyAddressLayout.setRightText(data.companyAddress);
        partyAAccountNameLayout.setRightText(data.bankAccountName);
        partyAAccountNumberLayout.setRightText(data.bankAccountNo);
        partyABankNameLayout.setRightText(data.bankName);

    }

    /**
     * Fills party B from a chosen company while both phones still come from the user; each phone
     * or bank field stays editable only while its value is empty, so prefilled data cannot be
     * changed.
     */
    private void setPartyBValue(final ContractCompany data) {
        if (data == null) {
            return;
        }
        setEffectiveTime(data.registrationDate);
        partyBPhoneEdit.setEnabled(TextUtils.isEmpty(userSignInfo.phone));
        sealedPhoneEdit.setEnabled(TextUtils.isEmpty(userSignInfo.signPhone));
        partyBAccountEdit.setEnabled(TextUtils.isEmpty(data.bankAccountName));
        partyBAccountNumberEdit.setEnabled(TextUtils.isEmpty(data.bankAccountNo));
        partyBBankEdit.setEnabled(TextUtils.isEmpty(data.bankName));


        partyBNameEdit.setText(data.companyName);
        partyBPhoneEdit.setText(userSignInfo.phone);
        sealedPhoneEdit.setText(userSignInfo.signPhone);
        partyBAddressEdit.setText(data.companyAddress);
        partyBAccountEdit.setText(data.bankAccountName);
        partyBAccountNumberEdit.setText(data.bankAccountNo);
        partyBBankEdit.setText(data.bankName);

    }

    /**
     * Prefers the saved party A info, then the first offered company; with neither, partyACompany
     * and its rows keep their current values.
     */
    private void loadPartyACompany() {

        if (userSignInfo == null) {
            return;
        }

        if (userSignInfo.partyACompanyInfoVo != null) {
            partyACompany = userSignInfo.partyACompanyInfoVo;
            partyANameLayout.setRightText(partyACompany.companyName);
            partyAAddressLayout.setRightText(partyACompany.companyAddress);
        } else {
            if (userSignInfo.company != null && userSignInfo.company.size() > 0) {
                partyACompany = userSignInfo.company.get(0);
                partyANameLayout.setRightText(userSignInfo.company.get(0).companyName);
                partyAAddressLayout.setRightText(userSignInfo.company.get(0).companyAddress);
            }
        }
    }

    /**
     * Without saved affiliated info the third-party rows keep what they hold, which after a type
     * change is blank from clearPartyAValues.
     */
    private void loadAffiliatedCompany() {
        if (userSignInfo == null) {
            return;
        }

        if (userSignInfo.affiliatedCompanyInfoVo != null) {
            affiliatedCompany = userSignInfo.affiliatedCompanyInfoVo;
            setPartyAValue(affiliatedCompany);
        }
    }

    /**
     * Also clears every party B input; refreshSignMethod calls this only when the type actually
     * changes.
     */
    private void clearPartyAValues() {
        partyANameLayout.setRightText(null);
        partyAAddressLayout.setRightText(null);
        partyACompanyNameLayout.setRightText(null);
        partyACompanyAddressLayout.setRightText(null);
        partyAAccountNameLayout.setRightText(null);
        partyAAccountNumberLayout.setRightText(null);
        partyABankNameLayout.setRightText(null);
        clearPartyBInputs();

    }

    /**
     * 清空乙方输入
     */
    private void clearPartyBInputs() {
        partyBNameEdit.setText(null);
        partyBCardNumberEdit.setText(null);
        partyBPhoneEdit.setText(null);
        sealedPhoneEdit.setText(null);
        partyBAddressEdit.setText(null);
        partyBAccountEdit.setText(null);
        partyBAccountNumberEdit.setText(null);
        partyBBankEdit.setText(null);
    }

    /**
     * 挂靠方式下重置乙方表单
     */
    private void resetPartyBForm() {
        // The bank fields are re-enabled before fillPartyBInfo, because for type 3 fillPartyBInfo
        // leaves their enabled state untouched.
        clearPartyBInputs();
        partyBAccountEdit.setEnabled(true);
        partyBAccountNumberEdit.setEnabled(true);
        partyBBankEdit.setEnabled(true);
        fillPartyBInfo();
    }

    /**
     * applyType is passed to secondPartyCompanyList and also picks which list field receives the
     * result.
     */
    private void loadCompanyList(final int applyType) {
        new ProgressDialogTask<Void, Void, List<ContractCompany>>(getFragmentManager(), null) {
            @Override
            public List<ContractCompany> doTask(final Void... voids) throws Exception {
                showIndeterminate(com.aliyun.vodplayer.R.string.common__loading);
                return DsModel.model().secondPartyCompanyList(applyType);
            }

            @Override
            public void onSuccess(final List<ContractCompany> result) {
                super.onSuccess(result);
                // A null or empty list means there is no company to choose, which later leads to
                // the certification dialog.
                needEnterpriseCert = (result == null || result.size() <= 0) ? true : false;
                setPartyBEditable(false);
                setPartyBNameArrow(true);
                if (applyType == 2) {
                    type4CompanyList = result;
                } else {
                    type2CompanyList = result;
                }
                // Inputs are cleared before refilling so values from the previous type do not
                // remain when no company is found.
                clearPartyBInputs();
                //第二方公司信息赋值
                if (type4CompanyList != null && type4CompanyList.size() > 0 && applyType == 2) {
                    if (userSignInfo.signMethodType == 4 && userSignInfo.partyBCompanyInfoVo != null) {
                        partyBCompany = userSignInfo.partyBCompanyInfoVo;
                    } else {
                        partyBCompany = type4CompanyList.get(0);
                    }
                    setPartyBValue(partyBCompany);

                } else if (type2CompanyList != null && type2CompanyList.size() > 0 && applyType == 3) {
                    if (userSignInfo.signMethodType == 2 && userSignInfo.partyBCompanyInfoVo != null) {
                        partyBCompany = userSignInfo.partyBCompanyInfoVo;
                    } else {
                        partyBCompany = type2CompanyList.get(0);
                    }
                    setPartyBValue(partyBCompany);
                }
            }

            @Override
            public void onException(final Exception e) {
                super.onException(e);
                Toaster.show(ContractSignedFragment.this.getContext(), e);
                // A failed load is treated like an empty list.
                needEnterpriseCert = true;
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 填充乙方信息
     */
    private void fillPartyBInfo() {
        if (userSignInfo == null) {
            return;
        }

        // Each field filled from the user's data stays editable only while that value is empty.
        // For the bank fields: always editable for type 1, untouched for type 3, otherwise
        // editable only when empty.
        partyBNameEdit.setEnabled(TextUtils.isEmpty(userSignInfo.name));
        partyBCardNumberEdit.setEnabled(TextUtils.isEmpty(userSignInfo.idCard));
        partyBPhoneEdit.setEnabled(TextUtils.isEmpty(userSignInfo.phone));
        sealedPhoneEdit.setEnabled(TextUtils.isEmpty(userSignInfo.signPhone));
        if (signMethod != null) {
            if (signMethod.type == 1) {
                partyBAccountEdit.setEnabled(true);
                partyBAccountNumberEdit.setEnabled(true);
                partyBBankEdit.setEnabled(true);
            } else if (signMethod.type != 3) {
                partyBAccountEdit.setEnabled(TextUtils.isEmpty(userSignInfo.bankAccountName));
                partyBAccountNumberEdit.setEnabled(TextUtils.isEmpty(userSignInfo.bankAccountNo));
                partyBBankEdit.setEnabled(TextUtils.isEmpty(userSignInfo.bankName));
            }
        } else {
            partyBAccountEdit.setEnabled(TextUtils.isEmpty(userSignInfo.bankAccountName));
            partyBAccountNumberEdit.setEnabled(TextUtils.isEmpty(userSignInfo.bankAccountNo));
            partyBBankEdit.setEnabled(TextUtils.isEmpty(userSignInfo.bankName));
        }

        partyBNameEdit.setText(userSignInfo.name);
        partyBCardNumberEdit.setText(userSignInfo.idCard);
        partyBPhoneEdit.setText(userSignInfo.phone);
        sealedPhoneEdit.setText(userSignInfo.signPhone);
        partyBAddressEdit.setText(userSignInfo.address);
        if (userSignInfo.signMethodType != 3) {
            partyBAccountEdit.setText(userSignInfo.bankAccountName);
            partyBAccountNumberEdit.setText(userSignInfo.bankAccountNo);
            partyBBankEdit.setText(userSignInfo.bankName);
        } else {
            partyBAccountEdit.setText(userSignInfo.bankAccountName);
            partyBAccountNumberEdit.setText(userSignInfo.bankAccountNo);
            partyBBankEdit.setText(userSignInfo.bankName);
        }
    }

    /**
     * The name field is made read-only through its focus flags rather than setEnabled, so it still
     * receives the taps that open the party B company picker.
     */
    private void setPartyBEditable(final boolean canEdit) {
        partyBNameEdit.setFocusable(canEdit);
        partyBNameEdit.setCursorVisible(canEdit);
        partyBNameEdit.setFocusableInTouchMode(canEdit);
        partyBEditable = canEdit;
        partyBPhoneEdit.setEnabled(canEdit);
        sealedPhoneEdit.setEnabled(canEdit);
        //控制输入框是否可编辑
        if (signMethod != null) {
            if (signMethod.type == 1) {
                partyBAccountEdit.setEnabled(true);
                partyBAccountNumberEdit.setEnabled(true);
                partyBBankEdit.setEnabled(true);
            } else if (signMethod.type != 3) {
                partyBAccountEdit.setEnabled(canEdit);
                partyBAccountNumberEdit.setEnabled(canEdit);
                partyBBankEdit.setEnabled(canEdit);
            }
        } else {
            partyBAccountEdit.setEnabled(canEdit);
            partyBAccountNumberEdit.setEnabled(canEdit);
            partyBBankEdit.setEnabled(canEdit);
        }

    }

    /**
     * Shows the three party B bank rows when false and hides them when true.
     */
    private void setPartyBIsCompany(final boolean isCompany) {
        this.partyBIsCompany = isCompany;
        partyBAccountLayout.setVisibility(isCompany ? View.GONE : View.VISIBLE);
        partyBAccountNumberLayout.setVisibility(isCompany ? View.GONE : View.VISIBLE);
        partyBBankLayout.setVisibility(isCompany ? View.GONE : View.VISIBLE);
    }

    /**
     * Consumes only hardware Enter key events; IME actions that arrive with a null event are
     * passed on.
     */
    private void setEditorAction(final EditText editText) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
                return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });
    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so they are set to its minimum
     * size first; without bounds the arrow would not be drawn.
     */
    private void setPartyBNameArrow(final boolean canSetArrow) {
        Drawable rightDrawable = Skeleton.app().getResources().getDrawable(R.drawable.ic_arrow_right);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        partyBNameEdit.setCompoundDrawables(null, null, canSetArrow ? rightDrawable : null, null);
    }

    //刷新签署方式
    private void refreshSignMethod() {
        if (signMethod == null) {
            return;
        }
        if (previousSignMethod == null) {
            return;
        }
        contractStatusLayout.setRightText(signMethod.name);
        // Only a real type change wipes party A and party B; picking the same type again keeps
        // what was entered.
        if (previousSignMethod.type != signMethod.type) {
            clearPartyAValues();
        }

        setDataValues(signMethod.type);
    }

    /**
     * Reverts to the method that was active before the last picker choice and lays out the form
     * for it again.
     */
    private void applySignMethod() {
        if (previousSignMethod == null) {
            return;
        }
        signMethod = previousSignMethod;
        if (signMethod.type == 2) {
            partyBNameEdit.setEnabled(true);
            partyBCardNumberEdit.setEnabled(true);
        } else if (signMethod.type == 3) {
            partyBNameEdit.setEnabled(true);
            partyBCardNumberEdit.setEnabled(true);
        } else if (signMethod.type == 4) {
            partyBNameEdit.setEnabled(true);
            partyBCardNumberEdit.setEnabled(true);
        }

        setDataValues(signMethod.type);
    }

    /**
     * 展示合同表单
     */
    private void handleTypeChange() {
        // Changing the contract info is allowed only when lockContractType is 0; the form is then
        // shown with modifying set, which submitForm sends as alteration.
        if (userSignInfo == null) {
            return;
        }

        if (userSignInfo.lockContractType == 0) {
            modifying = true;
            setVisibility(2);
        } else {
            Toaster.show(getContext(), "当前状态不允许变更信息");
        }
    }

    @Override
    public void typeChange(final ContractSignedData data) {
        handleTypeChange();
    }

    @Override
    public void reSignedItemClick(final ContractSignedData data) {
        reSignContract(data);
    }

    /**
     * A false or null result ends silently; only true posts the contract event.
     */
    private void reSignContract(final ContractSignedData data) {
        new ProgressDialogTask<Void, Void, Boolean>(getFragmentManager(), null) {
            @Override
            public Boolean doTask(final Void... voids) throws Exception {
                return DsModel.model().eContractReSign(data.id);
            }

            @Override
            public void onSuccess(final Boolean result) {
                super.onSuccess(result);
                if (result == null || !result) {
                    return;
                }
                postContractEvent();
            }

            @Override
            public void onException(final Exception e) {
                super.onException(e);
                Toaster.show(ContractSignedFragment.this.getContext(), e);

            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Fetches a page link for the contract id and opens it in WebOfflineActivity; an empty link
     * only shows a toast.
     */
    @Override
    public void signingContract(final ContractSignedData data) {
        new ProgressDialogTask<Void, Void, String>(getFragmentManager(), null) {
            @Override
            public String doTask(final Void... voids) throws Exception {
                return DsModel.model().getEcontractLtgyUrl(data.id);
            }

            @Override
            public void onSuccess(final String result) {
                super.onSuccess(result);
                if (TextUtils.isEmpty(result)) {
                    Toaster.show(ContractSignedFragment.this.getActivity(), "获取立体改运合同h5链接为空");
                    return;
                }
                Intent intent = WebOfflineActivity.actionView(ContractSignedFragment.this.getContext(), result);
                ContractSignedFragment.this.startActivity(intent);
            }

            @Override
            public void onException(final Exception e) {
                super.onException(e);
                Toaster.show(ContractSignedFragment.this.getActivity(), e);

            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Opens the form for a fresh signing, so the payload's alteration flag is false.
     */
    @Override
    public void renewContract(final ContractSignedData data) {
        setVisibility(2);
        modifying = false;
    }

    /**
     * Shows the form and leaves modifying as it was.
     */
    @Override
    public void onItemContractForm() {
        setVisibility(2);
    }

    /**
     * 发布合同状态更新事件
     */
    private void postContractEvent() {
        // Successful submit and re-sign both end here; nothing in this fragment reloads the list
        // directly afterwards.
        DsModel.model().postToUi(new ContractEvent(0));
    }

    /**
     * Needs user info with a non-empty company list; otherwise the tap is ignored.
     */
    private void showCompanyPicker() {
        if (partyBIsCompany) {
            return;
        }
        if (userSignInfo == null) {
            return;
        }
        if (userSignInfo.company == null || userSignInfo.company.isEmpty()) {
            return;
        }

        List<String> companyNames = new ArrayList<>();
        for (ContractCompany companyItem : userSignInfo.company) {
            companyNames.add(companyItem.companyName);
        }
        // After the first build, later calls reuse the existing picker with the current names.
        if (companyPicker != null) {
            companyPicker.setPicker(companyNames);
            companyPicker.show();
            return;
        }
        companyPicker = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(final int options1, final int option2, final int options3, final View v) {
                // options1 indexes userSignInfo.company in the same order the names were added.
                partyACompany = userSignInfo.company.get(options1);
                partyANameLayout.setRightText(partyACompany.companyName);
                partyAAddressLayout.setRightText(partyACompany.companyAddress);
            }
        }).setDividerColor(Color.parseColor("#e3e3e3"))
                .setCancelColor(getResources().getColor(R.color.sub_title))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(Color.BLACK)
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setOutSideCancelable(false)
                .setContentTextSize(20)
                .build();
        companyPicker.setPicker(companyNames);
        companyPicker.show();
    }

    /**
     * 选择乙方公司，无可选公司时提示企业认证
     */
    private void showPartyBCompanyPicker(final List<ContractCompany> companies) {
        // Picks the party B company for types 2 and 4 from the list the caller passes.
        if (userSignInfo == null) {
            return;
        }
        if (companies != null && companies.size() > 0) {
            List<String> companyNames = new ArrayList<>();
            for (ContractCompany companyItem : companies) {
                companyNames.add(companyItem.companyName);
            }
            // Built anew on each call, so its options always match the list passed in.
            OptionsPickerView<String> partyBPicker = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(final int options1, final int option2, final int options3, final View v) {
                    partyBCompany = companies.get(options1);
                    setPartyBValue(partyBCompany);
                }
            }).setDividerColor(Color.parseColor("#e3e3e3"))
                    .setCancelColor(getResources().getColor(R.color.sub_title))
                    .setSubmitColor(getResources().getColor(R.color.main_color))
                    .setTextColorCenter(Color.BLACK)
                    .setTitleBgColor(getResources().getColor(R.color.white))
                    .setOutSideCancelable(false)
                    .setContentTextSize(20)
                    .build();
            partyBPicker.setPicker(companyNames);
            partyBPicker.show();
            return;
        }
        // With no companies, the certification dialog appears only if the last load set
        // needEnterpriseCert; before any load has finished nothing happens.
        if (needEnterpriseCert) {
            showCompanyCertDialog();
        }
    }

    /**
     * Validates, builds the payload from the current widget texts and shared fields, then hands it
     * to submitContractRequest.
     */
    private void submitForm() {
        if (userSignInfo == null) {
            return;
        }

        // Validation stops at the first failing check, which shows its own toast.
        if (partyBIsCompany) {
            if (!checkAffiliatedCompany()) return;
        } else {
            if (!checkPartyA()) return;
        }
        if (!checkPartyB()) return;

        // Every text passes through StringUtil.replaceAll before it goes into the payload.
        String pCompanyName = StringUtil.replaceAll(partyANameLayout.getRightText());
        String pCompanyAddress = StringUtil.replaceAll(partyAAddressLayout.getRightText());

        String aCompanyName = StringUtil.replaceAll(partyACompanyNameLayout.getRightText());
        String aCompanyAddress = StringUtil.replaceAll(partyACompanyAddressLayout.getRightText());
        String aAccountName = StringUtil.replaceAll(partyAAccountNameLayout.getRightText());
        String aAccountNumber = StringUtil.replaceAll(partyAAccountNumberLayout.getRightText());
        String aBankName = StringUtil.replaceAll(partyABankNameLayout.getRightText());
        String bName = StringUtil.replaceAll(partyBNameEdit.getText().toString());
        String bCardNumber = StringUtil.replaceAll(partyBCardNumberEdit.getText().toString());
        String bPhoneNumber = StringUtil.replaceAll(partyBPhoneEdit.getText().toString());
        String signPhoneNumber = StringUtil.replaceAll(sealedPhoneEdit.getText().toString());
        String bAddress = StringUtil.replaceAll(partyBAddressEdit.getText().toString());
        String bAccount = StringUtil.replaceAll(partyBAccountEdit.getText().toString());
        String bAccountNumber = StringUtil.replaceAll(partyBAccountNumberEdit.getText().toString());
        String bBankName = StringUtil.replaceAll(partyBBankEdit.getText().toString());

        final ContractSingSubmit data = new ContractSingSubmit();
        data.alteration = modifying;
        // All dates come straight from userSignInfo except beginTime, which is the effectiveTime
        // computed for the chosen parties.
        data.beginTime = effectiveTime;
        data.signEndTime = userSignInfo.signEndTime;
        data.endTime = userSignInfo.endTime;
        data.gradeId = userSignInfo.gradeId;
        data.lockContractType = userSignInfo.lockContractType;
        if (partyACompany != null) {
            data.companyId = partyACompany.companyId;
        }
        data.companyName = pCompanyName;
        data.companyAddress = pCompanyAddress;
        if (signMethod != null) {
            data.contractType = signMethod.type;
            // Types 2 and 4 send party B as a company with the bank data at the top level; type 3
            // sends the third-party rows as affiliatedCompany plus party B as a person; any other
            // type sends only the person. With signMethod null no party data is added.
            if (data.contractType == 2 || data.contractType == 4) {
                ContractSingSubmit.Company company = new ContractSingSubmit.Company();
                company.companyAddress = bAddress;
                if (partyBCompany != null) {
                    company.companyId = partyBCompany.companyId;
                }
                company.companyName = bName;
                company.phone = bPhoneNumber;
                company.signPhone = signPhoneNumber;
                data.company = company;
                data.bankAccountName = bAccount;
                data.bankAccountNo = bAccountNumber;
                data.bankName = bBankName;

            } else if (data.contractType == 3) {
                ContractSingSubmit.AffiliatedCompany company = new ContractSingSubmit.AffiliatedCompany();
                company.companyAddress = aCompanyAddress;
                company.companyName = aCompanyName;
                if (affiliatedCompany != null) {
                    company.companyId = affiliatedCompany.companyId;
                    company.userId = affiliatedCompany.userId;
                    // The chained assignment sets juridicalPerson on both the affiliated company
                    // and the top-level payload.
                    company.juridicalPerson =
                            data.juridicalPerson = affiliatedCompany.juridicalPerson;

                }
                company.bankAccountName = aAccountName;
                company.bankAccountNo = aAccountNumber;
                company.bankName = aBankName;
                data.affiliatedCompany = company;

                ContractSingSubmit.Person person = new ContractSingSubmit.Person();
                person.address = bAddress;
                person.idCard = bCardNumber;
                person.name = bName;
                person.phone = bPhoneNumber;
                person.signPhone = signPhoneNumber;
                data.person = person;

                data.bankAccountName = bAccount;
                data.bankAccountNo = bAccountNumber;
                data.bankName = bBankName;
            } else {
                ContractSingSubmit.Person person = new ContractSingSubmit.Person();
                person.address = bAddress;
                person.idCard = bCardNumber;
                person.name = bName;
                person.phone = bPhoneNumber;
                person.signPhone = signPhoneNumber;
                data.person = person;
                data.bankAccountName = bAccount;
                data.bankAccountNo = bAccountNumber;
                data.bankName = bBankName;
            }
        }
        submitContractRequest(data);
    }

    /**
     * Sends the payload; success only posts the contract event and failures are reported by kind
     * below.
     */
    private void submitContractRequest(final ContractSingSubmit data) {
        new ProgressDialogTask<Void, Void, Object>(getFragmentManager(), null) {
            @Override
            public Object doTask(final Void... voids) throws Exception {
                showIndeterminate(com.aliyun.vodplayer.R.string.common__loading);
                return DsModel.model().eContractCompanySubmit(data);
            }

            @Override
            public void onSuccess(final Object result) {
                super.onSuccess(result);
                postContractEvent();
            }

            @Override
            public void onException(final Exception e) {
                super.onException(e);
                // Result code 9001 opens a confirm dialog with the server's message; other result
                // errors, a missing result error and non-API errors use Toaster; an ApiException
                // without a result error uses Toasts.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    if (apiException.isResultError()) {
                        ApiException.ResultError resultError = apiException.getResultError();
                        if (resultError != null) {
                            if (resultError.result == 9001) {
                                showConfirmDialog(resultError.message);
                            } else {
                                Toaster.show(ContractSignedFragment.this.getContext(), e);

                            }

                        } else {
                            Toaster.show(ContractSignedFragment.this.getContext(), e);
                        }

                    } else {
                        Toasts.show(ContractSignedFragment.this.getContext(), e);
                    }
                } else {
                    Toaster.show(ContractSignedFragment.this.getContext(), e);
                }


            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Both listener callbacks are empty and the negative label is an empty string, so the dialog
     * only informs.
     */
    private void showConfirmDialog(String description) {
        CommonDialogUtils.showCommonDialog(getContext(),
                "提示",
                description,
                "",
                Skeleton.app().getResources().getString(R.string.confirm),
                new CommonDialogUtils.OnDialogListener() {
                    @Override
                    public void clickPositive() {
                    }

                    @Override
                    public void clickNegative() {

                    }
                });
    }

    /**
     * Suppressed while userSignInfo is null.
     */
    private void showToast(final String message) {
        if (userSignInfo == null) {
            return;
        }
        Toaster.show(getContext(), message);
    }

    /**
     * The positive action opens enterprise certification and then reverts the sign method through
     * applySignMethod.
     */
    private void showCompanyCertDialog() {
        CommonDialogUtils.showCommonDialog(getActivity(),
                "提示",
                "合同类型选择个体或公司，需进行企业认证哦！",
                Skeleton.app().getResources().getString(R.string.cancel),
                "企业认证",
                new CommonDialogUtils.OnDialogListener() {
                    @Override
                    public void clickPositive() {
                        Intent intent = EnterpriseCertificationActivity.actionView(getContext());
                        startActivity(intent);
                        applySignMethod();

                    }

                    @Override
                    public void clickNegative() {

                    }
                });
    }

    /**
     * Checks only the displayed party A name, not partyACompany.
     */
    private boolean checkPartyA() {
        if (TextUtils.isEmpty(partyANameLayout.getRightText())) {
            showToast("甲方公司不能为空");
            return false;
        }
        return true;
    }

    /**
     * Checks run in screen order: name, ID card (only when editable), phone, seal phone, address,
     * then the bank fields unless party B is a company.
     */
    private boolean checkPartyB() {
        if (TextUtils.isEmpty(partyBNameEdit.getText().toString())) {
            showToast(partyBIsCompany ? "乙方公司不能为空" : "乙方姓名不能为空");
            return false;
        }
        if (partyBEditable) {
            if (TextUtils.isEmpty(partyBCardNumberEdit.getText().toString())) {
                showToast("身份证号码不能为空");
                return false;
            }
        }
        if (TextUtils.isEmpty(partyBPhoneEdit.getText().toString())) {
            showToast("联系电话不能为空");
            return false;
        }
        if (TextUtils.isEmpty(sealedPhoneEdit.getText().toString())) {
            showToast("盖章联系电话不能为空");
            return false;
        }
        if (TextUtils.isEmpty(partyBAddressEdit.getText().toString())) {
            showToast("联系地址不能为空");
            return false;
        }
        if (!partyBIsCompany) {
            if (TextUtils.isEmpty(partyBAccountEdit.getText().toString())) {
                showToast("收款人户名不能为空");
                return false;
            }
            if (TextUtils.isEmpty(partyBAccountNumberEdit.getText().toString())) {
                showToast("银行账号号码不能为空");
                return false;
            }
            if (TextUtils.isEmpty(partyBBankEdit.getText().toString())) {
                showToast("开户银行不能为空");
                return false;
            }
        }
        return true;
    }

    private boolean checkAffiliatedCompany() {
        if (TextUtils.isEmpty(partyACompanyNameLayout.getRightText())) {
            showToast("挂靠公司不能为空");
            return false;
        }
        return true;
    }

    /**
     * Passes the user's pidChain to the search screen; the result comes back through
     * onActivityResult with REQUEST_CODE_AFFILIATE.
     */
    private void startAffiliateSearch() {
        if (userSignInfo == null) {
            return;
        }
        awaitingAffiliateResult = true;
        Intent intent = AffiliateSearchActivity.actionView(getActivity(), userSignInfo.pidChain);
        startActivityForResult(intent, REQUEST_CODE_AFFILIATE);
    }

    /**
     * Needs user info with at least one sign method; names are listed in signMethodVos order.
     */
    private void showSignMethodPicker() {

        if (userSignInfo == null) {
            return;
        }
        if (userSignInfo.signMethodVos == null || userSignInfo.signMethodVos.size() <= 0) {
            return;
        }

        List<String> contractTypes = new ArrayList<>();
        for (ContractCompany companyItem : userSignInfo.signMethodVos) {
            contractTypes.add(companyItem.name);
        }
        if (signMethodPicker != null) {
            signMethodPicker.show();
            return;
        }
        signMethodPicker = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(final int options1, final int option2, final int options3, final View v) {
                // The outgoing method is kept before replacing it so refreshSignMethod can compare
                // types and applySignMethod can revert.
                previousSignMethod = signMethod;
                signMethod = userSignInfo.signMethodVos.get(options1);
                refreshSignMethod();
            }
        }).setDividerColor(Color.parseColor("#e3e3e3"))
                .setCancelColor(getResources().getColor(R.color.sub_title))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(Color.BLACK)
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setOutSideCancelable(false)
                .setContentTextSize(20)
                .build();
        signMethodPicker.setPicker(contractTypes);
        signMethodPicker.show();
    }
}
