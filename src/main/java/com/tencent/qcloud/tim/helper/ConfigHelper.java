/* Builds the configuration TUIKit is started with; the app keeps the kit's defaults. */
package com.tencent.qcloud.tim.helper;

import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

public class ConfigHelper {
    public TUIKitConfigs getConfigs() {
        return TUIKitConfigs.getConfigs();
    }
}
