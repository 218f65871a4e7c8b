/*
 * Small static helpers: an empty check that treats null as empty, and an alert with one OK button.
 */
package com.bralavik.core.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class Utils {

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/**
	 * Shows an alert whose one button closes it and calls onClose.
	 */
	public static void showAlert(Activity activity, String title, String msg, DialogInterface.OnClickListener onClose) {
		// onClose may be null; the OK button still closes the dialog, as AlertDialog buttons
		// dismiss it on click.
		new AlertDialog.Builder(activity).setTitle(title).setMessage(msg).setPositiveButton(android.R.string.ok, onClose).show();
	}
}
