/*
 * Binds the common__dialog_appraise layout, a RelativeLayout root with a text field, a close
 * image, three StarBar views and two text views. inflate creates the tree and passes it to bind.
 * bind looks up all seven ids in order and returns a binding only when every one is present,
 * otherwise it throws with the missing id's name. The ids here use camelCase, such as
 * R.id.sbReply, so they differ from snake_case ids like tv_title used by other layouts.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.widget.view.StarBar;

public final class CommonDialogAppraiseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etOtherWords;

  @NonNull
  public final ImageView ivQuitDialog;

  @NonNull
  public final StarBar sbProfessional;

  @NonNull
  public final StarBar sbReply;

  @NonNull
  public final StarBar sbService;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvWordCount;

  private CommonDialogAppraiseBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etOtherWords, @NonNull ImageView ivQuitDialog,
      @NonNull StarBar sbProfessional, @NonNull StarBar sbReply, @NonNull StarBar sbService,
      @NonNull TextView tvSubmit, @NonNull TextView tvWordCount) {
    this.rootView = rootView;
    this.etOtherWords = etOtherWords;
    this.ivQuitDialog = ivQuitDialog;
    this.sbProfessional = sbProfessional;
    this.sbReply = sbReply;
    this.sbService = sbService;
    this.tvSubmit = tvSubmit;
    this.tvWordCount = tvWordCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogAppraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the LayoutParams type for the root. Attaching is a separate step,
    // and bind always gets the newly inflated root.
    View root = inflater.inflate(R.layout.common__dialog_appraise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogAppraiseBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // The lookups run in the order below and stop at the first absent id. For example, with
    // sbReply and tvSubmit both absent, the error names sbReply.
    missingId: {
      id = R.id.etOtherWords;
      EditText etOtherWords = rootView.findViewById(id);
      if (etOtherWords == null) {
        break missingId;
      }

      id = R.id.ivQuitDialog;
      ImageView ivQuitDialog = rootView.findViewById(id);
      if (ivQuitDialog == null) {
        break missingId;
      }

      id = R.id.sbProfessional;
      // The three StarBar lookups rely on an implicit cast, so an id attached to a view of another
      // class throws ClassCastException instead of reaching the break.
      StarBar sbProfessional = rootView.findViewById(id);
      if (sbProfessional == null) {
        break missingId;
      }

      id = R.id.sbReply;
      StarBar sbReply = rootView.findViewById(id);
      if (sbReply == null) {
        break missingId;
      }

      id = R.id.sbService;
      StarBar sbService = rootView.findViewById(id);
      if (sbService == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvWordCount;
      TextView tvWordCount = rootView.findViewById(id);
      if (tvWordCount == null) {
        break missingId;
      }

      // The root of the bound tree must be a RelativeLayout, or this cast throws after all seven
      // children were found.
      return new CommonDialogAppraiseBinding((RelativeLayout) rootView, etOtherWords, ivQuitDialog,
          sbProfessional, sbReply, sbService, tvSubmit, tvWordCount);
    }
    // The resource name comes from rootView's Resources, so the message uses the entry name of the
    // id that was being looked up when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
