/*
 * Produces a string device identifier. When both the running API level and the app's target are
 * above 28, it turns ANDROID_ID into a name-based UUID. If that fails it falls back to a UUID
 * built from Build fields, then to a random UUID. Otherwise it returns the telephony device ID,
 * which is null without READ_PHONE_STATE.
 */
package com.zenmevex.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class DeviceidUtil {
	public static String getDeviceId(Context context) {
		if (context.getApplicationInfo().targetSdkVersion > 28 && Build.VERSION.SDK_INT > 28) {
			return getAndroidIdBasedId(context);
		} else {
			return getTelephonyDeviceId(context);
		}
	}

	private static String getTelephonyDeviceId(Context context) {
		String deviceId = null;
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)!= PackageManager.PERMISSION_GRANTED) {
			return deviceId;
		}
		deviceId = tm.getDeviceId();
		return deviceId;
	}

	/**
	 * build字段的方式
	 */
	private static String getBuildBasedId(Context context) {
		String buildBasedId = null;
		String serialNo = null;
		String buildInfo = null;
		// A fixed prefix is followed by one digit per Build field, each the field's length mod 10.
		// So a 7-character MODEL adds 7 and a 12-character one adds 2.
		buildInfo = new StringBuilder().append("35")
				.append(Build.BOARD.length() % 10)
				.append(Build.BRAND.length() % 10)
				.append(Build.CPU_ABI != null ? Build.CPU_ABI.length() % 10 :0)
				.append(Build.DEVICE.length() % 10)
				.append(Build.DISPLAY.length() % 10)
				.append(Build.HOST.length() % 10)
				.append(Build.ID.length() % 10)
				.append(Build.MANUFACTURER.length() % 10)
				.append(Build.MODEL.length() % 10)
				.append(Build.PRODUCT.length() % 10)
				.append(Build.TAGS.length() % 10)
				.append(Build.TYPE.length() % 10)
				.append(Build.USER.length() % 10).toString();
		if(Build.VERSION.SDK_INT <=28) {
			try {
				if (Build.VERSION.SDK_INT >= 26) {
					if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
						return buildBasedId;
					}
					serialNo = Build.getSerial();
				} else {
					serialNo = Build.SERIAL;
				}
				// The hash of the Build digits fills the UUID's high 64 bits and the serial's hash
				// fills the low 64 bits. Both are int hashes widened to long.
				UUID deviceUuid = new UUID(buildInfo.hashCode(), serialNo.hashCode());
				buildBasedId = deviceUuid.toString();
			} catch (Exception exception) {
				serialNo = "serial";
				// This fallback mixes in a random UUID, so its result changes on every call.
				UUID deviceUuid = new UUID(buildInfo.hashCode(),(serialNo + UUID.randomUUID().toString()).hashCode());
				buildBasedId = deviceUuid.toString();
			}
		}else{
			// getAndroidIdBasedId only runs above API 28, so calls from it reach this branch, and
			// the result there is also random per call.
			serialNo = "unknown";
			UUID deviceUuid = new UUID(buildInfo.hashCode(),(serialNo + UUID.randomUUID().toString()).hashCode());
			buildBasedId = deviceUuid.toString();
		}
		return buildBasedId;
	}

	/**
	 * Android Q方式
	 */
	private static String getAndroidIdBasedId(Context context) {
		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		String deviceBasedId = null;
		try {
			// An empty ANDROID_ID and the single fixed value written here are rejected. Any other
			// value gives the same UUID every time for the same ANDROID_ID.
			if (!TextUtils.isEmpty(androidId) && !"9774d56d682e549c".equals(androidId)) {
				deviceBasedId = UUID.nameUUIDFromBytes(androidId.getBytes("utf8")).toString();
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		if (TextUtils.isEmpty(deviceBasedId)) {
			deviceBasedId = getBuildBasedId(context);
		}
		if (TextUtils.isEmpty(deviceBasedId)) {
			deviceBasedId = UUID.randomUUID().toString();
		}
		return deviceBasedId;
	}
}
