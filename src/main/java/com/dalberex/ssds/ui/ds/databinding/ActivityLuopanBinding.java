/*
 * Wraps the luopan activity layout in an object with typed references to its FrameLayout root and
 * ten child views, so callers read fields instead of repeating findViewById. Both inflate
 * overloads build the view tree from the layout resource and pass it to bind. bind looks up each
 * required child by id and then calls the private constructor. The fields are final, and bind
 * either returns a fully filled instance or throws a NullPointerException naming the first absent
 * id.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.view.luopan.LuopanView;
import com.dalberex.ssds.ui.ds.view.luopan.ShuipingyiView;

public final class ActivityLuopanBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view object bind received, narrowed
   * to FrameLayout.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvChangeStyle;

  @NonNull
  public final TextView tvNangle;

  @NonNull
  public final TextView tvNorien;

  @NonNull
  public final TextView tvPauseContinue;

  @NonNull
  public final TextView tvSangle;

  @NonNull
  public final TextView tvSorien;

  @NonNull
  public final LuopanView vCompass;

  @NonNull
  public final RelativeLayout vShizixian;

  @NonNull
  public final ShuipingyiView vShuipingyi;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already been
   * checked for null there.
   */
  private ActivityLuopanBinding(@NonNull FrameLayout root, @NonNull TextView tvAccuracy,
      @NonNull TextView tvChangeStyle, @NonNull TextView tvNangle, @NonNull TextView tvNorien,
      @NonNull TextView tvPauseContinue, @NonNull TextView tvSangle, @NonNull TextView tvSorien,
      @NonNull LuopanView vCompass, @NonNull RelativeLayout vShizixian,
      @NonNull ShuipingyiView vShuipingyi) {
    this.root = root;
    this.tvAccuracy = tvAccuracy;
    this.tvChangeStyle = tvChangeStyle;
    this.tvNangle = tvNangle;
    this.tvNorien = tvNorien;
    this.tvPauseContinue = tvPauseContinue;
    this.tvSangle = tvSangle;
    this.tvSorien = tvSorien;
    this.vCompass = vCompass;
    this.vShizixian = vShizixian;
    this.vShuipingyi = vShuipingyi;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLuopanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLuopanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, so the inflater returns the layout root itself
    // rather than the parent. The parent then only supplies layout parameters. The explicit
    // addView does the attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_luopan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLuopanBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is reassigned
    // before each lookup, so after a break it names the first missing view in this order. For
    // example, if tv_nangle is absent, the first two lookups succeed and id ends as
    // R.id.tv_nangle, giving a message like "Missing required view with ID:
    // <package>:id/tv_nangle".
    missingId: {
      id = R.id.tv_accuracy;
      TextView tvAccuracy = rootView.findViewById(id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tvChangeStyle;
      TextView tvChangeStyle = rootView.findViewById(id);
      if (tvChangeStyle == null) {
        break missingId;
      }

      id = R.id.tv_nangle;
      TextView tvNangle = rootView.findViewById(id);
      if (tvNangle == null) {
        break missingId;
      }

      id = R.id.tv_norien;
      TextView tvNorien = rootView.findViewById(id);
      if (tvNorien == null) {
        break missingId;
      }

      id = R.id.tvPauseContinue;
      TextView tvPauseContinue = rootView.findViewById(id);
      if (tvPauseContinue == null) {
        break missingId;
      }

      id = R.id.tv_sangle;
      TextView tvSangle = rootView.findViewById(id);
      if (tvSangle == null) {
        break missingId;
      }

      id = R.id.tv_sorien;
      TextView tvSorien = rootView.findViewById(id);
      if (tvSorien == null) {
        break missingId;
      }

      id = R.id.v_compass;
      LuopanView vCompass = rootView.findViewById(id);
      if (vCompass == null) {
        break missingId;
      }

      id = R.id.v_shizixian;
      RelativeLayout vShizixian = rootView.findViewById(id);
      if (vShizixian == null) {
        break missingId;
      }

      id = R.id.v_shuipingyi;
      ShuipingyiView vShuipingyi = rootView.findViewById(id);
      if (vShuipingyi == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The cast assumes the layout's root is a
      // FrameLayout and throws ClassCastException otherwise.
      return new ActivityLuopanBinding((FrameLayout) rootView, tvAccuracy, tvChangeStyle, tvNangle,
          tvNorien, tvPauseContinue, tvSangle, tvSorien, vCompass, vShizixian, vShuipingyi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
