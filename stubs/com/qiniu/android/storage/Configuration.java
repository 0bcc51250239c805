// Stand-in for the Qiniu cloud upload SDK (com.qiniu:qiniu-android-sdk; the served 7.3.15 lacks
// UploadManager(Configuration, int)).
package com.qiniu.android.storage;

import com.qiniu.android.common.FixedZone;

public class Configuration {
    public static class Builder {
        public Builder connectTimeout(int seconds) {
            return this;
        }

        public Builder responseTimeout(int seconds) {
            return this;
        }

        public Builder useHttps(boolean useHttps) {
            return this;
        }

        public Builder zone(FixedZone zone) {
            return this;
        }

        public Builder recorder(Recorder recorder) {
            return this;
        }

        public Builder recorder(Recorder recorder, KeyGenerator keyGenerator) {
            return this;
        }

        /**
         * Every setter above ignores its argument and build gives an empty Configuration, unlike
         * the SDK.
         */
        public Configuration build() {
            return new Configuration();
        }
    }
}
