/*
 * Bridges a Unity script and a game SDK: Unity calls the public methods, and the SDK's results go
 * back to Unity as strings, mostly JSON. Most request methods pack their arguments into a Message
 * for mHandler, and handleMessage then makes the SDK call on the handler's thread. A few calls run
 * directly instead: the privacy dialog, the custom plugin, callFuncWithResult and the config
 * getters. The SDK reports results through the inner notifier classes. Each notifier turns a
 * result into a string and passes it to callUnityFunc, which sends it to the GameObject named by
 * gameObjectName. The notifiers are registered only when an init request is handled, so
 * requestInit has to come before login, pay, logout or exit. An init result that arrives before
 * Unity has named its receiver is held and replayed later.
 */
package com.xd.hsqj;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.hsqjuc.BaseCallBack;
import com.hsqjuc.Extend;
import com.hsqjuc.Payment;
import com.hsqjuc.Platform;
import com.hsqjuc.Sdk;
import com.hsqjuc.User;
import com.hsqjuc.entity.GameRoleInfo;
import com.hsqjuc.entity.OrderInfo;
import com.hsqjuc.entity.ShareInfo;
import com.hsqjuc.entity.UserInfo;
import com.hsqjuc.notifier.ExitNotifier;
import com.hsqjuc.notifier.InitNotifier;
import com.hsqjuc.notifier.LoginNotifier;
import com.hsqjuc.notifier.LogoutNotifier;
import com.hsqjuc.notifier.PayNotifier;
import com.hsqjuc.notifier.SwitchAccountNotifier;
import com.hsqjuc.utility.AppConfig;
import com.unity3d.player.UnityPlayer;
import com.zenlelix.tyrantdb.unity.TyrantdbActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Handler.Callback so that mHandler hands every posted message to handleMessage in this
 * class. The lifecycle overrides pass each event on to the SDK as well.
 */
public class HSQJGameActivity extends TyrantdbActivity implements Handler.Callback {

    private static final String TAG = "HSQJGameActivity";
    //Unity 场景中接收回调消息的 GameObject 名称
    private String gameObjectName = null;

    /**
     * Used by both permission request paths. onRequestPermissionsResult never checks it, because
     * it only logs the result and hands it to super.
     */
    private int REQUEST_CODE = 2015;
    private final int REQUEST_RECORD_PERMISSION_SETTING = 999;

    /**
     * These are the Message.what codes that handleMessage switches on. The request methods post
     * them so the SDK work runs on mHandler's thread, not on the thread that called the method.
     */
    private static final int MSG_LOGIN = 101;
    private static final int MSG_LOGOUT = 102;
    private static final int MSG_PAY = 103;
    private static final int MSG_EXIT = 104;
    private static final int MSG_ROLEINFO = 105;
    private static final int MSG_EXTEND_FUNC = 106;
    private static final int MSG_EXTEND_CALLPLUGIN = 107;
    /**
     * Besides being a message code, 108 is also passed to the SDK as the function type for
     * sharing.
     */
    private static final int MSG_EXTEND_FUNC_SHARE = 108;
    /**
     * 111 is used both as the message code and as the function type given to the SDK for the
     * goods-info call.
     */
    private static final int MSG_EXTEND_FUNC_GOODSINFO = 111;
    /**
     * handleMessage never receives this as a message code. It compares it with the function type
     * carried in arg1 of MSG_EXTEND_FUNC.
     */
    private static final int MSG_EXTEND_FUNC_GET_DEVICE_ID = 112;

    private static final int MSG_EXTEND_FUNC_WITH_PARAMS = 901;

    private static final int MSG_INIT = 120;

    /**
     * These are the values of initState. INIT_DEFAULT means no init result is waiting to be
     * replayed to Unity.
     */
    private static final int INIT_DEFAULT = 0;
    private static final int INIT_FAILED = -1;
    private static final int INIT_SUCCESS = 1;
    /**
     * One notifier object for each SDK event group. The SDK sees them only after MSG_INIT
     * registers them with Platform, and until then none of their callbacks can fire.
     */
    private QuickUnityInitNotify initNotify = new QuickUnityInitNotify();
    private QuickUnityLoginNotify loginNotify = new QuickUnityLoginNotify();
    private QuickUnitySwitchAccountNotify switchAccountNotify = new QuickUnitySwitchAccountNotify();
    private QuickUnityLogoutNotify logoutNotify = new QuickUnityLogoutNotify();
    private QuickUnityPayNotify payNotify = new QuickUnityPayNotify();
    private QuickUnityExitNotify exitNotify = new QuickUnityExitNotify();
    private int initState = INIT_DEFAULT;
    /**
     * Holds the init error text only while initState is INIT_FAILED. setUnityGameObjectName sends
     * it to Unity as {"msg": ...}.
     */
    private String mInitMsg = "";
    /**
     * Static, so it points at the live instance across calls. onCreate uses it to spot a second
     * instance, and getDeviceID passes it to the SDK. onDestroy clears it again.
     */
    private static Activity mActivity;
    /**
     * Filled from the manifest's requested permissions by collectPermissions. It stays null until
     * then, or if the package lookup fails.
     */
    private String[] permissions;
    /**
     * Made while the activity is being built, so it is bound to that thread's looper, which is the
     * main thread. It sends every message to this.handleMessage.
     */
    Handler mHandler = new Handler(this);
    /**
     * Recomputed from the current configuration each time MSG_INIT is handled, then passed to
     * Platform.
     */
    boolean isLandscape = true;
    /**
     * Static cache of the last goods-info result string. The MSG_EXTEND_FUNC_GOODSINFO success
     * callback overwrites it.
     */
    private static String goodsInfos = null;
    private boolean isInited = false;

