/*
 * Renders custom chat messages by turning a parsed CustomGoodMessage into inflated views and
 * adding them to a message holder. Each public onDraw overload routes on msgType to one private
 * draw method, covering goods and group-buy cards, course and service links, images,
 * end-of-service notices, and customer-service or robot replies. Click handlers open in-app
 * screens through URIs built from the navigator's app scheme, or forward the tapped item to the
 * one static OnCustomMessageListener. That listener is shared by every drawn message, so it must
 * be set before users tap a consult or recommend item, or the tap is ignored.
 */
package com.tencent.qcloud.tim.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.common.widget.RoundBackGroundColorSpan;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.data.CustomGoodMessage;
import com.dalberex.ssds.skeleton.data.CustomService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.qcloud.tim.scs.ConsultAdapter;
import com.tencent.qcloud.tim.scs.OnCustomMessageListener;
import com.tencent.qcloud.tim.scs.RecommendsAdapter;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.component.photoview.PhotoViewActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants;
import com.tencent.qcloud.tim.utils.StringUtils;
import com.tencent.qcloud.xiaozhibo.R;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomGoodTIMUIController {

    /**
     * Longest edge in pixels for image messages; getImageParams scales the shorter edge against
     * it.
     */
    private static final int DEFAULT_MAX_SIZE = 540;
    private static final String TAG = CustomGoodTIMUIController.class.getSimpleName();

    /**
     * Draws a course or service card with image, titles and price, then adds it as the holder's
     * message content; a tap opens the course detail, or the service page when msgType is
     * service_link.
     */
    private static void drawCourse(Context context, final ICustomMessageViewGroup parent,
                                   final CustomGoodMessage data) {
        // Inflates through the application context with no parent, so the view gets its layout
        // params only when the holder adds it.
        View view = LayoutInflater.from(Skeleton.app()).inflate(R.layout.item_custom_meesage_goods, null,
                false);
        parent.addMessageContentView(view);
        RoundRectImageView ivCourse = view.findViewById(R.id.ivCourse);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvSubTitle = view.findViewById(R.id.tvSubTitle);
        TextView tvPrice = view.findViewById(R.id.tvPrice);
        TextView tvOriginalPrice = view.findViewById(R.id.tvOriginalPrice);

        Skeleton.component().appNavigator().loadUrlToImageView(ivCourse, context, data.imageUrl);
        tvTitle.setText(data.title);
        tvSubTitle.setText(data.subTitle);
        tvPrice.setText(data.price);

        // Only course_link shows the struck-through original price, prefixed with a yen sign; for
        // service_link the field is GONE so it takes no space.
        if ("course_link".equals(data.msgType)) {
            tvOriginalPrice.setVisibility(View.VISIBLE);
            tvOriginalPrice.setText("¥"+data.originalPrice);
            tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }else {
            tvOriginalPrice.setVisibility(View.GONE);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // service_link needs both the owner's userId and the goodId as serviceId; every
                // other type routed here opens course detail with goodId as parentid.
                if("service_link".equals(data.msgType)){
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(Skeleton.component().appNavigator().getAppScheme()+"://wanyan/service?greataccountid="+data.userId+"&serviceId="+data.goodId));
                    intent.setAction("android.intent.action.VIEW");
                    context.startActivity(intent);
                }else {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(Skeleton.component().appNavigator().getAppScheme()+"://wanyan/courseDetail?parentid="+data.goodId));
                    intent.setAction("android.intent.action.VIEW");
                    context.startActivity(intent);
                }

            }
        });
    }
    /**
     * One static listener for all drawn messages; a later setOnCustomMessageListener call replaces
     * the earlier one, and while it is null consult and recommend taps do nothing.
     */
    private static OnCustomMessageListener mListener;
    public static void setOnCustomMessageListener(OnCustomMessageListener listener){
        mListener = listener;

    }
    /**
     * Shows the autoReply of the first element of a JSON array in content as a plain incoming text
     * bubble; null data, empty content or an empty autoReply draws nothing.
     */
    private static void drawCusServiceChange(Context context, final ICustomMessageViewGroup parent,int position,
                                             final CustomGoodMessage data) {
        if (data == null || TextUtils.isEmpty(data.content)) {
            return;
        }
        try {
            // An empty array, a non-object first element or a missing autoReply key throws
            // JSONException, which is caught below, so malformed content only leaves the message
            // blank.
            JSONArray objecArrt = new JSONArray(data.content);
            JSONObject jsonObject = objecArrt.getJSONObject(0);
            String autoReply = jsonObject.getString("autoReply");
            if (TextUtils.isEmpty(autoReply)) {
                return;
            }
            View view = LayoutInflater.from(context).inflate(R.layout.message_adapter_content_text, null, false);
            parent.addMessageContentView(view);
            TextView textView = view.findViewById(R.id.msg_body_tv);
            textView.setBackgroundResource(R.drawable.chat_bubble_other);
            textView.setText(autoReply);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Parses content into a list of CustomService entries; one entry is shown as a text bubble of
     * its autoReply, two or more as a tappable list.
     */
    private static void drawCustomerService(final Context context, final ICustomMessageViewGroup parent,int position,
                                            final CustomGoodMessage data, MessageInfo messageInfo) {
        if (data == null || TextUtils.isEmpty(data.content)) {
            return;
        }
        Gson gson = new Gson();
        // Gson parse errors are not caught here and reach the caller of onDraw.
        final List<CustomService> list = gson.fromJson(data.content, new TypeToken<List<CustomService>>() {
        }.getType());
        if (list == null || list.size() <= 0) {
            return;
        }
        // A single option needs no choice, so only its reply text is shown and no adapter or
        // listener is created.
        if(list.size() <= 1){
            //如果只有一个的情况下，沿用文本方式进行展示
            CustomService customService = list.get(0);
            View view = LayoutInflater.from(context).inflate(R.layout.message_adapter_content_text, null, false);
            parent.addMessageContentView(view);
            TextView textView = view.findViewById(R.id.msg_body_tv);
            textView.setBackgroundResource(R.drawable.chat_bubble_other);
            textView.setText(customService.autoReply);
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_custom_cus_consult_layout, null, false);
        parent.addMessageContentView(view);
        RecyclerView rvConsult = view.findViewById(R.id.rv_consult);
        rvConsult.setLayoutManager(new LinearLayoutManager(context));
        // messageInfo is handed to the adapter along with the options, so it draws from both the
        // list and the owning message.
        ConsultAdapter adapter = new ConsultAdapter(context, list,messageInfo);
        rvConsult.setAdapter(adapter);
        // A tapped option is passed to the shared listener's customerServiceChange; the adapter
        // itself starts no action.
        adapter.setOnConsultListener(new ConsultAdapter.OnConsultListener() {
            @Override
            public void onItemClick(CustomService customService) {
                if(mListener != null){
                    mListener.customerServiceChange(customService);
                }
            }
        });
    }

    /**
     * Shows content unchanged in an incoming bubble; unlike the other text paths it has no null or
     * empty check, so data must be non-null.
     */
    private static void drawCusStringContentMessageFromOther(Context context, final ICustomMessageViewGroup parent,int position,
                                                             final CustomGoodMessage data) {

        View view = LayoutInflater.from(context).inflate(R.layout.message_adapter_content_text, null, false);
        parent.addMessageContentView(view);
        TextView textView = view.findViewById(R.id.msg_body_tv);
        textView.setBackgroundResource(R.drawable.chat_bubble_other);
        textView.setText(data.content);
    }

    /**
     * Draws the user's own robot question as an outgoing bubble pushed to the end side, with emoji
     * codes in content turned into images.
     */
    private static void drawRobotMsgFormUser(Context context, final ICustomMessageViewGroup parent,int position, final CustomGoodMessage data) {
        View view = LayoutInflater.from(context).inflate(R.layout.message_adapter_content_text, null, false);
        parent.addMessageContentView(view);
        TextView textView = view.findViewById(R.id.msg_body_tv);
        textView.setBackgroundResource(R.drawable.chat_bubble_myself_custom);
        // The cast requires the text view's params to be LinearLayout params; gravity END only
        // moves it inside that LinearLayout parent.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        linearParams.gravity = Gravity.END;
        textView.setLayoutParams(linearParams);
        FaceManager.handlerEmojiText(textView, data.content, false);
    }

    /**
     * Expects content to be a JSON object whose Messages string holds a JSON array; only the first
     * element is drawn, as a recommend list or a text reply.
     */
    private static void drawRobotMsgFormService(Context context, final ICustomMessageViewGroup parent,int position, final CustomGoodMessage data) {
        if (data == null || TextUtils.isEmpty(data.content)) {
            return;
        }
        try {
            JSONObject message = new JSONObject(data.content);
            // getString throws when Messages is missing; that and any Gson or null failure below
            // are caught by the catch-all at the end, so nothing more is drawn.
            String Messages = message.getString("Messages");
            Gson gson = new Gson();
            final List<CustomGoodMessage.Messages> list = gson.fromJson(Messages, new TypeToken<List<CustomGoodMessage.Messages>>() {
            }.getType());
            if (list == null || list.size() <= 0) {
                return;
            }
            final CustomGoodMessage.Messages messages = list.get(0);
            // A Recommend element becomes a list of suggestions, and this branch returns so the
            // text handling below is skipped.
            if("Recommend".equals(messages.Type)){
                View view = LayoutInflater.from(context).inflate(R.layout.item_custom_cus_recommends_layout, null, false);
                parent.addMessageContentView(view);
                RecyclerView rvRecommends = view.findViewById(R.id.rv_recommends);
                // Appends one fixed last entry with status 1 after the server's suggestions, e.g.
                // three parsed recommends become four rows; content is parsed again on every draw,
                // so the entry is not added twice.
                CustomGoodMessage.Recommends recommends = new CustomGoodMessage.Recommends();
                recommends.Title = "都不是，找人工客服";
                recommends.status = 1;
                messages.recommends.add(messages.recommends.size(),recommends);
                RecommendsAdapter adapter = new RecommendsAdapter(context, messages.recommends);
                rvRecommends.setLayoutManager(new LinearLayoutManager(context));
                rvRecommends.setAdapter(adapter);
                // A tapped suggestion, the appended one included, goes to the shared listener's
                // sendCustomMessage.
                adapter.setOnRecommendsListener(new RecommendsAdapter.OnRecommendsListener() {
                    @Override
                    public void onItemClick(CustomGoodMessage.Recommends recommends) {
                        if(mListener != null){
                            mListener.sendCustomMessage(recommends);
                        }
                    }
                });
                return;
            }
            // Only Text and Knowledge types go on to a text bubble; any other type draws nothing.
            if(!("Text".equals(messages.Type) || "Knowledge".equals(messages.Type))){
                return;
            }
            // Both the text and knowledge parts must be present, even though only one of them ends
            // up shown.
            if(messages.text == null || messages.knowledge == null){
                return;
            }

            View view = LayoutInflater.from(context).inflate(R.layout.message_adapter_content_text, null, false);
            parent.addMessageContentView(view);
            TextView textView = view.findViewById(R.id.msg_body_tv);
            textView.setBackgroundResource(R.drawable.chat_bubble_other);
            // Text content takes precedence over knowledge content; if both are empty the bubble
            // is drawn with an empty string.
            String msgStr = "";
            if(!TextUtils.isEmpty(messages.text.Content)){
                msgStr = messages.text.Content;
            }else if(!TextUtils.isEmpty(messages.knowledge.Content)){
                msgStr = messages.knowledge.Content;
            }

            FaceManager.handlerEmojiText(textView, msgStr,false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Goods card for a ChatLayout; type 1 marks a pending card with a send button, any other type
     * a regular card that opens the product page when tapped.
     */
    private static void drawGoods(final ChatLayout chatLayout, final ICustomMessageViewGroup parent,final int position,
                                  final CustomGoodMessage data) {
        if (data.type == 1) {
            View view = LayoutInflater.from(Skeleton.app()).inflate(R.layout.item_custom_message_send_good_layout, null,
                    false);
            parent.addMessageContentView(view);
            ImageView ivIcon = view.findViewById(R.id.ivIcon);
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            TextView tvMoney = view.findViewById(R.id.tvMoney);
            TextView tvSend = view.findViewById(R.id.tvSend);
            if("group_buy_link".equals(data.msgType)){
                // Group-buy titles get a prefix of the head count followed by the group suffix,
                // e.g. groupHumans 3 gives a three-character prefix, so the rounded red badge span
                // covers indices 0 to 3 and the title text follows unstyled.
                String ss = data.groupHumans +"人团";
                SpannableString sp = new SpannableString(ss+data.title);
                sp.setSpan(new RoundBackGroundColorSpan(Color.parseColor("#C80808"), Color.parseColor("#FFFFFF")), 0,ss.length(), Spanned.SPAN_COMPOSING);
                tvTitle.setText(sp);
            }else {
                tvTitle.setText(data.title);
            }
            // An empty price leaves the amount blank; a non-numeric value still makes parseDouble
            // throw.
            if(!TextUtils.isEmpty(data.price)){
                tvMoney.setText(StringUtils.formatZero(Double.parseDouble(data.price)));
            }
            Skeleton.component().appNavigator().loadUrlToImageView(ivIcon, chatLayout.getContext(), data.imageUrl);
            tvSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Gson gson = new Gson();
                    // type is set to 0 before serializing, so the sent copy draws as a regular
                    // card and no longer shows the send button.
                    data.type = 0;
                    String json = gson.toJson(data);
                    // The local message at position - 1 is deleted before the serialized card is
                    // built and sent as a custom message, so the pending card does not stay in the
                    // list next to the sent one.
                    chatLayout.localDeleteMessage(position-1);
                    MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(json);
                    chatLayout.sendMessage(messageInfo, false);
                }
            });
        } else {
            // Regular goods card: the price row, unit and label chips change with msgType, price
            // and label.
            View view = LayoutInflater.from(Skeleton.app()).inflate(R.layout.item_custom_message_good_layout, null,
                    false);
            parent.addMessageContentView(view);
            ImageView ivIcon = view.findViewById(R.id.ivIcon);
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            TextView tvMoney = view.findViewById(R.id.tvMoney);
            FlowLayout llLabel = view.findViewById(R.id.llLabel);
            LinearLayout llGoods = view.findViewById(R.id.llGoods);
            LinearLayout llMoney = view.findViewById(R.id.llMoney);
            TextView tvUnit = view.findViewById(R.id.tvUnit);
            llGoods.setVisibility(View.VISIBLE);
            Skeleton.component().appNavigator().loadUrlToImageView(ivIcon, chatLayout.getContext(), data.imageUrl);
            // Group-buy cards hide the unit, and an empty price hides the whole price row instead
            // of showing an empty amount.
            if("group_buy_link".equals(data.msgType)){
                String ss = data.groupHumans +"人团";
                SpannableString sp = new SpannableString(ss+data.title);
                sp.setSpan(new RoundBackGroundColorSpan(Color.parseColor("#C80808"), Color.parseColor("#FFFFFF")), 0,ss.length(), Spanned.SPAN_COMPOSING);
                tvTitle.setText(sp);
                tvUnit.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(data.price)){
                    llMoney.setVisibility(View.VISIBLE);
                     // The fixed prefix is four characters, so a formatted price of 99 gives a
                     // six-character string: indices 0 to 4 are set at 12dp and 4 to 6 at 19dp
                     // bold; the true flag makes both sizes dip.
                     String ss1 = "拼团价¥"+ StringUtils.formatZero(Double.parseDouble(data.price));
                    SpannableString sp1 = new SpannableString(ss1);
                    sp1.setSpan(new AbsoluteSizeSpan(12, true), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sp1.setSpan(new AbsoluteSizeSpan(19, true), 4, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sp1.setSpan(new StyleSpan(Typeface.BOLD), 4, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvMoney.setText(sp1);
                }else {
                    llMoney.setVisibility(View.GONE);
                }
            }else {
                tvTitle.setText(data.title);
                tvUnit.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(data.price)){
                    llMoney.setVisibility(View.VISIBLE);
                    tvMoney.setText(StringUtils.formatZero(Double.parseDouble(data.price)));
                }else{
                    llMoney.setVisibility(View.GONE);
                }


            }
            // Splitting on an ASCII or full-width comma; empty pieces such as the middle of a,,b
            // are skipped, so that input gives two chips.
            if (!TextUtils.isEmpty(data.label)) {
                String[] labels = data.label.split(",|，");
                llLabel.setVisibility(View.VISIBLE);
                // Clears the flow layout's children so only chips made from this label string are
                // shown.
                llLabel.removeAllViews();
                // Converted once before the loop and reused for every chip: 7dp right margin, 11dp
                // side padding, 17dp fixed height.
                int margin_7 = (int) AndroidUtils.dp2px(chatLayout.getContext(), 7);
                int padding_11 = (int) AndroidUtils.dp2px(chatLayout.getContext(), 11);
                int height_17 = (int) AndroidUtils.dp2px(chatLayout.getContext(), 17);
                for (String label : labels) {
                    if(TextUtils.isEmpty(label)){
                        continue;
                    }
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            height_17);
                    params.setMargins(0, 0, margin_7, 0);
                    TextView textView = new TextView(chatLayout.getContext());
                    textView.setLayoutParams(params);
                    textView.setPadding(padding_11, 0, padding_11, 0);
                    textView.setTextSize(13);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextColor(0xFFED753B);
                    textView.setBackgroundResource(R.drawable.common_shape_radius_10);
                    textView.setText(label);
                    llLabel.addView(textView);
                }
            } else {
                // INVISIBLE rather than GONE keeps the label row's space, so cards with and
                // without labels take the same height.
                llLabel.setVisibility(View.INVISIBLE);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // Without a goodId the tap does nothing, since every destination needs it.
                    if(TextUtils.isEmpty(data.goodId)){
                        return;
                    }
                    if("group_buy_link".equals(data.msgType)){
                        // Each of the six goods msgTypes maps to its own detail path; mall and
                        // offline detail take goodsId while the rest take goodId.
                        intent.setData(Uri.parse(Skeleton.component().appNavigator().getAppScheme()+"://wanyan/groupBuyGoodDetail?goodId="+data.goodId));
                    }else if("seckill_link".equals(data.msgType)){
                        intent.setData(Uri.parse(Skeleton.component().appNavigator().getAppScheme()+"://wanyan/goodSeckillDetail?goodId="+data.goodId));
                    }else if("goods_link".equals(data.msgType)){
                        intent.setData(Uri.parse(Skeleton.component().appNavigator().getAppScheme()+"://wanyan/mall/detail?goodsId="+data.goodId));
                    }else if("offline_group_buy_link".equals(data.msgType)){
                        intent.setData(Uri.parse(Skeleton.component().appNavigator().getAppScheme()+"://wanyan/offlineGroupBuyGoodDetail?goodId="+data.goodId));
                    }else if("offline_seckill_link".equals(data.msgType)){
                        intent.setData(Uri.parse(Skeleton.component().appNavigator().getAppScheme()+"://wanyan/offlineGoodSeckillDetail?goodId="+data.goodId));
                    }else if("offline_goods_link".equals(data.msgType)){
                        intent.setData(Uri.parse(Skeleton.component().appNavigator().getAppScheme()+"://wanyan/offline/detail?goodsId="+data.goodId));
                    }
                    // The teacher and order ids go along with a fixed prefix; a null id is
                    // concatenated as the text null.
                    intent.putExtra("PRODUCT_ORDER_SOURCE", "SSDS-"+data.teacherId);
                    intent.putExtra("PRODUCT_ORDER_ID_SOURCE", "SSDS-"+data.orderId);
                    intent.setAction("android.intent.action.VIEW");
                    chatLayout.getContext().startActivity(intent);
                }
            });

        }
    }

    /**
     * Entry point when drawing inside a ChatLayout; data must be non-null, and a msgType not
     * listed here draws nothing and adds no view.
     */
    public static void onDraw(ChatLayout chatlayout, final ICustomMessageViewGroup parent,int position,
                              final CustomGoodMessage data, MessageInfo messageInfo) {
        final Context context = chatlayout.getContext();
        if ("goods_link".equals(data.msgType)||"group_buy_link".equals(data.msgType)
                ||"seckill_link".equals(data.msgType)||"offline_goods_link".equals(data.msgType)
                ||"offline_group_buy_link".equals(data.msgType)||"offline_seckill_link".equals(data.msgType)) {
            // Only this overload passes the ChatLayout, which the pending send card needs to
            // delete and send messages.
            drawGoods(chatlayout, parent,position, data);
        } else if ("course_link".equals(data.msgType)||"service_link".equals(data.msgType)) {
            drawCourse(context, parent, data);
        } else if ("service_image".equals(data.msgType)) {
            drawCustomize(context, parent,position, data, messageInfo);
        } else if ("goods_service_end".equals(data.msgType)) {
            drawEndGoodService(context, parent,position, data, messageInfo);
        } else if ("customer_service_change".equals(data.msgType)) {
            drawCusServiceChange(context, parent,position, data);
        } else if ("robot_msg_form_user".equals(data.msgType)) {
            drawRobotMsgFormUser(context, parent,position, data);
        } else if ("robot_msg_form_service".equals(data.msgType)) {
            drawRobotMsgFormService(context, parent,position, data);
        } else if ("robot_change_to_rengong".equals(data.msgType)) {
            drawCustomerService(context, parent,position, data, messageInfo);
        } else if ("service_ask_end_conversation".equals(data.msgType)) {
            drawCusStringContentMessageFromOther(context, parent,position, data);
        }
    }

    /**
     * Same routing as the ChatLayout overload, except goods go to the context-only drawGoods,
     * which has no send-card branch.
     */
    public static void onDraw(MessageLayout messageLayout, final ICustomMessageViewGroup parent,int position,
                              final CustomGoodMessage data, MessageInfo messageInfo) {
        final Context context = messageLayout.getContext();
        if ("goods_link".equals(data.msgType)||"group_buy_link".equals(data.msgType)
                ||"seckill_link".equals(data.msgType)||"offline_goods_link".equals(data.msgType)
                ||"offline_group_buy_link".equals(data.msgType)||"offline_seckill_link".equals(data.msgType)) {
            drawGoods(context, parent,position, data);
        } else if ("course_link".equals(data.msgType)||"service_link".equals(data.msgType)) {
            drawCourse(context, parent, data);
        }  else if ("service_image".equals(data.msgType)) {
            drawCustomize(context, parent,position, data, messageInfo);
        }else if ("goods_service_end".equals(data.msgType)) {
            drawEndGoodService(context, parent,position, data, messageInfo);
        } else if ("customer_service_change".equals(data.msgType)) {
            drawCusServiceChange(context, parent,position, data);
        } else if ("robot_msg_form_user".equals(data.msgType)) {
            drawRobotMsgFormUser(context, parent,position, data);
        } else if ("robot_msg_form_service".equals(data.msgType)) {
            drawRobotMsgFormService(context, parent,position, data);
        } else if ("robot_change_to_rengong".equals(data.msgType)) {
            drawCustomerService(context, parent,position, data, messageInfo);
        } else if ("service_ask_end_conversation".equals(data.msgType)) {
            drawCusStringContentMessageFromOther(context, parent,position, data);
        }
    }

    /**
     * Goods card drawn with only a Context; it ignores type, so a pending card is shown as a
     * regular one with no send button.
     */
    private static void drawGoods(final Context context, final ICustomMessageViewGroup parent, int position,
                                  final CustomGoodMessage data) {
        View view = LayoutInflater.from(Skeleton.app()).inflate(R.layout.item_custom_message_good_layout, null,
                false);
        parent.addMessageContentView(view);
        ImageView ivIcon = view.findViewById(R.id.ivIcon);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvMoney = view.findViewById(R.id.tvMoney);
        FlowLayout llLabel = view.findViewById(R.id.llLabel);
        LinearLayout llGoods = view.findViewById(R.id.llGoods);
        LinearLayout llMoney = view.findViewById(R.id.llMoney);
        llGoods.setVisibility(View.VISIBLE);
        Skeleton.component().appNavigator().loadUrlToImageView(ivIcon, context, data.imageUrl);
        // The head-count badge is added only when groupHumans is positive; otherwise the plain
        // title is used.
        if("group_buy_link".equals(data.msgType) && data.groupHumans >0){
            String ss = data.groupHumans +"人团";
            SpannableString sp = new SpannableString(ss+data.title);
            sp.setSpan(new RoundBackGroundColorSpan(Color.parseColor("#C80808"), Color.parseColor("#FFFFFF")), 0,ss.length(), Spanned.SPAN_COMPOSING);
            tvTitle.setText(sp);
        }else {
            tvTitle.setText(data.title);
        }
        // Price is shown plainly for every goods type here, without the group-buy styling or unit
        // handling of the ChatLayout version.
        if(!TextUtils.isEmpty(data.price)){
            llMoney.setVisibility(View.VISIBLE);
            tvMoney.setText(StringUtils.formatZero(Double.parseDouble(data.price)));
        }else{
            llMoney.setVisibility(View.GONE);
        }
        // Label chips are built exactly as in the ChatLayout version, with sizes converted against
        // the given context.
        if (!TextUtils.isEmpty(data.label)) {
            String[] labels = data.label.split(",|，");
            llLabel.setVisibility(View.VISIBLE);
            llLabel.removeAllViews();
            int margin_7 = (int) AndroidUtils.dp2px(context, 7);
            int padding_11 = (int) AndroidUtils.dp2px(context, 11);
            int height_17 = (int) AndroidUtils.dp2px(context, 17);
            for (String label : labels) {
                if(TextUtils.isEmpty(label)){
                    continue;
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        height_17);
                params.setMargins(0, 0, margin_7, 0);
                TextView textView = new TextView(context);
                textView.setLayoutParams(params);
                textView.setPadding(padding_11, 0, padding_11, 0);
                textView.setTextSize(13);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(0xFFED753B);
                textView.setBackgroundResource(R.drawable.common_shape_radius_10);
                textView.setText(label);
                llLabel.addView(textView);
            }
        } else {
            llLabel.setVisibility(View.INVISIBLE);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                if("group_buy_link".equals(data.msgType)){
                    intent.setData(Uri.parse(Skeleton.component().appNavigator().getAppScheme()+"://wanyan/groupBuyGoodDetail?goodId="+data.goodId));
                }else if("seckill_link".equals(data.msgType)){
                    intent.setData(Uri.parse(Skeleton.component().appNavigator().getAppScheme()+"://wanyan/goodSeckillDetail?goodId="+data.goodId));
                }else if("goods_link".equals(data.msgType)){
                    intent.setData(Uri.parse(Skeleton.component().appNavigator().getAppScheme()+"://wanyan/mall/detail?goodsId="+data.goodId));
                }else if("offline_group_buy_link".equals(data.msgType)){
                    intent.setData(Uri.parse(Skeleton.component().appNavigator().getAppScheme()+"://wanyan/offlineGroupBuyGoodDetail?goodId="+data.goodId));
                }else if("offline_seckill_link".equals(data.msgType)){
                    intent.setData(Uri.parse(Skeleton.component().appNavigator().getAppScheme()+"://wanyan/offlineGoodSeckillDetail?goodId="+data.goodId));
                }else if("offline_goods_link".equals(data.msgType)){
                    intent.setData(Uri.parse(Skeleton.component().appNavigator().getAppScheme()+"://wanyan/offline/detail?goodsId="+data.goodId));
                }
                intent.setAction("android.intent.action.VIEW");
                // The same prefixed source extras as the ChatLayout card are sent with the view
                // intent.
                intent.putExtra("PRODUCT_ORDER_SOURCE", "SSDS-"+data.teacherId);
                intent.putExtra("PRODUCT_ORDER_ID_SOURCE", "SSDS-"+data.orderId);
                context.startActivity(intent);
            }
        });
    }


    /**
     * Draws an image message from data.url, sized from the stored Width and Height; a tap opens
     * the full-screen photo viewer.
     */
    private static void drawCustomize(final Context context, final ICustomMessageViewGroup parent,int position,
                                      final CustomGoodMessage data, MessageInfo messageInfo) {
        View view = LayoutInflater.from(Skeleton.app()).inflate(R.layout.item_custom_message_image_layout, null,
                false);
        parent.addMessageContentView(view);
        ImageView ivCustomizeIcon = view.findViewById(R.id.ivCustomizeIcon);
        Skeleton.component().appNavigator().loadUrlToImageView(ivCustomizeIcon, context, data.url);
        // messageInfo must be non-null; FIT_END keeps the user's own images against the end edge
        // and FIT_START others' against the start edge.
        if(messageInfo.isSelf()){
            ivCustomizeIcon.setScaleType(ImageView.ScaleType.FIT_END);
        }else {
            ivCustomizeIcon.setScaleType(ImageView.ScaleType.FIT_START);
        }
        ivCustomizeIcon.setLayoutParams(getImageParams(ivCustomizeIcon.getLayoutParams(), data));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PhotoViewActivity.class);
                // NEW_TASK allows the viewer to start even when the context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(TUIKitConstants.PHOTO_IMAGE, data.url);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Scales so the longer edge is DEFAULT_MAX_SIZE and the aspect ratio is kept, changing and
     * returning the same params object.
     */
    private static ViewGroup.LayoutParams getImageParams(ViewGroup.LayoutParams params, CustomGoodMessage data) {
            // Any zero dimension keeps the layout's own size and also avoids dividing by zero
            // below.
            if(data.Width == 0 || data.Height == 0){
                return params;
            }
        // Landscape example: 1080 by 720 gives width 540 and height 540 * 720 / 1080 = 360;
        // multiplying before the integer division keeps more precision than taking the ratio
        // first.
        if(data.Width > data.Height){
            params.width = DEFAULT_MAX_SIZE;
            params.height = DEFAULT_MAX_SIZE * data.Height/data.Width;
        }else {
            params.width = DEFAULT_MAX_SIZE * data.Width/data.Height;
            params.height = DEFAULT_MAX_SIZE;
        }
        return params;
    }

    /**
     * Shows title as an end-of-service notice, with no click handling.
     */
    private static void drawEndGoodService(final Context context, final ICustomMessageViewGroup parent,int position,
                                           final CustomGoodMessage data, MessageInfo messageInfo) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_custom_message_good_service_end_layout, null,
                false);
        // Added through addMessageItemView instead of the addMessageContentView used by every
        // other draw method.
        parent.addMessageItemView(view);
        TextView tvEndTip = view.findViewById(R.id.tvEndTip);
        tvEndTip.setText(data.title);
    }
}
