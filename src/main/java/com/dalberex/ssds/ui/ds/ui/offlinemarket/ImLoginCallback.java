/*
 * Opens the group-buy customer-service chat once the IM login started by ImLoginTask succeeds,
 * passing the activity, its goodsDetails and the agent; login errors are ignored.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket;

import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.im.TencentImFacade;

public class ImLoginCallback implements TencentImFacade.TencentImCallBack {
  public final ImLoginTask task;

  public ImLoginCallback(ImLoginTask task) {
    this.task = task;
  }

  @Override
  public void onSuccess() {
    TencentImFacade tencentImFacade = Skeleton.component().tencentImFacade();
    tencentImFacade
        .startMarketOnlineKfByGroupBuy(OfflineMerchandiseDetailsActivity.getSelfActivity(task.activity),
            task.activity.goodsDetails, task.service);
  }

  @Override
  public void onError() {
  }
}
