// Stand-in for kayvannj PermissionUtils (com.github.kayvannj:PermissionUtils): checks and asks
// Android for runtime permissions for an activity or a fragment, and reports granted/denied.
package com.github.kayvannj.permission_utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class PermissionUtil {

    public static PermissionObject with(Activity activity) {
        return new PermissionObject(activity, null);
    }

    public static PermissionObject with(Fragment fragment) {
        return new PermissionObject(null, fragment);
    }

    public static class PermissionObject {
        private final Activity activity;
        private final Fragment fragment;

        PermissionObject(Activity activity, Fragment fragment) {
            this.activity = activity;
            this.fragment = fragment;
        }

        Context context() {
            return activity != null ? activity : fragment.getContext();
        }

        public boolean has(String permission) {
            Context context = context();
            return context != null
                    && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }

        public PermissionRequestObject request(String... permissions) {
            return new PermissionRequestObject(this, permissions);
        }
    }

    public static class PermissionRequestObject {
        private final PermissionObject owner;
        private final String[] permissions;
        private Func granted;
        private Func denied;
        private int requestCode = -1;

        PermissionRequestObject(PermissionObject owner, String[] permissions) {
            this.owner = owner;
            this.permissions = permissions;
        }

        public PermissionRequestObject onAllGranted(Func func) {
            granted = func;
            return this;
        }

        public PermissionRequestObject onAnyDenied(Func func) {
            denied = func;
            return this;
        }

        /** Asks Android for the permissions not yet held; reports at once when all are held. */
        public PermissionRequestObject ask(int requestCode) {
            this.requestCode = requestCode;
            boolean all = true;
            for (String permission : permissions) {
                all &= owner.has(permission);
            }
            if (all) {
                if (granted != null) granted.call();
            } else if (owner.activity != null) {
                ActivityCompat.requestPermissions(owner.activity, permissions, requestCode);
            } else {
                owner.fragment.requestPermissions(permissions, requestCode);
            }
            return this;
        }

        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != this.requestCode) return;
            boolean all = grantResults.length > 0;
            for (int result : grantResults) {
                all &= result == PackageManager.PERMISSION_GRANTED;
            }
            Func func = all ? granted : denied;
            if (func != null) func.call();
        }
    }
}
