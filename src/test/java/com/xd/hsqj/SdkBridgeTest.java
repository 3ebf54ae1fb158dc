/*
 * Checks the account and payment calls that Unity makes on HSQJGameActivity, and the messages each
 * one sends back in the form "SDKManager.method: payload". A result is delivered only once a game
 * object name is set. An init result that comes earlier is held and sent once, when the name is
 * first set. The Platform, Payment and User singletons are reached directly, to raise an account
 * switch, to choose the next pay outcome and to read the last role report.
 */
package com.xd.hsqj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.hsqjuc.Payment;
import com.hsqjuc.Platform;
import com.hsqjuc.User;
import com.hsqjuc.entity.UserInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Init, login, account switch, logout, pay, role report and exit, as Unity calls them. */
@RunWith(RobolectricTestRunner.class)
public class SdkBridgeTest extends UnityBridgeTestBase {

    /**
     * The failure payload that init sends when the product_code meta-data is empty.
     */
    private static final String EMPTY_KEY = "{\"msg\":\"product code or product key is empty\"}";

    /**
     * Checks the "SDKManager.method: " prefix before stripping it, so a message for another
     * callback fails here and shows the full message.
     */
    private static JSONObject payload(String message, String method) throws Exception {
        String prefix = GAME_OBJECT + "." + method + ": ";
        assertTrue(message, message.startsWith(prefix));
        return new JSONObject(message.substring(prefix.length()));
    }

    /**
     * Every pay here uses the same order fields, and only the price varies; it is parsed as a
     * number, as the rejected "six" case shows.
     */
    private static void pay(HSQJGameActivity game, String price) {
        game.requestPay("g1", "Gems", "60 gems", "gem", "cp-1", "https://game.test/cb", "extra-1",
                price, "6.00", "1", "S1", "s1", "Hero", "r1", "0", "1", "10", "Party", "1700000000");
    }

    @Test
    public void initSuccessReachesUnity() {
        HSQJGameActivity game = startGameNamed();
        game.requestInit();
        idle();
        assertEquals("SDKManager.onInitSuccess: {}", lastUnity());
    }

    @Test
    public void initResultWaitsForTheGameObjectAndIsReplayedOnce() {
        HSQJGameActivity game = startGame();
        game.requestInit();
        idle();
        // Without a game object name, the init result is not sent.
        assertTrue(unity().isEmpty());

        game.setUnityGameObjectName(GAME_OBJECT);
        assertEquals("SDKManager.onInitSuccess: {}", lastUnity());
        // Setting another name does not replay the result a second time.
        game.setUnityGameObjectName("Other");
        assertEquals(1, unity().size());
    }

    @Test
    public void initWithoutProductCodeFailsWithTheReasonAndLoginIsRefused() throws Exception {
        // An empty product_code makes init fail, and, as checked next, login fails too and leaves
        // no user id.
        settings().putString("product_code", "");
        try {
            HSQJGameActivity game = startGameNamed();
            game.requestInit();
            idle();
            assertEquals("SDKManager.onInitFailed: " + EMPTY_KEY, lastUnity());

            game.requestLogin();
            idle();
            assertTrue(lastUnity().startsWith("SDKManager.onLoginFailed: "));
            assertNull(game.getUserId_2());

            // Called by hand because otherwise the new game would find the first one still marked
            // as running and finish at once.
            forgetEarlierInstances();
            HSQJGameActivity unnamed = startGame();
            clearUnity();
            unnamed.requestInit();
            idle();
            unnamed.setUnityGameObjectName(GAME_OBJECT);
            // The failure result is also held and delivered once a name is given.
            assertEquals("SDKManager.onInitFailed: " + EMPTY_KEY, lastUnity());
        } finally {
            settings().putString("product_code", "hsqj-product-code");
        }
    }

    @Test
    public void setGameObjNameAndReinitSdkAreTheSameJobsAsTheirTwins() {
        HSQJGameActivity game = startGame();
        // setGameObjName and reinitSDK act like setUnityGameObjectName and requestInit, so two
        // inits give two success messages.
        game.setGameObjName(GAME_OBJECT);
        game.reinitSDK();
        idle();
        game.reinitSDK();
        idle();
        assertEquals(2, unity().size());
        assertEquals("SDKManager.onInitSuccess: {}", lastUnity());
    }

