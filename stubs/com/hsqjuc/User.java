package com.hsqjuc;

import android.app.Activity;
import android.util.Log;

import com.hsqjuc.entity.GameRoleInfo;
import com.hsqjuc.entity.UserInfo;

import java.util.UUID;

/**
 * Stand-in for the channel SDK's accounts, with no sign-in service behind it: after a successful
 * init, login signs in a local account whose id and token are made at that moment.
 */
public class User {

    private static final String TAG = "ChannelSdk";
    private static final User INSTANCE = new User();

    private UserInfo userInfo;
    private GameRoleInfo gameRoleInfo;
    private boolean roleCreated;

    public static User getInstance() {
        return INSTANCE;
    }

    public void login(Activity activity) {
        if (!Sdk.getInstance().isInited()) {
            Platform.getInstance().getLoginNotifier().onFailed("the SDK is not initialised", "");
            return;
        }
        String uid = UUID.randomUUID().toString();
        userInfo = new UserInfo(uid, "player-" + uid.substring(0, 8), UUID.randomUUID().toString(), null);
        Log.i(TAG, "login " + uid);
        Platform.getInstance().getLoginNotifier().onSuccess(userInfo);
    }

    public UserInfo getUserInfo(Activity activity) {
        return userInfo;
    }

    public void logout(Activity activity) {
        userInfo = null;
        Log.i(TAG, "logout");
        Platform.getInstance().getLogoutNotifier().onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean isCreate) {
        this.gameRoleInfo = gameRoleInfo;
        this.roleCreated = isCreate;
        Log.i(TAG, "role " + gameRoleInfo.getGameRoleID() + " " + gameRoleInfo.getGameRoleName()
                + " on server " + gameRoleInfo.getServerID() + (isCreate ? " (new)" : ""));
    }

    public GameRoleInfo getGameRoleInfo() {
        return gameRoleInfo;
    }

    public boolean isRoleCreated() {
        return roleCreated;
    }
}
