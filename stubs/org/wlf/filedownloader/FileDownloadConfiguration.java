// Stand-in for FileDownloader (wlfcolin, org.wlf:FileDownloader 0.3.2): downloader settings. The
// app only sets the downloader up and starts no download through it, so settings are only kept.
package org.wlf.filedownloader;

import android.content.Context;

public class FileDownloadConfiguration {

    private FileDownloadConfiguration() {
    }

    public static class Builder {

        public Builder(Context context) {
        }

        public Builder configFileDownloadDir(String dir) { return this; }

        public Builder configDownloadTaskSize(int size) { return this; }

        public Builder configRetryDownloadTimes(int times) { return this; }

        public Builder configDebugMode(boolean debug) { return this; }

        public Builder configConnectTimeout(int timeoutMillis) { return this; }

        public FileDownloadConfiguration build() { return new FileDownloadConfiguration(); }
    }
}
