/*
 * Shows one offline-market goods review with its replies and lets the user reply to it and add the
 * reviewed goods to the offline shopping cart. onCreate reads the comment id from the intent,
 * binds views, then loads the review through DsModel on a ProgressDialogTask; the loaded reply
 * list becomes the `replies` field that postReply later appends to. The cart badge is reloaded in
 * onResume and after every successful add. The spec dialog keeps its selection in activity fields
 * (selectedSpec, selectedSpecIndex, selectedCount, specSelected, buyEnabled), so a selection
 * survives closing and reopening the dialog until a confirm clears it. Back and the toolbar arrow
 * both post a MarketOrderEvent before finishing.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket;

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
import com.dalberex.ssds.ui.ds.ui.offlinemarket.adapter.OfflineDetailsInfoAdapter;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.adapter.OfflineEvaluteDetailsPictureAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 线下评价详情
 */
public class OfflineEvaluationDetailsActivity extends OfflineMarketBaseActivity implements View.OnClickListener, OfflineDetailsInfoAdapter.OnDetailsInfoListener {

    /**
     * Intent key shared by actionView, which writes the review id, and onCreate, which reads it
     * back.
     */
    private final static String COMMENT_ID_EXTRA = "COMMENT_ID";
    private Toolbar toolbar;
    private OfflineDetailsInfoAdapter infoAdapter;
    private ImageView shareIcon;
    private ImageView goodsIcon;
    private TextView titleText;
    private ImageView addCartIcon;
    private TextView goodsDescText;
    private RecyclerView evaluationList;
    private InputLayout inputLayout;
    private ImageView cartIcon;
    private OfflineEvaluationDetailsActivity activity;
    private Account account;
    private TextView cartCountText;
    private LinearLayout notAnswerLayout;
    private TextView replyInfoText;
    /**
     * Reply list shown by infoAdapter; initData replaces it with the server's list and postReply
     * appends new replies to it.
     */
    private List<GoodsQuestionReply> replies = new ArrayList<>();
    /**
     * Stays 0 when the intent has no COMMENT_ID extra; 0 still passes the `commentId < 0` guards
     * in initData and postReply.
     */
    private long commentId = 0;
    private CircleImageView avatarView;
    private TextView userNameText;
    private StarBar starBar;
    private TextView labelText;
    private TextView timeText;
    private TextView descText;
    private OfflineEvaluteDetailsPictureAdapter pictureAdapter;
    private LinearLayout evaluationLayout;
    private RelativeLayout goodsBar;
    private LinearLayout replyLayout;
    private RecyclerView headerList;
    /**
     * Quantity chosen in the spec dialog, kept at 1 or more by the minus button and reset to 1
     * whenever the dialog opens or a spec is picked.
     */
    private int selectedCount;
    /**
     * Spec picked in the dialog; a close keeps it so reopening re-highlights it, while a confirm
     * sets it back to null.
     */
    private GoodsData.GoodsSpecVos selectedSpec;
    private boolean specSelected = false;
    /**
     * Gates the plus button: it is true only after a spec has been picked and is cleared again on
     * close or confirm.
     */
    private boolean buyEnabled = false;
    private GoodsCommentVo comment;
    /**
     * Index into goodsSpecVos of the picked spec, used when the dialog is rebuilt to restore the
     * highlight.
     */
    private int selectedSpecIndex;
    private int goodsOrderType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before initViews, and `activity` must be set first because
        // initViews passes it to both adapters.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_evaluation_details);

        activity = this;
        this.initViews();

        // A missing account turns reply, share, cart and add-to-cart actions into login redirects
        // or no-ops.
        this.account = AccountCache.getInstance().getAccount();

        Intent intent = getIntent();
        this.commentId = intent.getLongExtra(COMMENT_ID_EXTRA, 0);
        this.goodsOrderType = intent.getIntExtra("EXTRA_GOODS_ORDER_TYPE",0);

        // initData and initEvent both use views and adapters, so they run only after initViews has
        // created them.
        this.initData();
        this.initEvent();

        // Needs notAnswerLayout, which initViews has already looked up.
        this.adjustListHeight();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Read again on every resume so that a login finished in another screen takes effect here
        // without recreating the activity.
        this.account = AccountCache.getInstance().getAccount();

