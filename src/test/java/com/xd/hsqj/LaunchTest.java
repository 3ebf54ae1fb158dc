/*
 * Covers how the app starts. HSQJGameApplication is the application class in use. The HSQJActivity
 * gate asks for the declared runtime permissions that are not yet granted, then opens
 * HSQJGameActivity and finishes. The splash screen opens the game after a fixed delay.
 * declarePermissions appends permissions to the package info the package manager reports, so the
 * gate has something left to ask. Robolectric keeps the started intents of each activity in a
 * queue, which getNextStartedActivity drains in start order.
 */
package com.xd.hsqj;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.hsqjuc.GameSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The application start, the launch gate and the splash. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends UnityBridgeTestBase {

    @Test
    public void appStartHandsTheSettingsToTheChannelSdk() {
        // The application Robolectric creates is the manifest's class, and its setup shows in the
        // product code the game reports.
        assertTrue(RuntimeEnvironment.getApplication() instanceof HSQJGameApplication);
        HSQJGameActivity game = startGame();
        assertEquals("hsqj-product-code", game.getProductCode());
    }

    @Test
    public void gateAsksForFilteredPermissionsThenOpensTheGame() {
        // CAMERA is added to the declared list so that one permission is left ungranted for the
        // gate to ask.
        declarePermissions(Manifest.permission.CAMERA);
        HSQJActivity gate = Robolectric.buildActivity(HSQJActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(gate);

        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.CAMERA}, request.requestedPermissions);
        // Robolectric records the permission request as a started intent with the request action.
        // That intent comes off the queue first, and no game launch follows until the result comes
        // back.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
        assertNull(shadow.getNextStartedActivity());

        // Even a denied result lets the game open, and the gate then finishes.
        gate.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        Intent started = shadow.getNextStartedActivity();
        assertEquals(HSQJGameActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(gate.isFinishing());
    }

    @Test
    public void gateOpensTheGameAtOnceWhenNothingIsLeftToAsk() {
        declarePermissions(Manifest.permission.CAMERA);
        // With CAMERA already granted, no request is made and the game is launched during setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HSQJActivity gate = Robolectric.buildActivity(HSQJActivity.class).setup().get();

        assertNull(shadowOf(gate).getLastRequestedPermission());
        assertEquals(HSQJGameActivity.class.getName(),
                shadowOf(gate).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gate.isFinishing());
    }

    @Test
    public void secondLaunchFinishesWithoutOpeningTheGameWhileTheFirstGateLives() {
        declarePermissions(Manifest.permission.CAMERA);
        ActivityController<HSQJActivity> first = Robolectric.buildActivity(HSQJActivity.class).setup();
        shadowOf(first.get()).getNextStartedActivity();
        HSQJActivity second = Robolectric.buildActivity(HSQJActivity.class).setup().get();

        // The first gate is still alive, so the second finishes at once and starts nothing.
        assertTrue(second.isFinishing());
        assertNull(shadowOf(second).getNextStartedActivity());

        // Destroying the first gate lifts the single-instance block, and granting CAMERA lets the
        // relaunch go straight to the game.
        first.pause().stop().destroy();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HSQJActivity relaunched = Robolectric.buildActivity(HSQJActivity.class).setup().get();
        assertEquals(HSQJGameActivity.class.getName(),
                shadowOf(relaunched).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ysdkChannelTriesToRegisterTheMainActivityAndStillStarts() {
        // For this channel id, getChannelId answers the digits after the leading A, and the gate
        // logs a YSDK registration attempt yet still launches the game.
        settings().putString("ASC_ChannelID", "A160136");
        try {
            HSQJActivity gate = Robolectric.buildActivity(HSQJActivity.class).setup().get();
            assertEquals("160136", gate.getChannelId());
            assertTrue(logged("HSQJActivity", "YSDK set mainAcitivty"));
            assertEquals(HSQJGameActivity.class.getName(),
                    shadowOf(gate).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Restores the channel id that the other tests expect.
            settings().putString("ASC_ChannelID", "A100");
        }
    }

    /** Adds runtime permissions to those the manifest declares. */
    private static void declarePermissions(String... extra) {
        // getInternalMutablePackageInfo gives the very object the package manager hands out, so
        // replacing its array changes what the app reads.
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.xd.hsqj");
        // The array is copied into a list because an array cannot grow.
        List<String> all = new ArrayList<>(Arrays.asList(info.requestedPermissions));
        all.addAll(Arrays.asList(extra));
        info.requestedPermissions = all.toArray(new String[0]);
    }

    @Test
    public void splashIsWhiteAndImmersiveThenOpensTheGame() {
        // setup runs the splash up to resumed; nothing has been launched yet.
        HSQJSplashActivity splash = Robolectric.buildActivity(HSQJSplashActivity.class).setup().get();
        View decor = splash.getWindow().getDecorView();
        // The first child of the content frame is the splash's root view.
        View content = ((ViewGroup) decor.findViewById(android.R.id.content)).getChildAt(0);

        assertEquals(Color.WHITE, ((ColorDrawable) content.getBackground()).getColor());
        // Only these three flags are masked out and compared, so other flags on the decor do not
        // affect the check.
        assertEquals(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION,
                decor.getSystemUiVisibility() & (View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Advancing the main looper's clock by SPLASH_MILLIS runs the delayed launch of the game,
        // after which the splash finishes.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(GameSplashActivity.SPLASH_MILLIS));
        assertEquals(HSQJGameActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
