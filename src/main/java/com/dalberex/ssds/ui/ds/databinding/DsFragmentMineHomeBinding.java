/*
 * Binds the views of the ds_fragment_mine_home layout to typed fields. These include custom views
 * such as CalendarFortuneLayout, MineUserInfoView and StudentStatusCardView, two RecyclerViews and
 * a CustomScrollView. Every creation path leads into bind. The inflate methods first build the
 * tree from R.layout.ds_fragment_mine_home, and bind can also wrap a tree the caller already has.
 * bind checks sixteen ids in order and only then calls the private constructor, so a binding
 * always holds every view. It throws on the first id it cannot find.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bc.ymwh.main.view.CalendarFortuneLayout;
import com.bc.ymwh.main.view.CustomLinearLayout;
import com.bc.ymwh.main.view.mine.MineUserInfoView;
import com.bc.ymwh.view.StudentStatusCardView;
import com.dalberex.ssds.common.widget.CustomScrollView;
import com.dalberex.ssds.ui.ds.R;

public final class DsFragmentMineHomeBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot; it must be a LinearLayout or the cast
   * in bind fails.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field takes its name from the layout id in camelCase, so calendar_fortune becomes
   * calendarFortune; renaming an id in the layout changes both the field name and the lookup in
   * bind.
   */
  @NonNull
  public final CalendarFortuneLayout calendarFortune;

  @NonNull
  public final CustomLinearLayout contactNumber;

  @NonNull
  public final CustomLinearLayout iconAbout;

  @NonNull
  public final LinearLayout llCalendarFortune;

  @NonNull
  public final LinearLayout llOnlineConsultation;

  @NonNull
  public final LinearLayout llStudentStatus;

  /**
   * mineRecyclerUn and mineRecyclerView are separate lists with different ids, and each is checked
   * on its own in bind.
   */
  @NonNull
  public final RecyclerView mineRecyclerUn;

  @NonNull
  public final RecyclerView mineRecyclerView;

  @NonNull
  public final CustomScrollView mineScrollView;

  @NonNull
  public final MineUserInfoView mineUserInfo;

  @NonNull
  public final CustomLinearLayout onlineConsultation;

  @NonNull
  public final StudentStatusCardView studentStatusCard;

  @NonNull
  public final TextView tvInviteFriends;

  @NonNull
  public final TextView tvInviteFriendsJoin;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  private DsFragmentMineHomeBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarFortuneLayout calendarFortune, @NonNull CustomLinearLayout contactNumber,
      @NonNull CustomLinearLayout iconAbout, @NonNull LinearLayout llCalendarFortune,
      @NonNull LinearLayout llOnlineConsultation, @NonNull LinearLayout llStudentStatus,
      @NonNull RecyclerView mineRecyclerUn, @NonNull RecyclerView mineRecyclerView,
      @NonNull CustomScrollView mineScrollView, @NonNull MineUserInfoView mineUserInfo,
      @NonNull CustomLinearLayout onlineConsultation,
      @NonNull StudentStatusCardView studentStatusCard, @NonNull TextView tvInviteFriends,
      @NonNull TextView tvInviteFriendsJoin, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.calendarFortune = calendarFortune;
    this.contactNumber = contactNumber;
    this.iconAbout = iconAbout;
    this.llCalendarFortune = llCalendarFortune;
    this.llOnlineConsultation = llOnlineConsultation;
    this.llStudentStatus = llStudentStatus;
    this.mineRecyclerUn = mineRecyclerUn;
    this.mineRecyclerView = mineRecyclerView;
    this.mineScrollView = mineScrollView;
    this.mineUserInfo = mineUserInfo;
    this.onlineConsultation = onlineConsultation;
    this.studentStatusCard = studentStatusCard;
    this.tvInviteFriends = tvInviteFriends;
    this.tvInviteFriendsJoin = tvInviteFriendsJoin;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsFragmentMineHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until someone
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsFragmentMineHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root; when attachToRoot
    // is true, inflate instead returns the parent, which bind would then search and cast wrongly.
    View root = inflater.inflate(R.layout.ds_fragment_mine_home, parent, false);
    // Attaching is done here by hand after inflation; with attachToParent true a null parent
    // cannot be used.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsFragmentMineHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error below.
    int id;
    missingId: {
      // Lookup order decides which id the error reports: with both mine_user_info and
      // tvUserAgreement absent, the loop stops at mine_user_info and never reaches the later one.
      id = R.id.calendar_fortune;
      // findViewById also checks rootView itself, so an id on the root would match the root.
      CalendarFortuneLayout calendarFortune = rootView.findViewById(id);
      if (calendarFortune == null) {
        break missingId;
      }

      id = R.id.contact_number;
      CustomLinearLayout contactNumber = rootView.findViewById(id);
      if (contactNumber == null) {
        break missingId;
      }

      id = R.id.icon_about;
      CustomLinearLayout iconAbout = rootView.findViewById(id);
      if (iconAbout == null) {
        break missingId;
      }

      id = R.id.ll_calendar_fortune;
      LinearLayout llCalendarFortune = rootView.findViewById(id);
      if (llCalendarFortune == null) {
        break missingId;
      }

      id = R.id.ll_online_consultation;
      LinearLayout llOnlineConsultation = rootView.findViewById(id);
      if (llOnlineConsultation == null) {
        break missingId;
      }

      id = R.id.ll_student_status;
      LinearLayout llStudentStatus = rootView.findViewById(id);
      if (llStudentStatus == null) {
        break missingId;
      }

      id = R.id.mine_recycler_un;
      RecyclerView mineRecyclerUn = rootView.findViewById(id);
      if (mineRecyclerUn == null) {
        break missingId;
      }

      id = R.id.mine_recycler_view;
      RecyclerView mineRecyclerView = rootView.findViewById(id);
      if (mineRecyclerView == null) {
        break missingId;
      }

      id = R.id.mine_scroll_view;
      CustomScrollView mineScrollView = rootView.findViewById(id);
      if (mineScrollView == null) {
        break missingId;
      }

      id = R.id.mine_user_info;
      MineUserInfoView mineUserInfo = rootView.findViewById(id);
      if (mineUserInfo == null) {
        break missingId;
      }

      id = R.id.online_consultation;
      CustomLinearLayout onlineConsultation = rootView.findViewById(id);
      if (onlineConsultation == null) {
        break missingId;
      }

      id = R.id.student_status_card;
      StudentStatusCardView studentStatusCard = rootView.findViewById(id);
      if (studentStatusCard == null) {
        break missingId;
      }

      id = R.id.tv_invite_friends;
      TextView tvInviteFriends = rootView.findViewById(id);
      if (tvInviteFriends == null) {
        break missingId;
      }

      id = R.id.tv_invite_friends_join;
      TextView tvInviteFriendsJoin = rootView.findViewById(id);
      if (tvInviteFriendsJoin == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // Built only after all sixteen lookups succeeded; a root that is not a LinearLayout still
      // fails here with ClassCastException.
      return new DsFragmentMineHomeBinding((LinearLayout) rootView, calendarFortune, contactNumber,
          iconAbout, llCalendarFortune, llOnlineConsultation, llStudentStatus, mineRecyclerUn,
          mineRecyclerView, mineScrollView, mineUserInfo, onlineConsultation, studentStatusCard,
          tvInviteFriends, tvInviteFriendsJoin, tvPrivacyPolicy, tvUserAgreement);
    }
    // getResourceName needs the id still known to the root's resources, which holds here because
    // id was just taken from R.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message carries the full resource name
    // of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
