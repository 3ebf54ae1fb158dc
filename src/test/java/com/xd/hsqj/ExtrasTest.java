/*
 * Checks the activity's extra entry points as Unity calls them: the numbered extend functions, the
 * privacy dialog, channel settings read from the app's meta-data, launching another installed app,
 * and runtime permission requests. Most tests begin with startInited, so init has succeeded and
 * Unity's log is empty. Each then calls the activity, drains the main looper with idle(), and
 * reads either the last message Unity got or the ChannelSdk log. Most results reach Unity only
 * after idle(), so checking lastUnity earlier would see an older message.
 */
package com.xd.hsqj;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

/** Extended functions, privacy, channel settings, other apps and permissions. */
@RunWith(RobolectricTestRunner.class)
public class ExtrasTest extends UnityBridgeTestBase {

    @Test
    public void deviceIdAndSynchronousFunctionsAnswerUnity() {
        // ANDROID_ID is set before the activity starts, so getDeviceID and function 112 have a
        // known value; Extend reads the device id from this same secure setting.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-42");
        HSQJGameActivity game = startInited();
        assertEquals("device-42", game.getDeviceID());
        // callFunc answers "1" at once for a supported type, but the value reaches Unity only once
        // the looper runs, hence the idle() before the check.
        assertEquals("1", game.callFunc(112));
        idle();
        assertEquals("SDKManager.onSuccess: device-42", lastUnity());

        // For types other than 112, Extend answers with the text "function N done", which reaches
        // Unity wrapped together with its FunctionType.
        assertEquals("1", game.callFunc(108));
        idle();
        assertEquals("SDKManager.onSuccess: {\"FunctionType\":108,\"msg\":\"function 108 done\"}", lastUnity());

        // No idle() here: callFuncWithResult both returns the text and sends it to Unity before it
        // returns.
        assertEquals("function 109 done", game.callFuncWithResult(109));
        assertEquals("SDKManager.onSuccess: {\"FunctionType\":109,\"msg\":\"function 109 done\"}", lastUnity());
    }

    @Test
    public void unsupportedFunctionsAnswerZeroAndQueueNothing() {
        // 999 is neither in Extend's fixed list nor in the extend_functions setting, so every
        // entry point refuses it. The string forms answer "0", the int forms answer 0, and nothing
        // is sent to Unity even after idle().
        HSQJGameActivity game = startInited();
        assertFalse(game.isFuncSupport(999));
        assertEquals("0", game.callFunc(999));
        assertEquals("0", game.callFuncWithResult(999));
        assertEquals(0, game.callFunc(999, "g1"));
        assertEquals(0, game.callFunctionWithParams(999, "p"));
        idle();
        assertTrue(unity().isEmpty());
    }

    @Test
    public void realNameNeedsASignedInAccount() {
        HSQJGameActivity game = startInited();
        // Logging out first leaves no user, so the real-name call (105) fails with Extend's
        // sign-in message.
        game.requestLogout();
        idle();
        game.callFunc(105);
        idle();
        assertEquals("SDKManager.onFail: {\"FunctionType\":105,\"msg\":\"nobody is signed in\"}", lastUnity());

        game.requestLogin();
        idle();
        game.callFunc(105);
        idle();
        // The uid in the success payload must match the signed-in user id that the activity
        // reports.
        assertEquals("SDKManager.onSuccess: {\"uid\":\"" + game.getUserId_2() + "\",\"realName\":true,\"FunctionType\":105}",
                lastUnity());
    }

    @Test
    public void goodsInfoListsTheIdsItWasGiven() {
        HSQJGameActivity game = startInited();
        // The comma-separated ids are passed on as a list, and Extend answers with a JSON array in
        // the same order.
        assertEquals(1, game.callFunc(111, "g1,g2"));
        idle();
        assertEquals("SDKManager.onSuccess: [\"g1\",\"g2\"]", lastUnity());
    }

    @Test
    public void shareParamsAndCustomPluginReachTheSdk() {
        HSQJGameActivity game = startInited();
        // Of the share fields, only the title, the link and the target appear in the ChannelSdk
        // line checked below.
        game.requestCallSDKShare("Title", "Body", "/img.png", "https://img.test/i.png",
                "https://game.test", "1", "wechat", "");
        // callFunctionWithParams answers 1 for a supported type and passes the raw string through
        // unchanged, so it is logged as [k=v].
        assertEquals(1, game.callFunctionWithParams(108, "k=v"));
        // The four plugin arguments arrive in call order under type 109.
        game.requestCallCustomPlugin("r1", "Hero", "S1", "3");
        idle();
        assertTrue(logged("ChannelSdk", "callFunctionWithParams 108 share Title https://game.test to wechat"));
        assertTrue(logged("ChannelSdk", "callFunctionWithParams 108 [k=v]"));
        assertTrue(logged("ChannelSdk", "callPlugin 109 [r1, Hero, S1, 3]"));
    }

