/*
 * Shows one goods comment with its pictures and replies, and lets a logged-in user reply to it,
 * add the goods to the cart through a spec-picking bottom dialog, open the cart or share. onCreate
 * binds the views and reads the comment id from the launch intent. It then loads the comment on a
 * background task whose success callback fills the header, picture list and reply list. Sending a
 * reply or adding to the cart each runs its own background task, whose result updates the shared
 * replies list or the cart badge. The spec dialog keeps its selection in activity fields
 * (selectedSpec, selectedIndex, quantity, specChosen, specReady), so a dialog closed and reopened
 * can show the spec picked last time.
 */
package com.dalberex.ssds.ui.ds.ui.market;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.util.RichTextUtil;
import com.dalberex.ssds.common.util.TimestampConverterFactory;
import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.common.widget.InputLayout;
import com.dalberex.ssds.common.widget.view.StarBar;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.GoodOrderConfirms;
import com.dalberex.ssds.skeleton.data.GoodsData;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.mall.GoodsCommentVo;
import com.dalberex.ssds.ui.ds.data.model.mall.GoodsQuestionReply;
import com.dalberex.ssds.ui.ds.event.MarketOrderEvent;
import com.dalberex.ssds.ui.ds.ui.market.adapter.DetailsInfoAdapter;
import com.dalberex.ssds.ui.ds.ui.market.adapter.EvaluteDetailsPictureAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the toolbar share button, the cart icon and the add-to-cart
 * button, and registers itself as the reply adapter's listener in initEvent.
 */
public class EvaluationDetailsActivity extends MarketBaseActivity implements View.OnClickListener, DetailsInfoAdapter.OnDetailsInfoListener {


    /**
     * Holds this same instance. It is set in onCreate before initViews, so adapters and anonymous
     * callbacks can use it as their Context.
     */
    private EvaluationDetailsActivity hostActivity;
    private Toolbar toolbar;
    private TextView titleView;
    private ImageView shareButton;
    private ImageView goodsIcon;
    private ImageView addToCartButton;
    private TextView goodsDescView;
    private RecyclerView evaluationList;
    private InputLayout inputLayout;
    private ImageView cartIcon;
    private TextView cartCountView;
    private TextView replyInfoView;
    private CircleImageView avatarView;
    private TextView userNameView;
    private StarBar starBar;
    private TextView labelView;
    private TextView timeView;
    private TextView descView;
    private LinearLayout evaluationLayout;
    private RelativeLayout goodsBarLayout;
    private LinearLayout replyLayout;
    private LinearLayout notAnswerLayout;
    private RecyclerView headerList;
    private EvaluteDetailsPictureAdapter pictureAdapter;
    private DetailsInfoAdapter infoAdapter;
    private GoodsCommentVo comment;
    /**
     * Replies currently shown. It starts empty, is replaced in initData by the loaded comment's
     * reply list (which may be null), and gets each reply sent from this screen appended to it.
     */
    private List<GoodsQuestionReply> replies = new ArrayList<>();
    /**
     * Comment id from the launch extra, 0 when the extra is absent. A negative id stops both
     * loading and replying.
     */
    private long commentId = 0;
    /**
     * Cached login, where null means logged out. It is read again in onResume, so a login finished
     * on another screen takes effect on return.
     */
    private Account account;
    private int goodsOrderType;

    /**
     * Spec picked in the dialog. It survives closing the dialog with the close view, so a reopened
     * dialog reselects it, and is cleared after confirming.
     */
    private GoodsData.GoodsSpecVos selectedSpec;
    /**
     * Count shown in the dialog's piece view. It is reset to 1 when a dialog with specs opens or a
     * spec is picked, and the increase button stops at the selected spec's inventory.
     */
    private int quantity;
    /**
     * Spec list position of the picked spec, compared against each label's spec index when the
     * dialog is rebuilt to restore the selection.
     */
    private int selectedIndex;
    /**
     * Set once a spec is selected, and never reset in this class. Confirm does nothing while it is
     * false.
     */
    private boolean specChosen = false;
    /**
     * True while the dialog has an active selection; without it the increase button refuses to
     * count up. Both close and confirm clear it.
     */
    private boolean specReady = false;

