/*
 * Shows the step of a multi-page flow that collects the user's offered services, a reply-time tag,
 * the month their work began, and two free-text fields (summary and experience), all written into
 * the shared ToBeGreatParam object. Reply tags are fetched once when the view is created and
 * become a single-choice row of views. The service list is fetched again every time the page
 * becomes visible, and a synthetic "All" entry with id 0 is put in front of it. The text watchers,
 * the picker and the click handlers write into param as the user acts. Next runs validation and
 * moves the pager to index 2, while Last moves it to index 0.
 */
package com.dalberex.ssds.ui.user.ui.userFragment;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.util.SimpleTextWatcher;
import com.dalberex.ssds.common.util.TimeManager;
import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.common.widget.HackyViewPager;
import com.dalberex.ssds.common.widget.NestedGridView;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.model.MainService;
import com.dalberex.ssds.skeleton.model.ReplyTag;
import com.dalberex.ssds.skeleton.model.ToBeGreatParam;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.user.R;
import com.dalberex.ssds.ui.user.UserModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AboutProfessionFragment extends Fragment implements View.OnClickListener {
    private NestedScrollView scrollView;
    private NestedGridView projectGrid;
    private FlowLayout replyTimeLayout;
    private RelativeLayout jobTimeLayout, summaryLayout, experLayout;
    private TextView jobTimeText, introCountText, experienceCountText, summaryText, experText, summaryCopyButton, experCopyButton;
    private TextView lastButton, nextButton;
    private LinearLayout showSummaryLayout, showExperLayout;
    private EditText introInput, experienceInput;
    private ServiceAdapter serviceAdapter;

    /**
     * Same list object the adapter shows, with the "All" entry at index 0, so services.size() - 1
     * is the number of real services.
     */
    private List<MainService> services;
    public ToBeGreatParam param;
    private ClipboardManager clipboard;
    private Activity activity;

    private TimePickerView timePicker;
    private Account account;
    /**
     * Filled by loadReplyTags; the order of these tags matches the order of the children in
     * replyTimeLayout, which restoreFields relies on.
     */
    private ArrayList<ReplyTag> replyTags;
    /**
     * Used only as the denominator in the character counters; nothing in this class cuts input
     * down to this length.
     */
    private int maxCount = 500;
    public HackyViewPager pager;

    public static boolean containsEmoji(String source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isValidChar(codePoint)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isValidChar(char codePoint) {
        return (codePoint == 0x0000) || (codePoint == 0x0009) || (codePoint == 0x000A) || (codePoint == 0x000D)

                || (codePoint >= 0x0020 && codePoint <= 0xD7FF) || (codePoint >= 0xE000 && codePoint <= 0xFFFD) || (codePoint >= 0x10000 && codePoint <= 0x10FFFF);
    }

    private void initEvent() {
        scrollView.setOnClickListener(this);
        jobTimeLayout.setOnClickListener(this);
        lastButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        showSummaryLayout.setOnClickListener(this);
        showExperLayout.setOnClickListener(this);
        summaryCopyButton.setOnClickListener(this);
        experCopyButton.setOnClickListener(this);
        // Every edit is copied straight into param, so the shared object matches the inputs even
        // if the user leaves without pressing Next; the counter shows length over maxCount, for
        // example "12/500".
        introInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                int num = s.length();
                introCountText.setText(num + "/" + maxCount);
                param.summary = s.toString();
            }
        });
        experienceInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                int num = s.length();
                experienceCountText.setText(num + "/" + maxCount);
                param.experience = s.toString();
            }
        });

    }

    private void initView(View view) {
        scrollView = view.findViewById(R.id.scrollView);
        projectGrid = view.findViewById(R.id.gvMainProject);
        serviceAdapter = new ServiceAdapter();
        projectGrid.setAdapter(serviceAdapter);
        replyTimeLayout = view.findViewById(R.id.flReplyTime);
        jobTimeLayout = view.findViewById(R.id.rlJobTime);
        jobTimeText = view.findViewById(R.id.tvJobTime);
        clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        introInput = view.findViewById(R.id.etIntro);
        introCountText = view.findViewById(R.id.tvIntroFontCount);
        experienceInput = view.findViewById(R.id.etExperience);
        experienceCountText = view.findViewById(R.id.tvExperienceCount);
        showSummaryLayout = view.findViewById(R.id.llShowSummary);
        showExperLayout = view.findViewById(R.id.llShowExper);
        summaryLayout = view.findViewById(R.id.rlSummary);
        experLayout = view.findViewById(R.id.rlExper);
        summaryText = view.findViewById(R.id.tvSummaryText);
        experText = view.findViewById(R.id.tvExperText);
        summaryCopyButton = view.findViewById(R.id.tvSummaryCopy);
        experCopyButton = view.findViewById(R.id.tvExperCopy);
        lastButton = view.findViewById(R.id.tvLast);
        nextButton = view.findViewById(R.id.tvNext);
        pager = getActivity().findViewById(R.id.fragmentPager);

        // The picker is built once per view, and its upper limit is fixed at the server time read
        // at this moment.
        initTimePicker();
    }

    private void initTimePicker() {
        // the latest selectable date is the server's current time
        Date nowDate = new Date(TimeManager.getInstance().getServiceTime());
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(nowDate);
        timePicker = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // The check uses the device clock while the picker's range uses server time.
                // getYear and getMonth give years since 1900 and 0-based months on both sides, so
                // comparing them is consistent.
                Date now = new Date();
                int thisYear = now.getYear();
                int thisMonth = now.getMonth();
                int chooseYear = date.getYear();
                int chooseMonth = date.getMonth();
                // only months before the current one are accepted
                if (thisYear > chooseYear || (thisYear == chooseYear && thisMonth > chooseMonth)) {
                    // Only year and month are picked (see setType), so the stored jobTime is the
                    // chosen date's millisecond value and the label shows only year and month.
                    String time = DateTimeUtils.dateToString(date, "yyyy年MM月");
                    param.jobTime = date.getTime();
                    jobTimeText.setText(time);
                } else {
                    Toaster.show(activity, getResources().getString(R.string.common__time_later));
                }
            }
        })
                .setOutSideCancelable(false)
                .setSubmitColor(0xFF000000)
                .setCancelColor(0xFF000000)
                .setRangDate(null, selectedDate)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel(getString(R.string.year), getString(R.string.month), getString(R.string.day), "",
                        getString(R.string.minute), getString(R.string.seconds))
                .build();

    }

    /**
     * Runs every time the page is shown. With no cached account it returns before touching param
     * or the views; otherwise it sets the counters from the stored text, reloads services, and
     * refills the inputs if hadAppled is set.
     */
    private void loadParam() {
        account = AccountCache.getInstance().getAccount();
        if (account == null) return;
        param = ToBeGreatParam.getParam();
        if (TextUtils.isEmpty(param.summary)) {
            introCountText.setText("0" + "/" + maxCount);
        } else {
            introCountText.setText(param.summary.length() + "/" + maxCount);
        }
        if (TextUtils.isEmpty(param.experience)) {
            experienceCountText.setText("0" + "/" + maxCount);
        } else {
            experienceCountText.setText(param.experience.length() + "/" + maxCount);
        }
        loadServices();
        if (param.hadAppled) {
            restoreFields();
        }
    }

    private void loadReplyTags() {
        new ProgressDialogTask<Void, Void, List<ReplyTag>>(getFragmentManager(), null) {
            @Override
            public List<ReplyTag> doTask(Void... params) throws Exception {
                // Returns the reply tag list for argument 2; once it succeeds, a non-null result
                // is turned into views by setReplyTime.
                return UserModel.model().getReplyTagList(2);
            }

            @Override
            public void onSuccess(List<ReplyTag> replyTags) {
                super.onSuccess(replyTags);
                // The cast requires the model to return an ArrayList.
                AboutProfessionFragment.this.replyTags = (ArrayList<ReplyTag>) replyTags;
                if (AboutProfessionFragment.this.replyTags != null) {
                    setReplyTime(AboutProfessionFragment.this.replyTags);
                }

            }
        }.executeOnDefaultThreadPool();
    }

    private void loadServices() {
        new ProgressDialogTask<Void, Void, List<MainService>>(getFragmentManager(), null) {
            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                Toaster.show(getActivity(), ex, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public List<MainService> doTask(Void... params) throws Exception {
                showIndeterminate(R.string.common__loading);
                return UserModel.model().getAllowedApplyService();
            }

            @Override
            public void onSuccess(List<MainService> mainServices) {
                super.onSuccess(mainServices);
                if (mainServices != null) {
                    services = mainServices;
                    // The synthetic "All" entry uses id 0, the value the adapter and submit treat
                    // as "every service"; inserting it into mainServices also changes services,
                    // since both names point to the same list.
                    MainService allProject = new MainService();
                    allProject.id = 0L;
                    allProject.serviceName = getResources().getString(R.string.all);
                    mainServices.add(0, allProject);
                    serviceAdapter.updateServices(services);
                }

            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Setting the input text also fires the text watchers, which write the same values back into
     * param. A reply tag is marked only if the tags have already loaded, and it is matched by
     * position, so child i of replyTimeLayout must belong to replyTags.get(i).
     */
    private void restoreFields() {
        introInput.setText(param.summary);
        experienceInput.setText(param.experience);
        jobTimeText.setText(DateTimeUtils.longToString(param.jobTime, "yyyy年MM月"));
        if (replyTags != null && replyTags.size() > 0) {
            for (int i = 0; i < replyTags.size(); i++) {
                if (param.replyTag == replyTags.get(i).id) {
                    replyTimeLayout.getChildAt(i).setSelected(true);
                }
            }
        }
    }

    private void showTimePicker() {
        if (timePicker != null) {
            // A jobTime of 0 means no month has been chosen yet, so the picker keeps its default
            // date.
            if (param.jobTime != 0) {
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.setTime(new Date(param.jobTime));
                timePicker.setDate(selectedDate);
            }
            timePicker.show();
        }
    }

    /**
     * Builds one view per tag and appends it to replyTimeLayout. A tap clears every tag view and
     * then marks the tapped one, so exactly one stays selected, and its id is stored in
     * param.replyTag.
     */
    private void setReplyTime(ArrayList<ReplyTag> tags) {
        if (tags != null && tags.size() > 0) {
            for (int i = 0; i < tags.size(); i++) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.user_item_radius_service, null);
                TextView textView = view.findViewById(R.id.tvTitle);
                textView.setText(tags.get(i).tagName);
                final int index = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int j = 0; j < tags.size(); j++) {
                            replyTimeLayout.getChildAt(j).setSelected(false);
                        }
                        v.setSelected(true);
                        param.replyTag = tags.get(index).id;
                    }
                });
                replyTimeLayout.addView(view);
            }
        }
    }

    private void submit() {
        String time = jobTimeText.getText().toString().trim();
        String summary = introInput.getText().toString().trim();
        String experience = experienceInput.getText().toString().trim();
        // An id of 0 in the selection stands for "All" and is replaced by the ids of the real
        // services listed after it in services before the emptiness check.
        if (param.service.contains(0L)){
            param.service.clear();
            for (int i = 1;i < services.size();i++){
                param.service.add(services.get(i).id);
            }
        }
        if (param.service == null || param.service.size() == 0) {
            Toaster.show(activity, getResources().getString(R.string.please_fill_service));
            return;
        }
        // A replyTag of 0 means no tag has been tapped.
        if (param.replyTag == 0) {
            Toaster.show(activity, getResources().getString(R.string.please_fill_reply_time));
            return;
        }
        // Reads the displayed month label, not param.jobTime, so the check passes once the picker
        // or restoreFields has filled the label.
        if (TextUtils.isEmpty(time)) {
            Toaster.show(activity, getResources().getString(R.string.please_fill_working_time));
            return;
        }

        // The checks run in a fixed order and each returns on failure, so the user sees only the
        // first problem; summary and experience are trimmed before the empty and emoji checks.
        if (TextUtils.isEmpty(summary)) {
            Toaster.show(activity, getResources().getString(R.string.please_fill_summary));
            return;
        }
        if (containsEmoji(summary)) {
            Toaster.show(activity, getResources().getString(R.string.summary_error));
            return;
        }
        if (TextUtils.isEmpty(experience)) {
            Toaster.show(activity, getResources().getString(R.string.please_fill_experience));
            return;
        }
        if (containsEmoji(experience)) {
            Toaster.show(activity, getResources().getString(R.string.experience_error));
            return;
        }
        pager.setCurrentItem(2);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rlJobTime) {
            showTimePicker();
        } else if (v.getId() == R.id.tvLast) {
            pager.setCurrentItem(0);
        } else if (v.getId() == R.id.tvNext) {
            submit();
        } else if (v.getId() == R.id.llShowSummary) {
            summaryLayout.setVisibility(summaryLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (v.getId() == R.id.llShowExper) {
            experLayout.setVisibility(experLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (v.getId() == R.id.tvSummaryCopy) {
            // Copies the sample text shown in the expandable panel to the clipboard and then
            // closes that panel.
            clipboard.setText(summaryText.getText().toString());
            Toaster.show(activity, getResources().getString(R.string.success_copy));
            summaryLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.tvExperCopy) {
            clipboard.setText(experText.getText().toString());
            Toaster.show(activity, getResources().getString(R.string.success_copy));
            experLayout.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_fragment_profession, container, false);
        // Kept for the toasts in the picker callback and in submit, which run from listeners after
        // creation.
        activity = getActivity();
        initView(view);
        // Reply tags are loaded only here, once per view, so tag views are not added again each
        // time the page becomes visible.
        loadReplyTags();
        initEvent();
        return view;
    }

    /**
     * Shows the services as a grid of toggle labels whose selected state comes from param.service,
     * not from the views. It is redrawn after every tap through notifyDataSetChanged.
     */
    public class ServiceAdapter extends BaseAdapter {
        private List<MainService> services;

        @Override
        public MainService getItem(int i) {
            return services == null ? null : services.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position is used as the id; the service id itself is read from getItem.
            return i;
        }

        public void updateServices(List<MainService> servs) {
            this.services = servs;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return services == null ? 0 : services.size();
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ServiceViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.user_item_radius_service, null);
                holder = new ServiceViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ServiceViewHolder) convertView.getTag();
            }
            final MainService item = getItem(i);
            holder.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Let N be the number of real services. Tapping "All" when the selection is
                    // neither full (size N) nor already "All" replaces it with just 0; otherwise
                    // it removes 0. Tapping a real service when the selection is full or "All"
                    // clears it first, then toggles that id. With N = 3 and selection {0}, tapping
                    // service 7 gives {7}; tapping it again gives {}.
                    if (item.id == 0) {
                        if (param.service.size() != services.size()-1 && !param.service.contains(0L)) {
                            param.service.clear();
                            param.service.add(0L);
                        } else {
                            param.service.remove(0L);
                        }
                    } else {
                        if (param.service.size() == services.size()-1 || param.service.contains(0L)) {
                            param.service.clear();
                        }
                        if (param.service.contains(item.id)) {
                            param.service.remove(item.id);
                        } else {
                            param.service.add(item.id);
                        }
                    }
                    notifyDataSetChanged();
                }
            });
            holder.titleView.setText(item.serviceName);
            // A full or "All" selection highlights only position 0, so the grid shows a single
            // "All" chip instead of every service; otherwise each label is highlighted if its id
            // is in the selection.
            if (param.service != null && param.service.size() != 0) {
                if (param.service.size() == services.size()-1 || param.service.contains(0L)) {
                    holder.titleView.setSelected(i == 0);
                } else {
                    holder.titleView.setSelected(param.service.contains(item.id));
                }
            } else {
                holder.titleView.setSelected(false);
            }
            return convertView;
        }

        public class ServiceViewHolder {
            public TextView titleView;

            public ServiceViewHolder(View view) {
                titleView = view.findViewById(R.id.tvTitle);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadParam();
            // The page is reloaded and scrolled back to the top every time it comes into view, so
            // the user always starts at the first field.
            scrollView.scrollTo(0, 0);
        }
    }
}
