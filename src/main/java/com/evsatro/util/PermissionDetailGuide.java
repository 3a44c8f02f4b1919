/*
 * Shows dialogs that send the user to system settings when a permission is missing or location is
 * off. showGuide puts the given permission name into the message, and its positive button opens
 * this app's details page through goToAppDetail and then dismisses the dialog. showLocationGuide's
 * button opens the location settings screen instead.
 */
package com.evsatro.util;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.evsatro.views.SimpleDialog;

public class PermissionDetailGuide {

	public static void showGuide(String permission, final FragmentActivity act) {
		SimpleDialog.Builder builder = new SimpleDialog.Builder()
				.setTitle("提示").setMessage("未获取到" + permission + "权限，请前往设置").setPositiveButton("去设置", fragment -> {
					goToAppDetail(act);
					fragment.dismiss();
				});
		builder.show(act);
	}

	private static void goToAppDetail(FragmentActivity act) {
		try {
		   Intent intent = new Intent();
	       intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
	       intent.addCategory(Intent.CATEGORY_DEFAULT);
	       // The package: URI carries the activity's own package name, so the details page opened
	       // is this app's own. Any exception from startActivity is caught, so the dialog is still
	       // dismissed.
	       intent.setData(Uri.parse("package:" + act.getPackageName()));
	       intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	       intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
	       intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
	       act.startActivity(intent);
		} catch(Exception e) {
		}
	}

	public static void showLocationGuide(final FragmentActivity context) {

        SimpleDialog.Builder builder = new SimpleDialog.Builder()
                .setTitle("提示").setMessage("检测到手机未开启定位功能，请前往设置").setPositiveButton("去设置", fragment -> {
                    context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    fragment.dismiss();
                });
        builder.show(context);
	}
}
