/*
 * Runs start-up setup on JobIntentService's background worker. start tags an intent with
 * initAction and enqueues it under a fixed job id, and onHandleWork runs initAll only for that
 * action. initAll reads the distribution channel, saves it and initializes Umeng with it. It then
 * applies the reflection steps and the StrictMode VM policy, in that order. Intents with no action
 * or another action are dropped.
 */
package com.dalberex.ssds.p.service;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.JobIntentService;

import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.p.util.UmInitConfig;
import com.meituan.android.walle.WalleChannelReader;
import com.umeng.commonsdk.UMConfigure;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class InitializeJobService extends JobIntentService {
	/**
	 * JobIntentService requires the same id for every enqueue of a given service class, so all
	 * work shares this one.
	 */
	private static final int jobId = 0x3E8;
	private static final String initAction = "com.dalberex.ssds.p.service";

	/**
	 * Public, so callers can enqueue their own intents, but only intents carrying initAction lead
	 * to any work.
	 */
	public static void enqueueWork(Context context, Intent work) {
		enqueueWork(context, InitializeJobService.class, jobId, work);
	}

	/**
	 * 通过反射绕过安卓对非SDK接口的访问限制
	 */
	private void bypassHiddenApiRestrictions() {
		try {
			Class clazz = Class.forName("android.content.pm.PackageParser$Package");
			Constructor c0 = clazz.getDeclaredConstructor(String.class);
			c0.setAccessible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Each reflective step has its own try, so a failure in the first does not skip the
		// second; failures are only printed.
		try {
			Class clazz = Class.forName("android.app.ActivityThread");
			Method currentActivityThreadM = clazz.getDeclaredMethod("currentActivityThread");
			currentActivityThreadM.setAccessible(true);
			// currentActivityThread is static, so invoke takes null; the returned process
			// ActivityThread is the object whose field is set below.
			Object thread = currentActivityThreadM.invoke(null);
			Field mHiddenApiWarningShownField = clazz.getDeclaredField("mHiddenApiWarningShown");
			mHiddenApiWarningShownField.setAccessible(true);
			mHiddenApiWarningShownField.setBoolean(thread, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setupStrictMode() {
		// Runs only on API 18 and above, and installs a VM policy built from a fresh builder.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
			StrictMode.setVmPolicy(builder.build());
			builder.detectFileUriExposure();
		}
	}

	private void initUmengAndChannel(){
		String channel = WalleChannelReader.getChannel(this);
		// A null or empty channel falls back to "gw", so saveChannel and UMInit always receive a
		// value.
		if (TextUtils.isEmpty(channel)){
			channel = "gw";
		}
		SettingsManager.saveChannel(channel);
		// preInit runs before UMInit and the policy grant, and the grant is reported as accepted
		// without any prompt in this method.
		UMConfigure.preInit(getApplicationContext(),"YOUR_UMENG_APP_KEY","Umeng");
		UmInitConfig config = new UmInitConfig();
		config.UMInit(getApplicationContext(), channel);
		UMConfigure.submitPolicyGrantResult(getApplicationContext(), true);
	}

	private void initAll() {
		initUmengAndChannel();
		bypassHiddenApiRestrictions();
		setupStrictMode();
	}

	public static void start(Context context) {
		Intent intent = new Intent(context, InitializeJobService.class);
		intent.setAction(initAction);
		enqueueWork(context, intent);
	}


	@Override
	public IBinder onBind(@NonNull Intent intent) {
		return super.onBind(intent);
	}


	@Override
	public void onHandleWork(@NonNull Intent intent) {
		String action = intent.getAction();
		// Work that arrives without an action is ignored.
		if (action == null) {
			return;
		}
		if (initAction.equals(action)) {
			initAll();
		}
	}

	@Override
	public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}
}
