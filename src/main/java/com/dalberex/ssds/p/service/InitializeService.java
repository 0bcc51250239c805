/*
 * Performs the same start-up sequence as the job-based variant, on an IntentService worker thread.
 * start launches the service directly with an initAction intent. onHandleIntent calls initAll only
 * for that action. initAll saves the channel and sets up Umeng first, then runs the reflection
 * steps and the StrictMode policy.
 */
package com.dalberex.ssds.p.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.p.util.UmInitConfig;
import com.meituan.android.walle.WalleChannelReader;
import com.umeng.commonsdk.UMConfigure;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class InitializeService extends IntentService {
	private static final String initAction = "com.dalberex.ssds.p.service";

	public InitializeService(){
		// The worker thread gets an empty name; this no-argument constructor is the one the system
		// uses to create the service.
		super("");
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
		// Kept in a separate try from the step above, so one reflective failure does not skip the
		// other; exceptions are only printed.
		try {
			Class clazz = Class.forName("android.app.ActivityThread");
			Method currentActivityThreadM = clazz.getDeclaredMethod("currentActivityThread");
			currentActivityThreadM.setAccessible(true);
			// Static method, so the receiver is null; the returned ActivityThread is the instance
			// whose field gets set.
			Object thread = currentActivityThreadM.invoke(null);
			Field mHiddenApiWarningShownField = clazz.getDeclaredField("mHiddenApiWarningShown");
			mHiddenApiWarningShownField.setAccessible(true);
			mHiddenApiWarningShownField.setBoolean(thread, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setupStrictMode() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
			StrictMode.setVmPolicy(builder.build());
			builder.detectFileUriExposure();
		}
	}

	private void initUmengAndChannel(){
		String channel = WalleChannelReader.getChannel(this);
		// An empty or missing channel is replaced by "gw" before it is saved and passed to Umeng.
		if (TextUtils.isEmpty(channel)){
			channel = "gw";
		}
		SettingsManager.saveChannel(channel);
		// Pre-initialization must precede UMInit, and the policy grant is then submitted as true
		// unconditionally.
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
		Intent intent = new Intent(context, InitializeService.class);
		intent.setAction(initAction);
		context.startService(intent);
	}

	@Override
	public void onHandleIntent(@Nullable Intent intent) {
		// IntentService can deliver a null intent, which is skipped here.
		if (intent != null) {
			String action = intent.getAction();
			if (initAction.equals(action)) {
				initAll();
			}
		}
	}

	/**
	 * Lets a caller choose the worker thread name.
	 */
	public InitializeService(String name) {
		super(name);
	}
}
