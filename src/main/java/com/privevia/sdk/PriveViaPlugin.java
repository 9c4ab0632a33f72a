/*
 * Adapts the DJ_GameProxy singleton to the PluginProtocol interface, translating proxy callbacks
 * into the numeric status codes sent to ChannelSdkManager and ChannelListenerContainer.
 * initActivity must run first: it stores the Activity that pay, uploadRole, onExit and logout hand
 * to the proxy, starts appInit, and registers the account listener. Login is refused until the
 * appInit callback sets isInit. A successful login stores uid, token and login_url, which
 * getLoginData later returns as JSON. Payment and role reports copy the game's JSON and Map keys
 * onto DJ_PayParams fields and a string map for the proxy.
 */
package com.privevia.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import com.dj.tools.manager.DJ_ExitCallback;
import com.dj.tools.manager.DJ_GameProxy;
import com.dj.tools.manager.DJ_InitCallback;
import com.dj.tools.manager.DJ_LoginCallBack;
import com.dj.tools.manager.DJ_PayCallBack;
import com.dj.tools.manager.DJ_PayParams;
import com.dj.tools.manager.DJ_User;
import com.dj.tools.manager.DJ_UserListener;
import com.shjuhe.sdk.callback.ExitListener;
import com.shjuhe.sdk.callback.OnSplashFinishListener;
import com.shjuhe.sdk.callback.RealNameCallBack;
import com.shjuhe.sdk.config.Configurationer;
import com.shjuhe.sdk.manager.ChannelSdkManager;
import com.shjuhe.sdk.plugin.PluginProtocol;
import com.shjuhe.sdk.utils.StatusUtils;
import com.shjuhe.sdk.wrapper.ChannelListenerContainer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PriveViaPlugin implements PluginProtocol {

    /**
     * Set only by the appInit callback; login(Context) checks it, so a login attempted before that
     * callback succeeds is answered with code 2 instead of reaching the proxy.
     */
    private boolean isInit;
    /**
     * Captured in initActivity(Context); pay, uploadRole, onExit and logout pass it to the proxy,
     * so they depend on initActivity having run first.
     */
    private Activity activity;

    /**
     * uid, token and login_url are copied from the DJ_User on login success and read back by
     * getLoginData; they stay null until a login succeeds.
     */
    private String uid;
    private String token;
    private String login_url;

    @Override
    public void initApplication(Context context) {
    }

    @Override
    public void splashAction(Context context) {

    }

    @Override
    public void splashAction(Context context, OnSplashFinishListener onSplashFinishListener) {

    }

    @Override
    public void initActivity(Context context) {
        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException here.
        activity = (Activity)context;
        // The init outcome arrives through this callback: success sets isInit and reports true to
        // ChannelSdkManager, failure clears isInit, reports false and logs the code and message.
        DJ_GameProxy.getInstance().appInit(activity, StatusUtils.isLandscape(context), new DJ_InitCallback() {
            @Override
            public void onSuccess(String msg) {
                isInit=true;
                ChannelSdkManager.getInstance().onChannelInit(true);
            }

            @Override
            public void onFailed(int code, String msg) {
                isInit=false;
                ChannelSdkManager.getInstance().onChannelInit(false);
                Log.e("sdkiiiii","init failed = "+code+","+msg);
            }
        });

        // This overload receives no Bundle, so the proxy's onCreate is given null.
        DJ_GameProxy.getInstance().onCreate(null);

        //注册切换账号回调监听
        DJ_GameProxy.getInstance().setUserListener(activity, new DJ_UserListener() {
            @Override
            public void onSwitchUser(DJ_User result, int state) {
                // Only state 0 is acted on: the game receives result code 10 with message logout;
                // every other state is ignored.
                switch (state) {
                    case 0:
                        //切换账号后登出游戏
                        ChannelListenerContainer.getInstance().onResult(10,"logout",null);
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onLogout(int result, Object arg1) {
                // A result of 0 reaches the game as code 7; any other result is dropped without
                // notice.
                if(result == 0){
                    ChannelListenerContainer.getInstance().onResult(7,"logout",null);
                }
            }
        });
    }

    @Override
    public void initActivity(Context context, Bundle bundle) {

    }

    @Override
    public void login(Context context) {
        // Without a successful init the proxy login is never started, and the game gets code 2,
        // the same code a failed login produces.
        if(isInit) {
            this.login(context,0);
        }else{
            ChannelSdkManager.getInstance().onChannelLogined(2, "init failed", null);
        }
    }

    @Override
    public void login(Context context, int i) {
        // Outcome codes sent to ChannelSdkManager: 1 on success, 3 when the proxy fails with code
        // 2, and 2 for every other failure code. The int argument is not used, and the context
        // must be an Activity.
        DJ_GameProxy.getInstance().login((Activity) context, new DJ_LoginCallBack() {
            @Override
            public void onLoginSuccess(DJ_User result) {
                uid = result.getUserId();
                token = result.getToken();
                login_url = result.getCheckTokenUrl();
                ChannelSdkManager.getInstance().onChannelLogined(1, "login success", null);
            }

            @Override
            public void onLoginFailed(int code, String info) {
                if(2==code) {
                    ChannelSdkManager.getInstance().onChannelLogined(3, "login cancel", null);
                }else{
                    ChannelSdkManager.getInstance().onChannelLogined(2, "login failed", null);
                }
            }
        });
    }

    @Override
    public boolean isLogined() {
        return false;
    }

    @Override
    public void accountSwitch(Context context) {

    }

    @Override
    public void verifyRealName(RealNameCallBack realNameCallBack) {
    }

    @Override
    public Map<String, Object> getIdentityInfo() {
        return null;
    }

    @Override
    public void onDestory(Context context) {
        // The context must be an Activity for this cast to succeed.
        DJ_GameProxy.getInstance().onDestroy((Activity) context);
    }

    @Override
    public void pay(JSONObject json) throws JSONException {
        DJ_PayParams payParams = new DJ_PayParams();
        // amount must be a string holding an integer and is multiplied by 100, so "6" becomes 600;
        // a value like "6.5" makes parseInt throw NumberFormatException, and any missing key makes
        // getString throw JSONException out of pay.
        payParams.setAmount(Integer.parseInt(json.getString("amount")) * 100);             //设置支付数额
        payParams.setProductId(json.getString("product_id"));           //设置商品Id
        payParams.setProductName(json.getString("product_name"));      //设置商品名称

        // The product name is reused as the body text.
        payParams.setBody(json.getString("product_name"));
        payParams.setCallBackUrl(json.getString("notify_url"));       //渠道支付回调地址
        payParams.setAppOrderId(json.getString("order"));         //游戏订单号

        payParams.setAppExtInfo(json.getString("extend"));

        DJ_GameProxy.getInstance().startPay(activity, payParams, new DJ_PayCallBack() {

            @Override
            public void onPayCallback(int retCode, String paramString) {

                // Proxy return codes map to game pay codes: 0 to 1, 3 to 2, 2 to 3, and any other
                // value to 5.
                switch (retCode) {
                    case 0: //支付成功
                        ChannelSdkManager.getInstance().onChannelPay(1, "pay success",null);
                        break;
                    case 3:     //支付失败
                        ChannelSdkManager.getInstance().onChannelPay(2, "pay failed",null);
                        break;
                    case 2:  //支付取消
                        ChannelSdkManager.getInstance().onChannelPay(3, "pay cancel",null);
                        break;
                    default:
                        ChannelSdkManager.getInstance().onChannelPay(5, "pay unknown",null);
                        break;
                }
            }
        });
    }

    @Override
    public void uploadRole(Map infoData) {
        // The type picks TypeId 0 to 3 for start, create, upgrade and quit; any other type,
        // including a missing one that safelyGet turns into unknown, returns without reporting
        // anything.
        String event = safelyGet(infoData, "type", "unknown");
        Map<String,String> info = new HashMap<>();
        switch (event) {
            case "start":
                info.put("TypeId", String.valueOf(0));
                break;
            case "create":
                info.put("TypeId", String.valueOf(1));
                break;
            case "upgrade":
                info.put("TypeId", String.valueOf(2));
                break;
            case "quit":
                info.put("TypeId", String.valueOf(3));
                break;
            default:
                return;
        }
        // Each missing or empty field is sent as the string 0, so a map holding only type=start
        // still produces a full report.
        info.put("RoleId",safelyGet(infoData, "role_id", "0"));      //设置游戏角色id
        info.put("RoleName",safelyGet(infoData, "role_name", "0"));    //设置角色名称
        info.put("RoleLevel",safelyGet(infoData, "level", "0"));       //设置角色等级
        info.put("ZoneId",safelyGet(infoData, "server_id", "0"));          //设置区服id
        info.put("ZoneName",safelyGet(infoData, "server_name", "0"));
        info.put("Balance",safelyGet(infoData, "balancenum", "0"));
        info.put("PartyId",safelyGet(infoData, "partyid", "0"));
        info.put("PartyName",safelyGet(infoData, "partyname", "0"));
        info.put("Vip",safelyGet(infoData, "vip", "0"));
        // With no create_time given, this falls back to the current time in milliseconds.
        info.put("CreateTime",safelyGet(infoData, "create_time", String.valueOf(System.currentTimeMillis())));
        DJ_GameProxy.getInstance().setRoleData(activity, info);	//上报角色信息
    }

    @Override
    public void onExit(final ExitListener exitListener) {
        // The proxy chooses the path: onGameExit shows a local dialog whose 确定 button, set as the
        // negative button, calls onConfirm and whose 取消 button calls onCancel, while onChannelExit
        // confirms directly with no dialog.
        DJ_GameProxy.getInstance().exit(activity, new DJ_ExitCallback() {
            @Override
            public void onGameExit() {
                new AlertDialog.Builder(activity).setTitle("游戏自带退出界面")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                exitListener.onConfirm();
                            }
                        }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exitListener.onCancel();
                    }
                }).show();
            }

            @Override
            public void onChannelExit() {
                exitListener.onConfirm();//渠道界面已经出现退出界面
            }
        });
    }

    @Override
    public HashMap<String, Object> getLoginExt() {
        HashMap<String, Object> map = new HashMap<>();
        try {
            // channel_sdk_version from the channel configuration is the only entry; if reading it
            // throws JSONException the trace is printed and the map is returned empty.
            String version = Configurationer.getChannelConf().getValue("channel_sdk_version").toString();
            map.put("channel_sdk_version", version);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return map;
    }

    @Override
    public HashMap<String, Object> getPayExt() {
        HashMap<String, Object> map = new HashMap<>();
        try {
            // Builds the same single-entry map as getLoginExt.
            String version = Configurationer.getChannelConf().getValue("channel_sdk_version").toString();
            map.put("channel_sdk_version", version);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return map;
    }

    @Override
    public HashMap<String, Object> getLoginResult() {
        return null;
    }

    @Override
    public HashMap<String, Object> geyPayResult() {
        return null;
    }

    @Override
    public JSONObject getLoginData() {
        // Any field still null leaves its key out, because JSONObject.put with a null value
        // removes the name; before any login this returns an empty object.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);
            jsonObject.put("token", token);
            jsonObject.put("login_url",login_url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public void passPayInfo(Map map) {

    }

    @Override
    public JSONObject getPayData() {
        return null;
    }

    @Override
    public void logout() {
        // Relies on the activity stored by initActivity; the second argument is a fixed text.
        DJ_GameProxy.getInstance().logout(activity,"注销");
    }

    @Override
    public void ownLogined(JSONObject jsonObject) {

    }

    @Override
    public void loginDataCallback(JSONObject s) {

    }

    @Override
    public boolean isSupportLogout() {
        return false;
    }

    @Override
    public boolean isSupportLogoutCallback() {
        return false;
    }

    /**
     * String.valueOf turns a missing key or null value into the text null, which is replaced by
     * def just like an empty string; an exception during lookup, such as from a null map, also
     * yields def. Example: with {level=12}, key level gives 12 and key server_id gives def.
     * Non-string values come back in their toString form.
     */
    private String safelyGet(Map info,String key,String def){
        String result = "";
        try {
            result = String.valueOf(info.get(key));
        }catch (Exception e){
            return def;
        }
        if(result.equals("")||result.equals("null")){
            result = def;
        }
        return result;
    }

}
