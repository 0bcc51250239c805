/*
 * Displays one page of at most four masters, taken from a list passed in the fragment arguments.
 * newInstance stores the page index and the list; onViewCreated reads them back, and initView
 * slices out that page's entries. bindList shows those entries with a BaseQuickAdapter that
 * renders name, level icon, avatar and title, and a tap on a row opens GreatIntroduceActivity for
 * that master's userId. If the arguments are missing, nothing is bound.
 */
package com.dalberex.ssds.ui.ds.ui.flash;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.app.BaseFragment;
import com.dalberex.ssds.common.recyclerview.adapter.BaseQuickAdapter;
import com.dalberex.ssds.common.recyclerview.holder.BaseViewHolder;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.model.newHome.ZoneMaster;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.great.GreatIntroduceActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ServiceMasterFragment extends BaseFragment {
    private RecyclerView recyclerView;

    //item的数据源
    private List<ZoneMaster.ZoneMasterList> masters = new ArrayList<>();
    private List<ZoneMaster.ZoneMasterList> allMasters = new ArrayList<>();
    /**
     * Zero-based page index, overwritten from the arguments in onViewCreated.
     */
    private int page = 0;
    //个人信息
    private Account account;
    /**
     * Sets a new layout manager and adapter on each call; convert reads each row's fields from
     * masterList by position.
     */
    private void bindList(final List<ZoneMaster.ZoneMasterList> masterList){
        // 创建线性layout manager 是默认的
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new BaseQuickAdapter<ZoneMaster.ZoneMasterList, BaseViewHolder>(recyclerView, R.layout.item_flash_master, masterList) {
            @Override
            public void convert(BaseViewHolder holder, final ZoneMaster.ZoneMasterList master, final int position, boolean isSelected) {
                TextView masterName = (TextView) holder.getView(R.id.tvTitle);
                masterName.setText(masterList.get(position).name);
                TextView masterDesc = (TextView) holder.getView(R.id.tvDesc);
                // The description width is the screen width less 20 dp, with the dp value
                // converted to pixels by AndroidUtils.dp2px.
                int width = (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth()
                            - AndroidUtils.dp2px(getContext(), 20.0F));
                masterDesc.setWidth(width);

                ImageView level = (ImageView) holder.getView(R.id.ivName);
                // Levels 1, 2 and 3 select the old, pro and star icons; any other value sets no
                // image here.
                if (masterList.get(position).professionLevel.equals("1")) {
                    level.setImageResource(R.drawable.ic_master_old);
                }else if (masterList.get(position).professionLevel.equals("2")) {
                    level.setImageResource(R.drawable.ic_master_pro);
                } else if (masterList.get(position).professionLevel.equals("3")) {
                    level.setImageResource(R.drawable.ic_master_star);
                }
                RoundRectImageView avatar = (RoundRectImageView) holder.getView(R.id.ivAvatar);
                Skeleton.component().appNavigator()
                        .loadUrlToImageView(avatar, getContext(), masterList.get(position).imgPath);
                // tvDesc is the same view as masterDesc, so it receives greatTitle after its width
                // has been set.
                holder.setText(R.id.tvDesc, masterList.get(position).greatTitle);
                View layout = holder.convertView;
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is captured at bind time, so the click opens the master this
                        // row was bound to.
                        startActivity(new Intent(GreatIntroduceActivity.actionView(getContext(), masterList.get(position).userId)));
                    }
                });
            }
        });
    }
    private void initView(View contentView){
        recyclerView = contentView.findViewById(R.id.rvMaster);
        // The page count is the list size divided by four, rounded up: 10 masters give ceil(2.5) =
        // 3 pages. An empty list gives 0 pages and binds nothing, and so does a page index at or
        // above the count.
        double all = Double.parseDouble("" + masters.size());
        double ceil = Math.ceil(all / 4);
        // page through the masters four at a time, binding only the requested page
        for (int i = 0; i < ceil; i++){
            if (i == page) {
                List<ZoneMaster.ZoneMasterList> list = new ArrayList<>();
                // Four or fewer masters make a single page, which is bound whole.
                if (masters.size() <= 4){
                    list.addAll(masters);
                } else if (masters.size() <= 4){
                    list.addAll(masters);
                }else {
                    // Worked through for 10 masters: page 0 takes indexes 0 to 3; page 1 has 10 -
                    // 4 = 6 left, more than four, so it takes 4 to 7; page 2 has 10 - 8 = 2 left,
                    // so it takes 8 and 9.
                    if (i == 0){
                        for (int j = i; j < 4; j++){
                            list.add(masters.get(j));
                        }
                    }else {
                        if (masters.size() - i * 4 <= 4){
                            for (int j = 0; j < masters.size() - i * 4; j++){
                                list.add(masters.get(j + i * 4));
                            }
                        }else {
                            for (int j = 0; j < 4; j++){
                                list.add(masters.get(j + i * 4));
                            }
                        }
                    }
                }
                bindList(list);
            }
        }


    }
    public static ServiceMasterFragment newInstance(int page, List<ZoneMaster.ZoneMasterList> masters){
        ServiceMasterFragment servicePagerFragment = new ServiceMasterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("manualmessage", page);
        // The list must be Serializable, such as an ArrayList, or this cast throws
        // ClassCastException.
        bundle.putSerializable("list", (Serializable) masters);
        servicePagerFragment.setArguments(bundle);
        return servicePagerFragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service_master, container, false);
    }
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args == null) {
            return;
        }

        page = args.getInt("manualmessage");
        // The page is read from the manualmessage key, which defaults to 0 when absent, and the
        // list stored by newInstance is read back with an unchecked cast.
        masters = (List<ZoneMaster.ZoneMasterList>) args.getSerializable("list");
        account = AccountCache.getInstance().getAccount();

        initView(view);
    }
}
