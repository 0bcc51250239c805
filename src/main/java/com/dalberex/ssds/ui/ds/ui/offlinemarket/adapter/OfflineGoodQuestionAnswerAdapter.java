/*
 * Lists product questions (GoodsQuestionVo) on top of DataSetRecyclerAdapter, whose items list
 * supplies the rows. Each row shows the question, the reply text or a placeholder message, a line
 * naming who answered, and up to three avatars loaded from questionImg. Tapping the
 * question/answer block starts OfflineQADetailsActivity with the question's goodsId and id. This
 * class has no setter of its own; data reaches it through the base class.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.mall.GoodsQuestionReply;
import com.dalberex.ssds.ui.ds.data.model.mall.GoodsQuestionVo;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.OfflineQADetailsActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OfflineGoodQuestionAnswerAdapter extends DataSetRecyclerAdapter<GoodsQuestionVo> {

    /**
     * Kept for inflating rows, loading images and starting the details activity.
     */
    private Context context;

    public OfflineGoodQuestionAnswerAdapter(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the base class's items list.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        QuestionViewHolder viewHolder = (QuestionViewHolder)holder;
        GoodsQuestionVo vo = items.get(position);

        viewHolder.askNameView.setText(vo.question);
        // The same placeholder text is used when there is no reply object and when its replyText
        // is null or empty.
        GoodsQuestionReply reply = vo.goodsQuestionReply;
        if (reply != null) {
            if (TextUtils.isEmpty(reply.replyText)) {
                viewHolder.answerNameView.setText("暂无回答，买家们正飞速赶来");
            }else {
                viewHolder.answerNameView.setText(reply.replyText);
            }
        }else {
            viewHolder.answerNameView.setText("暂无回答，买家们正飞速赶来");
        }
        // URLs in questionImg are loaded, by index, into the three avatar views.
        List<String> questionImg = vo.questionImg;
        viewHolder.peopleAnswerView.setText("");
        if (questionImg != null) {
            // Joins replyUserName and questionQuestionCount; for example, name A and count 5 give
            // "A等5人进行了回答". An empty or missing list leaves this text empty.
            if (questionImg.size() > 0) {
                String text = vo.replyUserName+"等"+vo.questionQuestionCount+"人进行了回答";
                viewHolder.peopleAnswerView.setText(text);
            }
            // All three avatars are hidden first and shown again only for indices that exist, so a
            // recycled row does not keep avatars from a longer list.
            viewHolder.firstAvatar.setVisibility(View.GONE);
            viewHolder.secondAvatar.setVisibility(View.GONE);
            viewHolder.thirdAvatar.setVisibility(View.GONE);
            // Indices above 2 are iterated but match no branch; for example, five URLs show three
            // avatars, and one URL shows only the first.
            for (int i = 0; i < vo.questionImg.size(); i++) {
                if (i == 0) {
                    viewHolder.firstAvatar.setVisibility(View.VISIBLE);
                    Drawable errorDrawable = context.getResources().getDrawable(R.drawable.ic_default_avatar_square);
                    Skeleton.component().appNavigator().loadUrlToImageView(viewHolder.firstAvatar, context, vo.questionImg.get(i), errorDrawable);
                }else if (i == 1) {
                    viewHolder.secondAvatar.setVisibility(View.VISIBLE);
                    Drawable errorDrawable = context.getResources().getDrawable(R.drawable.ic_default_avatar_square);
                    Skeleton.component().appNavigator().loadUrlToImageView(viewHolder.secondAvatar, context, vo.questionImg.get(i), errorDrawable);

                }else if (i == 2) {
                    viewHolder.thirdAvatar.setVisibility(View.VISIBLE);
                    Drawable errorDrawable = context.getResources().getDrawable(R.drawable.ic_default_avatar_square);
                    Skeleton.component().appNavigator().loadUrlToImageView(viewHolder.thirdAvatar, context, vo.questionImg.get(i), errorDrawable);
                }
            }
        }else {
            // Without a questionImg list, all three avatar views are hidden.
            viewHolder.firstAvatar.setVisibility(View.GONE);
            viewHolder.secondAvatar.setVisibility(View.GONE);
            viewHolder.thirdAvatar.setVisibility(View.GONE);
        }
        viewHolder.askAnswerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // vo is captured at bind time; the activity receives vo.goodsId and vo.id through
                // its actionView intent factory.
                context.startActivity(OfflineQADetailsActivity.actionView(context, vo.goodsId,vo.id));
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_good_question_answer, parent, false);
        return new QuestionViewHolder(view);
    }

    /**
     * Caches the row's views once when the row is inflated, so binding does not repeat the
     * findViewById lookups.
     */
    public class QuestionViewHolder extends RecyclerView.ViewHolder {

        public TextView askView;
        public TextView askNameView;
        public TextView answerView;
        public TextView answerNameView;
        public RelativeLayout peopleAnswerLayout;
        public CircleImageView firstAvatar;
        public CircleImageView secondAvatar;
        public CircleImageView thirdAvatar;
        public TextView peopleAnswerView;
        public LinearLayout askAnswerLayout;


        public QuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            askView = itemView.findViewById(R.id.tv_ask);
            askNameView = itemView.findViewById(R.id.tv_ask_name);
            answerView = itemView.findViewById(R.id.tv_answer);
            answerNameView = itemView.findViewById(R.id.tv_answer_name);
            peopleAnswerLayout = itemView.findViewById(R.id.rl_people_answer);
            firstAvatar = itemView.findViewById(R.id.iv_avatar_first);
            secondAvatar = itemView.findViewById(R.id.iv_avatar_second);
            thirdAvatar = itemView.findViewById(R.id.iv_avatar_third);
            peopleAnswerView = itemView.findViewById(R.id.tv_people_answer);
            askAnswerLayout = itemView.findViewById(R.id.ll_ask_answer);
        }
    }

}
