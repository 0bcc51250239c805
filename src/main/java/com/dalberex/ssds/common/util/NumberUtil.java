/*
 * Phone number lengths of the supported calling codes: 86 (mainland, 11 digits), 852 and 853
 * (Hong Kong and Macao, 8 digits) and 886 (Taiwan, 9 digits).
 */
package com.dalberex.ssds.common.util;

import android.content.Context;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.widget.Toasts;

public class NumberUtil {

    public static int areaDigitsLimit(String areaCode) {
        if ("852".equals(areaCode) || "853".equals(areaCode)) {
            return 8;
        }
        if ("886".equals(areaCode)) {
            return 9;
        }
        return 11;
    }

    /** True when phone has the length and form of the area code's numbers; otherwise a toast says so. */
    public static boolean checkAreaPhone(Context context, String areaCode, String phone) {
        boolean ok = phone != null && phone.matches("\\d+") && phone.length() == areaDigitsLimit(areaCode);
        if (ok && areaDigitsLimit(areaCode) == 11) {
            // mainland numbers also start with 1
            ok = MobileCheckUtil.matchesPhone(phone);
        }
        if (!ok) {
            Toasts.show(context, context.getString(R.string.common__phone_invalid));
        }
        return ok;
    }
}
