/*
 * Serializable pair of flags, greatConsult and quickQuestions, both false on a fresh instance.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;

public class HomeControl implements Serializable {



    public boolean greatConsult;
    public boolean quickQuestions;

}
