/*
 * Gives typed access to the views of the ds_activity_fill_message layout. Both inflate overloads
 * inflate that layout and pass its root to bind. bind can also be called on a view that was
 * inflated elsewhere. bind looks up every required view by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a binding is never built with a null
 * field. The toolbar view is wrapped in a nested CommonToolBarBinding. After construction the
 * binding holds only these final references and no other state.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.databinding.CommonToolBarBinding;
import com.dalberex.ssds.ui.ds.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is final, so each
 * reference is fixed to the view found at bind time.
 */
public final class DsActivityFillMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etDescribe;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etOnTime;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final LinearLayout llExtraMessage;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llPhotoDesc;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBirthDate;

  @NonNull
  public final RelativeLayout rlBirthDateYin;

  @NonNull
  public final RelativeLayout rlBirthPlace;

  @NonNull
  public final RelativeLayout rlCompletionTime;

  @NonNull
  public final RelativeLayout rlFamily;

  @NonNull
  public final RelativeLayout rlHistory;

  @NonNull
  public final RelativeLayout rlJob;

  @NonNull
  public final RelativeLayout rlMarryStatus;

  @NonNull
  public final RelativeLayout rlOnTime;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlSex;

  @NonNull
  public final RelativeLayout rlThankGiftSuccess;

  @NonNull
  public final RelativeLayout rlToward;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Stored as a nested binding rather than a raw view, so callers reach the toolbar's children
   * through that binding's own fields.
   */
  @NonNull
  public final CommonToolBarBinding toolbar;

  @NonNull
  public final TextView tvBirthDate;

  @NonNull
  public final TextView tvBirthDateYin;

  @NonNull
  public final TextView tvBirthPlace;

  @NonNull
  public final TextView tvBirthPlaceTitle;

  @NonNull
  public final TextView tvCompletionTime;

  @NonNull
  public final TextView tvConform;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvMarryStatus;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvToward;

  /**
   * Only bind calls this, and only after every lookup succeeded. Many parameters share a type, so
   * swapping two RelativeLayout or TextView arguments in bind would still compile but would wire
   * fields to the wrong views; keep both orders in step.
   */
  private DsActivityFillMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etDescribe, @NonNull EditText etName, @NonNull EditText etOnTime,
      @NonNull EditText etPhoneNum, @NonNull LinearLayout llExtraMessage,
      @NonNull LinearLayout llHistory, @NonNull LinearLayout llPhotoDesc,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlBirthDate,
      @NonNull RelativeLayout rlBirthDateYin, @NonNull RelativeLayout rlBirthPlace,
      @NonNull RelativeLayout rlCompletionTime, @NonNull RelativeLayout rlFamily,
      @NonNull RelativeLayout rlHistory, @NonNull RelativeLayout rlJob,
      @NonNull RelativeLayout rlMarryStatus, @NonNull RelativeLayout rlOnTime,
      @NonNull RelativeLayout rlPhone, @NonNull RelativeLayout rlSex,
      @NonNull RelativeLayout rlThankGiftSuccess, @NonNull RelativeLayout rlToward,
      @NonNull NestedScrollView scrollView, @NonNull CommonToolBarBinding toolbar,
      @NonNull TextView tvBirthDate, @NonNull TextView tvBirthDateYin,
      @NonNull TextView tvBirthPlace, @NonNull TextView tvBirthPlaceTitle,
      @NonNull TextView tvCompletionTime, @NonNull TextView tvConform, @NonNull TextView tvFinish,
      @NonNull TextView tvJob, @NonNull TextView tvMarryStatus, @NonNull TextView tvSex,
      @NonNull TextView tvToward) {
    this.rootView = rootView;
    this.etDescribe = etDescribe;
    this.etName = etName;
    this.etOnTime = etOnTime;
    this.etPhoneNum = etPhoneNum;
    this.llExtraMessage = llExtraMessage;
    this.llHistory = llHistory;
    this.llPhotoDesc = llPhotoDesc;
    this.recyclerView = recyclerView;
    this.rlBirthDate = rlBirthDate;
    this.rlBirthDateYin = rlBirthDateYin;
    this.rlBirthPlace = rlBirthPlace;
    this.rlCompletionTime = rlCompletionTime;
    this.rlFamily = rlFamily;
    this.rlHistory = rlHistory;
    this.rlJob = rlJob;
    this.rlMarryStatus = rlMarryStatus;
    this.rlOnTime = rlOnTime;
    this.rlPhone = rlPhone;
    this.rlSex = rlSex;
    this.rlThankGiftSuccess = rlThankGiftSuccess;
    this.rlToward = rlToward;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvBirthDate = tvBirthDate;
    this.tvBirthDateYin = tvBirthDateYin;
    this.tvBirthPlace = tvBirthPlace;
    this.tvBirthPlaceTitle = tvBirthPlaceTitle;
    this.tvCompletionTime = tvCompletionTime;
    this.tvConform = tvConform;
    this.tvFinish = tvFinish;
    this.tvJob = tvJob;
    this.tvMarryStatus = tvMarryStatus;
    this.tvSex = tvSex;
    this.tvToward = tvToward;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root the binding was created from, so the caller can show or attach the
    // whole layout through it.
    return rootView;
  }

  @NonNull
  public static DsActivityFillMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params from a parent for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityFillMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asks to attach. That way inflate
    // returns the layout's own root rather than the parent, and the root is added by hand below.
    // The parent is still passed so the root gets layout params built for it.
    View root = inflater.inflate(R.layout.ds_activity_fill_message, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. A null parent here throws a NullPointerException,
      // so callers that attach must supply one.
      parent.addView(root);
    }
    // Both inflate paths end here, so every inflated layout goes through the same missing-view
    // check.
    return bind(root);
  }

  @NonNull
  public static DsActivityFillMessageBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps that view's id for the exception below.
    int id;
    // Any missing view breaks out of this labeled block to the throw that follows it. The only way
    // out of the block without throwing is the return at its end. For example, if etDescribe
    // exists but etName does not, id holds R.id.etName at the break and the exception message
    // names etName.
    missingId: {
      id = R.id.etDescribe;
      // findViewById is generic and its result is cast on assignment. A view that has this id but
      // a different class throws ClassCastException rather than yielding null.
      EditText etDescribe = rootView.findViewById(id);
      if (etDescribe == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etOnTime;
      EditText etOnTime = rootView.findViewById(id);
      if (etOnTime == null) {
        break missingId;
      }

      id = R.id.etPhoneNum;
      EditText etPhoneNum = rootView.findViewById(id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.llExtraMessage;
      LinearLayout llExtraMessage = rootView.findViewById(id);
      if (llExtraMessage == null) {
        break missingId;
      }

      id = R.id.llHistory;
      LinearLayout llHistory = rootView.findViewById(id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.llPhotoDesc;
      LinearLayout llPhotoDesc = rootView.findViewById(id);
      if (llPhotoDesc == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlBirthDate;
      RelativeLayout rlBirthDate = rootView.findViewById(id);
      if (rlBirthDate == null) {
        break missingId;
      }

      id = R.id.rlBirthDateYin;
      RelativeLayout rlBirthDateYin = rootView.findViewById(id);
      if (rlBirthDateYin == null) {
        break missingId;
      }

      id = R.id.rlBirthPlace;
      RelativeLayout rlBirthPlace = rootView.findViewById(id);
      if (rlBirthPlace == null) {
        break missingId;
      }

      id = R.id.rlCompletionTime;
      RelativeLayout rlCompletionTime = rootView.findViewById(id);
      if (rlCompletionTime == null) {
        break missingId;
      }

      id = R.id.rlFamily;
      RelativeLayout rlFamily = rootView.findViewById(id);
      if (rlFamily == null) {
        break missingId;
      }

      id = R.id.rlHistory;
      RelativeLayout rlHistory = rootView.findViewById(id);
      if (rlHistory == null) {
        break missingId;
      }

      id = R.id.rlJob;
      RelativeLayout rlJob = rootView.findViewById(id);
      if (rlJob == null) {
        break missingId;
      }

      id = R.id.rlMarryStatus;
      RelativeLayout rlMarryStatus = rootView.findViewById(id);
      if (rlMarryStatus == null) {
        break missingId;
      }

      id = R.id.rlOnTime;
      RelativeLayout rlOnTime = rootView.findViewById(id);
      if (rlOnTime == null) {
        break missingId;
      }

      id = R.id.rlPhone;
      RelativeLayout rlPhone = rootView.findViewById(id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rlSex;
      RelativeLayout rlSex = rootView.findViewById(id);
      if (rlSex == null) {
        break missingId;
      }

      id = R.id.rlThankGiftSuccess;
      RelativeLayout rlThankGiftSuccess = rootView.findViewById(id);
      if (rlThankGiftSuccess == null) {
        break missingId;
      }

      id = R.id.rlToward;
      RelativeLayout rlToward = rootView.findViewById(id);
      if (rlToward == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only its wrapper binding is kept. Its absence is handled
      // like any other missing id.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The raw toolbar view is turned into its nested binding here, and that binding, not the
      // view, is handed to the constructor.
      CommonToolBarBinding binding_toolbar = CommonToolBarBinding.bind(toolbar);

      id = R.id.tvBirthDate;
      TextView tvBirthDate = rootView.findViewById(id);
      if (tvBirthDate == null) {
        break missingId;
      }

      id = R.id.tvBirthDateYin;
      TextView tvBirthDateYin = rootView.findViewById(id);
      if (tvBirthDateYin == null) {
        break missingId;
      }

      id = R.id.tvBirthPlace;
      TextView tvBirthPlace = rootView.findViewById(id);
      if (tvBirthPlace == null) {
        break missingId;
      }

      id = R.id.tvBirthPlaceTitle;
      TextView tvBirthPlaceTitle = rootView.findViewById(id);
      if (tvBirthPlaceTitle == null) {
        break missingId;
      }

      id = R.id.tvCompletionTime;
      TextView tvCompletionTime = rootView.findViewById(id);
      if (tvCompletionTime == null) {
        break missingId;
      }

      id = R.id.tvConform;
      TextView tvConform = rootView.findViewById(id);
      if (tvConform == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tvJob;
      TextView tvJob = rootView.findViewById(id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tvMarryStatus;
      TextView tvMarryStatus = rootView.findViewById(id);
      if (tvMarryStatus == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tvToward;
      TextView tvToward = rootView.findViewById(id);
      if (tvToward == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Any other root type throws
      // ClassCastException, even after every lookup has succeeded.
      return new DsActivityFillMessageBinding((RelativeLayout) rootView, etDescribe, etName,
          etOnTime, etPhoneNum, llExtraMessage, llHistory, llPhotoDesc, recyclerView, rlBirthDate,
          rlBirthDateYin, rlBirthPlace, rlCompletionTime, rlFamily, rlHistory, rlJob, rlMarryStatus,
          rlOnTime, rlPhone, rlSex, rlThankGiftSuccess, rlToward, scrollView, binding_toolbar,
          tvBirthDate, tvBirthDateYin, tvBirthPlace, tvBirthPlaceTitle, tvCompletionTime, tvConform,
          tvFinish, tvJob, tvMarryStatus, tvSex, tvToward);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message shows a readable name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, in line with its @NonNull return. A layout edit that
    // removes or renames any of these ids therefore fails here at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
