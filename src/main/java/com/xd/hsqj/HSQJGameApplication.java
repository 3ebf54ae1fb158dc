/*
 * Application subclass that adds nothing to the inherited onCreate.
 */
package com.xd.hsqj;

import com.hsqjuc.GameApplication;

public class HSQJGameApplication extends GameApplication {

	@Override
	public void onCreate() {
		super.onCreate();
	}
}
