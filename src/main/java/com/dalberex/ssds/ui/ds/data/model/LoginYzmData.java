/*
 * Holds a token and an Account in accountVO, the same shape as LoginData.
 */
package com.dalberex.ssds.ui.ds.data.model;

import com.dalberex.ssds.skeleton.account.Account;

public class LoginYzmData {


    public String token;
    public Account accountVO;

}
