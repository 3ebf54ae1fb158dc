package com.hsqjuc;

import com.hsqjuc.notifier.ExitNotifier;
import com.hsqjuc.notifier.InitNotifier;
import com.hsqjuc.notifier.LoginNotifier;
import com.hsqjuc.notifier.LogoutNotifier;
import com.hsqjuc.notifier.PayNotifier;
import com.hsqjuc.notifier.SwitchAccountNotifier;
import com.hsqjuc.utility.AppConfig;

/** Stand-in for the channel SDK's platform: it keeps the notifiers that the game registers. */
public class Platform {

    private static final Platform INSTANCE = new Platform();

    private InitNotifier initNotifier;
    private LoginNotifier loginNotifier;
    private LogoutNotifier logoutNotifier;
    private PayNotifier payNotifier;
    private ExitNotifier exitNotifier;
    private SwitchAccountNotifier switchAccountNotifier;
    private boolean landScape;

    public static Platform getInstance() {
        return INSTANCE;
    }

    public Platform setInitNotifier(InitNotifier initNotifier) {
        this.initNotifier = initNotifier;
        return this;
    }

    public Platform setLoginNotifier(LoginNotifier loginNotifier) {
        this.loginNotifier = loginNotifier;
        return this;
    }

    public Platform setLogoutNotifier(LogoutNotifier logoutNotifier) {
        this.logoutNotifier = logoutNotifier;
        return this;
    }

    public Platform setPayNotifier(PayNotifier payNotifier) {
        this.payNotifier = payNotifier;
        return this;
    }

    public Platform setExitNotifier(ExitNotifier exitNotifier) {
        this.exitNotifier = exitNotifier;
        return this;
    }

    public Platform setSwitchAccountNotifier(SwitchAccountNotifier switchAccountNotifier) {
        this.switchAccountNotifier = switchAccountNotifier;
        return this;
    }

    public Platform setIsLandScape(boolean landScape) {
        this.landScape = landScape;
        return this;
    }

    public boolean isShowExitDialog() {
        return Boolean.parseBoolean(AppConfig.getInstance().getConfigValue("show_exit_dialog"));
    }

    public InitNotifier getInitNotifier() {
        return initNotifier;
    }

    public LoginNotifier getLoginNotifier() {
        return loginNotifier;
    }

    public LogoutNotifier getLogoutNotifier() {
        return logoutNotifier;
    }

    public PayNotifier getPayNotifier() {
        return payNotifier;
    }

    public ExitNotifier getExitNotifier() {
        return exitNotifier;
    }

    /** The SDK's own account screen, not rebuilt here, is what would call this notifier. */
    public SwitchAccountNotifier getSwitchAccountNotifier() {
        return switchAccountNotifier;
    }

    public boolean isLandScape() {
        return landScape;
    }
}
