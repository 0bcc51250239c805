/*
 * Creates the shared UserModel on the first call only. Later calls, with either flag, change
 * nothing.
 */
package com.dalberex.ssds.ui.user;

import android.app.Application;

public class UserExt {

    public static void initialize(Application app, boolean useFakeApi) {
        if (UserModel.instance == null) {
            UserModel.instance = new UserModel(app, useFakeApi);
        }
    }

}
