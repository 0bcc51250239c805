/*
 * Shows one page of a multi-page flow in which the user marks any number of channels, laid out as
 * two columns of toggle views, and stores them as integer codes in the enterChannel list of the
 * ToBeGreatParam object that every page shares. Each time the page becomes visible it reloads that
 * shared object and, if hadAppled is set, re-marks the stored codes. The Last button copies the
 * current marks into the shared list and moves the pager back to index 1. The Next button, after a
 * double-click guard, records the marks and either shows a prompt or hands control to the host
 * activity through OnFinish.
 */
package com.dalberex.ssds.ui.user.ui.userFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalberex.ssds.common.util.NoDoubleClickUtils;
import com.dalberex.ssds.common.widget.HackyViewPager;
import com.dalberex.ssds.skeleton.model.ToBeGreatParam;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.user.R;

import java.util.ArrayList;
import java.util.List;

public class AboutPlatformFragment extends Fragment {
    /**
     * Each child of these two containers is one channel option, and the view's own selected flag
     * is the only record of whether it is picked until the codes are copied into param.
     */
    private LinearLayout leftReasonContainer, rightReasonContainer;
    private List<Long> channelIds = new ArrayList<>();
    /**
     * Host activity, cast in onAttach; Next calls it only when at least one channel code has been
     * recorded.
     */
    private OnFinish callback;
    private TextView lastButton, nextButton;
    public ToBeGreatParam param;
    public HackyViewPager pager;

    private void loadParam() {
        param = ToBeGreatParam.getParam();
        if (param.hadAppled) {
            restoreSelection();
        }
    }

    /**
     * Rebuilds enterChannel from scratch: a left child at index i becomes code i + 1 and a right
     * child at index i becomes code i + 4, so the second left child gives 2 and the first right
     * child gives 4. Clearing first keeps codes from piling up when the user goes back more than
     * once.
     */
    private void collectSelectedChannels() {
        param.enterChannel.clear();
        for (int i = 0; i < leftReasonContainer.getChildCount(); i++) {
            View view = leftReasonContainer.getChildAt(i);
            if (view.isSelected()) {
                param.enterChannel.add(i + 1);
            }
        }
        for (int i = 0; i < rightReasonContainer.getChildCount(); i++) {
            View view = rightReasonContainer.getChildAt(i);
            if (view.isSelected()) {
                param.enterChannel.add(i + 4);
            }
        }
    }

    /**
     * Rebuilds codes with the same mapping as collectSelectedChannels, then uses the list being
     * empty or not to choose between the prompt and the callback.
     */
    private void submitChannels() {
        param.enterChannel.clear();
        for (int i = 0; i < leftReasonContainer.getChildCount(); i++) {
            View view = leftReasonContainer.getChildAt(i);
            if (view.isSelected()) {
                param.enterChannel.add(i + 1);
            }
        }
        for (int i = 0; i < rightReasonContainer.getChildCount(); i++) {
            View view = rightReasonContainer.getChildAt(i);
            if (view.isSelected()) {
                param.enterChannel.add(i + 4);
            }
        }
        if (param.enterChannel == null || param.enterChannel.size() == 0) {
            Toaster.show(getActivity(), getResources().getString(R.string.please_select_channel));
        } else {
            callback.onFinish();
        }
    }

    /**
     * Reverses the code mapping: a stored 3 marks left child index 2, a stored 5 marks right child
     * index 1. Views are only ever set to selected here, never cleared.
     */
    private void restoreSelection() {
        if (param.enterChannel != null && param.enterChannel.size() != 0) {
            for (int i = 0; i < param.enterChannel.size(); i++) {
                for (int j = 0; j < leftReasonContainer.getChildCount(); j++) {
                    if (param.enterChannel.get(i) == j + 1) {
                        leftReasonContainer.getChildAt(j).setSelected(true);
                    }
                }
                for (int j = 0; j < rightReasonContainer.getChildCount(); j++) {
                    if (param.enterChannel.get(i) == j + 4) {
                        rightReasonContainer.getChildAt(j).setSelected(true);
                    }
                }
            }
        }
    }

    /**
     * Each channel tap flips just that view, so several channels can be picked at once.
     */
    private void initEvent() {
        for (int i = 0; i < leftReasonContainer.getChildCount(); i++) {
            View child = leftReasonContainer.getChildAt(i);
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    child.setSelected(!child.isSelected());
                }
            });
        }
        for (int i = 0; i < rightReasonContainer.getChildCount(); i++) {
            View child = rightReasonContainer.getChildAt(i);
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    child.setSelected(!child.isSelected());
                }
            });
        }
        lastButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The marks are saved before the page changes, so they can be restored when the
                // user returns.
                collectSelectedChannels();
                pager.setCurrentItem(1);
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rapid repeat taps only show a warning and do not submit a second time.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    Toaster.show(getActivity(), getResources().getString(R.string.donot_touch_toast));
                    return;
                }
                submitChannels();
            }
        });
    }

    private void initView(View view) {
        lastButton = view.findViewById(R.id.tvLast);
        nextButton = view.findViewById(R.id.tvNext);
        leftReasonContainer = view.findViewById(R.id.llReasonLeft);
        rightReasonContainer = view.findViewById(R.id.llReasonRight);
        // The pager is found in the host activity's layout, not in this fragment's view, so the
        // activity must contain fragmentPager.
        pager = (HackyViewPager) getActivity().findViewById(R.id.fragmentPager);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Attaching to a context that does not implement OnFinish fails at once with a
            // ClassCastException instead of failing later on Next.
            callback = (AboutPlatformFragment.OnFinish) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement Fragment1CallBack");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_fragment_platform, container, false);
        initView(view);
        initEvent();
        return view;
    }

    /**
     * The shared param is read only when the page is shown, so it picks up whatever other pages
     * wrote to it in the meantime.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadParam();
        }
    }

    /**
     * Implemented by the host activity so it can go on once the channel step is done.
     */
    public interface OnFinish {
        void onFinish();
    }
}
