/*
 * Acts as a launch gate. On a first launch it may register a main-activity class name through an
 * API loaded by reflection. On API 23 and later it checks runtime permissions, then opens
 * HSQJGameActivity and finishes itself. The static mActivity field marks the live gate, so any
 * second instance finishes at once. Permission handling runs collectPermissions, then
 * checkPermissions, then requestPermissions, and the result callback starts the game.
 */
package com.xd.hsqj;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class HSQJActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {

	private static final String TAG = "HSQJActivity";

	/**
	 * Shared across instances; it holds the gate currently alive so onCreate can tell a repeated
	 * launch from the first.
	 */
	private static Activity mActivity = null;

	/**
	 * Filled by checkPermissions and sent as-is by requestPermissions.
	 */
	private ArrayList<String> toReqPermissions = new ArrayList<>();
	/**
	 * All permissions the manifest requests; it stays null if the lookup fails, and then
	 * checkPermissions finds nothing to request.
	 */
	private String[] permissions;
	/**
	 * Matched in onRequestPermissionsResult, so only the answer to this activity's request
	 * launches the game.
	 */
	private int REQUEST_CODE = 2015;

	public String getChannelId() {
		return getMetaDataInApplication("ASC_ChannelID").replace("A","");
	}

	/**
	 * A missing key, missing metadata or a lookup failure gives an empty string; non-string values
	 * go through String.valueOf, so a numeric entry returns its digits.
	 */
	public String getMetaDataInApplication(String key) {
		String value = "";
		try {
			ApplicationInfo appInfo = this.getPackageManager()
					.getApplicationInfo(this.getPackageName(),
							PackageManager.GET_META_DATA);

			if (appInfo != null && appInfo.metaData != null) {
				Object objectValue = appInfo.metaData.get(key);
				value = objectValue != null ? String.valueOf(objectValue) : "";

				Log.i(TAG, "key = " + key + "   value = " + value);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Every A is removed for the channel key, e.g. A12A3 becomes 123; getChannelId removing it
		// again changes nothing.
		if (key.equals("ASC_ChannelID"))
			value = value.replace("A","");
		return value;
	}

	protected void onCreate(@Nullable Bundle savedInstanceState) {

		Log.i(TAG, "onCreate");

		super.onCreate(savedInstanceState);

		// Another instance is alive, so this launch still repeats the registration but then
		// finishes without replacing mActivity.
		if(mActivity != null && !mActivity.equals(this)) {
			Log.i(TAG, "Reduplicate Activity");
			if (getChannelId().contains("160136")) {
				Log.i(TAG, "YSDK set mainAcitivty");
				try {
					// If the class or method cannot be found, the exception is only printed and
					// startup carries on.
					Class<?> c = Class.forName("com.tencent.ysdk.api.YSDKApi");
					Method method = c.getDeclaredMethod("setMainActivity", String.class);
					method.invoke(c, "com.tencent.tmgp.hengsaoqianjun.HSQJGameActivity");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			this.finish();
			return;
		}

		if (getChannelId().contains("160136")) {
			Log.i(TAG, "YSDK set mainAcitivty");
			try {
				Class<?> c = Class.forName("com.tencent.ysdk.api.YSDKApi");
				Method method = c.getDeclaredMethod("setMainActivity", String.class);
				method.invoke(c, "com.tencent.tmgp.hengsaoqianjun.HSQJGameActivity");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Set only after the duplicate check, so this instance becomes the one that later launches
		// compare against.
		mActivity = this;

		int target = getApplicationInfo().targetSdkVersion;
		Log.i(TAG, String.valueOf(target));

        Log.i(TAG, String.valueOf(Build.VERSION.SDK_INT));
		// Runtime prompts exist only from API 23, so a low target or a low device skips them; e.g.
		// target 22 on an API 30 device starts the game at once.
		if(target < 23 || Build.VERSION.SDK_INT < 23) {
			startGameActivity();
			return;
		}

		collectPermissions();
		if(!checkPermissions()) {
			requestPermissions();
		}else {
			startGameActivity();
		}
	}

	@Override
	protected void onResume() {
		Log.i(TAG, "onResume");
		super.onResume();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		Log.i(TAG, "onNewIntent");
		super.onNewIntent(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A later launch, once this gate is gone, is no duplicate.
		if (mActivity == this) {
			mActivity = null;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		Log.i(TAG, "onRequestPermissionsResult");
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The game starts whatever grantResults hold, so a denial does not stop the launch.
		if(requestCode == REQUEST_CODE) {
			startGameActivity();
		}
	}
	
	private void collectPermissions() {
		Log.i(TAG, "collectPermissions");
		try {
			// requestedPermissions can be null when the manifest declares none.
			PackageInfo info = this.getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_PERMISSIONS);
			permissions = info.requestedPermissions;
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private boolean checkPermissions() {
		Log.i(TAG, "checkPermissions");
		if(permissions != null) {
			for (int i=0; i<permissions.length; i++) {
				if(ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
					// Ungranted permissions with these five names are logged but never added to
					// the request list.
					if(!Manifest.permission.READ_PHONE_STATE.equals(permissions[i])
							&& !Manifest.permission.RECORD_AUDIO.equals(permissions[i])
							&& !Manifest.permission.READ_EXTERNAL_STORAGE.equals(permissions[i])
							&& !Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i])
							&& !Manifest.permission.ACCESS_WIFI_STATE.equals(permissions[i])) {
						Log.i(TAG, "torequrest  " + permissions[i]);
						toReqPermissions.add(permissions[i]);
					}else {
						Log.i(TAG, "cant request "+ permissions[i]);
					}
				}
			}
		}
		// True when no ungranted permission got past the filter, including when permissions is
		// null.
		return toReqPermissions.isEmpty();
	}

	private void requestPermissions() {
		Log.i(TAG, "requestPermissions");
		ActivityCompat.requestPermissions(this, toReqPermissions.toArray(new String[toReqPermissions.size()]), REQUEST_CODE);
	}
	
	private void startGameActivity() {
		Log.i(TAG, "startGameActivity");
		Intent intent = new Intent(this, HSQJGameActivity.class);
		startActivity(intent);

		// Finishing removes the gate from the back stack, so pressing back from the game does not
		// return here.
		this.finish();
	}

}
