/*
 * Shows in a TextView either a countdown to a target server time or the time elapsed since it,
 * refreshed once a second while attached to a window. A Timer thread posts a message each second
 * to a TimeHandler, which calls updateText on the handler's thread. onAttachedToWindow starts this
 * and onDetachedFromWindow cancels it. Callers set the target and surrounding texts through
 * setValue. Once the target or stop time has passed by between one and two seconds, order-list
 * events go to three navigators.
 */
package com.dalberex.ssds.skeleton;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.util.TimeManager;

import java.util.Timer;
import java.util.TimerTask;

public class AutoRefreshTextView extends TextView {
	private Context context;
	private Timer timer = null;
	private TimerTask timerTask;
	private String prefix;
	private String suffix;
	private long targetTime;
	private long stopTime;
	private boolean countDown; //是否倒计时显示
	private TimeHandler handler;

	public class TimeHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			triggerRefresh(AutoRefreshTextView.this);
		}
	}

	public static void triggerRefresh(AutoRefreshTextView textView) {
		textView.updateText();
	}

	public static TimeHandler getTimeHandler(AutoRefreshTextView textView) {
		return textView.handler;
	}

	public AutoRefreshTextView(Context context) {
		super(context);
		initContext(context);
	}

	private void initContext(Context context) {
		this.context = context;
	}

	/**
	 * A targetTime of zero or less clears the text. In countdown mode a passed target shows zero
	 * minutes zero seconds. For example, with a target of 10000 and a tick at server time 11500,
	 * passTime is 1500, which is inside the window, so events are sent; the next tick at 12500
	 * falls outside it. In elapsed mode a passed stopTime leaves the last text unchanged.
	 */
	private void updateText() {
		if (targetTime > 0) {
			if (countDown) {
				if (targetTime <= TimeManager.getInstance().getServiceTime()) {
					setText(prefix + "0分0秒" + suffix);
					long passTime = TimeManager.getInstance().getServiceTime() - targetTime;
					if (passTime >= 1000L && passTime < 2000L) {
						Skeleton.component().dsNavigator().sendOrderListEvent();
						Skeleton.component().userNavigator().sendOrderListEvent();
						Skeleton.component().greatNavigator().sendOrderListEvent();
					}
				} else {
					setText(prefix + DateTimeUtils.countDownTime(context, targetTime) + suffix);
				}
			} else {
				if (stopTime > 0 && stopTime < TimeManager.getInstance().getServiceTime()) {
					long passTime = (TimeManager.getInstance().getServiceTime() - stopTime);
					if (passTime >= 1000L && passTime < 2000L) {
						Skeleton.component().dsNavigator().sendOrderListEvent();
						Skeleton.component().userNavigator().sendOrderListEvent();
						Skeleton.component().greatNavigator().sendOrderListEvent();
					}
				} else {
					setText(prefix + DateTimeUtils.passTime(context, targetTime) + suffix);
				}
			}
		} else {
			setText("");
		}
	}

	public AutoRefreshTextView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initContext(context);
	}

	public AutoRefreshTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initContext(context);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		start();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stop();
	}

	public void setStopTime(long stopTime) {
		this.stopTime = stopTime;
	}

	/**
	 * 设置目标时间并刷新显示，清除停止时间
	 */
	public void setValue(long targetTime, boolean countDown, final String prefix, final String suffix) {
		this.targetTime = targetTime;
		this.countDown = countDown;
		this.prefix = prefix;
		this.suffix = suffix;
		// Clearing stopTime keeps the elapsed display running without a stop point.
		this.stopTime = 0;
		updateText();
	}

	/**
	 * 设置目标时间与停止时间并刷新显示
	 */
	public void setValue(long targetTime, long stopTime, boolean countDown, final String prefix, final String suffix) {
		this.targetTime = targetTime;
		this.countDown = countDown;
		this.prefix = prefix;
		this.suffix = suffix;
		this.stopTime = stopTime;
		updateText();
	}

	/**
	 * The no-argument Handler binds to the calling thread's Looper, so start must run on a thread
	 * that has one, such as the main thread.
	 */
	public void start() {
		timer = new Timer();
		handler = new TimeHandler();

		timerTask = new TimerTask() {
			@Override
			public void run() {
				Message message = new Message();
				message.what = 0;
				getTimeHandler(AutoRefreshTextView.this).sendMessage(message);
			}
		};

		if (timer != null) {
			timer.schedule(timerTask, 0, 1000);
		}
	}

	/**
	 * Because targetTime is reset, a later start shows empty text until setValue is called again.
	 * The handler is kept, so a message already queued still runs updateText.
	 */
	public void stop() {
		if (timer != null) {
			timer.cancel();
		}
		timerTask = null;
		timer = null;
		prefix = "";
		suffix = "";
		targetTime = 0L;
	}
}
