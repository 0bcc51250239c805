/*
 * One material item: author and avatar, a poster flag, the image or video URLs in mediasList, text
 * and a creation time.
 */
package com.dalberex.ssds.ui.ds.data.model.partner;

import java.io.Serializable;
import java.util.List;

public class CpMaterialVo implements Serializable {
    public long id;//主键id
    public String author;//作者
    public boolean isPoster;//是否是海报
    public String avatar;//作者头像
    public List<String> mediasList;//媒体地址（图片地址或视频地址）
    public String context;//背景文字
    public long createDate;//创建时间
}
