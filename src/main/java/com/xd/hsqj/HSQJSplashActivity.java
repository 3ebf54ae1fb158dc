/*
 * Splash screen on the inherited GameSplashActivity: it hides the system bars in immersive mode,
 * gives a white background, and onSplashStop opens HSQJGameActivity and finishes.
 */
package com.xd.hsqj;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.hsqjuc.GameSplashActivity;

public class HSQJSplashActivity extends GameSplashActivity {
	@TargetApi(19)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The LAYOUT flags let content sit under the hidden bars without resizing; IMMERSIVE needs
		// API 19, which is why the annotation is there.
		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_IMMERSIVE
						| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_FULLSCREEN);
	}

	public void onSplashStop() {
		Intent intent = new Intent(this, HSQJGameActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public int getBackgroundColor() {
		return Color.WHITE;
	}
}