    private static final String COMMENT_ID_KEY = "COMMENT_ID";

    /**
     * Refreshes the login and the cart badge each time the screen comes back, for example after
     * returning from the login or cart screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        account = AccountCache.getInstance().getAccount();
        refreshCartCount();
    }

    /**
     * Reloads the comment and its replies by running initData again.
     */
    @Override
    public void refreshListLast() {
        initData();
    }

    /**
     * After the base class handling, fills the goods bar with the cover image and name. It does
     * nothing while goodsDetails is still null.
     */
    @Override
    public void setGoodData() {
        super.setGoodData();
        if (goodsDetails != null) {
            Drawable placeHolder = getResources().getDrawable(R.drawable.ic_default_avatar_square);
            Skeleton.component().appNavigator().loadUrlToImageView(goodsIcon, hostActivity, goodsDetails.smallCover, placeHolder);
            goodsDescView.setText(goodsDetails.name);
        }
    }

    /**
     * Posts a reply to the current comment on a background task and appends the reply the server
     * returns. It returns silently for a logged-out user, empty text or a negative comment id; the
     * input listener has already sent logged-out users to login.
     */
    private void sendReply(final String inputMessage) {
        if (account == null) {
            return;
        }
        if (TextUtils.isEmpty(inputMessage)) {
            return;
        }
        if (commentId < 0) {
            return;
        }
        new ProgressDialogTask<Void, Void, GoodsQuestionReply>(getSupportFragmentManager(), null) {
            @Override
            public GoodsQuestionReply doTask(Void... params) throws Exception {
                return DsModel.model().addGoodsCommentReply(commentId, inputMessage);
            }

            @Override
            public void onSuccess(GoodsQuestionReply data) {
                super.onSuccess(data);
                if (data == null){
                    return;
                }

                // replies is null when the loaded comment had no reply list, so a fresh list is
                // created before appending.
                if (replies == null)
                    replies = new ArrayList<>();

                replies.add(data);
                // The count is the server's commentReplyCount from initData plus this reply, so a
                // total of 3 shows "4条回复"; only without a loaded comment the list size is used.
                String info = replies.size() + "条回复";
                if (comment != null) {
                    comment.commentReplyCount++;
                    info = comment.commentReplyCount + "条回复";
                }
                replyInfoView.setText(info);

                // Hands the updated list to the adapter so the new reply is displayed.
                infoAdapter.setData(replies);

                // Just after an add the list can't be empty, so this always switches to the reply
                // list and hides the placeholder.
                if (replies != null && replies.size() > 0) {
                    showReplyList();
                } else {
                    showNotAnswerLayout();
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(hostActivity, e, "");
            }

        }.executeOnDefaultThreadPool();
    }

    /**
     * Adds quantity units of the sku to the cart on a background task and returns at once for a
     * logged-out user. Only a true result refreshes the badge, shows a success toast and dismisses
     * the given dialog; false or null changes nothing.
     */
    private void addToCart(final long skuId, final int quantity , final Dialog dialog) {
        if (account == null) {
            return;
        }
        new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(hostActivity, e, "");
            }

            @Override
            public Boolean doTask(Void... params) throws Exception {
                return DsModel.model().addShoppingCart(skuId, quantity, null);
            }

            @Override
            public void onSuccess(Boolean data) {
                super.onSuccess(data);
                if (data == null) {
                    return;
                }
                if (data) {
                    refreshCartCount();
                    Toaster.show(hostActivity, "添加成功");
                    dialog.dismiss();
                }
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Posts a MarketOrderEvent with 0 to UI listeners before closing. Both the toolbar back arrow
     * and the back key come through here, so listeners are notified either way.
     */
    private void finishWithEvent() {
        DsModel.model().postToUi(new MarketOrderEvent(0));
        finish();
    }

    /**
     * Fetches the cart item count in the background and shows it on the badge. When logged out,
     * the badge is hidden and no request is made.
     */
    private void refreshCartCount() {
        if (account == null) {
            cartCountView.setVisibility(View.GONE);
            return;
        }
        new ProgressDialogTask<Void, Void, Integer>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(hostActivity, e, "");
            }

            @Override
            public Integer doTask(Void... params) throws Exception {
                return DsModel.model().getShopCartGoodsCount();
            }

            @Override
            public void onSuccess(Integer data) {
                super.onSuccess(data);
                // The badge shows only for a positive count: null or 0 hides it and clears its
                // text, while 5 shows "5".
                cartCountView.setVisibility(data != null && data > 0 ? View.VISIBLE : View.GONE);
                cartCountView.setText(data != null && data > 0 ? String.valueOf(data) : "");
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Sizes the empty-reply placeholder to fill the screen below the fixed parts: screen height
     * minus the status bar, 48dp bottom, 95dp top, 127dp header and 60dp goods bar. At 1920px
     * high, density 3 and a 72px status bar: 1920 - 285 - 381 - 180 - 72 - 144 = 858px. The cast
     * needs notAnswerLayout's parent to be a LinearLayout.
     */
    private void adjustNotAnswerHeight() {

        int screenHeight = AndroidUtils.getScreenHeight(hostActivity);
        int stateBarHeight = AndroidUtils.getStateBarHeight(hostActivity);
        int bottomHeight = (int) AndroidUtils.dp2px(hostActivity, 48);

        int topHeight = (int) AndroidUtils.dp2px(hostActivity, 95);

        int headerHeight = (int) AndroidUtils.dp2px(hostActivity, 127);

        int goodsBarHeight = (int) AndroidUtils.dp2px(hostActivity, 60);
        int notAnswerHeight = screenHeight - topHeight - headerHeight - goodsBarHeight - stateBarHeight - bottomHeight;

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) notAnswerLayout.getLayoutParams();
        layoutParams.height = notAnswerHeight;
        notAnswerLayout.setLayoutParams(layoutParams);
    }

    /**
     * Shows the placeholder and hides the list; showReplyList does the reverse, so only one of
     * them is visible at a time.
     */
    private void showNotAnswerLayout() {
        notAnswerLayout.setVisibility(View.VISIBLE);
        evaluationList.setVisibility(View.GONE);
    }

    private void showReplyList() {
        notAnswerLayout.setVisibility(View.GONE);
        evaluationList.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a bottom dialog listing the goods' specs as labels in a flow layout, with price,
     * stock, image and a quantity stepper; confirming adds the picked spec to the cart. The dialog
     * is shown only when goodsData is non-null and has at least one spec; otherwise it is built
     * but never displayed.
     */
    private void  showSpecDialog(GoodsData goodsData) {

        final Dialog dialog = new Dialog(hostActivity);

        View view = LayoutInflater.from(hostActivity).inflate(R.layout.layout_shipping_dialog, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // Outside touches don't close the dialog, so closing normally goes through the close view,
        // which also clears specReady.
        dialog.setCanceledOnTouchOutside(false);

        final ImageView iconView = view.findViewById(R.id.iv_icon);
        final TextView goodsDescView = view.findViewById(R.id.tv_shipping_desc);
        final TextView stockView = view.findViewById(R.id.tv_stock);
        final TextView moneyView = view.findViewById(R.id.tv_money);
        final ImageView closeView = view.findViewById(R.id.iv_close);
        final TextView reduce = view.findViewById(R.id.tv_reduce);
        final TextView piece = view.findViewById(R.id.tv_piece);
        TextView increase = view.findViewById(R.id.tv_increase);
        FlowLayout flowLayout = view.findViewById(R.id.fl_specification);
        final TextView confirmView = view.findViewById(R.id.tvConfirm);
        final LinearLayout llSpecification = view.findViewById(R.id.ll_specification);
        final ScrollView scrollView = view.findViewById(R.id.scView);
        confirmView.setText("加入购物车");

        // Never goes below 1: at 1 or less it just rewrites "1", otherwise it decrements, so 3
        // becomes 2.
        reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (quantity <= 1) {
                    piece.setText("1");
                } else {
                    quantity--;
                    piece.setText(quantity + "");
                }
            }
        });
        increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the selected spec's stock, so with inventory 4 and quantity 4 the tap
                // is ignored.
                if (selectedSpec != null && selectedSpec.inventory == quantity) {
                    return;
                }
                // Without an active selection the count stays at its starting value and the user
                // is asked to choose a spec.
                if (!specReady) {
                    Toaster.show(hostActivity, "请选择规格");
                    return;
                }
                quantity++;
                piece.setText(quantity + "");

            }
        });

        if (goodsData != null) {
            final List<GoodsData.GoodsSpecVos> specs = goodsData.goodsSpecVos;
            final Drawable placeHolder = hostActivity.getResources().getDrawable(R.drawable.ic_default_avatar_square);

            if (specs != null && specs.size() > 0) {

                // Clears any children the inflated layout already has, so only spec labels are
                // added.
                flowLayout.removeAllViews();

                for (int s = 0; s < specs.size(); s++) {
                    GoodsData.GoodsSpecVos specVo = specs.get(s);

                    if (TextUtils.isEmpty(specVo.goodsSpecText)) {
                        continue;
                    }
                    View itemView = LayoutInflater.from(hostActivity).inflate(R.layout.layout_market_dialog_item, null);
                    TextView label = itemView.findViewById(R.id.tv_label);
                    label.setText(specVo.goodsSpecText);
                    label.setTag(s);
                    flowLayout.addView(itemView);
                }
                // The dialog is 1.5 times the screen width tall, and dis is that height minus
                // 312dp, the room left for the spec area. At 1080px wide and density 3: maxHeight
                // is 1620 and dis is 1620 - 936 = 684px.
                final int maxHeight = (int) (1.5 * getResources().getDisplayMetrics().widthPixels);
                final int dis = maxHeight - (int) AndroidUtils.dp2px(hostActivity, 312);

                final FlowLayout finalFlowLayout = flowLayout;
                // Waits for the first layout pass to learn the flow layout's real height. The
                // listener removes itself so it runs once, using the older method name below API
                // 16.
                flowLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            finalFlowLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            finalFlowLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        // When the labels are taller than dis, the spec container and its scroll
                        // view are capped at dis, so the labels scroll instead of pushing the rest
                        // of the dialog out.
                        if (finalFlowLayout.getHeight() > dis) {
                            LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) llSpecification.getLayoutParams();
                            llParams.height = dis;
                            llSpecification.setLayoutParams(llParams);

                            LinearLayout.LayoutParams scParams = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
                            scParams.height = dis;
                            scrollView.setLayoutParams(scParams);
                        }
                    }
                });

                // Before a spec is picked, the dialog shows the goods' minimum price and total
                // stock; picking a spec replaces them with that spec's payPrice and inventory.
                String priceStr = "¥" + goodsData.minPrice;
                SpannableString spannableString = RichTextUtil.getInstance().fontRichText(priceStr, 13, 20, 0, 1);


                goodsDescView.setText(goodsData.name);

                // Every opening of a dialog with specs starts the count at 1.
                quantity = 1;


                stockView.setText("总库存" + goodsData.inventory + "件");
                moneyView.setText(spannableString);
                Skeleton.component().appNavigator().loadUrlToImageView(iconView, hostActivity, goodsData.smallCover, placeHolder);
                // Each label's tag holds the index of its spec, stored when the label was
                // added.
                for (int i = 0; i < flowLayout.getChildCount(); i++) {
                    final FlowLayout finalFlowLayout3 = flowLayout;
                    final TextView label = flowLayout.getChildAt(i).findViewById(R.id.tv_label);
                    final int specIndex = (int) label.getTag();
                    // Out-of-stock specs are greyed out, struck through and given no click
                    // listener, so they can't be picked.
                    if (specs.get(specIndex).inventory <= 0) {
                        label.setTextColor(getResources().getColor(R.color.tab_text_normal));
                        label.getPaint().setFlags(label.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        continue;
                    }
                    label.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int index = (int) label.getTag();
                            selectedSpec = specs.get(index);

                            if (selectedSpec.inventory <= 0) {
                                return;
                            }
                            // Deselects every label first, so exactly one is selected after this
                            // tap.
                            for (int j = 0; j < finalFlowLayout3.getChildCount(); j++) {
                                View childAt = finalFlowLayout3.getChildAt(j);
                                TextView childTv = childAt.findViewById(R.id.tv_label);
                                childTv.setSelected(false);
                            }
                            // Switching spec restarts the count at 1 and switches stock, price and
                            // image to the new spec's values.
                            quantity = 1;
                            piece.setText("1");
                            label.setSelected(true);
                            selectedIndex = index;
                            specChosen = true;
                            specReady = true;
                            stockView.setText("库存" + selectedSpec.inventory + "件");
                            SpannableString spannableString1 = RichTextUtil.getInstance().fontRichText("¥" + selectedSpec.payPrice, 13, 20, 0, 1);

                            Skeleton.component().appNavigator().loadUrlToImageView(iconView, hostActivity, selectedSpec.goodsImgUrl, placeHolder);
                            moneyView.setText(spannableString1);
                        }
                    });
                    // The rest of the loop restores a selection kept from an earlier opening. With
                    // no kept spec, nothing is preselected.
                    if (selectedSpec == null || selectedSpec.inventory < 0) {
                        continue;
                    }

                    // The label at the kept index is selected again and both flags set, so the
                    // increase button works right away; every other label is cleared.
                    if (selectedIndex == specIndex) {
                        label.setSelected(true);
                        piece.setText("1");
                        specChosen = true;
                        specReady = true;
                        stockView.setText("库存" + selectedSpec.inventory + "件");
                        SpannableString spannableString2 = RichTextUtil.getInstance().fontRichText("¥" + selectedSpec.payPrice, 13, 20, 0, 1);
                        Skeleton.component().appNavigator().loadUrlToImageView(iconView, hostActivity, selectedSpec.goodsImgUrl, placeHolder);
                        moneyView.setText(spannableString2);
                    } else {
                        label.setSelected(false);
                    }
                }

                // Closing keeps selectedSpec and selectedIndex for the next opening but clears
                // specReady.
                closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        specReady = false;
                        dialog.dismiss();
                    }
                });

                confirmView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks in order that a spec is picked and that it is in stock, with a
                        // toast for each failure.
                        if (selectedSpec == null) {
                            Toaster.show(hostActivity, "请选择商品规格");
                            return;
                        }
                        if (selectedSpec.inventory <= 0) {
                            Toaster.show(hostActivity, "该商品暂无库存");
                            return;
                        }

                        if (!specChosen) {
                            return;
                        }
                        final GoodOrderConfirms goodsOrder = new GoodOrderConfirms();
                        goodsOrder.goodsImgUrl = selectedSpec.goodsImgUrl;
                        goodsOrder.goodsName = selectedSpec.goodsName;
                        goodsOrder.goodsSpecText = selectedSpec.goodsSpecText;
                        goodsOrder.payPrice = selectedSpec.payPrice;
                        goodsOrder.skuId = selectedSpec.skuId;
                        goodsOrder.num = quantity;

                        final List<GoodOrderConfirms> goodsOrders = new ArrayList<>();
                        goodsOrders.add(goodsOrder);

                        // Starts the cart request with the current count, then clears the
                        // selection so the next opening starts with nothing picked. The dialog is
                        // dismissed here without waiting for the request's result.
                        addToCart(selectedSpec.skuId, quantity, dialog);
                        selectedSpec = null;
                        specReady = false;
                        dialog.dismiss();
                    }
                });

                // Places the dialog at the bottom, full width and maxHeight tall, on a transparent
                // background.
                Window window = dialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = maxHeight;
                window.setAttributes(lp);

                dialog.show();
            }
        }
    }

    /**
     * Builds the launch intent for this screen. onCreate reads the comment id back under
     * COMMENT_ID_KEY; the goods id travels under "GOODS_ID", which this class does not read
     * itself.
     */
    public static Intent actionView(Context c, long goodsId, long commentId) {
        final Intent intent = new Intent(c, EvaluationDetailsActivity.class);
        intent.putExtra("GOODS_ID", goodsId);
        intent.putExtra(COMMENT_ID_KEY, commentId);
        return intent;
    }

    /**
     * Loads the comment in the background and fills the header, pictures and replies. A negative
     * id skips the load, but the default 0 still sends the request; null data leaves the screen as
     * it is.
     */
    private void initData() {
        if (commentId < 0){
            return;
        }
        new ProgressDialogTask<Void, Void, GoodsCommentVo>(getSupportFragmentManager(), null){
            @Override
            public GoodsCommentVo doTask(Void... params) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().getCommentParticulars(commentId);
            }

            @Override
            public void onSuccess(GoodsCommentVo data) {
                super.onSuccess(data);
                if (data == null){
                    return;
                }

                comment = data;

                Drawable placeHolder = getResources().getDrawable(R.drawable.ic_default_avatar_square);
                Skeleton.component().appNavigator().loadUrlToImageView(avatarView, hostActivity, data.commentAvatar, placeHolder);
                userNameView.setText(data.userName);
                starBar.setRating(data.commentLevel);
                labelView.setText(data.goodsSpecText);
                long time = data.createTime;
                // A time of 0 or less leaves the time view untouched.
                if (time > 0) {
                    String commentTime = TimestampConverterFactory.getYearMonthDate(time);
                    timeView.setText(commentTime);
                }

                // replies becomes the loaded list itself, possibly null, so sendReply later
                // appends to the same list the adapter was given.
                replies = data.goodsCommentReplies;

                descView.setText(data.commentText);

                pictureAdapter.setData(data.commentGoodsImg);

                infoAdapter.setData(data.goodsCommentReplies);

                // A null list shows the placeholder without setting the reply count. Otherwise the
                // count text comes from the server's commentReplyCount, and an empty list also
                // shows the placeholder.
                if (data.goodsCommentReplies == null) {

                    showNotAnswerLayout();

                } else {
                    replyInfoView.setText(data.commentReplyCount + "条回复");
                    if (data.goodsCommentReplies.size() <= 0) {

                        showNotAnswerLayout();
                    } else {
                        showReplyList();
                    }
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(hostActivity, e, "");
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Attaches the listeners. It must run after initViews, because it uses the views and the reply
     * adapter created there.
     */
    private void initEvent() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithEvent();
            }
        });
        shareButton.setOnClickListener(this);
        cartIcon.setOnClickListener(this);
        addToCartButton.setOnClickListener(this);
        infoAdapter.setOnDetailsInfoListener(this);
        inputLayout.setOnSendMessageListener(new InputLayout.OnSendMessageListener() {
            @Override
            public void onSendMessage(String inputMessage) {
                // Sending while logged out opens the login screen instead, and the typed text is
                // not sent.
                if (account == null) {
                    hostActivity.startActivity(Skeleton.component().dsNavigator().goToLogin());
                    return;
                }
                sendReply(inputMessage);
            }
        });
    }

    /**
     * Finds the views, sets up the toolbar, the 400-character input limit and both lists. Both
     * adapters are created empty here and filled later by initData.
     */
    private void initViews() {
        toolbar = findViewById(R.id.appToolbar);
        titleView = findViewById(R.id.appToolbarTitle);
        shareButton = findViewById(R.id.appToolbarFunc);
        goodsIcon = findViewById(R.id.icon_goods);
        addToCartButton = findViewById(R.id.iv_add_shopping_cart);
        goodsDescView = findViewById(R.id.tv_goods_desc);
        evaluationList = findViewById(R.id.rv_evaluation);
        inputLayout = findViewById(R.id.layout_input);
        cartIcon = findViewById(R.id.icon_shopping_cart);
        cartCountView = findViewById(R.id.tv_shopping_cart_count);
        replyInfoView = findViewById(R.id.tv_reply_info);
        avatarView = findViewById(R.id.ivAvatar);
        userNameView = findViewById(R.id.tv_evaluation_user_name);
        starBar = findViewById(R.id.star_bar);
        labelView = findViewById(R.id.tv_label);
        timeView = findViewById(R.id.tv_time);
        descView = findViewById(R.id.tv_desc);
        evaluationLayout = findViewById(R.id.ll_evaluation);
        goodsBarLayout = findViewById(R.id.rl_goods_bar);
        replyLayout = findViewById(R.id.ll_reply);
        notAnswerLayout = findViewById(R.id.ll_common_not_answer);
        headerList = findViewById(R.id.rv_evaluation_detail_header);

        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        shareButton.setImageResource(R.drawable.common_icon_share_black);
        shareButton.setVisibility(View.VISIBLE);
        titleView.setText("评价详情");

        inputLayout.setInputMessageHint(getString(R.string.hint_market_input));
        inputLayout.setInputLimitCount(400, true);

        headerList.setLayoutManager(new LinearLayoutManager(hostActivity));
        pictureAdapter = new EvaluteDetailsPictureAdapter(hostActivity);
        headerList.setAdapter(pictureAdapter);

        infoAdapter = new DetailsInfoAdapter(getSupportFragmentManager(), hostActivity);
        evaluationList.setLayoutManager(new LinearLayoutManager(hostActivity));
        evaluationList.setAdapter(infoAdapter);

        // The stars only display the comment's rating and don't accept taps.
        starBar.setClickAble(false);
    }

    /**
     * Each action sends logged-out users to login first. Share passes 31 and the inherited goodsId
     * to shareFacade, the cart screen opens with 0L, and add-to-cart shows a wait toast until
     * goodsDetails has loaded.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.appToolbarFunc) {
            if (account == null) {
                hostActivity.startActivity(Skeleton.component().dsNavigator().goToLogin());
                return;
            }
            Skeleton.component().shareFacade().share(hostActivity, Integer.valueOf(31), Long.valueOf(goodsId));
        } else if (v.getId() == R.id.icon_shopping_cart) {
            if (account == null) {
                hostActivity.startActivity(Skeleton.component().dsNavigator().goToLogin());
                return;
            }
            startActivity(ShoppingCartActivity.actionView(hostActivity, 0L));
        } else if (v.getId() == R.id.iv_add_shopping_cart) {
            if (account == null) {
                hostActivity.startActivity(Skeleton.component().dsNavigator().goToLogin());
                return;
            }
            if (goodsDetails == null) {
                Toaster.show(hostActivity, "网络请求中，请稍后！");
                return;
            }
            showSpecDialog(goodsDetails);
        }
    }

    /**
     * Order matters: hostActivity must be set before initViews passes it to the adapters, and
     * initViews must run before initData, initEvent and adjustNotAnswerHeight, which all use its
     * views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_evaluation_details);

        hostActivity = this;

        initViews();

        account = AccountCache.getInstance().getAccount();

        // A missing extra gives 0, for which initData still sends a request.
        commentId = getIntent().getLongExtra(COMMENT_ID_KEY, 0);

        goodsOrderType = getIntent().getIntExtra("EXTRA_GOODS_ORDER_TYPE", 0);

        initData();

        initEvent();

        adjustNotAnswerHeight();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    /**
     * Back goes through finishWithEvent so the order event is posted; every other key keeps the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithEvent();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
