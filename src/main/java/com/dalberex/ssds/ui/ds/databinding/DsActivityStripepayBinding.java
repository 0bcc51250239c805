/*
 * Gives typed, final references to the views of the ds_activity_stripepay layout, so callers do
 * not need their own findViewById calls. Both inflate overloads inflate that layout and pass its
 * root to bind. bind looks up twenty child views by id, stops at the first one that is absent, and
 * otherwise hands all of them to the private constructor. Each reference is set once, so a binding
 * always describes the view tree it was built from. If that tree is replaced, bind must be called
 * again on the new root.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DsActivityStripepayBinding implements ViewBinding {
  /**
   * The view bind received, stored with the layout's top-level type and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final EditText etCardNumber;

  @NonNull
  public final EditText etCardSecrect;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Bound as a RelativeLayout, while llCardSecrect and llEmail are LinearLayouts. The layout
   * element with this id must really be a RelativeLayout, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout llCardNumber;

  @NonNull
  public final LinearLayout llCardSecrect;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlDoing;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTopName;

  /**
   * Typed as plain View, like view2 to view4, so any element type in the layout satisfies these
   * four lookups.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Private and called only from bind after every lookup has succeeded, so no public field is ever
   * null on a returned instance.
   */
  private DsActivityStripepayBinding(@NonNull RelativeLayout root, @NonNull EditText etCardNumber,
      @NonNull EditText etCardSecrect, @NonNull EditText etEmail, @NonNull ImageView iv1,
      @NonNull ImageView ivBack, @NonNull ImageView ivDelete, @NonNull RelativeLayout llCardNumber,
      @NonNull LinearLayout llCardSecrect, @NonNull LinearLayout llEmail, @NonNull ProgressBar pb,
      @NonNull RelativeLayout rlDate, @NonNull RelativeLayout rlDoing, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvDate, @NonNull TextView tvPay, @NonNull TextView tvTopName,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4) {
    this.root = root;
    this.etCardNumber = etCardNumber;
    this.etCardSecrect = etCardSecrect;
    this.etEmail = etEmail;
    this.iv1 = iv1;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.llCardNumber = llCardNumber;
    this.llCardSecrect = llCardSecrect;
    this.llEmail = llEmail;
    this.pb = pb;
    this.rlDate = rlDate;
    this.rlDoing = rlDoing;
    this.rlTop = rlTop;
    this.tvDate = tvDate;
    this.tvPay = tvPay;
    this.tvTopName = tvTopName;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that was passed to bind. After an inflate call, that is the inflated
    // layout root, whether or not it was attached to a parent.
    return root;
  }

  @NonNull
  public static DsActivityStripepayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no LayoutParams for the root, so its layout_width
    // and layout_height attributes take effect only once the caller adds it to a container, such
    // as through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityStripepayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build LayoutParams suited to the parent's
    // type but leaves attaching to the next step. This way the returned view is always the layout
    // root and never the parent.
    View root = inflater.inflate(R.layout.ds_activity_stripepay, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null; a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all twenty ids. findViewById also matches rootView
   * itself.
   */
  @NonNull
  public static DsActivityStripepayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The lookups follow the field order, which decides which id is reported when several are
      // absent. For example, with both etEmail and pb missing, the message names etEmail.
      id = R.id.etCardNumber;
      EditText etCardNumber = rootView.findViewById(id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.etCardSecrect;
      EditText etCardSecrect = rootView.findViewById(id);
      if (etCardSecrect == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.llCardNumber;
      RelativeLayout llCardNumber = rootView.findViewById(id);
      if (llCardNumber == null) {
        break missingId;
      }

      id = R.id.llCardSecrect;
      LinearLayout llCardSecrect = rootView.findViewById(id);
      if (llCardSecrect == null) {
        break missingId;
      }

      id = R.id.llEmail;
      LinearLayout llEmail = rootView.findViewById(id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rlDate;
      RelativeLayout rlDate = rootView.findViewById(id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rlDoing;
      RelativeLayout rlDoing = rootView.findViewById(id);
      if (rlDoing == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvTopName;
      TextView tvTopName = rootView.findViewById(id);
      if (tvTopName == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      // The cast requires the top-level element to be a RelativeLayout; any other root type throws
      // a ClassCastException even if every child was found.
      return new DsActivityStripepayBinding((RelativeLayout) rootView, etCardNumber, etCardSecrect,
          etEmail, iv1, ivBack, ivDelete, llCardNumber, llCardSecrect, llEmail, pb, rlDate, rlDoing,
          rlTop, tvDate, tvPay, tvTopName, view1, view2, view3, view4);
    }
    // getResourceName returns the full "package:id/name" form, so a missing etCardSecrect is
    // reported as "<package>:id/etCardSecrect".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly instead of returning null means a caller never gets a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
