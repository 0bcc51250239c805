/*
 * Binds layout_chat_input: an EditText for the message, an input icon, a message container, a font
 * count text view and a send text view, all under a LinearLayout root. inflate creates the root
 * and passes it to bind. bind resolves the five ids in field order and returns a binding only if
 * every one is found. Fields are public and final, so callers read them directly, and the binding
 * keeps no other state.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;

public final class LayoutChatInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMsgInput;

  @NonNull
  public final ImageView iconInput;

  @NonNull
  public final LinearLayout layoutMessage;

  @NonNull
  public final TextView tvFontCount;

  @NonNull
  public final TextView tvSend;

  private LayoutChatInputBinding(@NonNull LinearLayout rootView, @NonNull EditText etMsgInput,
      @NonNull ImageView iconInput, @NonNull LinearLayout layoutMessage,
      @NonNull TextView tvFontCount, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etMsgInput = etMsgInput;
    this.iconInput = iconInput;
    this.layoutMessage = layoutMessage;
    this.tvFontCount = tvFontCount;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation; actual attachment happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_chat_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatInputBinding bind(@NonNull View rootView) {
    // If et_msg_input and icon_input are found but layout_message is missing, the two found views
    // are dropped and the exception names layout_message; tv_font_count and tv_send are not looked
    // up.
    int id;
    missingId: {
      id = R.id.et_msg_input;
      // When a view with this id exists but is not an EditText, the cast fails with
      // ClassCastException rather than the missing-id exception.
      EditText etMsgInput = (EditText) rootView.findViewById(id);
      if (etMsgInput == null) {
        break missingId;
      }

      id = R.id.icon_input;
      ImageView iconInput = (ImageView) rootView.findViewById(id);
      if (iconInput == null) {
        break missingId;
      }

      id = R.id.layout_message;
      LinearLayout layoutMessage = (LinearLayout) rootView.findViewById(id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.tv_font_count;
      TextView tvFontCount = (TextView) rootView.findViewById(id);
      if (tvFontCount == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = (TextView) rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      return new LayoutChatInputBinding((LinearLayout) rootView, etMsgInput, iconInput,
          layoutMessage, tvFontCount, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
