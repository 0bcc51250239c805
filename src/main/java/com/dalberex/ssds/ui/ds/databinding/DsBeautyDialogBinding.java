/*
 * Holds typed references to the views of the ds_beauty_dialog layout, so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and hand it to bind. bind
 * resolves each required child by id, checks that it is present, and passes them all to the
 * private constructor. An instance therefore exists only with every field filled, and getRoot
 * returns the RelativeLayout root.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.ui.ds.R;

public final class DsBeautyDialogBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final ImageView ivClose;

@NonNull
public final LinearLayout llBg;

@NonNull
public final LinearLayout llLayout;

@NonNull
public final LinearLayout llToolBar;

@NonNull
public final SeekBar seekBar;

@NonNull
public final TextView tvBuffing;

@NonNull
public final TextView tvDefault;

@NonNull
public final TextView tvHazy;

@NonNull
public final TextView tvNatural;

@NonNull
public final TextView tvRuddy;

@NonNull
public final TextView tvSmooth;

@NonNull
public final CustomTextView tvTitle;

@NonNull
public final TextView tvValues;

@NonNull
public final TextView tvWhitening;

/**
 * Private, so bind is the only caller. It stores references and does no lookup or check, relying
 * on bind to have found every view first.
 */
private DsBeautyDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
    @NonNull LinearLayout llBg, @NonNull LinearLayout llLayout, @NonNull LinearLayout llToolBar,
    @NonNull SeekBar seekBar, @NonNull TextView tvBuffing, @NonNull TextView tvDefault,
    @NonNull TextView tvHazy, @NonNull TextView tvNatural, @NonNull TextView tvRuddy,
    @NonNull TextView tvSmooth, @NonNull CustomTextView tvTitle, @NonNull TextView tvValues,
    @NonNull TextView tvWhitening) {
this.rootView = rootView;
this.ivClose = ivClose;
this.llBg = llBg;
this.llLayout = llLayout;
this.llToolBar = llToolBar;
this.seekBar = seekBar;
this.tvBuffing = tvBuffing;
this.tvDefault = tvDefault;
this.tvHazy = tvHazy;
this.tvNatural = tvNatural;
this.tvRuddy = tvRuddy;
this.tvSmooth = tvSmooth;
this.tvTitle = tvTitle;
this.tvValues = tvValues;
this.tvWhitening = tvWhitening;
}

/**
 * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
 * methods without a cast.
 */
@Override
@NonNull
public RelativeLayout getRoot() {
return rootView;
}

/**
 * Inflates with no parent. LayoutInflater then has no parent to build layout params from, so the
 * root's layout_ attributes are not applied until the root is added somewhere.
 */
@NonNull
public static DsBeautyDialogBinding inflate(@NonNull LayoutInflater inflater) {
   return inflate(inflater, null, false);
}

/**
 * When attachToParent is true, parent must be non-null, because it is used directly for addView.
 */
@NonNull
public static DsBeautyDialogBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
   // attachToRoot is always false here, so inflate returns the layout root itself rather than
   // parent, which is the view bind needs. Attaching, when asked, happens separately right after.
   View root = inflater.inflate(R.layout.ds_beauty_dialog, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   // bind runs after the optional addView, so a missing child fails with the root already attached
   // to parent.
   return bind(root);
}

/**
 * findViewById searches the root and its descendants, and each result is cast to its expected
 * type. A view of another class under the same id raises ClassCastException instead of the
 * missing-view error.
 */
@NonNull
public static DsBeautyDialogBinding bind(@NonNull View rootView) {
   // Look up each required child; the first missing one is reported by its resource name.
   int id;
   // Each failed lookup breaks out of this labeled block and skips the return below. id still
   // holds the id just tried, so that id is the one reported. Lookups stop at the first miss, so
   // later missing views go unreported.
   missingId: {
     id = R.id.iv_close;
     ImageView ivClose = (ImageView) rootView.findViewById(id);
     if (ivClose == null) {
       break missingId;
     }

     id = R.id.ll_bg;
     LinearLayout llBg = (LinearLayout) rootView.findViewById(id);
     if (llBg == null) {
       break missingId;
     }

     id = R.id.ll_layout;
     LinearLayout llLayout = (LinearLayout) rootView.findViewById(id);
     if (llLayout == null) {
       break missingId;
     }

     id = R.id.ll_tool_bar;
     LinearLayout llToolBar = (LinearLayout) rootView.findViewById(id);
     if (llToolBar == null) {
       break missingId;
     }

     id = R.id.seek_bar;
     SeekBar seekBar = (SeekBar) rootView.findViewById(id);
     if (seekBar == null) {
       break missingId;
     }

     id = R.id.tv_buffing;
     TextView tvBuffing = (TextView) rootView.findViewById(id);
     if (tvBuffing == null) {
       break missingId;
     }

     id = R.id.tv_default;
     TextView tvDefault = (TextView) rootView.findViewById(id);
     if (tvDefault == null) {
       break missingId;
     }

     id = R.id.tv_hazy;
     TextView tvHazy = (TextView) rootView.findViewById(id);
     if (tvHazy == null) {
       break missingId;
     }

     id = R.id.tv_natural;
     TextView tvNatural = (TextView) rootView.findViewById(id);
     if (tvNatural == null) {
       break missingId;
     }

     id = R.id.tv_ruddy;
     TextView tvRuddy = (TextView) rootView.findViewById(id);
     if (tvRuddy == null) {
       break missingId;
     }

     id = R.id.tv_smooth;
     TextView tvSmooth = (TextView) rootView.findViewById(id);
     if (tvSmooth == null) {
       break missingId;
     }

     id = R.id.tv_title;
     CustomTextView tvTitle = (CustomTextView) rootView.findViewById(id);
     if (tvTitle == null) {
       break missingId;
     }

     id = R.id.tv_values;
     TextView tvValues = (TextView) rootView.findViewById(id);
     if (tvValues == null) {
       break missingId;
     }

     id = R.id.tv_whitening;
     TextView tvWhitening = (TextView) rootView.findViewById(id);
     if (tvWhitening == null) {
       break missingId;
     }

     // The argument is cast to RelativeLayout, so bind fails with ClassCastException if handed a
     // root of a different type, even when every child is found.
     return new DsBeautyDialogBinding((RelativeLayout) rootView, ivClose, llBg, llLayout,
         llToolBar, seekBar, tvBuffing, tvDefault, tvHazy, tvNatural, tvRuddy, tvSmooth, tvTitle,
         tvValues, tvWhitening);
   }
   // Example: if every view through tv_title is found but tv_values is not, id equals
   // R.id.tv_values here, and the message ends with that id's full resource name.
   String missingId = rootView.getResources().getResourceName(id);
   // Failure is a NullPointerException carrying the name, never a null return, so a caller gets
   // either a complete binding or an exception.
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
