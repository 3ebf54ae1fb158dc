package com.hsqjuc.notifier;

import com.hsqjuc.entity.UserInfo;

/** Stand-in for the channel SDK's account switch notifier. */
public interface SwitchAccountNotifier {
    void onSuccess(UserInfo userInfo);

    void onFailed(String error, String customMsg);

    void onCancel();
}
