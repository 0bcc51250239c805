/*
 * Shows one page of saved chart orders of a single type and lets the user delete entries.
 * newInstance stores the type in the arguments. The base list fragment calls createDataSetAdapter
 * and createUiController, onCreateView sets the empty view's first state, and onViewCreated starts
 * the load through presenter() with the cached account's user id. PaiPanOrderAdapter binds each
 * row through a PaiPanOrderViewHolder kept in the view tag. The row's delete text opens a confirm
 * dialog, whose positive button calls requestDeleteOrder; that method removes the row from the
 * adapter once the background call succeeds.
 */
package com.dalberex.ssds.ui.ds.ui.bazipaipan;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.ui.dataset.AbsDataSetListFragment;
import com.dalberex.ssds.common.ui.dataset.DataSetHeaderListUiController;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
import com.dalberex.ssds.common.util.NetStateUtil;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.ViewFinder;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.bazipaipan.PaipanBean.EightCharParam;
import com.dalberex.ssds.ui.ds.ui.bazipaipan.PaipanBean.PaiPanOrderDatass;
import com.github.kayvannj.permission_utils.PermissionUtil;
import com.umeng.analytics.MobclickAgent;

public class PaiPanKuFragment extends AbsDataSetListFragment {
    private TextView titleView;
    private PaiPanOrderAdapter orderAdapter;
    private EmptyView emptyView;
    /**
     * Assigned in createDataSetAdapter and again in onViewCreated. The onViewCreated value is the
     * one sent with the list request.
     */
    private int paiPanType;
    /**
     * Read once in onCreate; when it is null, onViewCreated starts no load.
     */
    private Account account;

    /**
     * PaiPanKuListUiController uses this to switch the empty view after a load that returns
     * nothing.
     */
    public static EmptyView getEmptyView(PaiPanKuFragment fragment) {
        return fragment.emptyView;
    }

    /**
     * The delete task's onSuccess uses this to reach the adapter that owns the rows.
     */
    public static PaiPanOrderAdapter getOrderAdapter(PaiPanKuFragment fragment) {
        return fragment.orderAdapter;
    }

    /**
     * Called by the confirm listener and passes its arguments straight to requestDeleteOrder.
     */
    public static void deleteOrder(PaiPanKuFragment fragment, String id, int position) {
        fragment.requestDeleteOrder(id, position);
    }

    /**
     * Runs deleteOrder on the default thread pool behind a progress dialog tied to the activity's
     * fragment manager. id is parsed with Long.valueOf inside doTask, so a null or non-numeric id
     * throws there and not on the caller's thread. The row is removed only in onSuccess; on any
     * exception the list is left as it was and an error toast is shown.
     */
    private void requestDeleteOrder(String id, int position) {
        ProgressDialogTask<Void, Void, String> deleteTask = new ProgressDialogTask<Void, Void, String>(getActivity().getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(PaiPanKuFragment.this.getActivity(), e, PaiPanKuFragment.this.getString(R.string.common__error_toast));
            }

            @Override
            public String doTask(Void... args) throws Exception {
                return DsModel.model().deleteOrder(Long.valueOf(id));
            }

            @Override
            public void onSuccess(String model) {
                super.onSuccess(model);
                // position is the index captured when the row was last bound, so it refers to the
                // list as it was at that bind.
                getOrderAdapter(PaiPanKuFragment.this).remove(position);
            }
        };

