/*
 * Version record with name, long code, download link, forced-upgrade flag, description, channel
 * and upload time, plus a separate sub-package link, name and description.
 */
package com.dalberex.ssds.ui.ds.data.model;

public class VersionInfo extends BaseModel {

    public long id;
    public String versionName;
    public long versionCode;
    public String downloadUrl;
    public boolean forceUpgrade;
    public String descript;
    public String channel;
    public String uploadTime;
    public String subDownloadUrl;
    public String subPackageName;
    public String subDescript;
}
