/*
 * Looks up every named child of the ds_signed_contract_fragment layout once and holds them as
 * final, typed fields, so screen code can reach each view without repeated findViewById calls or
 * casts. Control always ends in bind: both inflate overloads build the view tree and hand its root
 * to bind, which searches for each required id in a fixed order and either builds the binding or
 * throws naming the first absent id. The fields are never reassigned, so one instance describes
 * one inflated tree; inflating again yields a new binding with new views.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.ContainsEmojiEditText;
import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.TextViewLayout;
import com.dalberex.ssds.ui.ds.R;

/**
 * Instances are immutable holders; the only way to get one is through inflate or bind, because the
 * constructor is private.
 */
public final class DsSignedContractFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same ConstraintLayout that
   * bind received and cast; all other fields are descendants found under it.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout constraintContractParty;

  @NonNull
  public final ConstraintLayout constraintContractPartyA;

  /**
   * Typed as TextViewLayout, not ConstraintLayout, even though its name starts with constraint;
   * bind looks it up as a TextViewLayout, so the layout must declare that class for this id.
   */
  @NonNull
  public final TextViewLayout constraintContractStatus;

  @NonNull
  public final ConstraintLayout constraintPartyB;

  @NonNull
  public final ConstraintLayout constraintPartyBAccount;

  @NonNull
  public final ConstraintLayout constraintPartyBAccountBank;

  @NonNull
  public final ConstraintLayout constraintPartyBAccountNumber;

  @NonNull
  public final ConstraintLayout constraintPartyBAddress;

  @NonNull
  public final ConstraintLayout constraintPartyBCard;

  @NonNull
  public final ConstraintLayout constraintPartyBPhone;

  @NonNull
  public final ConstraintLayout constraintSealedNumber;

  /**
   * Bound from R.id.emptyView; like every field it is required, so a layout lacking this id makes
   * bind throw instead of leaving the field null.
   */
  @NonNull
  public final EmptyView emptyView;

  /**
   * The party B name, account, bank and address inputs are typed as ContainsEmojiEditText, while
   * the account number, card number, phone and sealed phone inputs are plain EditText; changing a
   * widget class in the layout means changing the matching type here and in bind.
   */
  @NonNull
  public final ContainsEmojiEditText etContractPartyBName;

  @NonNull
  public final ContainsEmojiEditText etPartyBAccount;

  @NonNull
  public final ContainsEmojiEditText etPartyBAccountBank;

  @NonNull
  public final EditText etPartyBAccountNumber;

  @NonNull
  public final ContainsEmojiEditText etPartyBAddress;

  @NonNull
  public final EditText etPartyBCardNumber;

  @NonNull
  public final EditText etPartyBPhoneNumber;

  @NonNull
  public final EditText etSealedPhoneNumber;

  @NonNull
  public final LinearLayout llLayout;

  /**
   * The six partyB line views and sealedNumberLine are held only as plain View, so callers get no
   * type-specific methods on them without casting.
   */
  @NonNull
  public final View partyBAccountBankLine;

  @NonNull
  public final View partyBAccountLine;

  @NonNull
  public final View partyBAccountNumberLine;

  @NonNull
  public final View partyBAddressLine;

  @NonNull
  public final View partyBCardLine;

  @NonNull
  public final View partyBPhoneLine;

  /**
   * Only the RecyclerView reference is held; adapters and layout managers are left to the code
   * that uses this binding.
   */
  @NonNull
  public final RecyclerView rvContract;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View sealedNumberLine;

  @NonNull
  public final CustomTextView tvBack;

  @NonNull
  public final TextViewLayout tvContractAddressName;

  @NonNull
  public final TextViewLayout tvContractDependentSubject;

  @NonNull
  public final TextViewLayout tvContractEffectiveTime;

  @NonNull
  public final TextViewLayout tvContractExpirationTime;

  @NonNull
  public final TextViewLayout tvContractPartyAName;

  @NonNull
  public final TextView tvContractPartyB;

  @NonNull
  public final TextViewLayout tvContractPartyCompanyName;

  @NonNull
  public final TextViewLayout tvContractSignTime;

  @NonNull
  public final TextViewLayout tvContractTitle;

  @NonNull
  public final TextView tvPartyBAccount;

  @NonNull
  public final TextView tvPartyBAccountBank;

  @NonNull
  public final TextView tvPartyBAccountNumber;

  @NonNull
  public final TextView tvPartyBAddress;

  @NonNull
  public final TextView tvPartyBCard;

  @NonNull
  public final TextView tvPartyBPhone;

  @NonNull
  public final TextViewLayout tvPartyCompanyAccountName;

  @NonNull
  public final TextViewLayout tvPartyCompanyAccountNumber;

  @NonNull
  public final TextViewLayout tvPartyCompanyAddressName;

  @NonNull
  public final TextViewLayout tvPartyCompanyBankName;

  @NonNull
  public final CustomTextView tvReSign;

  @NonNull
  public final CustomTextView tvRenewContract;

  @NonNull
  public final TextView tvSealedNumber;

  @NonNull
  public final CustomTextView tvSubmit;

  @NonNull
  public final CustomTextView tvTypeChange;

  private DsSignedContractFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout constraintContractParty,
      @NonNull ConstraintLayout constraintContractPartyA,
      @NonNull TextViewLayout constraintContractStatus, @NonNull ConstraintLayout constraintPartyB,
      @NonNull ConstraintLayout constraintPartyBAccount,
      @NonNull ConstraintLayout constraintPartyBAccountBank,
      @NonNull ConstraintLayout constraintPartyBAccountNumber,
      @NonNull ConstraintLayout constraintPartyBAddress,
      @NonNull ConstraintLayout constraintPartyBCard,
      @NonNull ConstraintLayout constraintPartyBPhone,
      @NonNull ConstraintLayout constraintSealedNumber, @NonNull EmptyView emptyView,
      @NonNull ContainsEmojiEditText etContractPartyBName,
      @NonNull ContainsEmojiEditText etPartyBAccount,
      @NonNull ContainsEmojiEditText etPartyBAccountBank,
      @NonNull EditText etPartyBAccountNumber,
      @NonNull ContainsEmojiEditText etPartyBAddress, @NonNull EditText etPartyBCardNumber,
      @NonNull EditText etPartyBPhoneNumber, @NonNull EditText etSealedPhoneNumber,
      @NonNull LinearLayout llLayout, @NonNull View partyBAccountBankLine,
      @NonNull View partyBAccountLine, @NonNull View partyBAccountNumberLine,
      @NonNull View partyBAddressLine, @NonNull View partyBCardLine,
      @NonNull View partyBPhoneLine, @NonNull RecyclerView rvContract,
      @NonNull ScrollView scrollView, @NonNull View sealedNumberLine,
      @NonNull CustomTextView tvBack, @NonNull TextViewLayout tvContractAddressName,
      @NonNull TextViewLayout tvContractDependentSubject,
      @NonNull TextViewLayout tvContractEffectiveTime,
      @NonNull TextViewLayout tvContractExpirationTime,
      @NonNull TextViewLayout tvContractPartyAName, @NonNull TextView tvContractPartyB,
      @NonNull TextViewLayout tvContractPartyCompanyName,
      @NonNull TextViewLayout tvContractSignTime, @NonNull TextViewLayout tvContractTitle,
      @NonNull TextView tvPartyBAccount, @NonNull TextView tvPartyBAccountBank,
      @NonNull TextView tvPartyBAccountNumber, @NonNull TextView tvPartyBAddress,
      @NonNull TextView tvPartyBCard, @NonNull TextView tvPartyBPhone,
      @NonNull TextViewLayout tvPartyCompanyAccountName,
      @NonNull TextViewLayout tvPartyCompanyAccountNumber,
      @NonNull TextViewLayout tvPartyCompanyAddressName,
      @NonNull TextViewLayout tvPartyCompanyBankName, @NonNull CustomTextView tvReSign,
      @NonNull CustomTextView tvRenewContract, @NonNull TextView tvSealedNumber,
      @NonNull CustomTextView tvSubmit, @NonNull CustomTextView tvTypeChange) {
    // Plain field assignments with no side effects; the order here has no effect, but each field
    // must be assigned once because all of them are final.
    this.root = root;
    this.constraintContractParty = constraintContractParty;
    this.constraintContractPartyA = constraintContractPartyA;
    this.constraintContractStatus = constraintContractStatus;
    this.constraintPartyB = constraintPartyB;
    this.constraintPartyBAccount = constraintPartyBAccount;
    this.constraintPartyBAccountBank = constraintPartyBAccountBank;
    this.constraintPartyBAccountNumber = constraintPartyBAccountNumber;
    this.constraintPartyBAddress = constraintPartyBAddress;
    this.constraintPartyBCard = constraintPartyBCard;
    this.constraintPartyBPhone = constraintPartyBPhone;
    this.constraintSealedNumber = constraintSealedNumber;
    this.emptyView = emptyView;
    this.etContractPartyBName = etContractPartyBName;
    this.etPartyBAccount = etPartyBAccount;
    this.etPartyBAccountBank = etPartyBAccountBank;
    this.etPartyBAccountNumber = etPartyBAccountNumber;
    this.etPartyBAddress = etPartyBAddress;
    this.etPartyBCardNumber = etPartyBCardNumber;
    this.etPartyBPhoneNumber = etPartyBPhoneNumber;
    this.etSealedPhoneNumber = etSealedPhoneNumber;
    this.llLayout = llLayout;
    this.partyBAccountBankLine = partyBAccountBankLine;
    this.partyBAccountLine = partyBAccountLine;
    this.partyBAccountNumberLine = partyBAccountNumberLine;
    this.partyBAddressLine = partyBAddressLine;
    this.partyBCardLine = partyBCardLine;
    this.partyBPhoneLine = partyBPhoneLine;
    this.rvContract = rvContract;
    this.scrollView = scrollView;
    this.sealedNumberLine = sealedNumberLine;
    this.tvBack = tvBack;
    this.tvContractAddressName = tvContractAddressName;
    this.tvContractDependentSubject = tvContractDependentSubject;
    this.tvContractEffectiveTime = tvContractEffectiveTime;
    this.tvContractExpirationTime = tvContractExpirationTime;
    this.tvContractPartyAName = tvContractPartyAName;
    this.tvContractPartyB = tvContractPartyB;
    this.tvContractPartyCompanyName = tvContractPartyCompanyName;
    this.tvContractSignTime = tvContractSignTime;
    this.tvContractTitle = tvContractTitle;
    this.tvPartyBAccount = tvPartyBAccount;
    this.tvPartyBAccountBank = tvPartyBAccountBank;
    this.tvPartyBAccountNumber = tvPartyBAccountNumber;
    this.tvPartyBAddress = tvPartyBAddress;
    this.tvPartyBCard = tvPartyBCard;
    this.tvPartyBPhone = tvPartyBPhone;
    this.tvPartyCompanyAccountName = tvPartyCompanyAccountName;
    this.tvPartyCompanyAccountNumber = tvPartyCompanyAccountNumber;
    this.tvPartyCompanyAddressName = tvPartyCompanyAddressName;
    this.tvPartyCompanyBankName = tvPartyCompanyBankName;
    this.tvReSign = tvReSign;
    this.tvRenewContract = tvRenewContract;
    this.tvSealedNumber = tvSealedNumber;
    this.tvSubmit = tvSubmit;
    this.tvTypeChange = tvTypeChange;
  }

  /**
   * Satisfies the ViewBinding contract, so generic code holding only a ViewBinding can still reach
   * the top of the tree, for example to return it from a fragment's view-creation callback.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Shortcut for a tree with no parent: with a null parent the inflater has nothing to build
   * layout params from, so the root's layout attributes in the XML are not turned into params and
   * the caller must attach it somewhere.
   */
  @NonNull
  public static DsSignedContractFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the caller must pass a non-null parent, since parent.addView is
   * then called directly and a null parent throws NullPointerException there.
   */
  @NonNull
  public static DsSignedContractFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, even when the caller asked to attach: with true the
    // inflater would return the parent instead of the new root, and bind would then search and
    // cast the wrong view. Passing the parent still lets the inflater build the root's layout
    // params from it.
    View root = inflater.inflate(R.layout.ds_signed_contract_fragment, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps the two steps separate: the inflated root, not the
      // parent, is what reaches bind, while the parent still receives the child with the layout
      // params built for it during inflation.
      parent.addView(root);
    }
    // The same checks apply whether or not the view was attached, so a layout missing an id fails
    // here before the caller ever sees a binding.
    return bind(root);
  }

  /**
   * Accepts any view, but the root must itself be a ConstraintLayout and must contain every id
   * listed below, each with a compatible class; a view inflated from another layout will fail one
   * of these checks.
   */
  @NonNull
  public static DsSignedContractFragmentBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id kept for the error.
    int id;
    // Each break jumps past the return to the code after the block, with id still holding the last
    // id tried; a normal pass through every check reaches the return inside the block, so the
    // throw runs only on a missing view.
    missingId: {
      // Lookups run in the same order as the fields. If, for example, rv_contract were absent, the
      // checks up to scroll_view's predecessor would pass, id would be R.id.rv_contract at the
      // break, and the thrown message would name rv_contract even if later ids were also missing.
      id = R.id.constraint_contract_party;
      // findViewById searches rootView and all its descendants and returns the first match, so
      // duplicate ids in the layout bind whichever view the search reaches first.
      ConstraintLayout constraintContractParty = rootView.findViewById(id);
      if (constraintContractParty == null) {
        break missingId;
      }

      id = R.id.constraint_contract_partyA;
      ConstraintLayout constraintContractPartyA = rootView.findViewById(id);
      if (constraintContractPartyA == null) {
        break missingId;
      }

      id = R.id.constraint_contract_status;
      // The result is cast to the declared local type on assignment; if the layout holds another
      // class under this id, a ClassCastException is thrown here rather than the missing-view
      // error below.
      TextViewLayout constraintContractStatus = rootView.findViewById(id);
      if (constraintContractStatus == null) {
        break missingId;
      }

      id = R.id.constraint_PartyB;
      ConstraintLayout constraintPartyB = rootView.findViewById(id);
      if (constraintPartyB == null) {
        break missingId;
      }

      id = R.id.constraint_PartyB_account;
      ConstraintLayout constraintPartyBAccount = rootView.findViewById(id);
      if (constraintPartyBAccount == null) {
        break missingId;
      }

      id = R.id.constraint_PartyB_account_bank;
      ConstraintLayout constraintPartyBAccountBank = rootView.findViewById(id);
      if (constraintPartyBAccountBank == null) {
        break missingId;
      }

      id = R.id.constraint_PartyB_account_number;
      ConstraintLayout constraintPartyBAccountNumber = rootView.findViewById(id);
      if (constraintPartyBAccountNumber == null) {
        break missingId;
      }

      id = R.id.constraint_PartyB_address;
      ConstraintLayout constraintPartyBAddress = rootView.findViewById(id);
      if (constraintPartyBAddress == null) {
        break missingId;
      }

      id = R.id.constraint_PartyB_card;
      ConstraintLayout constraintPartyBCard = rootView.findViewById(id);
      if (constraintPartyBCard == null) {
        break missingId;
      }

      id = R.id.constraint_PartyB_phone;
      ConstraintLayout constraintPartyBPhone = rootView.findViewById(id);
      if (constraintPartyBPhone == null) {
        break missingId;
      }

      id = R.id.constraint_sealed_number;
      ConstraintLayout constraintSealedNumber = rootView.findViewById(id);
      if (constraintSealedNumber == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.et_contract_PartyB_name;
      // A plain EditText under this id would fail the cast to ContainsEmojiEditText; the reverse
      // change, from ContainsEmojiEditText to EditText, would still pass for the plain EditText
      // fields as long as the widget extends EditText.
      ContainsEmojiEditText etContractPartyBName = rootView.findViewById(id);
      if (etContractPartyBName == null) {
        break missingId;
      }

      id = R.id.et_PartyB_account;
      ContainsEmojiEditText etPartyBAccount = rootView.findViewById(id);
      if (etPartyBAccount == null) {
        break missingId;
      }

      id = R.id.et_PartyB_account_bank;
      ContainsEmojiEditText etPartyBAccountBank = rootView.findViewById(id);
      if (etPartyBAccountBank == null) {
        break missingId;
      }

      id = R.id.et_PartyB_account_number;
      EditText etPartyBAccountNumber = rootView.findViewById(id);
      if (etPartyBAccountNumber == null) {
        break missingId;
      }

      id = R.id.et_PartyB_address;
      ContainsEmojiEditText etPartyBAddress = rootView.findViewById(id);
      if (etPartyBAddress == null) {
        break missingId;
      }

      id = R.id.et_PartyB_cardNumber;
      EditText etPartyBCardNumber = rootView.findViewById(id);
      if (etPartyBCardNumber == null) {
        break missingId;
      }

      id = R.id.et_PartyB_phoneNumber;
      EditText etPartyBPhoneNumber = rootView.findViewById(id);
      if (etPartyBPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_sealed_phoneNumber;
      EditText etSealedPhoneNumber = rootView.findViewById(id);
      if (etSealedPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.partyB_account_bank_line;
      // Looked up as View, so any widget class under this id passes; only absence is checked.
      View partyBAccountBankLine = rootView.findViewById(id);
      if (partyBAccountBankLine == null) {
        break missingId;
      }

      id = R.id.partyB_account_line;
      View partyBAccountLine = rootView.findViewById(id);
      if (partyBAccountLine == null) {
        break missingId;
      }

      id = R.id.partyB_account_number_line;
      View partyBAccountNumberLine = rootView.findViewById(id);
      if (partyBAccountNumberLine == null) {
        break missingId;
      }

      id = R.id.partyB_address_line;
      View partyBAddressLine = rootView.findViewById(id);
      if (partyBAddressLine == null) {
        break missingId;
      }

      id = R.id.partyB_card_line;
      View partyBCardLine = rootView.findViewById(id);
      if (partyBCardLine == null) {
        break missingId;
      }

      id = R.id.partyB_phone_line;
      View partyBPhoneLine = rootView.findViewById(id);
      if (partyBPhoneLine == null) {
        break missingId;
      }

      id = R.id.rv_contract;
      // Only presence and class are checked; the RecyclerView is returned unconfigured.
      RecyclerView rvContract = rootView.findViewById(id);
      if (rvContract == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sealed_number_line;
      View sealedNumberLine = rootView.findViewById(id);
      if (sealedNumberLine == null) {
        break missingId;
      }

      id = R.id.tv_back;
      // The action buttons tv_back, tv_re_sign, tv_renew_contract, tv_submit and tv_type_change
      // are all looked up as CustomTextView, so each must be declared with that class or a
      // subclass.
      CustomTextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_contract_address_name;
      TextViewLayout tvContractAddressName = rootView.findViewById(id);
      if (tvContractAddressName == null) {
        break missingId;
      }

      id = R.id.tv_contract_dependent_subject;
      TextViewLayout tvContractDependentSubject = rootView.findViewById(id);
      if (tvContractDependentSubject == null) {
        break missingId;
      }

      id = R.id.tv_contract_effective_time;
      TextViewLayout tvContractEffectiveTime = rootView.findViewById(id);
      if (tvContractEffectiveTime == null) {
        break missingId;
      }

      id = R.id.tv_contract_expiration_time;
      TextViewLayout tvContractExpirationTime = rootView.findViewById(id);
      if (tvContractExpirationTime == null) {
        break missingId;
      }

      id = R.id.tv_contract_partyA_name;
      TextViewLayout tvContractPartyAName = rootView.findViewById(id);
      if (tvContractPartyAName == null) {
        break missingId;
      }

      id = R.id.tv_contract_PartyB;
      TextView tvContractPartyB = rootView.findViewById(id);
      if (tvContractPartyB == null) {
        break missingId;
      }

      id = R.id.tv_contract_party_company_name;
      TextViewLayout tvContractPartyCompanyName = rootView.findViewById(id);
      if (tvContractPartyCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_contract_sign_time;
      TextViewLayout tvContractSignTime = rootView.findViewById(id);
      if (tvContractSignTime == null) {
        break missingId;
      }

      id = R.id.tv_contract_title;
      TextViewLayout tvContractTitle = rootView.findViewById(id);
      if (tvContractTitle == null) {
        break missingId;
      }

      id = R.id.tv_PartyB_account;
      TextView tvPartyBAccount = rootView.findViewById(id);
      if (tvPartyBAccount == null) {
        break missingId;
      }

      id = R.id.tv_PartyB_account_bank;
      TextView tvPartyBAccountBank = rootView.findViewById(id);
      if (tvPartyBAccountBank == null) {
        break missingId;
      }

      id = R.id.tv_PartyB_account_number;
      TextView tvPartyBAccountNumber = rootView.findViewById(id);
      if (tvPartyBAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_PartyB_address;
      TextView tvPartyBAddress = rootView.findViewById(id);
      if (tvPartyBAddress == null) {
        break missingId;
      }

      id = R.id.tv_PartyB_card;
      TextView tvPartyBCard = rootView.findViewById(id);
      if (tvPartyBCard == null) {
        break missingId;
      }

      id = R.id.tv_PartyB_phone;
      TextView tvPartyBPhone = rootView.findViewById(id);
      if (tvPartyBPhone == null) {
        break missingId;
      }

      id = R.id.tv_party_company_account_name;
      TextViewLayout tvPartyCompanyAccountName = rootView.findViewById(id);
      if (tvPartyCompanyAccountName == null) {
        break missingId;
      }

      id = R.id.tv_party_company_account_number;
      TextViewLayout tvPartyCompanyAccountNumber = rootView.findViewById(id);
      if (tvPartyCompanyAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_party_company_address_name;
      TextViewLayout tvPartyCompanyAddressName = rootView.findViewById(id);
      if (tvPartyCompanyAddressName == null) {
        break missingId;
      }

      id = R.id.tv_party_company_bank_name;
      TextViewLayout tvPartyCompanyBankName = rootView.findViewById(id);
      if (tvPartyCompanyBankName == null) {
        break missingId;
      }

      id = R.id.tv_re_sign;
      CustomTextView tvReSign = rootView.findViewById(id);
      if (tvReSign == null) {
        break missingId;
      }

      id = R.id.tv_renew_contract;
      CustomTextView tvRenewContract = rootView.findViewById(id);
      if (tvRenewContract == null) {
        break missingId;
      }

      id = R.id.tv_sealed_number;
      TextView tvSealedNumber = rootView.findViewById(id);
      if (tvSealedNumber == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      CustomTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_type_change;
      // Last check in the chain; reaching the following return means all required views were found
      // and cast.
      CustomTextView tvTypeChange = rootView.findViewById(id);
      if (tvTypeChange == null) {
        break missingId;
      }

      // Unlike the children, rootView itself is not null-checked or tested with findViewById; a
      // root of another class throws ClassCastException at this cast instead of the missing-view
      // error.
      return new DsSignedContractFragmentBinding((ConstraintLayout) rootView,
          constraintContractParty, constraintContractPartyA, constraintContractStatus,
          constraintPartyB, constraintPartyBAccount, constraintPartyBAccountBank,
          constraintPartyBAccountNumber, constraintPartyBAddress, constraintPartyBCard,
          constraintPartyBPhone, constraintSealedNumber, emptyView, etContractPartyBName,
          etPartyBAccount, etPartyBAccountBank, etPartyBAccountNumber, etPartyBAddress,
          etPartyBCardNumber, etPartyBPhoneNumber, etSealedPhoneNumber, llLayout,
          partyBAccountBankLine, partyBAccountLine, partyBAccountNumberLine, partyBAddressLine,
          partyBCardLine, partyBPhoneLine, rvContract, scrollView, sealedNumberLine, tvBack,
          tvContractAddressName, tvContractDependentSubject, tvContractEffectiveTime,
          tvContractExpirationTime, tvContractPartyAName, tvContractPartyB,
          tvContractPartyCompanyName, tvContractSignTime, tvContractTitle, tvPartyBAccount,
          tvPartyBAccountBank, tvPartyBAccountNumber, tvPartyBAddress, tvPartyBCard, tvPartyBPhone,
          tvPartyCompanyAccountName, tvPartyCompanyAccountNumber, tvPartyCompanyAddressName,
          tvPartyCompanyBankName, tvReSign, tvRenewContract, tvSealedNumber, tvSubmit,
          tvTypeChange);
    }
    // Turns the numeric id back into its full resource name in the package:type/entry form, so the
    // message shows which layout id was absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers are not forced to handle it; for a missing tv_submit
    // the message would read "Missing required view with ID: " followed by that full name ending
    // in id/tv_submit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
