package com.hsqjuc.notifier;

/** Stand-in for the channel SDK's payment notifier. */
public interface PayNotifier {
    void onSuccess(String orderID, String cpOrderID, String customInfo);

    void onFailed(String cpOrderID, String customInfo, String error);

    void onCancel(String cpOrderID);
}
