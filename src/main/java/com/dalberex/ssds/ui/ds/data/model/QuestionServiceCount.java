/*
 * Serializable id with two int counters, for services and question tests.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;

public class QuestionServiceCount implements Serializable {

    public long id;
    public int serviceCount;
    public int questionTestCount;
}
