package com.hsqjuc.notifier;

import com.hsqjuc.entity.UserInfo;

/** Stand-in for the channel SDK's login notifier. */
public interface LoginNotifier {
    void onSuccess(UserInfo userInfo);

    void onFailed(String error, String customMsg);

    void onCancel();
}
