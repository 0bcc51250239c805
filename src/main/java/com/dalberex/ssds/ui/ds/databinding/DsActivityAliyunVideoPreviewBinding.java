/*
 * Binds the views of the ds_activity_aliyun_video_preview layout, whose root is a LinearLayout,
 * into final fields so callers reach them without their own lookups. Both inflate overloads build
 * the view tree and pass it to bind, and bind can also be called directly on a tree inflated
 * elsewhere. A binding is created only after icon_back, tv_complete and video_view are all found,
 * so its public fields are never null.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerPreviewView;
import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.ui.ds.R;

/**
 * 预览视频的播放界面
 */
public final class DsActivityAliyunVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final CustomTextView tvComplete;

  @NonNull
  public final AliyunVodPlayerPreviewView videoView;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private DsActivityAliyunVideoPreviewBinding(@NonNull LinearLayout root,
      @NonNull ImageView iconBack, @NonNull CustomTextView tvComplete,
      @NonNull AliyunVodPlayerPreviewView videoView) {
    this.root = root;
    this.iconBack = iconBack;
    this.tvComplete = tvComplete;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DsActivityAliyunVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityAliyunVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the inflater something to build the root's layout params from. The
    // false flag keeps inflate returning the new root rather than the parent. Attaching happens
    // afterwards and only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ds_activity_aliyun_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityAliyunVideoPreviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.icon_back;
      ImageView iconBack = (ImageView) rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      CustomTextView tvComplete = (CustomTextView) rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.video_view;
      AliyunVodPlayerPreviewView videoView = (AliyunVodPlayerPreviewView) rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new DsActivityAliyunVideoPreviewBinding((LinearLayout) rootView, iconBack, tvComplete,
          videoView);
    }
    // Here id still holds the value set just before the break, for example R.id.tv_complete when
    // only that view is missing. getResourceName turns it into a package:id/tv_complete form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
