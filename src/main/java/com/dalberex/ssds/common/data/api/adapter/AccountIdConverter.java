/*
 * Retrofit converter that turns an AccountId parameter into its string form. When no id is present
 * it throws an unauthorized ApiException, so the call fails instead of going out without an
 * account.
 */
package com.dalberex.ssds.common.data.api.adapter;

import com.dalberex.ssds.common.data.api.AccountId;
import com.dalberex.ssds.common.data.api.ApiException;

import retrofit2.Converter;

public class AccountIdConverter implements Converter<AccountId, String> {

    public static final AccountIdConverter INSTANCE = new AccountIdConverter();

    @Override
    public String convert(AccountId value) {
        String accountId = value.get();
        if (null == accountId) {
            throw ApiException.buildUnauthorizedError("未登录");
        }
        return accountId;
    }
}
