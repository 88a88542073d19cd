/*
 * Tracks the app's open activities in one static stack and provides static helpers for the soft
 * keyboard, the clipboard, installed packages, free memory and a foreground check. Activities are
 * recorded with push on the single instance from getInstance. currentActivity and
 * finishCurrentActivity read the newest entry, and the finish methods remove entries and call
 * finish on them. The stack is static and only push creates it, so push must run before any other
 * stack method, or those methods hit a null stack.
 */
package com.zenmevex.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class AppManager {

	private static AppManager instance;
	private static Stack<Activity> activities = null;

	private AppManager() {
		// Each time the single instance is first built, Logger.tag is set to this class's simple
		// name.
		Logger.tag=AppManager.class.getSimpleName();
	}
	/**
	 * 隐藏软键盘
	 */
	public static void hideKeyboard(Activity activity) {
		View view = activity.getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			// Flag 0 hides the keyboard however it was shown. Nothing happens when no view has
			// focus.
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	//软键盘关闭，跟上面的强制关闭不同的是当软键盘为显示状态是能关闭，当软键盘为关闭状态时，不是强制弹开
	public static void hideKeyboardNotAlways(Activity activity) {
		View view = activity.getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			// HIDE_NOT_ALWAYS leaves the keyboard up if it was opened with SHOW_FORCED; otherwise
			// it hides it as above.
			imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * 复制内容到剪切板
	 *
	 * @param copyStr 要复制的内容
	 */
	public static void copyToClipboard(Context context, String copyStr) {
		ClipboardManager cmb = (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData cd = ClipData.newPlainText(context.getApplicationContext().getPackageName(), copyStr);
		cmb.setPrimaryClip(cd);
	}

	/**
	 * 获取所有非系统PackageInfo
	 */
	public static List<PackageInfo> getNonSystemPackages(Context context) {
		List<PackageInfo> packageInfos = new ArrayList<PackageInfo>();
		PackageManager pm = context.getPackageManager();
		List<PackageInfo> packInfos = pm.getInstalledPackages(0);
		for (int i = 0; i < packInfos.size(); i++) {
			PackageInfo packInfo = packInfos.get(i);
			// FLAG_SYSTEM is one bit, so the masked value is either 0 or that bit. Only packages
			// whose masked value is 0 are kept.
			if ((packInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
				packageInfos.add(packInfo);
			}
		}
		return packageInfos;
	}

	public static AppManager getInstance() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	public static int getAvailableMemoryMb(Context context) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo(memoryInfo);
		// Converts bytes to whole megabytes, dropping any remainder: 3,221,225,472 / 1,048,576
		// gives 3072.
		return (int) (memoryInfo.availMem / (1024 * 1024));
	}

	/**
	 * 判断程序是否在后台
	 *
	 * @return true为后台运行，false为前台运行
	 */
	public static boolean isAppInBackground(Context context) {
		ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(1);
		if (!tasksInfo.isEmpty()) {
			// Background means the top task's top activity belongs to another package. An empty
			// task list reports false.
			if (!tasksInfo.get(0).topActivity.getPackageName().equals(context.getApplicationContext().getPackageName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 添加Activity到堆栈
	 */
	public void push(Activity activity) {
		if (activities == null) {
			activities = new Stack<Activity>();
		}
		activities.add(activity);
	}

	/**
	 * 获取当前Activity（堆栈中最顶层的）
	 */
	public Activity currentActivity() {
		// An empty stack throws NoSuchElementException here.
		return activities.lastElement();
	}

	/**
	 * 结束当前Activity（堆栈中最顶层的）
	 */
	public void finishCurrentActivity() {
		Activity activity = activities.lastElement();
		finishActivity(activity);
	}

	/**
	 * 结束指定的Activity
	 */
	public void finishActivity(Activity activity) {
		if (activity != null) {
			activities.remove(activity);
			activity.finish();
		}
	}

	/**
	 * 根据类名结束Activity
	 */
	public void finishActivitiesOfClass(Class<?> cls) {
		// Loops over a copy because finishActivity removes from the live stack, which would
		// otherwise throw ConcurrentModificationException. Classes must match exactly, so
		// subclasses of cls stay open.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			if (activity.getClass().equals(cls)) {
				finishActivity(activity);
			}
		}
	}

	/**
	 * 结束所有Activity
	 */
	public void finishAllActivities() {
		for (int i = 0, size = activities.size(); i < size; i++) {
			if (null != activities.get(i)) {
				activities.get(i).finish();
			}
		}
		// Each entry is finished in push order, then the stack is emptied in one step.
		activities.clear();
	}
}
