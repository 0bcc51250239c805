/*
 * Creates PlayerModel.singleton the first time initialize runs. Later calls keep the existing
 * model and ignore their arguments, so the first call decides whether the fake API is used.
 */
package com.aliyun.vodplayerview;

import android.app.Application;

/**
 * Utilities methods to provide global objects for the entire application.
 */
public class PlayerExt {

    /**
     * Creates the global model object once.
     */
    public static void initialize(Application application, boolean useFakeApi) {
        // Initialize the global Model object.
        if (PlayerModel.singleton == null) {
            PlayerModel.singleton = new PlayerModel(application, useFakeApi);
        }


    }

}