        this.loadCartCount();
    }

    /**
     * Sends `text` as a reply to the current review and shows it without reloading; it quietly
     * does nothing when logged out, when the text is empty, or when commentId is negative.
     */
    private void postReply(final String text) {
        if (account == null) {
            return;
        }

        if (TextUtils.isEmpty(text)) {
            return;
        }

        if (commentId < 0) {
            return;
        }

        new ProgressDialogTask<Void, Void, GoodsQuestionReply>(getSupportFragmentManager(), null) {
            @Override
            public GoodsQuestionReply doTask(Void... params) throws Exception {
                return DsModel.model().addOfflineGoodsCommentReply(commentId, text);
            }

            @Override
            public void onSuccess(GoodsQuestionReply data) {
                super.onSuccess(data);
                if (data == null) {
                    return;
                }

                if (replies == null) {
                    replies = new ArrayList<>();
                }

                // Appends the server's returned reply to the list loaded by initData, and the
                // label's total becomes one higher; with a total of 3, the label then reads "4条回复".
                replies.add(data);

                String replyCount = replies.size() + "条回复";
                if (comment != null) {
                    comment.commentReplyCount++;
                    replyCount = comment.commentReplyCount + "条回复";
                }
                replyInfoText.setText(replyCount);

                infoAdapter.setData(replies);

                // After an add, the list holds at least one item, so the reply list is shown.
                if (replies != null && replies.size() > 0) {
                    showReplyLayout();
                } else {
                    showEmptyRepliesLayout();
                }
            }

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                Toaster.show(activity, ex, "");
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Adds mNum units of SKU mSkuId to the offline cart; on a true result it refreshes the cart
     * badge, shows a success toast and dismisses the spec dialog, while a false or null result
     * changes nothing.
     */
    private void addShoppingCartItem(final long mSkuId, final int mNum,final Dialog dialog) {
        if (account == null) {
            return;
        }

        new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                Toaster.show(activity, ex, "");
            }

            @Override
            public Boolean doTask(Void... params) throws Exception {
                return DsModel.model().addOfflineShoppingCart(mSkuId, mNum,null);

            }

            @Override
            public void onSuccess(Boolean data) {
                super.onSuccess(data);
                if (data == null) {
                    return;
                }

                if (data) {
                    loadCartCount();
                    Toaster.show(activity, "添加成功");
                    dialog.dismiss();
                }
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Posts MarketOrderEvent(0) on the UI bus before finishing, so back and the toolbar arrow both
     * notify listeners on the way out.
     */
    private void finishWithEvent() {
        DsModel.model().postToUi(new MarketOrderEvent(0));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so that finishing always goes through finishWithEvent.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finishWithEvent();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fetches the offline cart item count for the badge; when logged out it hides the badge
     * without a request.
     */
    private void loadCartCount() {
        if (this.account == null) {
            this.cartCountText.setVisibility(View.GONE);
            return;
        }

        new ProgressDialogTask<Void, Void, Integer>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                Toaster.show(activity, ex, "");
            }

            @Override
            public Integer doTask(Void... params) throws Exception {
                return DsModel.model().getOfflineShopCartGoodsCount();
            }

            @Override
            public void onSuccess(Integer data) {
                super.onSuccess(data);

                // A null, zero or negative count hides the badge and clears its text; for example
                // 5 shows "5".
                cartCountText.setVisibility(data == null || data <= 0 ? View.GONE : View.VISIBLE);
                cartCountText.setText(data == null || data <= 0 ? "" : String.valueOf(data));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Gives the empty-replies layout a fixed height of the screen minus fixed dp blocks, the
     * status bar and the 48dp input bar. For example, at 1920px height, 3px per dp and a 72px
     * status bar: 1920 − 285 − 381 − 180 − 72 − 144 = 858px.
     */
    private void adjustListHeight() {
        int screenHeight = AndroidUtils.getScreenHeight(activity);
        int stateHeight = AndroidUtils.getStateBarHeight(activity);
        int inputHeight = (int) AndroidUtils.dp2px(activity, 48);

        // 布局高度
        int layoutHeight = screenHeight
                - (int) AndroidUtils.dp2px(activity, 95)
                - (int) AndroidUtils.dp2px(activity, 127)
                - (int) AndroidUtils.dp2px(activity, 60)
                - stateHeight
                - inputHeight;

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) notAnswerLayout.getLayoutParams();
        layoutParams.height = layoutHeight;
        notAnswerLayout.setLayoutParams(layoutParams);
    }

    /**
     * The two layouts toggle together: exactly one of the empty placeholder and the reply list is
     * visible.
     */
    private void showEmptyRepliesLayout() {
        notAnswerLayout.setVisibility(View.VISIBLE);
        evaluationList.setVisibility(View.GONE);
    }

    private void showReplyLayout() {
        notAnswerLayout.setVisibility(View.GONE);
        evaluationList.setVisibility(View.VISIBLE);
    }

    @Override
    public void setGoodData() {
        super.setGoodData();
        if (this.goodsDetails != null) {
            Drawable errorDrawable = this.getResources().getDrawable(R.drawable.ic_default_avatar_square);
            Skeleton.component().appNavigator().loadUrlToImageView(goodsIcon, activity,goodsDetails.smallCover, errorDrawable);
            goodsDescText.setText(goodsDetails.name);
        }
    }

    /**
     * Builds a bottom dialog for choosing a spec and quantity and adding them to the cart. Specs
     * with no stock are struck through and not clickable. It returns early, before show() is
     * reached, when goodsDetails is null or has no specs.
     */
    private void showSpecDialog(GoodsData goodsDetails) {
        //创建一个Dialog
        final Dialog dialog = new Dialog(activity);
        //加载布局
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_shipping_dialog, null);
        //自定义BottomDialog，需要设置DialogView
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        ImageView ivIcon = view.findViewById(R.id.iv_icon);
        TextView tvShoppingDesc = view.findViewById(R.id.tv_shipping_desc);
        TextView tvStock = view.findViewById(R.id.tv_stock);
        TextView tvMoney = view.findViewById(R.id.tv_money);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        TextView tvReduce = view.findViewById(R.id.tv_reduce);
        TextView tvPiece = view.findViewById(R.id.tv_piece);
        TextView tvIncrease = view.findViewById(R.id.tv_increase);
        final FlowLayout flSpecification = view.findViewById(R.id.fl_specification);
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        final LinearLayout llSpecification = view.findViewById(R.id.ll_specification);
        final ScrollView scView = view.findViewById(R.id.scView);
        tvConfirm.setText("加入购物车");

        //点击减
        tvReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity never drops below 1; pressing minus at 1 only rewrites "1".
                if (selectedCount <= 1) {
                    tvPiece.setText("1");
                    return;
                } else {
                    -- selectedCount;
                    tvPiece.setText(selectedCount + "");
                }
            }
        });

        //点击加
        tvIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断数量选择是否等于库存：
                if (selectedSpec != null) {
                    // Stops at the selected spec's stock: with inventory 3 and count 3, a press
                    // does nothing.
                    if (selectedSpec.inventory == selectedCount) {
                        return;
                    }
                }
                //判断是否选择了规格
                if (!buyEnabled) {
                    Toaster.show(activity, "请选择规格");
                    return;
                }
                ++ selectedCount;
                tvPiece.setText(selectedCount + "");
            }
        });

        if (goodsDetails == null) {
            return;
        }
        final List<GoodsData.GoodsSpecVos> goodsSpecVos = goodsDetails.goodsSpecVos;
        Drawable errorDrawable = activity.getResources().getDrawable(R.drawable.ic_default_avatar_square);
        // With no specs there is nothing to choose, so the dialog is never shown.
        if (goodsSpecVos == null || goodsSpecVos.size() <= 0) {

            return;
        }

        //设置可点击的规格
        flSpecification.removeAllViews();
        // Specs with empty text get no chip, so the chip count can be lower than the spec count.
        int specPos = -1;
        for (GoodsData.GoodsSpecVos mGoodsSpecVos : goodsSpecVos) {
            ++ specPos;
            if (TextUtils.isEmpty(mGoodsSpecVos.goodsSpecText)) {
                continue;
            }

            View layout = LayoutInflater.from(activity).inflate(R.layout.layout_market_dialog_item, null);
            TextView textView = layout.findViewById(R.id.tv_label);
            textView.setText(mGoodsSpecVos.goodsSpecText);
            textView.setTag(specPos);
            flSpecification.addView(layout);
        }

        // Dialog height is 1.5 times the screen width, and the spec area gets what is left after
        // 312dp of fixed content. For example, at 1080px width and 3px per dp: 1620px dialog, 1620
        // − 936 = 684px for specs.
        final int dialogHeight = (int) (getResources().getDisplayMetrics().widthPixels * 1.5);
        final int specificationHeight = dialogHeight - (int) AndroidUtils.dp2px(activity, 312);

        ViewTreeObserver vto = flSpecification.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The listener removes itself on first call, so the height cap below is applied
                // once, after the chips' first layout; the older method name is used below API 16.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    flSpecification.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    flSpecification.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                int panelHeight = flSpecification.getHeight();

                // Only when the chips are taller than the space left are both the spec container
                // and its ScrollView fixed to that height, so the chips scroll instead of pushing
                // the buttons off the dialog.
                if (panelHeight > specificationHeight) {
                    LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) llSpecification.getLayoutParams();
                    linearLayoutParams.height = specificationHeight;
                    llSpecification.setLayoutParams(linearLayoutParams);
                    LinearLayout.LayoutParams scViewParams = (LinearLayout.LayoutParams) scView.getLayoutParams();
                    scViewParams.height = specificationHeight;
                    scView.setLayoutParams(scViewParams);
                }

            }
        });

        final TextView shippingDesc = tvShoppingDesc;
        final TextView stockText = tvStock;
        final TextView moneyText = tvMoney;
        final Drawable errorIcon = errorDrawable;

        if (goodsSpecVos.size() <= 0) {
            return;
        }
        // Until a spec is picked, the dialog shows the goods-level minimum price, total stock and
        // cover image.
        SpannableString price = RichTextUtil.getInstance().fontRichText("¥" + goodsDetails.minPrice, 13, 20, 0, 1);
        shippingDesc.setText(goodsDetails.name);
        // Each opening starts from quantity 1, even if an earlier opening left a higher count.
        selectedCount = 1;
        stockText.setText("总库存" + goodsDetails.inventory + "件");

        moneyText.setText(price);
        Skeleton.component().appNavigator().loadUrlToImageView(ivIcon, activity, goodsDetails.smallCover, errorIcon);

        for (int i = 0; i < flSpecification.getChildCount(); ++ i) {
            View specItem = flSpecification.getChildAt(i);
            final TextView specText = specItem.findViewById(R.id.tv_label);
            // The tag stores the spec's index, which the click handler uses to look up its spec.
            int specIndex = (int) specText.getTag();
            // Sold-out chips are greyed, struck through and get no click listener, so they cannot
            // be picked.
            if ((goodsSpecVos.get(specIndex)).inventory <= 0) {
                specText.setTextColor(getResources().getColor(R.color.tab_text_normal));
                specText.getPaint().setFlags(specText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {

                specText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = (int) specText.getTag();
                        selectedSpec = goodsSpecVos.get(pos);
                        // Reset to quantity 1, clear every chip's highlight, then highlight this
                        // one and show its stock, pay price and image.
                        if (selectedSpec.inventory <= 0) {
                            return;
                        }
                        //重置数量
                        selectedCount = 1;
                        tvPiece.setText("1");
                        for (int i = 0; i < flSpecification.getChildCount(); ++ i) {
                            View specItem = flSpecification.getChildAt(i);
                            final TextView specText = specItem.findViewById(R.id.tv_label);
                            specText.setSelected(false);
                        }

                        specText.setSelected(true);
                        selectedSpecIndex = pos;
                        specSelected = true;
                        buyEnabled = true;

                        stockText.setText("库存" + selectedSpec.inventory + "件");
                        SpannableString price = RichTextUtil.getInstance().fontRichText("¥" + selectedSpec.payPrice, 13, 20, 0, 1);
                        Skeleton.component().appNavigator().loadUrlToImageView(ivIcon, activity, selectedSpec.goodsImgUrl, errorIcon);
                        moneyText.setText(price);
                    }
                });

                // Restores a selection kept from an earlier opening of the dialog: the chip at
                // selectedSpecIndex is re-highlighted and the spec's stock, price and image are
                // shown again.
                if (selectedSpec != null) {
                    if (selectedSpec.inventory < 0) {
                        continue;
                    }

                    if (selectedSpecIndex == specIndex) {
                        specText.setSelected(true);
                        tvPiece.setText("1");
                        specSelected = true;
                        buyEnabled = true;
                        stockText.setText("库存" + selectedSpec.inventory + "件");
                        price = RichTextUtil.getInstance().fontRichText("¥" + selectedSpec.payPrice, 13, 20, 0, 1);
                        Skeleton.component().appNavigator().loadUrlToImageView(ivIcon, activity, selectedSpec.goodsImgUrl, errorIcon);
                        moneyText.setText(price);
                    } else {
                        specText.setSelected(false);
                    }
                }
            }
        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing keeps selectedSpec but clears buyEnabled, so the plus button needs a
                // fresh pick after reopening even though the chip is highlighted again.
                buyEnabled = false;
                dialog.dismiss();
                return;
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否选择了规格
                if (selectedSpec == null) {
                    Toaster.show(activity, "请选择商品规格");
                    return;
                }

                //判断商品库存是否大于0
                if (selectedSpec.inventory <= 0) {
                    Toaster.show(activity, "该商品暂无库存");
                    return;
                }


                if (!specSelected) {
                    return;
                }
                GoodOrderConfirms goodOrderConfirms = new GoodOrderConfirms();
                goodOrderConfirms.goodsImgUrl = selectedSpec.goodsImgUrl;
                goodOrderConfirms.goodsName = selectedSpec.goodsName;
                goodOrderConfirms.goodsSpecText = selectedSpec.goodsSpecText;
                goodOrderConfirms.payPrice = selectedSpec.payPrice;
                goodOrderConfirms.skuId = selectedSpec.skuId;
                goodOrderConfirms.num = selectedCount;
                List<GoodOrderConfirms> carts = new ArrayList<>();
                carts.add(goodOrderConfirms);
                // The cart request runs in the background; the selection is cleared and the dialog
                // dismissed right away, without waiting for the result.
                addShoppingCartItem(selectedSpec.skuId, selectedCount,dialog);

                selectedSpec = null;
                buyEnabled = false;

                dialog.dismiss();


            }
        });

        // Transparent background, bottom gravity, full width and the computed height make the
        // dialog appear as a bottom sheet.
        final Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wAttrs = window.getAttributes();
        wAttrs.width = LinearLayout.LayoutParams.MATCH_PARENT;
        wAttrs.height = dialogHeight;
        window.setAttributes(wAttrs);
        dialog.show();
    }

    /**
     * Builds the launch intent: the goods id goes under "GOODS_ID" and the review id under
     * COMMENT_ID_EXTRA, which onCreate reads.
     */
    public static Intent actionView(Context context, long shopId, long evaluationId) {
        Intent intent = new Intent(context, OfflineEvaluationDetailsActivity.class);
        intent.putExtra("GOODS_ID", shopId);
        intent.putExtra(COMMENT_ID_EXTRA, evaluationId);

        return intent;
    }

    /**
     * Loads the review and fills the header, the picture list and the replies. A null result
     * leaves the screen as it is, and errors are shown as a toast.
     */
    private void initData() {
        if (commentId < 0) {
            return;
        }

        new ProgressDialogTask<Void, Void, GoodsCommentVo>(getSupportFragmentManager(), null) {
            @Override
            public GoodsCommentVo doTask(Void... params) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().getOfflineCommentParticulars(commentId);
            }

            @Override
            public void onSuccess(GoodsCommentVo data) {
                super.onSuccess(data);

                if (data == null) {
                    return;
                }

                comment = data;

                Drawable errorDrawable = OfflineEvaluationDetailsActivity.this.getResources().getDrawable(R.drawable.ic_default_avatar_square);
                Skeleton.component().appNavigator().loadUrlToImageView(avatarView, activity,data.commentAvatar, errorDrawable);
                userNameText.setText(data.userName);
                starBar.setRating(data.commentLevel);
                labelText.setText(data.goodsSpecText);
                long time = data.createTime;
                if (time > 0) {
                    String createTime = TimestampConverterFactory.getYearMonthDate(time);
                    timeText.setText(createTime);
                }

                // From here postReply appends to the server's list, so local additions show up in
                // the same list the adapter holds.
                replies = data.goodsCommentReplies;

                descText.setText(data.commentText);
                pictureAdapter.setData(data.commentGoodsImg);
                List<GoodsQuestionReply> goodsCommentReplies = data.goodsCommentReplies;

                infoAdapter.setData(data.goodsCommentReplies);

                if (goodsCommentReplies != null) {
                    // The label uses the server's commentReplyCount, not the size of the loaded
                    // list.
                    String commentreplyCount = data.commentReplyCount + "条回复";
                    replyInfoText.setText(commentreplyCount);

                    int replySize = goodsCommentReplies.size();
                    if (replySize <= 0) {
                        //不显示列表，显示空
                        showEmptyRepliesLayout();
                    } else {
                        //显示列表，不显示空
                        showReplyLayout();
                    }
                } else {
                    // A null reply list is treated the same as an empty one.
                    showEmptyRepliesLayout();
                }
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(activity, exception, "");
            }
        }.executeOnDefaultThreadPool();
    }

    private void initEvent() {
        // The toolbar arrow leaves the same way as the back key, posting the order event first.
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithEvent();
            }
        });

        this.shareIcon.setOnClickListener(this);
        this.cartIcon.setOnClickListener(this);
        this.addCartIcon.setOnClickListener(this);

        this.infoAdapter.setOnDetailsInfoListener(this);

        this.inputLayout.setOnSendMessageListener(new InputLayout.OnSendMessageListener() {
            @Override
            public void onSendMessage(String msgContent) {
                // When logged out, sending opens the login screen instead of posting.
                if (account == null) {
                    startActivity(Skeleton.component().dsNavigator().goToLogin());
                    return;
                }
                postReply(msgContent);
            }
        });
    }

    /**
     * Looks up every view and wires both lists to their adapters; it must run before any other
     * method that touches these fields.
     */
    private void initViews() {
        this.toolbar = this.findViewById(R.id.appToolbar);
        this.titleText = this.findViewById(R.id.appToolbarTitle);
        this.shareIcon = this.findViewById(R.id.appToolbarFunc);
        this.goodsIcon = this.findViewById(R.id.icon_goods);
        this.addCartIcon = this.findViewById(R.id.iv_add_shopping_cart);
        this.goodsDescText = this.findViewById(R.id.tv_goods_desc);
        this.evaluationList = this.findViewById(R.id.rv_evaluation);
        this.inputLayout = this.findViewById(R.id.layout_input);
        this.cartIcon = this.findViewById(R.id.icon_shopping_cart);
        this.cartCountText = this.findViewById(R.id.tv_shopping_cart_count);
        this.replyInfoText = this.findViewById(R.id.tv_reply_info);

        this.avatarView = this.findViewById(R.id.ivAvatar);
        this.userNameText = this.findViewById(R.id.tv_evaluation_user_name);
        this.starBar = this.findViewById(R.id.star_bar);
        this.labelText = this.findViewById(R.id.tv_label);
        this.timeText = this.findViewById(R.id.tv_time);
        this.descText = this.findViewById(R.id.tv_desc);
        this.evaluationLayout = this.findViewById(R.id.ll_evaluation);
        this.goodsBar = this.findViewById(R.id.rl_goods_bar);
        this.replyLayout = this.findViewById(R.id.ll_reply);
        this.notAnswerLayout = (LinearLayout) this.findViewById(R.id.ll_common_not_answer);
        this.headerList = this.findViewById(R.id.rv_evaluation_detail_header);

        this.toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        this.shareIcon.setImageResource(R.drawable.common_icon_share_black);
        this.shareIcon.setVisibility(View.VISIBLE);
        this.titleText.setText("评价详情");

        this.inputLayout.setInputMessageHint(this.getString(R.string.hint_market_input));
        // Caps reply input at 400 characters.
        this.inputLayout.setInputLimitCount(400, true);

        headerList.setLayoutManager(new LinearLayoutManager(activity));
        pictureAdapter = new OfflineEvaluteDetailsPictureAdapter(activity);
        headerList.setAdapter(pictureAdapter);

        this.infoAdapter = new OfflineDetailsInfoAdapter(getSupportFragmentManager(), activity);
        evaluationList.setLayoutManager(new LinearLayoutManager(activity));
        evaluationList.setAdapter(this.infoAdapter);

        // The rating bar is display-only here.
        this.starBar.setClickAble(false);
    }

    @Override
    public void onClick(View v) {
        // Share, cart and add-to-cart all send a logged-out user to the login screen first.
        if (v.getId() == R.id.appToolbarFunc) {
            //分享
            if (this.account == null) {
                this.startActivity(Skeleton.component().dsNavigator().goToLogin());
                return;
            }
            Skeleton.component().shareFacade().share(activity, Integer.valueOf(331), Long.valueOf(goodsId));
        } else if (v.getId() == R.id.icon_shopping_cart) {
            if (this.account == null) {
                this.startActivity(Skeleton.component().dsNavigator().goToLogin());
                return;
            }

            this.startActivity(OfflineShoppingCartActivity.actionView(activity, 0));
        } else if (v.getId() == R.id.iv_add_shopping_cart) {
            if (this.account == null) {
                this.startActivity(Skeleton.component().dsNavigator().goToLogin());
            } else {
                // goodsDetails may still be loading, so the spec dialog opens only after it has
                // arrived.
                if (goodsDetails == null) {
                    Toaster.show(activity, "网络请求中，请稍后！");
                    return;
                }

                showSpecDialog(goodsDetails);
            }
        }
    }

    /**
     * Reloads the whole review, including its replies, when the reply adapter asks for a refresh.
     */
    @Override
    public void refreshListLast() {
        this.initData();
    }
}
