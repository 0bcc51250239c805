/*
 * Serializable data holder for a live or replay room, carrying its title, host, schedule, pricing,
 * flags and counters, plus one derived value for the displayed watch count.
 */
package com.dalberex.ssds.skeleton.model.live;

import java.io.Serializable;

//学习详情
public class RoomDetails implements Serializable {
	public long id;
	public String title;
	public String bizImId;
	public long bizUserId;
	public String bizUserName;
	public String bizUserAvatar;
	public String introduce;
	public boolean sendImg;
	public String intro;
	public String cover;
	public long liveDate;
	public String lecturer;
	public int type;
	public int isBuy;
	public int status;
	public String tag;
	public long replaySeriesId;

	public String label;

	public long replaySubId;
	public int sortIndex;
	public String subTitle;
	public long createTime;
	public long updateTime;
	public long duration;
	public Object url;
	public String posterUrl;
	public String h5Url;
	public String posterImg;
	public String imGroupId;

	public Boolean isScreenCapture;
	public Integer screenOperateStatus;
	public int offline;
	public Boolean subscribe;
	public int isHot;
	public int isFree;
	public Integer isCanPull;
	public double originalPrice;
	public double discountPrice;
	//直播间身份: 1 老师,2 助教
	public int level;
	public int liveType;
	public int hotCount;
	public boolean isMic;
	public boolean communication;
	public String appletUrl;
	public String appUrl;
	public int isDelete;
	public int watchCount;

	public int baseLearnTime;//基础学习人数
	//b端需要显示 watchCount + baseLearnTime
	public long getShowWatchCount(){
		long showWatchCount = watchCount;
		// A positive baseLearnTime takes precedence and is simply added, so 5 and 120 give 125 and
		// the tiers are skipped.
		if (baseLearnTime>0){
			showWatchCount = baseLearnTime+watchCount;
		}else{
			// Counts of 10 or less are returned unchanged; above that, each range adds an offset
			// to a multiple, e.g. 20 gives 200+20*19=580 and 40 gives 400+40*19=1160.
			if (showWatchCount>10){
				if (showWatchCount <= 30){
					showWatchCount = 200+showWatchCount*19;
				}else if (showWatchCount > 30 && showWatchCount <= 50){
					showWatchCount = 400+showWatchCount*19;
				}else if (showWatchCount > 50 && showWatchCount <= 100){
					showWatchCount = 600+showWatchCount*19;
				}else if (showWatchCount > 100 && showWatchCount <= 200){
					showWatchCount = 800+showWatchCount*19;
				}else if (showWatchCount > 200 && showWatchCount <= 1500){
					// From 201 to 1500 the multiplier drops to 3, so 300 gives 4600+900=5500.
					showWatchCount = 4600+showWatchCount*3;
				}else if (showWatchCount > 1500){
					// Above 1500 only an offset is added, so 2000 gives 11100.
					showWatchCount = 9100+showWatchCount;
				}
			}
		}
		return showWatchCount;
	}
}