    @Test
    public void loginSignsInAndLogoutSignsOut() throws Exception {
        HSQJGameActivity game = startInited();
        game.requestLogin();
        idle();
        // The login payload carries a non-empty token and the same user id that the activity then
        // reports.
        JSONObject login = payload(lastUnity(), "onLoginSuccess");
        assertEquals("success", login.getString("msg"));
        assertFalse(login.getString("userToken").isEmpty());
        assertEquals(game.getUserId_2(), login.getString("userId"));

        game.requestLogout();
        idle();
        assertEquals("SDKManager.onLogoutSuccess: success", lastUnity());
        // Logout clears the user id.
        assertNull(game.getUserId_2());
    }

    @Test
    public void accountSwitchFromTheSdkScreenReachesUnity() throws Exception {
        startInited();
        // The switch is raised through the notifier that Platform holds, and the message reaches
        // Unity without idle().
        Platform.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("u2", "second", "t2", "ct2"));
        JSONObject switched = payload(lastUnity(), "onSwitchAccountSuccess");
        assertEquals("u2", switched.getString("userId"));
        assertEquals("ct2", switched.getString("channelToken"));
    }

    @Test
    public void payAnswersUnpaidPaidOrCancelledAndRejectsABadPrice() throws Exception {
        HSQJGameActivity game = startInited();
        // The default UNPAID outcome is reported as a pay failure that carries the order id and
        // the extra parameter.
        pay(game, "6.00");
        idle();
        JSONObject failed = payload(lastUnity(), "onPayFailed");
        assertEquals("cp-1", failed.getString("cpOrderId"));
        assertEquals("extra-1", failed.getString("extraParam"));

        // setOutcomeForTest chooses the outcome of the pays that follow.
        Payment.getInstance().setOutcomeForTest(Payment.Outcome.PAID);
        pay(game, "6.00");
        idle();
        JSONObject paid = payload(lastUnity(), "onPaySuccess");
        assertEquals("cp-1", paid.getString("cpOrderId"));
        assertNotEquals("", paid.getString("orderId"));

        Payment.getInstance().setOutcomeForTest(Payment.Outcome.CANCELLED);
        pay(game, "6.00");
        idle();
        assertEquals("cp-1", payload(lastUnity(), "onPayCancel").getString("cpOrderId"));

        clearUnity();
        // A price that is not a number makes requestPay throw NumberFormatException before
        // anything is sent to Unity or a channel pay is logged.
        assertThrows(NumberFormatException.class, () -> pay(game, "six"));
        idle();
        assertTrue(unity().isEmpty());
        assertFalse(logged("ChannelSdk", "pay g1"));
    }

    @Test
    public void roleReportCarriesTheNewRoleFlag() {
        HSQJGameActivity game = startInited();
        // The last argument is the new-role flag: "TRUE" marks the role as created, while "1"
        // below does not, so the flag is not read as a number.
        game.requestUpdateRole("s1", "S1", "Hero", "r1", "0", "1", "10", "Party", "1700000000",
                "m", "100", "p1", "c1", "Mage", "p2", "Leader", "", "TRUE");
        idle();
        // The role id, party id and other party id are kept in User's role info.
        assertEquals("r1", User.getInstance().getGameRoleInfo().getGameRoleID());
        assertEquals("p1", User.getInstance().getGameRoleInfo().getPartyId());
        assertEquals("p2", User.getInstance().getGameRoleInfo().getOtherPartyId());
        assertTrue(User.getInstance().isRoleCreated());

        game.requestUpdateRole("s1", "S1", "Hero", "r1", "0", "1", "11", "Party", "1700000000",
                "m", "100", "p1", "c1", "Mage", "p2", "Leader", "", "1");
        idle();
        assertFalse(User.getInstance().isRoleCreated());
    }

    @Test
    public void exitIsAnsweredAndTheExitDialogComesFromTheSettings() {
        HSQJGameActivity game = startInited();
        game.requestExit();
        idle();
        assertEquals("SDKManager.onExitSuccess: success", lastUnity());
        // isChannelHasExitDialog answers false here.
        assertFalse(game.isChannelHasExitDialog());
    }
}
