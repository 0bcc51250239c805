/*
 * Renders question-and-answer summaries for goods from the items list that DataSetRecyclerAdapter
 * holds. Each row shows the question, the reply text or a placeholder, an answered-by line, and up
 * to three avatar images taken from questionImg. Tapping the row opens QADetailsActivity for the
 * item's goodsId and id.
 */
package com.dalberex.ssds.ui.ds.ui.market.adapter;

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
import com.dalberex.ssds.ui.ds.ui.market.QADetailsActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GoodQuestionAnswerAdapter extends DataSetRecyclerAdapter<GoodsQuestionVo> {
    private Context context;

    public GoodQuestionAnswerAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Reads items directly without a null check, so it relies on the base adapter keeping
        // items non-null.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        QuestionAnswerViewHolder viewHolder = (QuestionAnswerViewHolder) holder;
        final GoodsQuestionVo item = items.get(position);

        // The question text goes into askName, not askText.
        viewHolder.askName.setText(item.question);

        GoodsQuestionReply reply = item.goodsQuestionReply;
        // A missing reply and a reply with empty replyText both show the same placeholder text.
        if (reply != null) {
            if (TextUtils.isEmpty(reply.replyText)) {
                viewHolder.answerName.setText("暂无回答，买家们正飞速赶来");
            } else {
                viewHolder.answerName.setText(reply.replyText);
            }
        } else {
            viewHolder.answerName.setText("暂无回答，买家们正飞速赶来");
        }

        List<String> questionImg = item.questionImg;
        viewHolder.peopleAnswerText.setText("");
        if (questionImg != null) {
            if (questionImg.size() > 0) {
                // Built only when questionImg is non-empty. For example, replyUserName "A" and
                // questionQuestionCount 5 give "A等5人进行了回答". An empty list leaves the text
                // empty.
                String answerName = item.replyUserName + "等" + item.questionQuestionCount + "人进行了回答";
                viewHolder.peopleAnswerText.setText(answerName);
            }
            // All three avatars are hidden first and then re-shown by index. For example, two URLs
            // show the first and second avatars and leave the third hidden. URLs from index 3 on
            // are ignored.
            viewHolder.firstAvatar.setVisibility(View.GONE);
            viewHolder.secondAvatar.setVisibility(View.GONE);
            viewHolder.thirdAvatar.setVisibility(View.GONE);

            for (int i = 0; i < item.questionImg.size(); i++) {
                if (i == 0) {
                    viewHolder.firstAvatar.setVisibility(View.VISIBLE);
                    Drawable defaultDrawable = context.getResources().getDrawable(R.drawable.ic_default_avatar_square);
                    Skeleton.component().appNavigator().loadUrlToImageView(
                            viewHolder.firstAvatar, context, item.questionImg.get(i), defaultDrawable);
                } else if (i == 1) {
                    viewHolder.secondAvatar.setVisibility(View.VISIBLE);
                    Drawable defaultDrawable = context.getResources().getDrawable(R.drawable.ic_default_avatar_square);
                    Skeleton.component().appNavigator().loadUrlToImageView(
                            viewHolder.secondAvatar, context, item.questionImg.get(i), defaultDrawable);
                } else if (i == 2) {
                    viewHolder.thirdAvatar.setVisibility(View.VISIBLE);
                    Drawable defaultDrawable = context.getResources().getDrawable(R.drawable.ic_default_avatar_square);
                    Skeleton.component().appNavigator().loadUrlToImageView(
                            viewHolder.thirdAvatar, context, item.questionImg.get(i), defaultDrawable);
                }
            }
        } else {
            // A null questionImg hides all three avatars.
            viewHolder.firstAvatar.setVisibility(View.GONE);
            viewHolder.secondAvatar.setVisibility(View.GONE);
            viewHolder.thirdAvatar.setVisibility(View.GONE);
        }

        viewHolder.askAnswerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the goods id and the question id are passed so the details screen can find
                // this question.
                context.startActivity(QADetailsActivity.actionView(context, item.goodsId, item.id));
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_good_question_answer, parent, false);
        return new QuestionAnswerViewHolder(view);
    }

    /**
     * 适配器item
     */
    public class QuestionAnswerViewHolder extends RecyclerView.ViewHolder {
        public TextView askText;
        public TextView askName;
        public TextView answerText;
        public TextView answerName;
        public RelativeLayout peopleAnswerLayout;
        public CircleImageView firstAvatar;
        public CircleImageView secondAvatar;
        public CircleImageView thirdAvatar;
        public TextView peopleAnswerText;
        public LinearLayout askAnswerLayout;

        public QuestionAnswerViewHolder(@NonNull View itemView) {
            super(itemView);
            askText = itemView.findViewById(R.id.tv_ask);
            askName = itemView.findViewById(R.id.tv_ask_name);
            answerText = itemView.findViewById(R.id.tv_answer);
            answerName = itemView.findViewById(R.id.tv_answer_name);
            peopleAnswerLayout = itemView.findViewById(R.id.rl_people_answer);
            firstAvatar = itemView.findViewById(R.id.iv_avatar_first);
            secondAvatar = itemView.findViewById(R.id.iv_avatar_second);
            thirdAvatar = itemView.findViewById(R.id.iv_avatar_third);
            peopleAnswerText = itemView.findViewById(R.id.tv_people_answer);
            askAnswerLayout = itemView.findViewById(R.id.ll_ask_answer);
        }
    }
}
