package com.hsqjuc.notifier;

/** Stand-in for the channel SDK's exit notifier. */
public interface ExitNotifier {
    void onSuccess();

    void onFailed(String error, String customMsg);
}
