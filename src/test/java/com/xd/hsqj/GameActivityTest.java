/*
 * Drives HSQJGameActivity through Robolectric lifecycles and checks what each step reports: the
 * lifecycle events logged under ChannelSdk and TapDB, the system UI flags on the decor view, the
 * single-instance rule, and that window focus reaches Unity only after setUnityGameObjectName.
 * TapDB init is also checked to be accepted only between the game's setup and its destroy.
 */
package com.xd.hsqj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zenlelix.tyrantdb.unity.TyrantdbActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The game activity's lifecycle and focus, and TapDB. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest extends UnityBridgeTestBase {

    /**
     * The flag set expected after a focus change: sticky immersive, full screen and hidden
     * navigation, with stable layout.
     */
    private static final int IMMERSIVE_STICKY = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN;

    @Test
    public void lifecycleReachesTheSdkAndTapDbAndTheScreenIsImmersive() {
        ActivityController<HSQJGameActivity> controller = Robolectric.buildActivity(HSQJGameActivity.class).create();
        // The flags are checked right after create, before start has run.
        assertEquals(3846, controller.get().getWindow().getDecorView().getSystemUiVisibility());
        // Two start-resume-pause-stop rounds are needed to make onRestart happen; the loop below
        // needs only one log line per event.
        controller.start().resume().pause().stop().restart().start().resume().pause().stop().destroy();

        for (String event : new String[] {"onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart", "onDestroy"}) {
            assertTrue(event, logged("ChannelSdk", event));
        }
        assertTrue(logged("TapDB", "onResume HSQJGameActivity"));
        assertTrue(logged("TapDB", "onStop HSQJGameActivity"));
    }

    @Test
    public void secondInstanceFinishesAtOnceButOneLaunchedAfterTheFirstEndsRuns() {
        // setup() takes the first instance through resume, so the second launch finds it and
        // finishes itself.
        ActivityController<HSQJGameActivity> first = Robolectric.buildActivity(HSQJGameActivity.class).setup();
        HSQJGameActivity second = startGame();
        assertFalse(first.get().isFinishing());
        assertTrue(second.isFinishing());

        first.pause().stop().destroy();
        // Once the first is destroyed, its marker no longer blocks a new launch.
        assertFalse(startGame().isFinishing());
    }

    @Test
    public void focusReachesUnityOnlyOnceTheGameObjectIsNamed() {
        HSQJGameActivity game = startGame();
        // Clearing the log drops setup's messages, so the empty check covers only the focus call.
        clearUnity();
        // Without a game object name the focus change is not sent, but the immersive flags are
        // still applied.
        game.onWindowFocusChanged(true);
        assertTrue(unity().isEmpty());
        assertEquals(IMMERSIVE_STICKY, game.getWindow().getDecorView().getSystemUiVisibility());

        game.setUnityGameObjectName(GAME_OBJECT);
        game.onWindowFocusChanged(false);
        assertEquals("SDKManager.onWindowFocusChanged: false", lastUnity());
    }

    @Test
    public void tapDbStartsWithTheChannelOnlyWhileTheGameRuns() {
        ActivityController<HSQJGameActivity> controller = Robolectric.buildActivity(HSQJGameActivity.class).setup();
        // initTyrantdb is called statically and is logged only while the game activity exists.
        TyrantdbActivity.initTyrantdb("taptap");
        assertTrue(logged("TapDB", "channel=taptap"));

        controller.pause().stop().destroy();
        TyrantdbActivity.initTyrantdb("after-destroy");
        assertFalse(logged("TapDB", "after-destroy"));
    }
}
