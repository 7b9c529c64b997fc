/*
 * Gathers facts about the device and the running app as strings. buildReport joins them into one
 * text block, one "key :  value" line per fact under a dashed separator. Each getter can also be
 * called on its own.
 */
package com.solrevia.sanisettes.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

public class DeviceInfo {

	public static String getVersionRelease() {
		return Build.VERSION.RELEASE;
	}

	public static String buildReport(Activity activity) {
		StringBuffer sb = new StringBuffer();
		// Seven newlines come before the report, so it starts well below any text placed in front
		// of it.
		sb.append("\n\n\n\n\n\n\n");
		sb.append("----------------------\n");
		sb.append("device-platform-version :  " + getVersionRelease() + "\n");
		sb.append("manufacturer :  " + getManufacturer() + "\n");
		sb.append("model :  " + getModel() + "\n");
		sb.append("device-screen-resolution :  " + getScreenResolution(activity) + "\n");
		sb.append("app-version :  " + getAppVersion(activity) + "\n");

		return sb.toString();
	}

	public static String getModel() {
		return Build.MODEL;
	}

	/**
	 * Reads the versionName of the app's own package. If the package manager cannot find that
	 * package, the exception is swallowed and the method returns null, which buildReport prints as
	 * "null".
	 */
	public static String getAppVersion(Activity activity) {
		String ret = null;
		try {
			PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
			ret = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}

		return ret;
	}

	public static String getManufacturer() {
		return Build.MANUFACTURER;
	}

	@SuppressWarnings("deprecation")
	public static String getScreenResolution(Activity activity) {

		// Reports the default display's size in pixels through the deprecated Display getters,
		// which is why deprecation warnings are suppressed. For example, a width of 1080 and a
		// height of 1920 gives "1080x1920".
		WindowManager w = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		Display d = w.getDefaultDisplay();
		String width = Integer.toString(d.getWidth());
		String height = Integer.toString(d.getHeight());
		return width + "x" + height;
	}
}
