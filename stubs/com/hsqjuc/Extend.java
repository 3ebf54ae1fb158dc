package com.hsqjuc;

import android.app.Activity;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.hsqjuc.entity.ShareInfo;
import com.hsqjuc.entity.UserInfo;
import com.hsqjuc.utility.AppConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.Collection;

/**
 * Stand-in for the channel SDK's extended functions: real name (105), share (108), custom plugin
 * (109), goods info (111) and device id (112), plus the types that the setting
 * "extend_functions" lists, comma-separated.
 */
public class Extend {

    private static final String TAG = "ChannelSdk";
    private static final Extend INSTANCE = new Extend();

    public static Extend getInstance() {
        return INSTANCE;
    }

    public boolean isFunctionSupported(int funcType) {
        switch (funcType) {
            case 105:
            case 108:
            case 109:
            case 111:
            case 112:
                return true;
        }
        String extra = AppConfig.getInstance().getConfigValue("extend_functions");
        return !TextUtils.isEmpty(extra) && Arrays.asList(extra.split(",")).contains(String.valueOf(funcType));
    }

    public String getDeviceID(Activity activity) {
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String callFunction(Activity activity, int funcType) {
        if (!isFunctionSupported(funcType)) {
            return null;
        }
        Log.i(TAG, "callFunction " + funcType);
        return funcType == 112 ? getDeviceID(activity) : "function " + funcType + " done";
    }

    public void callFunctionWithParamsCallBack(Activity activity, int funcType, BaseCallBack callBack, Object... params) {
        if (funcType == 105) {
            UserInfo user = User.getInstance().getUserInfo(activity);
            if (user == null) {
                callBack.onFailed("nobody is signed in");
                return;
            }
            try {
                callBack.onSuccess(new JSONObject().put("uid", user.getUID()).put("realName", true));
            } catch (JSONException e) {
                callBack.onFailed(e.getMessage());
            }
        } else if (funcType == 111 && params.length > 0 && params[0] instanceof Collection) {
            callBack.onSuccess(new JSONArray((Collection<?>) params[0]).toString());
        } else {
            callBack.onFailed("function " + funcType + " is not supported with a callback");
        }
    }

    public void callFunctionWithParams(Activity activity, int funcType, Object... params) {
        if (params.length == 1 && params[0] instanceof ShareInfo) {
            ShareInfo share = (ShareInfo) params[0];
            Log.i(TAG, "callFunctionWithParams " + funcType + " share " + share.getTitle() + " "
                    + share.getUrl() + " to " + share.getShareTo());
        } else {
            Log.i(TAG, "callFunctionWithParams " + funcType + " " + Arrays.toString(params));
        }
    }

    public void callPlugin(Activity activity, int funcType, Object... params) {
        Log.i(TAG, "callPlugin " + funcType + " " + Arrays.toString(params));
    }

    public int getParentChannelType() {
        return Integer.parseInt(AppConfig.getInstance().getConfigValue("parent_channel_type"));
    }
}