    @Test
    public void privacyDialogAgreeAndRefuseReachUnity() {
        HSQJGameActivity game = startInited();
        game.showPrivace();
        idle();
        // The button is pressed through Robolectric's handle on the latest dialog; each press
        // sends one message to Unity once the looper runs.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("SDKManager.onPrivaceAgree: agree", lastUnity());

        // A second showing must still work after the first dialog was answered.
        game.showPrivace();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("SDKManager.onPrivaceRefuse: refuse", lastUnity());
    }

    @Test
    public void channelSettingsComeFromTheManifest() {
        // startGame without init is enough, since these values come from the application's
        // meta-data.
        HSQJGameActivity game = startGame();
        assertEquals("hsqj-product-key", game.getProductKey());
        assertEquals("local", game.getChannelName());
        assertEquals("oaid-unset", game.getOaid());
        assertEquals("local-1.0", game.getChannelVersion());
        assertEquals("local-1.0", game.getSDKVersion());
        assertEquals(0, game.getChannelType());
        assertEquals("0", game.getParentChannelType());
        // The stored ASC_ChannelID is "A100" (see LaunchTest's restore), yet both getters give
        // "100", with the leading letter dropped. getConfigValue("channel") answers "A100" with
        // the letter kept.
        assertEquals("100", game.getChannelId());
        assertEquals("100", game.getMetaDataInApplication("ASC_ChannelID"));
        assertEquals("A100", game.getConfigValue("channel"));
        assertEquals("local", game.getChannelTag());
        // A key that is absent gives an empty string, not null.
        assertEquals("", game.getMetaDataInApplication("missing"));
        // With force_update empty the answer is false, yet the value "0" below still counts as
        // true.
        assertFalse(game.isChannelForceUpdate());
        settings().putString("force_update", "0");
        // The setting is restored in finally whether or not the assertion holds.
        try {
            assertTrue(game.isChannelForceUpdate());
        } finally {
            settings().putString("force_update", "");
        }
    }

    @Test
    public void openOtherAppStartsAnInstalledLauncherWithTheExtras() {
        // A launcher activity for another package is registered with the shadow package manager,
        // so openOtherApp can resolve its launch intent.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName other = new ComponentName("com.other.app", "com.other.app.Main");
        packages.addActivityIfNotPresent(other);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(other, launcher);

        HSQJGameActivity game = startGame();
        // A package that is not installed starts nothing and throws nothing.
        game.openOtherApp("com.not.installed", "k1,v1");
        assertNull(shadowOf(game).getNextStartedActivity());

        // The extras string alternates key and value; the unpaired trailing k3 is dropped rather
        // than added without a value.
        game.openOtherApp("com.other.app", "k1,v1,k2,v2,k3");
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(other, started.getComponent());
        assertEquals("v1", started.getStringExtra("k1"));
        assertEquals("v2", started.getStringExtra("k2"));
        assertFalse(started.hasExtra("k3"));
    }

    @Test
    public void permissionsAskedFromUnity() {
        HSQJGameActivity game = startGame();
        // The bulk request from Unity includes READ_PHONE_STATE but leaves RECORD_AUDIO out.
        game.UnityRequestPermission();
        ShadowActivity.PermissionsRequest bulk = shadowOf(game).getLastRequestedPermission();
        assertFalse(java.util.Arrays.asList(bulk.requestedPermissions).contains(Manifest.permission.RECORD_AUDIO));
        assertTrue(java.util.Arrays.asList(bulk.requestedPermissions).contains(Manifest.permission.READ_PHONE_STATE));

        assertFalse(game.CheckTargetPermission(Manifest.permission.RECORD_AUDIO));
        // Several permissions go in one string joined by "|", and they are requested in that order
        // in a single request.
        game.RequestTargetPermission(Manifest.permission.RECORD_AUDIO + "|" + Manifest.permission.CAMERA);
        assertArrayEquals(new String[] {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA},
                shadowOf(game).getLastRequestedPermission().requestedPermissions);

        // Requesting alone did not grant RECORD_AUDIO; only the grant on the application changes
        // what CheckTargetPermission sees.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertTrue(game.CheckTargetPermission(Manifest.permission.RECORD_AUDIO));
    }
}