    /**
     * Rebuilt from scratch by each checkPermissions call. requestPermissions sends whatever the
     * last check left in it.
     */
    private ArrayList<String> toReqPermissions = new ArrayList<>();


    /**
     * Each call posts one more init. The handler registers the notifiers again and calls Sdk.init
     * again, so calling it twice starts two inits. reinitSDK goes through here too.
     */
    public void requestInit() {
        mHandler.sendEmptyMessage(MSG_INIT);
    }

    /**
     * The login result comes back through loginNotify, which the SDK only knows about once an init
     * message has been handled.
     */
    public void requestLogin() {
        mHandler.sendEmptyMessage(MSG_LOGIN);
    }

    public void requestLogout() {
        mHandler.sendEmptyMessage(MSG_LOGOUT);
    }

    //getConfigValue("product_code")
    public String getProductCode() {
        // Passed to Sdk.init together with getProductKey when MSG_INIT is handled. A missing
        // config entry goes straight to init as whatever AppConfig returns.
        return AppConfig.getInstance().getConfigValue("product_code");

    }

    //getConfigValue(“product_key”);
    public String getProductKey() {
        return AppConfig.getInstance().getConfigValue("product_key");
    }

    /**
     * Shows the SDK privacy dialog on the UI thread. Agreement reaches Unity's onPrivaceAgree as
     * the plain string "agree", and refusal reaches onPrivaceRefuse as "refuse", not as JSON. Both
     * are dropped if no receiver name is set yet.
     */
    public void showPrivace() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d("quicksdk_unity_support", "showPrivace");
                Sdk.getInstance().showPrivace(HSQJGameActivity.this, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object... args) {
                        Log.d("quicksdk_unity_support", "showPrivace onSuccess: ");
                        callUnityFunc("onPrivaceAgree", "agree");
                    }

