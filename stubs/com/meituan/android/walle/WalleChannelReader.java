// Stand-in for Walle (Meituan, com.meituan.android.walle:library): reads the channel name that
// Walle's packaging step writes into a release APK. This build writes no channel into its
// packages, so there is none to read.
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {

    public static String getChannel(Context context) {
        return null;
    }
}
