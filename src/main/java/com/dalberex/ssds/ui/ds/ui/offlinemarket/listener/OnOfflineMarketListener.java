/*
 * Callback that receives the MarketGoods.GoodsTypeListVoTop entry behind a top-level goods-type
 * item click.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket.listener;

import com.dalberex.ssds.ui.ds.data.model.mall.MarketGoods;

public interface OnOfflineMarketListener {
    void marketGoodsTypeTopItemClick(MarketGoods.GoodsTypeListVoTop goodsTypeTopEntity);
}
