/*
 * Runs the app from its launch intent as a device would, through the gate activity into the game.
 * It then calls the Unity-facing methods in session order: init, login, role report, pay, logout
 * and exit. After every step it prints each new message Unity received, and every permission the
 * gate asks for is answered as granted. printed counts the Unity log lines already shown, across
 * all steps.
 */
package com.xd.hsqj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: launches the manifest's launcher activity, follows it into the game, then plays
 * Unity's part and prints every message that Unity receives.
 * Run: mvn -q test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    private int printed;

    @Test
    public void run() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity gate = start(launch);
        System.out.println("launcher: " + gate.getClass().getSimpleName());

        ShadowActivity.PermissionsRequest asked = shadowOf(gate).getLastRequestedPermission();
        if (asked != null) {
            System.out.println("the player is asked for: " + String.join(", ", asked.requestedPermissions));
            // A new int array is all zeros, which equals PackageManager.PERMISSION_GRANTED, so
            // every permission asked is reported granted; the grant on the application makes the
            // real state match.
            int[] granted = new int[asked.requestedPermissions.length];
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            gate.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        }
        // Started intents without a component, such as the permission request, are skipped to
        // reach the game launch.
        Intent next = shadowOf(gate).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(gate).getNextStartedActivity();
        }
        HSQJGameActivity game = (HSQJGameActivity) start(next);
        System.out.println("game: " + game.getClass().getSimpleName());

        // The name is set before init so the init result is sent rather than held.
        game.setUnityGameObjectName("SDKManager");
        game.requestInit();
        step("init");
        game.requestLogin();
        step("login");
        game.requestUpdateRole("s1", "Server 1", "Hero", "role-1", "100", "1", "10", "Party",
                "1700000000", "m", "1000", "p1", "c1", "Mage", "", "Member", "", "true");
        step("role report (user id " + game.getUserId_2() + ")");
        game.requestPay("gems60", "60 gems", "A pile of gems", "gem", "cp-order-1", "",
                "extra", "6.00", "6.00", "1", "Server 1", "s1", "Hero", "role-1", "100", "1", "10",
                "Party", "1700000000");
        step("pay");
        game.requestLogout();
        step("logout");
        game.requestExit();
        step("exit");
    }

    private static Activity start(Intent intent) throws Exception {
        // The class is loaded by name from the explicit component, so an intent without a
        // component would fail here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The intent is passed along so the started activity sees it as its own.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private void step(String name) {
        // Idling first lets posted results reach the log before printing.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("-- " + name);
        java.util.List<ShadowLog.LogItem> messages = ShadowLog.getLogsForTag("Unity");
        // Because printed carries over between steps, only messages new since the last step are
        // printed; clearing the log between steps would make it skip messages.
        for (; printed < messages.size(); printed++) {
            System.out.println("Unity <- " + messages.get(printed).msg);
        }
    }
}
