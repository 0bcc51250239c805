/*
 * Shows a user's collected questions as list rows with an icon, title, description and three
 * counts, plus a delete action and an open action. Each newly created row gets a holder that looks
 * up its child views once and is kept as the row's tag; binding then reads that tag and fills the
 * views. Delete removes the row from the adapter at once, then sends the server request; on
 * success it shows the returned message, and if no rows are left it tells the registered listener.
 * Tapping the row opens the question's detail screen.
 */
package com.dalberex.ssds.ui.ds.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.common.widget.ViewFinder;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.Question;
import com.dalberex.ssds.ui.ds.ui.flash.QuestionDetailActivity;

public class CollectedQuesFragmentAdapter extends ArrayAdapter<Question> {


    private FragmentManager fragmentManager;
    public Context context;
    private long userId;
    /**
     * Points at this same instance (set in the constructor) so the click handlers and task
     * callbacks can reach the adapter's list.
     */
    public CollectedQuesFragmentAdapter adapter;

    public CollectedQuesFragmentAdapter(Context context, FragmentManager fragmentManager, long userId) {
        super(context, R.layout.ds_item_collected);
        this.fragmentManager = fragmentManager;
        this.context = context;
        this.userId = userId;
        this.adapter = this;
    }

    @Override
    public void onPostCreateView(View view, int position) {
        // onBindView casts the tag back to this holder, so every view it binds must have passed
        // through here first.
        CollectedQuesViewHolder holder = new CollectedQuesViewHolder(view);
        view.setTag(holder);
    }

    @Override
    public void onBindView(final Question ques, final int position, View view, boolean isConvertViewNull) {
        final CollectedQuesViewHolder holder = (CollectedQuesViewHolder) view.getTag();
        bindDataToUI(holder, position, ques);
    }

    private void bindDataToUI(CollectedQuesViewHolder holder, final int position, final Question ques) {
        // A null question leaves the image and texts untouched, so a reused row keeps what it last
        // showed; the click handlers below are still replaced.
        if(ques != null){
            Skeleton.component().appNavigator().loadUrlToImageView(getAvatarView(holder), context, ques.questionIcon);
            getTitleView(holder).setText(ques.questionTitle);
            getDescView(holder).setText(ques.questionDescribe);

            // Each count is the number followed by the localized times suffix, e.g. orderNumber 5
            // gives "5" plus the R.string.times text.
            getTestCountView(holder).setText(ques.orderNumber + context.getResources().getString(R.string.times));
            getCommentCountView(holder).setText(ques.commentNumber + context.getResources().getString(R.string.times));
            getCollectCountView(holder).setText(ques.collectNumber + context.getResources().getString(R.string.times));
        }
        // Handlers are set on every bind, not once per view, so a recycled row always acts on the
        // question and position it currently shows.
        getDeleteView(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row leaves the list before the server answers, so the UI updates at once;
                // onException only shows the error and does not put the row back.
                adapter.remove(position);
                requestDelete(ques.id, position);
            }
        });

        getCollectView(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = QuestionDetailActivity.actionView(getContext(), ques.id);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Deletes the collection for the given question under this adapter's userId; position is
     * passed in but not read here.
     */
    public void requestDelete(final long quesId, final int position){
        new ProgressDialogTask<Void, Void, String>(fragmentManager, null) {

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toasts.show(context, exception);
            }

            @Override
            public String doTask(Void... params) throws Exception {
                // The server's reply string is passed to onSuccess and shown to the user as the
                // message.
                return DsModel.model().deleteQuestionCollection(userId,quesId);
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The count is read after the local remove, so it reaches zero when the last row
                // was deleted.
                if(adapter.getCount() <= 0 ){
                    // With no listener registered, returning here also skips the message toast.
                    if(listener == null){
                        return;
                    }
                    listener.collectedQues();
                }
                Toaster.show(context, data);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Optional; stays null until setOnCollectedQuesListener is called.
     */
    private CollectedQuesFragmentAdapter.OnCollectedQuesListener listener;
    public void setOnCollectedQuesListener(OnCollectedQuesListener listener){
        this.listener = listener;
    }
    /**
     * Fired only after a successful delete that left the list empty.
     */
    public interface OnCollectedQuesListener {
        public void collectedQues();
    }


    /**获取头像*/
    public static RoundRectImageView getAvatarView(CollectedQuesFragmentAdapter.CollectedQuesViewHolder holder){
        return holder.avatarView;
    }
    /**获取标题*/
    public static TextView getTitleView(CollectedQuesFragmentAdapter.CollectedQuesViewHolder holder){
        return holder.titleView;
    }
    /**获取描述*/
    public static TextView getDescView(CollectedQuesFragmentAdapter.CollectedQuesViewHolder holder){
        return holder.descView;
    }
    /**获取测评次数*/
    public static TextView getTestCountView(CollectedQuesFragmentAdapter.CollectedQuesViewHolder holder){
        return holder.testCountView;
    }
    /**获取评论次数*/
    public static TextView getCommentCountView(CollectedQuesFragmentAdapter.CollectedQuesViewHolder holder){
        return holder.commentCountView;
    }
    /**获取收藏次数*/
    public static TextView getCollectCountView(CollectedQuesFragmentAdapter.CollectedQuesViewHolder holder){
        return holder.collectCountView;
    }
    /**获取删除项*/
    public static RelativeLayout getDeleteView(CollectedQuesFragmentAdapter.CollectedQuesViewHolder holder){
        return holder.deleteLayout;
    }
    /**获取收藏项*/
    public static RelativeLayout getCollectView(CollectedQuesFragmentAdapter.CollectedQuesViewHolder holder){
        return holder.collectLayout;
    }


    /**
     * Created once per new row in onPostCreateView; the static getters above read its private
     * fields.
     */
    public class CollectedQuesViewHolder extends ViewFinder {

        private RoundRectImageView avatarView;
        private TextView titleView;
        private TextView descView;
        private TextView testCountView;
        private TextView commentCountView;
        private TextView collectCountView;
        private RelativeLayout collectLayout;
        private RelativeLayout deleteLayout;

        public CollectedQuesViewHolder(View view) {
            super(view);

            // Each id must exist in R.layout.ds_item_collected with the matching widget type, or
            // the cast fails when the row is created.
            collectLayout = view.findViewById(R.id.rlCollect);
            avatarView = view.findViewById(R.id.ivAvatar);
            titleView = view.findViewById(R.id.tvTitle);
            descView = view.findViewById(R.id.tvDesc);
            testCountView = view.findViewById(R.id.tvTestCount);
            commentCountView = view.findViewById(R.id.tvCommentCount);
            collectCountView = view.findViewById(R.id.tvCollectCount);
            deleteLayout = view.findViewById(R.id.rlDelete);
        }
    }
}
