/*
 * Gives every test the same starting point and the same view of Unity. Messages to Unity are read
 * back from the Robolectric log under the tag "Unity", and logged searches the other tags.
 * forgetEarlierInstances runs before each test. The start helpers build the game at three depths:
 * bare, named, and inited. settings exposes the package's meta-data Bundle, so a test can change a
 * value and restore it.
 */
package com.xd.hsqj;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.hsqjuc.Payment;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** What the tests share: a fresh game activity as Unity sees it, and the messages Unity receives. */
public abstract class UnityBridgeTestBase {

    /**
     * The game object name expected at the start of each Unity message.
     */
    static final String GAME_OBJECT = "SDKManager";

    @Before
    public void forgetEarlierInstances() throws Exception {
        // Robolectric keeps one class loader for every test: the "already running" markers of
        // earlier tests' activities would make each new one finish at once.
        for (Class<?> c : new Class<?>[] {HSQJActivity.class, HSQJGameActivity.class}) {
            // setAccessible lets the reflective write work whatever the field's access, and
            // writing null to a static field needs no instance.
            Field f = c.getDeclaredField("mActivity");
            f.setAccessible(true);
            f.set(null, null);
        }
        // Otherwise a pay outcome set by one test would carry over to the next.
        Payment.getInstance().setOutcomeForTest(Payment.Outcome.UNPAID);
    }

    static HSQJGameActivity startGame() {
        // setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(HSQJGameActivity.class).setup().get();
    }

    static HSQJGameActivity startGameNamed() {
        HSQJGameActivity game = startGame();
        game.setUnityGameObjectName(GAME_OBJECT);
        return game;
    }

    /** A named game whose init has succeeded, with Unity's messages so far cleared. */
    static HSQJGameActivity startInited() {
        HSQJGameActivity game = startGameNamed();
        game.requestInit();
        idle();
        clearUnity();
        return game;
    }

    static void idle() {
        // Runs everything queued on the main looper now, which is how posted results reach Unity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each message Unity has received, as "object.method: message". */
    static List<String> unity() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg);
        }
        return messages;
    }

    static String lastUnity() {
        List<String> messages = unity();
        // Gives null when Unity has received nothing.
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    static void clearUnity() {
        // Clears every tag, not only Unity, so later logged() checks see only lines written after
        // this.
        ShadowLog.clear();
    }

    /**
     * Matches a substring against any line of the tag.
     */
    static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The app's own meta-data, as the package manager hands it out; tests may change a setting. */
    static Bundle settings() {
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.xd.hsqj").applicationInfo.metaData;
    }
}
