package com.dalberex.ssds.p;

import android.content.Context;

import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric creates this in place of AppMain (a "Test" class beside the manifest's application
 * class): it is AppMain, started as in a new process. A phone starts the app in a fresh process,
 * while the tests of one JVM share static fields, so the singletons that the app sets up at start
 * (the component, each part's model) are emptied first.
 */
public class TestAppMain extends AppMain {

    @Override
    public void attachBaseContext(Context base) {
        newProcess();
        super.attachBaseContext(base);
    }

    static void newProcess() {
        String[][] singletons = {
                {"com.dalberex.ssds.skeleton.Skeleton", "instance"},
                {"com.dalberex.ssds.skeleton.account.AccountCache", "instance"},
                {"com.dalberex.ssds.common.manager.SettingsManager", "instance"},
                {"com.dalberex.ssds.ui.ds.DsModel", "instance"},
                {"com.dalberex.ssds.ui.user.UserModel", "instance"},
                {"com.dalberex.ssds.ui.great.ui.GreatModel", "instance"},
                {"com.aliyun.vodplayerview.PlayerModel", "singleton"},
                {"com.tencent.TCModel", "singleton"},
                {"com.bc.ymwh.main.data.KTMainModel", "instance"},
        };
        for (String[] s : singletons) {
            try {
                ReflectionHelpers.setStaticField(Class.forName(s[0]), s[1], null);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }
}
