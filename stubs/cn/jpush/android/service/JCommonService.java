// Stand-in for the JPush Android client (cn.jiguang.sdk:jpush): the service JPush's core runs
// in. The stand-in has no core, so the service does nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
