/*
 * Builds an ACTION_SEND intent for plain text or for a media or file stream, then opens the system
 * chooser with it. The constructors only store values. shareToPlatform calls buildIntent, which
 * picks the payload by an exact match on mimeType. When buildIntent returns null, because there is
 * nothing to send or the type is not listed, nothing is launched. An optional ComponentName sends
 * the intent to one target activity instead of every match.
 */
package com.dalberex.ssds.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.dalberex.ssds.skeleton.utils.Toaster;

import java.io.File;
import java.util.List;

public class SystemShareUtil {
    private final static String TAG = SystemShareUtil.class.getName();

    private final Activity activity;
    private final String text;
    private final Uri uri;
    private final String filePath;
    private final String mimeType;
    /**
     * Null unless the six-argument constructor sets it; when set, the intent becomes explicit.
     */
    private ComponentName component;

    public SystemShareUtil(Activity context, String text, Uri uri, String filePath, String mimeType) {
        this.activity = context;
        this.text = text;
        this.uri = uri;
        this.filePath = filePath;
        this.mimeType = mimeType;
    }

    public SystemShareUtil(Activity context, String text, Uri uri, String filePath, String mimeType, ComponentName componentName) {
        this(context, text, uri, filePath, mimeType);
        this.component = componentName;
    }

    /**
     * Returns null for empty text, for a media type with neither uri nor filePath, or for any
     * mimeType not listed. mimeType must be non-null, because a switch on a null String throws
     * NullPointerException.
     */
    private Intent buildIntent() {
        int sdkVersion = Build.VERSION.SDK_INT;
        Intent intent = new Intent();
        if (component != null) {
            intent.setComponent(component);
        }
        intent.setAction(Intent.ACTION_SEND);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        switch (mimeType) {
            case "text/plain":
                if (TextUtils.isEmpty(text)) {
                    return null;
                }
                intent.putExtra(Intent.EXTRA_TEXT, text);
                intent.setType("text/plain");
                break;
            case "image/*":
            case "audio/*":
            case "video/*":
            case "*/*":
                // Shows a toast saying the file does not exist before giving up, while the text
                // case returns silently.
                if (uri == null && TextUtils.isEmpty(filePath)) {
                    Toaster.show(activity, "文件不存在");
                    return null;
                }
                intent.setType(mimeType);
                // A local File is attached when the path contains a percent sign or no uri is
                // given, and the file exists. From Android N on, a content URI from the app's
                // ".fileprovider" authority is used, and before N a file URI. Otherwise the uri
                // field is used.
                if (!TextUtils.isEmpty(filePath) && (filePath.contains("%") || uri == null)) {
                    File file = new File(filePath);
                    if (file.exists()) {
                        if(sdkVersion >= Build.VERSION_CODES.N) {
                            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
                        } else {
                            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                        }
                    }
                } else {
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                }
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                Log.d(TAG, "Share uri: " + uri);
                // On KitKat and lower, read access to the uri field is granted explicitly to each
                // app that resolves the intent.
                if (sdkVersion <= Build.VERSION_CODES.KITKAT){
                    //4.4及以下版本需要添加以下代码
                    List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        activity.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                }
                break;
            default:
                intent = null;
        }
        return intent;
    }

    public void shareToPlatform() {
        Intent  intent = buildIntent();
        if (intent == null) {
            return;
        }
        Intent chooser = Intent.createChooser(intent, "发送");
        activity.startActivity(chooser);
    }
}
