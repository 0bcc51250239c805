/*
 * Loads the manual from DsModel in a progress-dialog task and shows it as a two-level expandable
 * list, where each top-level entry is a row with a title, an icon and an inner list of its
 * question children. The fragment's type comes from the "manualmessage" argument set by
 * newInstance, and only type 1 fills the list, from the first group of the result.
 * RecycleMainAdapter and every RecyclerItemAdapter share expandedStates, where index i holds 0 for
 * a collapsed and 1 for an expanded top-level row, and the inner adapter's row count depends on
 * it. Tapping a question opens WebViewActivity with its title and page.
 */
package com.dalberex.ssds.ui.ds.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.widget.ViewFinder;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.ManualData;

import java.util.ArrayList;
import java.util.List;

public class ManualFragmentt extends Fragment {

    /**
     * Top-level entries shown by the outer list; filled in onSuccess and passed by reference to
     * the adapters.
     */
    private List<ManualData.ChildrenBeanX> children = new ArrayList<>();
    /**
     * Second argument to getManual; starts at 1 and becomes 2 in doTask when the cached account
     * has isGreat equal to 1.
     */
    private int requestType = 1;
    /**
     * Read from the "manualmessage" argument; stays 0 when the key is absent.
     */
    private int messageType = 0;
    private RecycleMainAdapter mainAdapter;
    private RecyclerItemAdapter itemAdapter;
    private RecyclerView recyclerView;
    /**
     * One entry per top-level position, 0 for collapsed or 1 for expanded, shared with every
     * RecyclerItemAdapter.
     */
    private List<Integer> expandedStates = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_manual, container, false);

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the view is left empty, with no layout manager and no data request.
        if (bundle == null) {
            return;
        }
        this.messageType = bundle.getInt("manualmessage");
        initView(view);
        initData();
    }

    private void initView(View view) {
        recyclerView = view.findViewById(R.id.rvMain);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void initData() {
        // Passes the fragment manager for the progress dialog; executeOnDefaultThreadPool at the
        // end starts the task.
        new ProgressDialogTask<Void, Void, List<ManualData>>(getFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                // getResources needs the fragment to be attached, so the toast is skipped once the
                // fragment has been removed.
                if (!isAdded()) {
                    return;
                }
                Toaster.show(Skeleton.app(), e, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public List<ManualData> doTask(Void... params) throws Exception {
                // Runs inside the task just before the fetch. An account with isGreat 1 gives
                // getManual(2, 2), while any other account, or no account, gives getManual(2, 1).
                Account account = AccountCache.getInstance().getAccount();
                if (account != null) {
                    if (account.isGreat == 1) {
                        requestType = 2;
                    }
                }
                return DsModel.model().getManual(2, requestType);
            }

            @Override
            public void onSuccess(List<ManualData> result) {
                super.onSuccess(result);
                // Type 0 shows nothing. Type 1 takes the children of the first group and stops if
                // there is none. Other types skip the switch and attach an adapter over the
                // still-empty list.
                switch (messageType) {
                    case 0:
                        return;
                    case 1:
                        if (result == null || result.size() <= 0 || result.get(0).children == null) {
                            return;
                        }
                        children.clear();
                        children.addAll(result.get(0).children);
                        break;
                }
                if (children == null) {
                    return;
                }

                mainAdapter = new RecycleMainAdapter(children, R.layout.manulitem);
                // The adapter holds the same list object as the fragment field, so the inner
                // adapters read the same entries.
                recyclerView.setAdapter(mainAdapter);
            }
        }.executeOnDefaultThreadPool();

    }

    public class RecycleMainAdapter extends RecyclerView.Adapter<RecycleMainAdapter.RecyclerHolder> {

        private int layoutRes;
        private List<ManualData.ChildrenBeanX> children;

        public RecycleMainAdapter(List<ManualData.ChildrenBeanX> children, int layoutRes) {
            this.children = children;
            this.layoutRes = layoutRes;
        }

        @Override
        public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerHolder(LayoutInflater.from(getActivity()).inflate(layoutRes, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerHolder holder, final int position) {
            holder.nameView.setText(children.get(position).title);
            // Image loading uses getContext and getResources, which need the fragment to be
            // attached.
            if (isAdded()) {
                Skeleton.component().appNavigator().loadUrlToImageView(holder.iconView, getContext(), ManualFragmentt.this.children.get(position).page, getResources().getDrawable(R.drawable.ic_default_full));

            }
            final View itemRecycler = holder.itemRecycler;
            // Appends one 0 per top-level entry on every bind, so expandedStates is at least as
            // long as children and get(position) stays in range; entries already present keep
            // their values.
            for (int i = 0; i < ManualFragmentt.this.children.size(); i++) {
                expandedStates.add(0);
            }
            // The arrow shows when an entry has no children or more than two. For example, three
            // children collapse to two rows, so the arrow appears; with one or two children it is
            // hidden.
            if (children.get(position).children == null || children.get(position).children.size() > 2) {
                holder.arrowView.setVisibility(View.VISIBLE);

            } else {
                holder.arrowView.setVisibility(View.GONE);
            }
            if (expandedStates.get(position) == 1 && children.get(position).children != null
                    && children.get(position).children.size() != 1) {
                itemRecycler.getLayoutParams().height = (int) AndroidUtils.dp2px(getContext(), children.get(position).children.size() * 54);
                holder.arrowView.setBackgroundResource(R.drawable.ic_use_aup);
            } else {
                itemRecycler.getLayoutParams().height = (int) AndroidUtils.dp2px(getContext(), 110f);
                holder.arrowView.setBackgroundResource(R.drawable.ic_use_adown);
            }
            holder.itemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Expanding: with one child the inner list gets 110dp and the divider a
                    // 109.5dp top margin. Otherwise it gets 54dp per child (4 children give 216dp)
                    // and the arrow turns up. Entries without children never change state.
                    if (expandedStates.get(position) == 0) {
                        if (children.get(position).children == null) {
                            return;
                        }
                        expandedStates.set(position, 1);
                        if (children.get(position).children.size() == 1) {
                            itemRecycler.getLayoutParams().height = (int) AndroidUtils.dp2px(getContext(), 110f);
                            RelativeLayout.LayoutParams params =
                                    (RelativeLayout.LayoutParams) holder.dividerView.getLayoutParams();
                            params.topMargin = (int) AndroidUtils.dp2px(getContext(), 109.5f);
                        } else {
                            itemRecycler.getLayoutParams().height = (int) AndroidUtils.dp2px(getContext(), ManualFragmentt.this.children.get(position).children.size() * 54);
                            RelativeLayout.LayoutParams params =
                                    (RelativeLayout.LayoutParams) holder.dividerView.getLayoutParams();
                            holder.arrowView.setBackgroundResource(R.drawable.ic_use_aup);

                        }
                        // A fresh inner adapter is built so that getItemCount re-reads the new
                        // expanded state.
                        itemAdapter =
                                new RecyclerItemAdapter(children, position, expandedStates, R.layout.ds_question_item);
                        holder.itemRecycler.setAdapter(itemAdapter);
                        itemAdapter.notifyDataSetChanged();
                    } else {
                        if (children.get(position).children == null) {
                            return;
                        }
                        // Collapsing resets the inner list to 110dp and the arrow to down; the
                        // rebuilt inner adapter then shows at most two questions.
                        expandedStates.set(position, 0);
                        itemRecycler.getLayoutParams().height = (int) AndroidUtils.dp2px(getContext(), 110f);
                        RelativeLayout.LayoutParams params =
                                (RelativeLayout.LayoutParams) holder.dividerView.getLayoutParams();
                        holder.arrowView.setBackgroundResource(R.drawable.ic_use_adown);

                        itemAdapter =
                                new RecyclerItemAdapter(children, position, expandedStates, R.layout.ds_question_item);
                        holder.itemRecycler.setAdapter(itemAdapter);
                        itemAdapter.notifyDataSetChanged();

                    }
                }
            });
            itemAdapter =
                    new RecyclerItemAdapter(children, position, expandedStates, R.layout.ds_question_item);
            // The inner adapter is attached only when the entry has children, because its
            // getItemCount dereferences that list.
            if (children.get(position).children != null) {
                holder.itemRecycler.setAdapter(itemAdapter);
            } else {
                holder.itemRecycler.setAdapter(null);
            }
        }

        @Override
        public int getItemCount() {
            return children.size();
        }

        public class RecyclerHolder extends RecyclerView.ViewHolder {

            private View rightView;
            private TextView nameView;
            private ImageView iconView;
            private ImageView arrowView;
            private View dividerView;
            private RecyclerView itemRecycler;
            private RelativeLayout itemContainer;

            public RecyclerHolder(@NonNull View itemView) {
                super(itemView);
                rightView = itemView.findViewById(R.id.viewright);
                nameView = itemView.findViewById(R.id.tvName);
                iconView = itemView.findViewById(R.id.ivImage);
                arrowView = itemView.findViewById(R.id.ivImageDown);
                dividerView = itemView.findViewById(R.id.viewDivider);
                itemRecycler = itemView.findViewById(R.id.rvItem);
                itemContainer = itemView.findViewById(R.id.llItem);
                // Each row's inner list gets its own vertical layout manager when the holder is
                // created.
                itemRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            }

        }
    }

    public class RecyclerItemAdapter extends RecyclerView.Adapter<RecyclerItemAdapter.ItemHolder> {
        private int layoutRes;
        /**
         * Index of the parent top-level entry whose children this adapter lists.
         */
        private int position;
        private List<ManualData.ChildrenBeanX> children;

        private List<Integer> expandedStates = new ArrayList<>();

        public RecyclerItemAdapter(List<ManualData.ChildrenBeanX> children, int position, List<Integer> expandedStates, int layoutRes) {
            this.children = children;
            this.position = position;
            this.expandedStates = expandedStates;
            this.layoutRes = layoutRes;
        }

        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates with no parent, so the XML root's layout_* attributes are not applied and
            // the RecyclerView supplies default layout params.
            return new ItemHolder(LayoutInflater.from(getActivity()).inflate(layoutRes, null));
        }


        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, final int position) {
            holder.titleView.setText(children.get(this.position).children.get(position).title);
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the web screen with the tapped question's title and page.
                    startActivity(WebViewActivity.actionView(getContext(), children.get(ManualFragmentt.RecyclerItemAdapter.this.position).children.get(position).title,children.get(ManualFragmentt.RecyclerItemAdapter.this.position).children.get(position).page));

                }
            });
        }

        @Override
        public int getItemCount() {
            // Collapsed shows every child when there are fewer than two children and two otherwise;
            // expanded shows every child. For example, 5 children give 2 rows collapsed and 5
            // expanded.
            if (expandedStates.get(position) == 0) {
                if (children.get(position).children.size() < 2) {
                    return children.get(position).children.size();
                } else {
                    return 2;
                }
            }
            return children.get(position).children.size();
        }

        public class ItemHolder extends RecyclerView.ViewHolder {

            private TextView titleView;
            private RelativeLayout itemLayout;

            public ItemHolder(@NonNull View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.tvTitle);
                itemLayout = itemView.findViewById(R.id.rlItem);
            }
        }
    }

    /**
     * ArrayAdapter counterpart of RecyclerItemAdapter for a list-style view, with the same parent
     * position, the same collapse rule in getCount and the same click behaviour per question.
     */
    public class QuestionAdapter extends ArrayAdapter {

        private int position;
        private List<ManualData.ChildrenBeanX> children;

        private List<Integer> expandedStates = new ArrayList<>();

        /**
         * The raw List is stored as a list of ChildrenBeanX, so each element is cast when it is
         * read.
         */
        public QuestionAdapter(Context context, List children,
                               int position, List<Integer> expandedStates) {
            super(context, R.layout.manulitem);
            this.children = children;
            this.position = position;
            this.expandedStates = expandedStates;
        }

        @Override
        public int getCount() {
            if (expandedStates.get(position) == 0) {
                if (children.get(position).children.size() < 2) {
                    return children.get(position).children.size();
                } else {
                    return 2;
                }
            }
            return children.get(position).children.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the index itself; getView reads titles straight from children instead.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            QuestionHolder holder;
            // Reuses a recycled row's QuestionHolder from its tag and inflates a new row only when
            // none is given.
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.ds_question_item, viewGroup, false);
                holder = new QuestionHolder(view);
                view.setTag(holder);
            } else {
                holder = (QuestionHolder) view.getTag();
            }

            holder.titleView.setText(children.get(position).children.get(i).title);
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(WebViewActivity.actionView(getContext(), children.get(position).children.get(i).title,children.get(position).children.get(i).page));

                }
            });
            return view;
        }
    }

    /**
     * Caches the title and row views of a question item so getView avoids repeated lookups.
     */
    public class QuestionHolder extends ViewFinder {

        private TextView titleView;
        private RelativeLayout itemLayout;

        public QuestionHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tvTitle);
            itemLayout = view.findViewById(R.id.rlItem);
        }
    }

    /**
     * Stores the type under "manualmessage", the key onViewCreated reads back into messageType.
     */
    public static ManualFragmentt newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("manualmessage", type);
        ManualFragmentt fragment = new ManualFragmentt();
        fragment.setArguments(bundle);
        return fragment;
    }
}
