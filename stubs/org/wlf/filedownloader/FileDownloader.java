// Stand-in for FileDownloader (wlfcolin, org.wlf:FileDownloader 0.3.2): a network downloader.
// The app only initialises it, so it just keeps the configuration.
package org.wlf.filedownloader;

public class FileDownloader {
    private static FileDownloadConfiguration configuration;

    public static void init(FileDownloadConfiguration config) {
        configuration = config;
    }
}
