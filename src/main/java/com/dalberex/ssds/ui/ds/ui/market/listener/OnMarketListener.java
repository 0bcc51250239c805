/*
 * Declares a callback that receives the top goods-type item a user clicked in the market.
 */
package com.dalberex.ssds.ui.ds.ui.market.listener;

import com.dalberex.ssds.ui.ds.data.model.mall.MarketGoods;

public interface OnMarketListener {
    void marketGoodsTypeTopItemClick(MarketGoods.GoodsTypeListVoTop goodsTypeListVoTop);
}
