/*
 * Data holder for one article entry, with public fields filled straight from a response payload.
 */
package com.dalberex.ssds.skeleton.model;

import java.io.Serializable;
import java.util.List;

public class Articles implements Serializable {
    /**
     * id : 215749206951133184
     * typeId : 215678853649928192
     * code : article_20180519170659219O
     * title : 美白面膜怎么选_如何选美白面膜
     * introduction : 你信不信，只要你给我一片面膜的时间，我准保你变一个人。”这句广告词你一定耳熟能详吧？美白面膜是女人的灵丹妙药，可如何选美白面膜，什么成分的最好呢？究竟怎样的美白面膜才能和广告宣传里一样神奇？
     * publishTime : 1527260760000
     * readNum : 0
     * templateId : 215628584417013760
     * listStyle : 215641058251558912
     * keywords : null
     */


    public long id;
    public String typeId;
    public String code;
    public String title;
    public String introduction;
    /**
     * The cover comes both as this single string and as the coverImg list; neither is derived from
     * the other.
     */
    public String coverImgStr;
    public long publishTime;
    public String articleUrl;
    public int readNum;
    public String templateId;
    public String listStyle;
    /**
     * Typed Object, so keywords of any shape can be held, including null as in the sample.
     */
    public Object keywords;
    public String author;
    public long pushTime;
        public List<String> coverImg;
}
