/*
 * Holder for a list of HomeArticle entries, with no paging counters.
 */
package com.dalberex.ssds.skeleton.model;

import java.util.List;

public class HomeArticlePage {
    public List<HomeArticle> datas;
}
