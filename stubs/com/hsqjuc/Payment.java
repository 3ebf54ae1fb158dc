package com.hsqjuc;

import android.app.Activity;
import android.util.Log;

import com.hsqjuc.entity.GameRoleInfo;
import com.hsqjuc.entity.OrderInfo;
import com.hsqjuc.notifier.PayNotifier;

import java.util.UUID;

/**
 * Billing stand-in, with no billing service behind it: every payment answers unpaid. Only a
 * test's own call to setOutcomeForTest makes it pay or cancel.
 */
public class Payment {

    public enum Outcome { UNPAID, PAID, CANCELLED }

    private static final Payment INSTANCE = new Payment();

    private Outcome outcome = Outcome.UNPAID;

    public static Payment getInstance() {
        return INSTANCE;
    }

    public void setOutcomeForTest(Outcome outcome) {
        this.outcome = outcome;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo gameRoleInfo) {
        Log.i("ChannelSdk", "pay " + orderInfo.getGoodsID() + " " + orderInfo.getAmount()
                + " for role " + gameRoleInfo.getGameRoleID() + ": " + outcome);
        PayNotifier notifier = Platform.getInstance().getPayNotifier();
        switch (outcome) {
            case PAID:
                notifier.onSuccess(UUID.randomUUID().toString(), orderInfo.getCpOrderID(), orderInfo.getExtrasParams());
                break;
            case CANCELLED:
                notifier.onCancel(orderInfo.getCpOrderID());
                break;
            default:
                notifier.onFailed(orderInfo.getCpOrderID(), orderInfo.getExtrasParams(), "unpaid");
        }
    }
}