                    @Override
                    public void onFailed(Object... args) {
                        Log.d("quicksdk_unity_support", "showPrivace onFailed: ");
                        callUnityFunc("onPrivaceRefuse", "refuse");
                    }
                });
            }
        });
    }

    /**
     * requestPay:Unity调用该方法，请求支付操作
     *
     * @param goodsId       商品ID
     * @param goodsName     商品名称
     * @param goodsDesc     商品描述
     * @param quantifier    充值单位
     * @param cpOrderId     外部订单号
     * @param callbackUrl   支付回调地址
     * @param extrasParams  额外信息
     * @param price         单价
     * @param amount        此次支付的总金额
     * @param count         购买数量
     * @param serverName    服务器名称
     * @param serverId      服务器id
     * @param gameRoleName  游戏中的角色名称
     * @param gameRoleId    游戏中的角色id
     * @param gameBalance   游戏中的现有余额
     * @param vipLevel      游戏中的vip等级
     * @param gameUserLevel 游戏中的角色等级
     * @param partyName     游戏中的帮派名称
     * @param roleCreateTime    游戏用户创建角色时间
     */
    public void requestPay(String goodsId, String goodsName, String goodsDesc,
                           String quantifier, String cpOrderId, String callbackUrl,
                           String extrasParams, String price, String amount,
                           String count, String serverName, String serverId,
                           String gameRoleName, String gameRoleId,String gameBalance,
                           String vipLevel,String gameUserLevel,
                           String partyName,String roleCreateTime) {
        // The numbers are parsed here, on the caller's thread: price "6.00" becomes 6.0 and count
        // "1" becomes 1. A null or non-numeric price, amount or count throws before anything is
        // posted, so no payment starts and Unity gets no pay callback.
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setGoodsName(goodsName); //商品名称
        orderInfo.setGoodsID(goodsId); //商品编号
        orderInfo.setGoodsDesc(goodsDesc); //商品描述
        orderInfo.setQuantifier(quantifier); //商品单位
        orderInfo.setCpOrderID(cpOrderId); //订单号
        orderInfo.setCallbackUrl(callbackUrl); //回调地址
        orderInfo.setExtrasParams(extrasParams); //额外参数
        orderInfo.setPrice(Double.valueOf(price));  //商品单价
        orderInfo.setAmount(Double.valueOf(amount)); //价格
        orderInfo.setCount(Integer.valueOf(count)); //数量

        // The pay call carries only these nine role fields. The party ID, profession, gender,
        // power and friend list that requestUpdateRole sets are left unset here.
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(serverId);
        gameRoleInfo.setServerName(serverName);
        gameRoleInfo.setGameRoleID(gameRoleId);
        gameRoleInfo.setGameRoleName(gameRoleName); //角色名称
        gameRoleInfo.setGameUserLevel(gameUserLevel);
        gameRoleInfo.setGameBalance(gameBalance);
        gameRoleInfo.setVipLevel(vipLevel);
        gameRoleInfo.setPartyName(partyName);
        gameRoleInfo.setRoleCreateTime(roleCreateTime);


        // The order and the role travel together in one map. handleMessage reads them back under
        // the same keys "orderInfo" and "roleInfo", so renaming a key on one side makes that
        // lookup return null.
        Message msg = mHandler.obtainMessage(MSG_PAY);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("orderInfo", orderInfo);
        params.put("roleInfo", gameRoleInfo);
        msg.obj = params;
        msg.sendToTarget();
    }

    public void requestExit() {
        mHandler.sendEmptyMessage(MSG_EXIT);
    }


    /**
     * Builds a ShareInfo and posts it. handleMessage hands it to the SDK with 108 as the function
     * type, and no result is sent back to Unity from here.
     */
    public void requestCallSDKShare(String title, String content, String imgPath,
                                    String imgUrl, String url, String type,
                                    String shareTo, String extenal){

        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setTitle(title);
        shareInfo.setContent(content);
        shareInfo.setImgPath(imgPath);
        shareInfo.setImgUrl(imgUrl);
        shareInfo.setUrl(url);
        shareInfo.setType(type);
        shareInfo.setShareTo(shareTo);
        shareInfo.setExtenal(extenal);

        Message msg = mHandler.obtainMessage(MSG_EXTEND_FUNC_SHARE);
        msg.obj = shareInfo;
        msg.sendToTarget();

    }

    /**
     * Calls the SDK plugin straight away on the UI thread with the fixed function number 109,
     * without going through mHandler or the support check. Nothing is reported back to Unity.
     */
    public void requestCallCustomPlugin(final String roleId, final String roleName,
                                        final String serverName, final String vip) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Extend.getInstance().callPlugin(HSQJGameActivity.this, 109,
                        roleId,roleName,serverName,vip);
            }
        });
    }

    /**
     * Returns the current user's UID, or null when the SDK has no user info, for example before
     * login. It asks the SDK for the user info up to three times per call.
     */
    public String getUserId_2(){
        if (User.getInstance().getUserInfo(this) != null){
            Log.e("quicksdk_unity_support", "userId->" + User.getInstance().getUserInfo(this).getUID());
            return User.getInstance().getUserInfo(this).getUID();
        } else {
            Log.e("quicksdk_unity_support","user is null");
            return null;
        }
    }

    /**
     * Uses the static mActivity, so it relies on a live instance having been through onCreate.
     * After onDestroy has cleared it, the SDK receives null.
     */
    public String getDeviceID(){
        return Extend.getInstance().getDeviceID(mActivity);
    }

    /**
     * requestUpdateRole：Unity调用该方法上传角色信息
     *
     * @param serverId        服务器id
     * @param serverName      服务器名称
     * @param gameRoleName    游戏角色名称
     * @param gameRoleId      游戏角色id
     * @param gameBalance     游戏中的余额
     * @param vipLevel        vip等级
     * @param gameUserLevel   用户等级
     * @param partyName       帮派名称
     * @param roleCreateTime  角色创建时间
     * @param gameRoleGender       游戏角色性别
     * @param gameRolePower       游戏角色战力
     * @param partyId       帮派ID
     * @param professionId 角色职业ID
     * @param profession   角色职业名称
     * @param otherPartyId       其他帮派ID
     * @param partyRoleName       帮派角色名
     * @param friendlist       好友列表
     * @param isCreateRole    是否是新角色的标识
     */
    public void requestUpdateRole(String serverId,String serverName,
                                  String gameRoleName,String gameRoleId, String gameBalance ,
                                  String vipLevel, String gameUserLevel,String partyName,
                                  String roleCreateTime, String gameRoleGender, String gameRolePower,
                                  String partyId, String professionId, String profession,
                                  String otherPartyId, String partyRoleName, String friendlist,
                                  String isCreateRole
                                  ){
        // Unlike requestPay, this fills every role field, including the party, profession and
        // friend list strings, which go to the SDK as they are.
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(serverId);
        gameRoleInfo.setServerName(serverName);
        gameRoleInfo.setGameBalance(gameBalance);
        gameRoleInfo.setGameRoleID(gameRoleId);
        gameRoleInfo.setGameRoleName(gameRoleName);
        gameRoleInfo.setVipLevel(vipLevel);
        gameRoleInfo.setGameUserLevel(gameUserLevel);
        gameRoleInfo.setPartyName(partyName);
        gameRoleInfo.setRoleCreateTime(roleCreateTime);
        gameRoleInfo.setGameRoleGender(gameRoleGender);
        gameRoleInfo.setGameRolePower(gameRolePower);
        gameRoleInfo.setPartyId(partyId);
        gameRoleInfo.setProfessionId(professionId);
        gameRoleInfo.setProfession(profession);
        gameRoleInfo.setOtherPartyId(otherPartyId);
        gameRoleInfo.setPartyRoleName(partyRoleName);
        gameRoleInfo.setFriendlist(friendlist);

        boolean isCreate = false;
        // Only a case-insensitive "true" marks a new role. Null, empty, "false" and any other
        // text, such as "1" or "yes", leave isCreate false.
        if(!TextUtils.isEmpty(isCreateRole) && !"false".equalsIgnoreCase(isCreateRole)) {
            if ("true".equalsIgnoreCase(isCreateRole)) {
                isCreate = true;
            }
        }
        // Message only has int slots, so the boolean travels as arg1 = 1 or 0. The MSG_ROLEINFO
        // branch treats only 1 as a new role.
        Message msg = mHandler.obtainMessage(MSG_ROLEINFO);
        if (isCreate)
        {
            msg.arg1 = 1;
        } else
        {
            msg.arg1 = 0;
        }
        msg.obj = gameRoleInfo;
        msg.sendToTarget();

    }


    /**
     * Returns "1" or "0" as strings. "1" only means the request was queued. The actual result
     * arrives later through onSuccess or onFail, except for function type 112, which sends the raw
     * device ID.
     */
    public String callFunc(int funcType) {
        Log.d("quicksdk_unity_support", "is called:" + "FuncType:" + funcType + ",isFuncSupport:" + isFuncSupport(funcType));
        if (isFuncSupport(funcType)) {
            Message msg = mHandler.obtainMessage(MSG_EXTEND_FUNC);
            msg.arg1 = funcType;
            msg.sendToTarget();
            return "1";
        } else {
            return "0";
        }
    }

    /**
     * Unlike callFunc, this calls the SDK synchronously on the caller's thread. It returns the raw
     * result and also sends it to onSuccess as {"FunctionType":n,"msg":info}, so Unity gets it
     * twice. An unsupported type returns "0" and sends no callback.
     */
    public String callFuncWithResult(int funcType) {
        if (isFuncSupport(funcType)) {
            String info = Extend.getInstance().callFunction(this, funcType);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("FunctionType",funcType);
                jsonObject.put("msg",info);
                callUnityFunc("onSuccess",jsonObject.toString());
            } catch (JSONException e) {
                Log.e("quicksdk_unity_support",e.getMessage());
            }
            return info;
        } else {
            return "0";
        }
    }

	/**
	 * funcType only gates the support check. The message is always MSG_EXTEND_FUNC_GOODSINFO, and
	 * param is a comma-separated list of goods IDs that handleMessage splits.
	 */
	public  int callFunc(int funcType,String param){
		Log.d("quicksdk_unity_support", "is called:" + param);
		if (isFuncSupport(funcType)) {
			Log.d("quicksdk_unity_support", "is isFuncSupport:" + isFuncSupport(funcType));
			Message msg = mHandler.obtainMessage(MSG_EXTEND_FUNC_GOODSINFO);
			msg.arg1 = funcType;
			msg.obj = param;
			msg.sendToTarget();
			return 1;
		} else {
			return 0;
		}
	}

    /**
     * The parameter string goes to the SDK unchanged as its params object. If that SDK call
     * throws, the error is only logged and Unity gets no callback.
     */
    public  int callFunctionWithParams(int funcType, String param){
        Log.d("quicksdk_unity_support", "callFunctionWithParams : functype == " + funcType + "\t params == " + param);
        if (isFuncSupport(funcType)) {
            Log.d("quicksdk_unity_support", "is isFuncSupport:" + isFuncSupport(funcType));
            Message msg = mHandler.obtainMessage(MSG_EXTEND_FUNC_WITH_PARAMS);
            msg.arg1 = funcType;
            msg.obj = param;
            msg.sendToTarget();
            return 1;
        } else {
            return 0;
        }

    }

    //执行方法，从Unity场景运行时返回日志消息
    @SuppressLint("LongLogTag")
    public void showMsg(String msg) {
        Log.d("quicksdk_unity_support fromUnity", msg);
    }


    /**
     * Every extended-function entry point checks this first. When it returns false they return "0"
     * or 0 and post nothing.
     */
    public boolean isFuncSupport(int funcType) {
        return Extend.getInstance().isFunctionSupported(funcType);
    }


    //设置Unity场景中接收回调的GameObject名称，并补发缓存的初始化结果
    public void setUnityGameObjectName(String objectName) {
        gameObjectName = objectName;
        Log.d("quicksdk_unity_support", "gameObjectName=" + objectName);
        // Replays an init result that arrived before Unity named its receiver, then resets
        // initState to INIT_DEFAULT. The result is replayed at most once, and calling this again
        // with a new name replays nothing.
        switch (initState) {
            case INIT_FAILED:
                Log.d("quicksdk test", "initState=-1");
                JSONObject jsonFailed = new JSONObject();
                try {
                    jsonFailed.put("msg", mInitMsg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                callUnityFunc("onInitFailed", jsonFailed.toString());
                break;
            case INIT_SUCCESS:
                Log.d("quicksdk test", "initState=1");
                callUnityFunc("onInitSuccess", new JSONObject().toString());
                break;
        }
        initState = INIT_DEFAULT;
    }

    //获取渠道名称
    //return ：getConfigValue("quicksdk_channel_name")
    public String getChannelName() {
        return AppConfig.getInstance().getConfigValue("quicksdk_channel_name");
    }

    public String getOaid() {
        String oaid = AppConfig.getInstance().getConfigValue("channel_oaid");
        Log.d("quicksdk_unity_support", "oaid == " + oaid);
        return oaid;
    }

    //获取渠道SDK版本号
    public String getChannelVersion() {
        return AppConfig.getInstance().getChannelSdkVersion();
    }

    //获取渠道类型
    public int getChannelType() {
        return AppConfig.getInstance().getChannelType();
    }

    //获取quicksdk版本号
    public String getSDKVersion() {
        return AppConfig.getInstance().getSdkVersion();
    }

    //获取渠道键值对
    public String getConfigValue(String key) {
        return AppConfig.getInstance().getConfigValue(key);
    }

    //渠道是否有退出框
    public boolean isChannelHasExitDialog() {
        return Platform.getInstance().isShowExitDialog();
    }

    //获取父渠道类型
    public String getParentChannelType() {
        Log.d("quicksdk_unity_support", "getParentChannelType " + Extend.getInstance().getParentChannelType());
        // Appending "" turns whatever the SDK returns into its string form, for example 3 becomes
        // "3". The SDK is called a second time for the log line.
        return Extend.getInstance().getParentChannelType() + "";
    }


    /**
     * finish() only schedules the activity's teardown, and System.exit(0) then ends the process at
     * once. So onStop and onDestroy, and the SDK calls they make, may never run.
     */
    public void exitGame() {
        Log.d("quicksdk_unity_support", "exitGame");
        this.finish();
        System.exit(0);
    }

    public String getChannelId() {
        // Removes every "A", not just a leading one: "A12" gives "12", and "1A2A" gives "12" as
        // well.
        return AppConfig.getInstance().getConfigValue("channel").replace("A", "");
    }

    public String getChannelTag() {
        return AppConfig.getInstance().getConfigValue("xdad_channel");
    }

	/**
	 * Does the same as requestInit, so the notifiers are registered again and the SDK is
	 * initialised again.
	 */
	public void reinitSDK(){
		Log.i(TAG, "reinitSDK");
		requestInit();
	}
    //游戏是否强制更新
    public boolean isChannelForceUpdate() {
        // Any non-empty value counts as forced, so a config value of "0" or "false" still returns
        // true.
        return !this.isStringNullOrEmpty(AppConfig.getInstance().getConfigValue("force_update"));
    }

    /**
     * Meta-data values of any type become strings, for example an integer 123 becomes "123". A
     * missing key, missing meta-data or a failed lookup gives "". For the ASC_ChannelID key every
     * "A" is removed, as in getChannelId.
     */
    public String getMetaDataInApplication(String key) {
        ApplicationInfo appInfo = null;
        String value = "";
        try {
            appInfo = this.getPackageManager()
                    .getApplicationInfo(this.getPackageName(),
                            PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            if (bundle != null) {
                Object obj = bundle.get(key);
                value = obj != null ? String.valueOf(obj) : "";
                Log.i(TAG, "key = " + key + "   value = " + value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (key.equals("ASC_ChannelID")){
            return value.replace("A","");
        } else {
            return value;
        }
        
    }

    /**
     * A string of spaces counts as non-empty. Only null and zero length return true.
     */
    public boolean isStringNullOrEmpty(String value) {
        return value == null || value.length() == 0 || value.equals("");
    }

    /**
     * 打开其他应用
     * packageName: 要open的app包名
     * configParams: 传到intent里的数据，key,value用逗号分隔，例如: "key1,value1,key2,value2"
     */
    public void openOtherApp(String packageName, String configParams) {
        // configParams is read as key,value pairs: "k1,v1,k2" puts only k1=v1, and the leftover k2
        // is ignored. If no launch intent exists for the package, nothing happens.
        Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
        if(intent != null) {
            String[] arrParams = configParams.split(",");
            for (int i = 0; i + 1 < arrParams.length; i += 2) {
                intent.putExtra(arrParams[i], arrParams[i + 1]);
            }
            startActivity(intent);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The SDK's onCreate runs before the duplicate check, so a second instance also reaches
        // the SDK before it finishes itself.
        super.onCreate(savedInstanceState);
        Sdk.getInstance().onCreate(this);
        Log.i(TAG, "HSQJGameActivity onCreate");
        // mActivity is static and holds the live instance until it is destroyed. A second
        // instance finishes itself at once. Sdk.onCreate has already been called for it, because
        // that call comes before this check.
        if(mActivity != null && !mActivity.equals(this)) {
            Log.i(TAG, "Reduplicate Activity");
            finish();
            return;
        }
        mActivity = this;
        // Sets the plain immersive flag at creation. onWindowFocusChanged sets the sticky variant
        // again on each focus gain.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);   //沉浸模式
    }

    @Override
    protected void onResume() {
        // The SDK is told before super.onResume. The other lifecycle overrides use the same
        // SDK-first order, except onActivityResult, which calls super first.
        Sdk.getInstance().onResume(this);
        super.onResume();
        Log.i(TAG, "HSQJGameAcitivity onResume");
    }

    @Override
    protected void onRestart() {
        Sdk.getInstance().onRestart(this);
        super.onRestart();
        Log.i(TAG, "HSQJGameAcitivity onRestart");
    }

    @Override
    protected void onStart() {
        Sdk.getInstance().onStart(this);
        super.onStart();
        Log.i(TAG, "HSQJGameAcitivity onStart");
    }

    @Override
    protected void onPause() {
        Sdk.getInstance().onPause(this);
        super.onPause();
        Log.i(TAG, "HSQJGameActivity onPause");
    }

    @Override
    protected void onStop() {
        Sdk.getInstance().onStop(this);
        super.onStop();
        Log.i(TAG, "HSQJGameActivity onStop");
    }

    @Override
    protected void onDestroy() {
        // The static reference is cleared only when it points at this instance. A duplicate that
        // finished itself in onCreate therefore leaves the live instance's reference alone.
        Sdk.getInstance().onDestroy(this);
        super.onDestroy();
        Log.i(TAG, "HSQJGameActivity onDestroy");
        if (mActivity == this) {
            mActivity = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Sdk.getInstance().onNewIntent(intent);
        super.onNewIntent(intent);
        Log.i(TAG, "HSQJGameActivity onNewIntent");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
        Log.i(TAG, "HSQJGameActivity onActivityResult");
    }

    @Override
    public void onWindowFocusChanged (boolean hasFocus) {
        Log.i(TAG, "onWindowFocusChanged : hasFocus = " + hasFocus);
        super.onWindowFocusChanged(hasFocus);
        // Applies the sticky immersive flags again each time the window regains focus.
        if (hasFocus) {
            try {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Focus changes go to Unity as the strings "true" or "false", sent straight through
        // UnitySendMessage rather than callUnityFunc. They are dropped while no receiver name is
        // set.
        if(gameObjectName!=null){
            try {
                Log.i(TAG, "HSQJGameActivity ---- , gameObject = " + gameObjectName + ", ----> " + hasFocus);
                UnityPlayer.UnitySendMessage(gameObjectName, "onWindowFocusChanged", String.valueOf(hasFocus));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.i(TAG, "this.gameObject is null HSQJGameActivity ---- , gameObject = " + gameObjectName + ", ----> " + hasFocus);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult");
        // Results from both permission paths end here. They are only logged and passed to super,
        // and nothing is reported to Unity.
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    /**
     * If the package lookup throws, permissions keeps its earlier value. That is null on the first
     * call, and checkPermissions then treats everything as granted.
     */
    private void collectPermissions(){
        Log.i(TAG,"collectPermissions");
        PackageManager pm = this.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
            permissions = packageInfo.requestedPermissions;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when nothing needs requesting. For example, with CAMERA and RECORD_AUDIO both
     * denied, the list becomes [CAMERA] and it returns false. RECORD_AUDIO is never requested here
     * and can only be asked for through RequestTargetPermission.
     */
    private boolean checkPermissions(){
        Log.i(TAG,"checkPermissions");
        toReqPermissions.clear();
        if(permissions != null){
            for(int i=0;i< permissions.length;i++)
            {
                if(ContextCompat.checkSelfPermission(this,permissions[i]) != PackageManager.PERMISSION_GRANTED)
                {
                    if("android.permission.RECORD_AUDIO".equals(permissions[i])){
                        Log.i(TAG,"cant request " + permissions[i]);
                        continue;
                    } else {
                        Log.i(TAG,"torequrest  " + permissions[i]);
                        toReqPermissions.add(permissions[i]);
                    }
                }
            }
        }
        if(toReqPermissions.size() <= 0){
            return true;
        }
        return false;
    }

    private void requestPermissions(){
        Log.i(TAG,"requestPermissions");
        ActivityCompat.requestPermissions(this,toReqPermissions.toArray(new String[toReqPermissions.size()]),REQUEST_CODE);
    }

    /**
     * Runtime permissions are only requested when both the app's target API and the device API are
     * 23 or higher. Below that, the method only logs.
     */
    public void UnityRequestPermission(){
        Log.i(TAG,"UnityRequestPermission");
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        Log.i(TAG,String.valueOf(targetSdkVersion));
        Log.i(TAG,String.valueOf(Build.VERSION.SDK_INT));
        if( targetSdkVersion >= 23 && Build.VERSION.SDK_INT >= 23){
            collectPermissions();
            if(!checkPermissions()){
                requestPermissions();
            }
        }
    }

    /**
     * Returns true only when the named permission is currently granted.
     */
    public boolean CheckTargetPermission(String perString){
        Log.i(TAG,"checkPermission " + perString);
        if(ContextCompat.checkSelfPermission(this,perString) != PackageManager.PERMISSION_GRANTED){
            return false;
        } else{
            return true;
        }
    }

    /**
     * perString is split on "|": "android.permission.CAMERA|android.permission.RECORD_AUDIO"
     * becomes two entries, requested together under REQUEST_CODE on API 23 or higher.
     */
    public void RequestTargetPermission(String perString){
        Log.i(TAG,"UnityRequestRecordAudioPermission" + perString);
        String[] perStrings = perString.split("\\|");
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        if( targetSdkVersion >= 23 && Build.VERSION.SDK_INT >= 23){
            if(!CheckTargetPermission(perString)){
                ActivityCompat.requestPermissions(this,perStrings,REQUEST_CODE);
            }
        }
    }

    /**
     * If Unity has named a receiver, the init result is sent at once. Otherwise it is saved in
     * initState, and mInitMsg on failure, for setUnityGameObjectName to replay. Only the error
     * text is kept; customMsg is ignored.
     */
    private class QuickUnityInitNotify implements InitNotifier {
        public void onSuccess() {
            Log.d("quicksdk test", "onSuccess");
            if (!TextUtils.isEmpty(gameObjectName)) {
                Log.d("quicksdk test", "onSuccess call onInitSuccess");
                callUnityFunc("onInitSuccess", new JSONObject().toString());
            } else {
                Log.d("quicksdk test", "onSuccess initState=1");
                initState = INIT_SUCCESS;
            }
        }

        //初始化失败
        public void onFailed(String error, String customMsg) {
            if (!TextUtils.isEmpty(gameObjectName)) {
                JSONObject jsonFailed = new JSONObject();
                try {
                    jsonFailed.put("msg", error);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                callUnityFunc("onInitFailed", jsonFailed.toString());
            } else {
                mInitMsg = error;
                initState = INIT_FAILED;
            }
        }
    }

    /**
     * A null user name, UID or token becomes "". channelToken is put as it is, and org.json
     * removes the key when the value is null, so Unity then gets no channelToken field.
     */
    private class QuickUnityLoginNotify implements LoginNotifier {

        public void onSuccess(UserInfo userInfo) {
            JSONObject json = new JSONObject();
            try {
                json.put("userName", userInfo.getUserName() == null ? "" : userInfo.getUserName());
                json.put("userId", userInfo.getUID() == null ? "" : userInfo.getUID());
                json.put("userToken", userInfo.getToken() == null ? "" : userInfo.getToken());
                json.put("channelToken", userInfo.getChannelToken());
                json.put("msg", "success");
            } catch (Exception e) {
                e.printStackTrace();
            }
            callUnityFunc("onLoginSuccess", json.toString());
        }

        public void onFailed(String error, String customMsg) {
            JSONObject json = new JSONObject();
            try {
                json.put("msg", error);
            } catch (Exception e) {
            }
            callUnityFunc("onLoginFailed", json.toString());

        }

        /**
         * Cancelling is reported through onLoginFailed with msg "cancel", so Unity tells it apart
         * from a failure only by the message text.
         */
        public void onCancel() {
            JSONObject json = new JSONObject();
            try {
                json.put("msg", "cancel");
            } catch (Exception e) {

            }
            callUnityFunc("onLoginFailed", json.toString());


        }
    }

    /**
     * Builds the same JSON as a successful login but sends it to onSwitchAccountSuccess. A failed
     * or cancelled switch sends nothing to Unity.
     */
    private class QuickUnitySwitchAccountNotify implements SwitchAccountNotifier {
        @Override
        public void onSuccess(UserInfo userInfo) {
            Log.d("quicksdk_unity_support","switch account");
            JSONObject json = new JSONObject();
            try {
                json.put("userName", userInfo.getUserName() == null ? "" : userInfo.getUserName());
                json.put("userId", userInfo.getUID() == null ? "" : userInfo.getUID());
                json.put("userToken", userInfo.getToken() == null ? "" : userInfo.getToken());
                json.put("channelToken", userInfo.getChannelToken());
                json.put("msg", "success");
            } catch (Exception e) {
                e.printStackTrace();
            }
            callUnityFunc("onSwitchAccountSuccess", json.toString());
        }

        @Override
        public void onFailed(String error, String customMsg) {

        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * Logout success reaches Unity as the plain string "success". A failed logout is ignored.
     */
    private class QuickUnityLogoutNotify implements LogoutNotifier {
        @Override
        public void onSuccess() {
            callUnityFunc("onLogoutSuccess", "success");
        }

        @Override
        public void onFailed(String error, String customMsg) {

        }


    }

    /**
     * Only success carries the SDK's order ID. Failure and cancel send an empty orderId, and the
     * SDK's error text is never passed on.
     */
    private class QuickUnityPayNotify implements PayNotifier {

        public void onSuccess(String orderID, String cpOrderID, String customInfo) {
            JSONObject json = new JSONObject();
            try {
                json.put("orderId", orderID);
                json.put("cpOrderId", cpOrderID);
                json.put("extraParam", customInfo);
            } catch (Exception e) {
            }
            callUnityFunc("onPaySuccess", json.toString());

        }

        public void onFailed(String cpOrderID, String customInfo, String error) {
            JSONObject json = new JSONObject();
            try {
                json.put("orderId", "");
                json.put("cpOrderId", cpOrderID);
                json.put("extraParam", customInfo);
            } catch (Exception e) {
            }
            callUnityFunc("onPayFailed", json.toString());

        }

        public void onCancel(String cpOrderID) {
            JSONObject json = new JSONObject();
            try {
                json.put("orderId", "");
                json.put("cpOrderId", cpOrderID);
                json.put("extraParam", "");
            } catch (Exception e) {

            }
            callUnityFunc("onPayCancel", json.toString());

        }
    }

    /**
     * Exit success reaches Unity as the plain string "success". A failed exit sends nothing.
     */
    private class QuickUnityExitNotify implements ExitNotifier {
        @Override
        public void onSuccess() {
            callUnityFunc("onExitSuccess", "success");
        }

        @Override
        public void onFailed(String error, String customMsg) {
        }
    }

    public void AgreeProto(String isAgree) {

    }

    /**
     * Another name for setUnityGameObjectName, so it also replays a stored init result.
     */
    public void setGameObjName(String name) {
        setUnityGameObjectName(name);
    }

    public int callTest(Object data) {

        return 1;
    }

    /**
     * Android 调用 Unity
     */
    public void callUnityFunc(String gameObjectMethod, String msg) {
        // Most callbacks go through here, but not the focus change or the goods-info success,
        // which call UnitySendMessage directly. With no name set, the message is logged and lost.
        if (TextUtils.isEmpty(gameObjectName)) {
            Log.e("quicksdk_unity_support", "gameObject is null, please set gameObject first");
            return;
        }
        UnityPlayer.UnitySendMessage(gameObjectName, gameObjectMethod, msg);
    }

    /**
     * 处理 Handler 消息
     */
    public boolean handleMessage(Message msg) {
        // Runs on mHandler's looper thread. A code that has no case falls through and does
        // nothing.
        switch (msg.what) {
            case MSG_LOGIN:
                Log.e("quicksdk_unity_support", "login");
                User.getInstance().login(this);
                break;
            case MSG_LOGOUT:
                Log.e("quicksdk_unity_support", "logout");
                User.getInstance().logout(this);
                break;
            case MSG_PAY:
                Log.e("quicksdk_unity_support", "pay");
                // This unchecked cast depends on requestPay being the only sender of MSG_PAY, with
                // the map filled under these two keys.
                HashMap<String, Object> params = (HashMap<String, Object>) (msg.obj);
                OrderInfo orderInfo = (OrderInfo) params.get("orderInfo");
                GameRoleInfo roleInfo = (GameRoleInfo) params.get("roleInfo");
                Payment.getInstance().pay(this, orderInfo, roleInfo);
                break;
            case MSG_EXIT:
                Log.e("quicksdk_unity_support", "exit");
                Sdk.getInstance().exit(this);
                break;
            case MSG_ROLEINFO:
                Log.d("quicksdk_unity_support", "update role info");
                GameRoleInfo objRoleInfo = (GameRoleInfo) msg.obj;
                boolean isCreate = false;
                if(msg.arg1 == 1){
                    isCreate = true;
                }
                /**
                 * setGameRoleInfo（Activity activity,GameRoleInfo gameRoleInfo, boolean isCreate）方法：
                    Activity activity ： 游戏Activity对象
                    GameRoleInfo gameRoleInfo： 游戏角色信息对象
                    boolean isCreate：是否为新创建的角色
                 */
                User.getInstance().setGameRoleInfo(this, objRoleInfo, isCreate);
                break;
            case MSG_EXTEND_FUNC:
                final int funcType = msg.arg1;
                // Function type 112 sends the raw device ID string to onSuccess, not the JSON
                // wrapper the other types get.
                if (funcType == MSG_EXTEND_FUNC_GET_DEVICE_ID) {
                    callUnityFunc("onSuccess", getDeviceID());
                } else if (funcType == 105) {
                    Log.d("quicksdk_unity_support", "CallrealName:callFunctionWithParamsCallBack");
                    Extend.getInstance().callFunctionWithParamsCallBack(this, funcType, new BaseCallBack() {
                        @Override
                        public void onSuccess(Object... args) {

                            Log.d("quicksdk_unity_support", "CallrealName:callFunctionWithParamsCallBack:" + args[0].toString());
                            JSONObject object = (JSONObject) args[0];
                            try {
                                object.put("FunctionType", 105);
                                callUnityFunc("onSuccess", object.toString());

                            } catch (JSONException e) {
                                Log.e("quicksdk_unity_support", e.getMessage());
                            }
                        }

                        @Override
                        public void onFailed(Object... args) {
                            String info = (String) args[0];
                            JSONObject object = new JSONObject();
                            try {
                                object.put("FunctionType", 105);
                                object.put("msg", info);
                                callUnityFunc("onFail", object.toString());
                            } catch (JSONException e) {
                                Log.e("quicksdk_unity_support", e.getMessage());
                            }

                        }
                    });

                } else {

                    // Any other supported type is called synchronously and wrapped in JSON. For
                    // example, type 3 with result "x" sends {"FunctionType":3,"msg":"x"}.
                    String info = Extend.getInstance().callFunction(this, funcType);
                    JSONObject object = new JSONObject();
                    try {
                        object.put("FunctionType", funcType);
                        object.put("msg", info);
                        callUnityFunc("onSuccess", object.toString());
                    } catch (JSONException e) {
                        Log.e("quicksdk_unity_support", e.getMessage());
                    }
                }
                break;
            /*******************************Other Channel Functions******************************/

            case MSG_EXTEND_FUNC_SHARE:
                Log.e("quicksdk_unity_support", "call channel share");
                // The ShareInfo posted by requestCallSDKShare goes to the SDK with 108 as the
                // function type. No result is passed to Unity.
                ShareInfo data = (ShareInfo) msg.obj;
                Extend.getInstance().callFunctionWithParams(this,MSG_EXTEND_FUNC_SHARE,data);
                break;

			case MSG_EXTEND_FUNC_GOODSINFO:
				Log.e("quicksdk_unity_support", "call getGoodsInfo");

				String gidsStr = (String) msg.obj;
				Log.e("quicksdk_unity_support", "gids" + gidsStr);

				ArrayList<String> list = new ArrayList<>();
				// "g1,g2" gives [g1, g2]. An empty string gives one empty ID, so the SDK is still
				// called.
				String[] sourceStrArray = gidsStr.split(",");
				if (sourceStrArray != null) {
					for (int i = 0; i < sourceStrArray.length; i++) {
						list.add(sourceStrArray[i]);
					}
					Log.e("quicksdk_unity_support", "gidsList:" + list);
					if (list.size() > 0) {
						Extend.getInstance().callFunctionWithParamsCallBack(this, MSG_EXTEND_FUNC_GOODSINFO, new BaseCallBack() {
							@Override
							public void onSuccess(Object... args) {
								// The result is kept in the static goodsInfos and sent straight
								// through UnitySendMessage, without callUnityFunc's check for a
								// receiver name.
								goodsInfos = new String((String) args[0]);
								Log.e("quicksdk_unity_support", "goods info" + goodsInfos);
								UnityPlayer.UnitySendMessage(gameObjectName, "onSuccess", goodsInfos);
							}

							@Override
							public void onFailed(Object... args) {
								String msg = (String) args[0];
								callUnityFunc("onFail", ("" + msg));
							}
						}, list);
					}
				} else {
					callUnityFunc("onFail",gidsStr);
				}

				break;

            case MSG_EXTEND_FUNC_WITH_PARAMS:
                try {
                    Log.d("quicksdk_unity_support", "call MSG_EXTEND_FUNC_WITH_PARAMS");
                    // msg.obj is the raw string from callFunctionWithParams, and msg.arg1 is its
                    // function type.
                    Extend.getInstance().callFunctionWithParams(this, msg.arg1, msg.obj);
                } catch ( Exception e){
                    Log.e("quicksdk_unity_support", "MSG_EXTEND_FUNC_WITH_PARAMS ERROR " + e.toString());
                }
                break;
            case MSG_INIT:
                Log.e("quicksdk_unity_support", "init (unityreCall)");
                // The orientation is read when init is handled, not when the activity is created.
                // Starting init in portrait passes false to the SDK.
                Configuration configuration = this.getResources().getConfiguration();
                isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;

                // Registers all six notifiers before Sdk.init is called, so init and every later
                // login, pay, logout, exit or account switch result reaches the notifier objects
                // in this class.
                Platform.getInstance().setInitNotifier(initNotify).setLoginNotifier(loginNotify)
                        .setLogoutNotifier(logoutNotify).setPayNotifier(payNotify)
                        .setExitNotifier(exitNotify)
                        .setIsLandScape(isLandscape)
                        .setSwitchAccountNotifier(switchAccountNotify);  //设置该扩展支持切换账号
                Sdk.getInstance().init(this, getProductCode(), getProductKey());
                break;
        }
        // Returning false lets the Handler's own handleMessage run too. A Handler built only with
        // a callback does nothing there.
        return false;
    }
}
