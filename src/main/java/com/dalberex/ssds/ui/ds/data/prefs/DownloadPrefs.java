/*
 * Keeps the chosen download path in a private SharedPreferences file named "download". getInstance
 * lazily builds one shared object from the Context returned by Skeleton.app(), and the getter and
 * setter read and write a single string key.
 */
package com.dalberex.ssds.ui.ds.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalberex.ssds.skeleton.Skeleton;

public class DownloadPrefs {

    private static final String PREFS_NAME = "download";
    private static final String KEY_DOWNLOAD_PATH = "download_path";
    private static DownloadPrefs instance;
    private final SharedPreferences prefs;

    private DownloadPrefs(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * synchronized so that two threads calling first at the same time cannot create two instances.
     */
    public static synchronized DownloadPrefs getInstance() {
        if (instance == null) {
            instance = new DownloadPrefs(Skeleton.app());
        }

        return instance;
    }

    public String getDownloadPath() {
        // Returns an empty string, not null, when no path has been saved.
        return prefs.getString(KEY_DOWNLOAD_PATH, "");
    }

    public void updateDownloadPath(String path) {
        // apply() updates memory before returning and writes to disk in the background, so a
        // following getDownloadPath already sees the new path.
        prefs.edit().putString(KEY_DOWNLOAD_PATH, path).apply();
    }

}
