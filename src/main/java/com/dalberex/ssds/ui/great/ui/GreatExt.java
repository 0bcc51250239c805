/*
 * Lazily creates the single shared GreatModel; later calls keep the first instance and ignore a
 * different sameBaseUrl.
 */
package com.dalberex.ssds.ui.great.ui;

import android.app.Application;

/**
 * 做一些单例对象的创建
 * <p>
 * 例如 model
 */
public class GreatExt {
    public static void initialize(Application application, boolean sameBaseUrl) {
        if (GreatModel.instance == null) GreatModel.instance = new GreatModel(application, sameBaseUrl);
    }

}
