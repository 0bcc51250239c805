/*
 * Receives the result of the IM login started by UserSignLoginTask. On success it marks the
 * activity's goods details as order type 3 and opens the online customer-service chat with them
 * and the fetched service record. Errors are ignored.
 */
package com.dalberex.ssds.ui.ds.ui.market;

import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.im.TencentImFacade;

public class ImLoginCallback implements TencentImFacade.TencentImCallBack {
        private final UserSignLoginTask task;

        public ImLoginCallback(UserSignLoginTask task) {
            this.task = task;
        }

        @Override
        public void onSuccess() {
            task.activity.goodsDetails.orderType = 3;        //秒杀订单
            Skeleton.component().tencentImFacade().startMarketOnlineKf(SeckillDetailsActivity.getSelf(task.activity)
                    , task.activity.goodsDetails, task.service);
        }

        @Override
        public void onError() {

        }
    }
