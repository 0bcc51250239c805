/*
 * Shows one page of ten consecutive entries from the bean's liuNianList, each as a row with its
 * yearLunar text and year number. newInstance stores the page index and bean in the arguments
 * bundle, and onViewCreated reads them back before building the rows.
 */
package com.dalberex.ssds.ui.ds.ui.bazipaipan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberex.ssds.common.app.BaseFragment;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.bazipaipan.PaipanBean.PaiPanData;

public class PaiPanYearFragment extends BaseFragment {

    private PaiPanData.DataBean dataBean;
    private int yearPageIndex;
    private LinearLayout liuNianContainer;

    public PaiPanYearFragment(){}

    /**
     * Page n covers list indexes n*10 to n*10+9, so the bean's liuNianList must hold at least that
     * many entries.
     */
    public static PaiPanYearFragment newInstance(int yearPageIndex,PaiPanData.DataBean data){
        PaiPanYearFragment fragment = new PaiPanYearFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("PANPAI_YEAR_NUMBER",yearPageIndex);
        bundle.putSerializable("PANPAI_YEAR",data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_paipan_year,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments no rows are built and the fields stay unset.
        if(bundle == null){
            return;
        }
        yearPageIndex = bundle.getInt("PANPAI_YEAR_NUMBER");
        dataBean = (PaiPanData.DataBean) bundle.getSerializable("PANPAI_YEAR");
        initView(view);
    }

    private void initView(View view) {
        liuNianContainer = view.findViewById(R.id.llLiuNian);
        // Starts from an empty container so only the ten rows built below are shown.
        liuNianContainer.removeAllViews();
        for(int i=0;i<10;i++){
            View liuNianView = LayoutInflater.from(getActivity()).inflate(R.layout.item_paipan_liulian,null);
            // Weight 1 on every row splits the container's space evenly among the ten rows.
            liuNianView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT,1));
            TextView daYunTextView = liuNianView.findViewById(R.id.tvDaYun);
            TextView nianTextView = liuNianView.findViewById(R.id.tvNian);
            // Example: page 2 with i = 3 reads entry 23.
            daYunTextView.setText(dataBean.liuNianList.get(yearPageIndex*10+i).yearLunar);
            nianTextView.setText(dataBean.liuNianList.get(yearPageIndex*10+i).year+"");
            liuNianContainer.addView(liuNianView);
        }
    }
}