        deleteTask.executeOnDefaultThreadPool();
    }

    /**
     * 排盘Fragment
     *
     * @param type 排盘类型
     */
    public static PaiPanKuFragment newInstance(int type) {
        // The type is stored under "BAZI_TYPE" and read back in onViewCreated.
        PaiPanKuFragment paiPanKuFragment = new PaiPanKuFragment();
        Bundle arg = new Bundle();
        arg.putInt("BAZI_TYPE", type);
        paiPanKuFragment.setArguments(arg);
        return paiPanKuFragment;
    }

    @NonNull
    @Override
    public ArrayAdapter createDataSetAdapter(@NonNull ListView lv) {
        paiPanType = getArguments().getInt("BAZI_TYPE");
        // Kept in a field so the delete task can later remove rows through getOrderAdapter.
        this.orderAdapter = new PaiPanOrderAdapter(getContext(), getFragmentManager(), paiPanType);
        return orderAdapter;
    }

    @NonNull
    @Override
    public DataSetHeaderListUiController createUiController(View view) {
        // The controller holds this fragment so it can reach emptyView after a load.
        return new PaiPanKuListUiController(this, view);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The account is taken from the cache each time the fragment is created, so a recreated
        // fragment uses the current cached account.
        account = AccountCache.getInstance().getAccount();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_view_data_set_list, container, false);
        // The empty view starts in one of two states: code 6 when the phone-state permission is
        // granted and no network is found, otherwise code 2. Its button is hidden in both cases,
        // and onViewCreated later changes that to INVISIBLE.
        if (PermissionUtil.with(this).has("android.permission.READ_PHONE_STATE") && !NetStateUtil.checkHasNetWork(getContext())) {
            emptyView = view.findViewById(R.id.emptyView);
            emptyView.setView(6);
            emptyView.setBtnVisibility(View.GONE);
        } else {
            emptyView = view.findViewById(R.id.emptyView);
            emptyView.setView(2);
            emptyView.setBtnVisibility(View.GONE);
        }
        return view;
    }


    @Override
    public void onPause() {
        super.onPause();
        // onResume and onPause report the start and end of the page under the same analytics name,
        // so the two strings must stay equal.
        MobclickAgent.onPageEnd("PartnerChartFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PartnerChartFragment");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the method returns before the empty view's button changes and before
        // any load starts.
        if (bundle == null) {
            return;
        }
        // The type passed to newInstance is the one used for the getPaiPanList request below.
        paiPanType = bundle.getInt("BAZI_TYPE");

        emptyView = view.findViewById(R.id.emptyView);
        emptyView.setBtnVisibility(View.INVISIBLE);
        if (account == null) {
            return;
        }

        try {
            // The list request is handed to presenter().load. Any exception is only printed, so
            // the page keeps the empty view set in onCreateView.
            presenter().load(DsModel.model().getPaiPanList(account.userId, paiPanType));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception exception) {
        // Every load failure shows empty-view code 5 with no button, whatever the action or
        // exception.
        emptyView.setView(5);
        emptyView.setBtnVisibility(View.GONE);
    }

    /**
     * Looks up a row's child views once, when the row view is created. The adapter stores the
     * holder in the view's tag and reuses it on every bind.
     */
    public static class PaiPanOrderViewHolder extends ViewFinder {
        private final TextView nameView;
        private final ImageView sexView;
        private final TextView gregorianView;
        private final TextView lunarView;
        private final TextView remarkView;
        private final TextView typeView;
        private final TextView deleteView;
        private final RelativeLayout detailsLayout;

        public PaiPanOrderViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tvName);
            sexView = view.findViewById(R.id.ivSex);
            gregorianView = view.findViewById(R.id.tvGongLi);
            lunarView = view.findViewById(R.id.tvNongLi);
            remarkView = view.findViewById(R.id.tvBeiZhu);
            typeView = view.findViewById(R.id.tvType);
            deleteView = view.findViewById(R.id.tvDelete);
            detailsLayout = view.findViewById(R.id.rlDetails);
        }

        /**
         * The adapter reads the holder's private views through these static getters.
         */
        public static TextView getNameView(PaiPanOrderViewHolder holder) {
            return holder.nameView;
        }

        public static ImageView getSexView(PaiPanOrderViewHolder holder) {
            return holder.sexView;
        }

        public static TextView getGregorianView(PaiPanOrderViewHolder holder) {
            return holder.gregorianView;
        }

        public static TextView getLunarView(PaiPanOrderViewHolder holder) {
            return holder.lunarView;
        }

        public static TextView getRemarkView(PaiPanOrderViewHolder holder) {
            return holder.remarkView;
        }

        public static TextView getTypeView(PaiPanOrderViewHolder holder) {
            return holder.typeView;
        }

        public static TextView getDeleteView(PaiPanOrderViewHolder holder) {
            return holder.deleteView;
        }

        public static RelativeLayout getDetailsLayout(PaiPanOrderViewHolder holder) {
            return holder.detailsLayout;
        }
    }

    /**
     * 排盘类型   0：默认排盘，1：同事，2：亲人，3：朋友，4：客户
     */
    public class PaiPanOrderAdapter extends ArrayAdapter<PaiPanOrderDatass> {
        public final Context context;
        public final PaiPanOrderAdapter self;
        private final FragmentManager fragmentManager;
        private final int paiPanType;

        public PaiPanOrderAdapter(Context context, FragmentManager fragmentManager, int paiPanType) {
            super(context, R.layout.paipan_item_order);
            this.fragmentManager = fragmentManager;
            this.context = context;
            this.self = this;
            this.paiPanType = paiPanType;
        }

        /**
         * A null item leaves the recycled row showing its previous content. A sex value of 1 picks
         * ic_paipan_nan and any other value picks ic_paipan_nv. A type outside 0 to 4 leaves the
         * type text from the row's previous bind.
         */
        private void bindOrder(PaiPanOrderViewHolder holder, int position, PaiPanOrderDatass item) {
            if (item != null) {
                PaiPanOrderViewHolder.getNameView(holder).setText(item.name);
                if (item.sex == 1) {
                    PaiPanOrderViewHolder.getSexView(holder).setBackgroundResource(R.drawable.ic_paipan_nan);
                } else {
                    PaiPanOrderViewHolder.getSexView(holder).setBackgroundResource(R.drawable.ic_paipan_nv);
                }
                // String concatenation turns a null birth value into the text "null" after the
                // prefix.
                PaiPanOrderViewHolder.getGregorianView(holder).setText("公历：" + item.gregorianBirth);
                PaiPanOrderViewHolder.getLunarView(holder).setText("农历：" + item.lunarBirth);
                switch (item.type) {
                    case 0:
                        PaiPanOrderViewHolder.getTypeView(holder).setText("默认");
                        break;
                    case 1:
                        PaiPanOrderViewHolder.getTypeView(holder).setText("同事");
                        break;
                    case 2:
                        PaiPanOrderViewHolder.getTypeView(holder).setText("亲人");
                        break;
                    case 3:
                        PaiPanOrderViewHolder.getTypeView(holder).setText("朋友");
                        break;
                    case 4:
                        PaiPanOrderViewHolder.getTypeView(holder).setText("客户");
                        break;
                }
                PaiPanOrderViewHolder.getRemarkView(holder).setText("备注：" + item.remark);
                // The remark is hidden when it is null or empty. INVISIBLE keeps its space, so the
                // row height does not change.
                PaiPanOrderViewHolder.getRemarkView(holder).setVisibility((item.remark == null || item.remark.equals("")) ? View.INVISIBLE : View.VISIBLE);

                EightCharParam param = new EightCharParam();
                param.name = item.name;
                param.sex = item.sex;
                param.birthday = item.birthday;

                // A new listener is made on every bind and captures this item and position, so a
                // recycled row deletes the entry it currently shows.
                PaiPanOrderViewHolder.getDeleteView(holder).setOnClickListener(new PaiPanOrderDeleteClickListener(item, position));

                PaiPanOrderViewHolder.getDetailsLayout(holder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
        }

        @Override
        public void onBindView(PaiPanOrderDatass item, int position, View view, boolean convertView) {
            // onPostCreateView must already have stored the holder in the view's tag.
            bindOrder((PaiPanOrderViewHolder) view.getTag(), position, item);
        }

        @Override
        public void onPostCreateView(View view, int position) {
            // The holder is made once for each new row view and reused when that view is recycled.
            view.setTag(new PaiPanOrderViewHolder(view));
        }

        /**
         * Holds the item and its bound position until the user confirms; the click itself only
         * opens the dialog.
         */
        public class PaiPanOrderDeleteClickListener implements View.OnClickListener {
            public final PaiPanOrderDatass datass;
            public final int position;

            public PaiPanOrderDeleteClickListener(PaiPanOrderDatass datass, int position) {
                this.datass = datass;
                this.position = position;
            }

            @Override
            public void onClick(View view) {
                //提示
                CommonDialogUtils.showWithoutSubTitleCommonDialog(PaiPanKuFragment.this.getActivity(), "确定删除此订单?", "取消", "确定", new PaiPanOrderDeleteConfirmListener());
            }

            public class PaiPanOrderDeleteConfirmListener implements CommonDialogUtils.OnDialogListener {

                @Override
                public void clickPositive() {
                    // Deletes using the item's id and the position captured at bind time.
                    deleteOrder(PaiPanKuFragment.this, datass.id, position);
                }

                @Override
                public void clickNegative() {

                }
            }
        }
    }

}
