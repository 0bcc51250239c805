/*
 * Serializable pairing of a token with an Account held in accountVO.
 */
package com.dalberex.ssds.ui.ds.data.model;

import com.dalberex.ssds.skeleton.account.Account;

import java.io.Serializable;

public class LoginData implements Serializable {



    public String token;
    public Account accountVO;

}
