/*
 * Adapts one channel platform's login, payment, role reporting, exit and lifecycle events to the
 * MWChannels interface the game calls. init installs a single listener on the SYSDKPlatform
 * singleton, and every asynchronous result comes back through it as a numeric code. The listener
 * routes each code to whichever callback login or pay stored last, so those calls depend on init
 * having run first. Lifecycle events go straight to SPluginWrapper, and role data is turned into
 * string maps for the platform.
 */
package com.pridevio.other.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.fenmevel.core.YLPayParams;
import com.fenmevel.core.YLUserExtraData;
import com.fenmevel.core.common.ResLoader;
import com.fenmevel.core.model.PayBean;
import com.fenmevel.core.utils.LogUtil;
import com.plugin.sdk.base.MWChannels;
import com.plugin.sdk.base.ReportData;
import com.plugin.sdk.callback.ExitCallBack;
import com.plugin.sdk.callback.InitCallback;
import com.plugin.sdk.callback.LoginCallBack;
import com.plugin.sdk.callback.PayStatusCallBack;
import com.sy.framework.SPluginWrapper;
import com.sy.framework.SYSDK;
import com.sy.framework.SYSDKListener;
import com.sy.framework.platform.SYSDKPlatform;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class YGChannelsSDK extends MWChannels {


    //渠道id
    public final String CHANNEL_ID = "59";
    //渠道名
    public final String CHANNEL_NAME = "yougu";


    /**
     * Callbacks from the latest login, exit and pay calls, read by the listener built in init; a
     * login or pay result that arrives while its field is still null is not reported to the game.
     */
    private LoginCallBack mLoginCallBack;
    private ExitCallBack mExitCallBack;
    private PayStatusCallBack mPayCallBack;
    //切换账号标识
    public boolean isSwitch = false;

    /**
     * Registers a new instance, not this one, so any callbacks stored later belong to whichever
     * instance the caller actually uses.
     */
    @Override
    public void onInitChannels(HashMap<String, Object> data) {
        data.put("YGChannelsSDK", new YGChannelsSDK());
    }

    /**
     * The listener is installed before SYSDK init so that the init outcome, code 1 or 2, reaches
     * initCallback.
     */
    @Override
    public void init(Activity activity, boolean isOpenData, ReportData reportData, final InitCallback initCallback, String... strings) {
        //在游戏里添加监听
        SYSDKPlatform.getInstance().setListener(new SYSDKListener() {
            @Override
            public void onCallBack(int code, Map<String, String> result) {
                // msg only feeds the log line after the switch; a code with no case leaves it
                // null.
                String msg =null;
                switch (code) {
                    case 1://初始化成功
                        msg ="初始化成功";
                        initCallback.onSuccess();
                        break;
                    case 2://初始化失败
                        msg ="初始化失败";
                        initCallback.onFailed();
                        break;
                    case 3://登录成功
                        msg ="登录成功";
                        // A login success with no stored callback is ignored and leaves isSwitch
                        // as it was.
                        if(mLoginCallBack !=null){
                            isSwitch =false;
                            loginSuccess(result);
                        }
                        break;
                    case 4://登录失败
                        msg ="登录失败";
                        // Failure clears isSwitch even without a callback, so the next login call
                        // reaches doLogin again.
                        isSwitch =false;
                        if(mLoginCallBack !=null){
                            mLoginCallBack.onLoginFailed(code);
                        }
                        break;
                    case 5: //账号切换成功
                        msg ="帐号切换-注销成功";

                        // Setting isSwitch makes login return early until code 3 or 4 clears it;
                        // the game learns of the switch as a logout with result 0.
                        if(mLoginCallBack != null){
                            isSwitch =true;
                            mLoginCallBack.onLogoutResult(0);
                        }
                        break;
                    case 6://账号切换失败
                        msg ="帐号切换失败";
                        break;
                    case 7://支付成功
                        msg ="支付成功";
                        if(mPayCallBack !=null){
                            mPayCallBack.onPayStatus(-153);
                        }
                        break;
                    case 8://支付失败
                        msg ="支付失败";
                        if(mPayCallBack !=null){
                            mPayCallBack.onPayStatus(-150);
                        }
                        break;
                    case 9://第三方平台退出
                        msg ="第三方平台退出";
                        // Both exit codes release the SDK and end the process with System.exit(0),
                        // so nothing after this runs and no exit callback is called.
                        SYSDK.getInstance().release();
                        System.exit(0);
                        break;
                    case 10://退出游戏
                        msg ="游戏退出";
                        SYSDK.getInstance().release();
                        System.exit(0);
                        break;
                    case 13://实名制查询成功
                        msg ="实名制查询成功";
                        break;
                    case 14://实名制查询失败
                        msg ="实名制查询失败";
                        break;
                    default:
                        break;
                }
                // the login result carries the session token, so it is not logged
                LogUtil.d("msg:"+msg+"\t result:"+(code == 3 ? "[hidden]" : (result!=null?result.toString():null)));
            }
        });

        // Name, short name and screen direction are read from string resources found by name
        // through ResLoader, then passed to SYSDK init as a map.
        String gameName = activity.getString(ResLoader.get(activity).string("yg_name"));
        String shortName = activity.getString(ResLoader.get(activity).string("yg_shortName"));
        String orientation = activity.getString(ResLoader.get(activity).string("yg_direction"));
        Map<String, String> initInfo = new HashMap<>();
        initInfo.put("name", gameName);
        initInfo.put("shortName", shortName);
        initInfo.put("direction", orientation);

        SYSDK.getInstance().setDebug(false);
        SYSDK.getInstance().init(activity, initInfo);

    }


    /**
     * While isSwitch is true, this returns without storing the new callback or calling doLogin, so
     * a switch result goes to the callback from an earlier login.
     */
    @Override
    public void login(Activity activity, LoginCallBack loginCallBack) {
        if (isSwitch) {
            return;
        }
        mLoginCallBack= loginCallBack;
        SYSDKPlatform.getInstance().doLogin();
    }

    /**
     * Only reached from code 3 after the callback was checked. org.json drops a key whose value is
     * null, so a field missing from the result map is left out of the JSON rather than sent as
     * null.
     */
    private void loginSuccess(Map<String, String> result) {
        String userId = result.get("userId");
        String token = result.get("token");
        String platformId = result.get("platformId");
        String platformUserId = result.get("platformUserId");
        LogUtil.d("登录结果:|userId" + userId + "|platformId" + platformId + "|platformUserId" + platformUserId);

        JSONObject loginQueryMap = new JSONObject();
        try {
            loginQueryMap.put("uid", userId);
            loginQueryMap.put("token", token);

            loginQueryMap.put("platformId", platformId);
            loginQueryMap.put("platformUserId", platformUserId);
        } catch (JSONException e) {
            // The exception is rethrown unchecked, so the game gets neither loginData nor
            // onLoginFailed.
            throw new RuntimeException(e);
        }
        mLoginCallBack.loginData(CHANNEL_ID,CHANNEL_NAME,loginQueryMap.toString());


    }

    /**
     * Level and VIP level are sent as strings, and balance is always "0".
     */
    @Override
    public void onSubmitData(Activity activity, YLUserExtraData userExtraData) {
        LogUtil.d("onSubmitData:" + userExtraData.getDataType());
        Map<String, String> roleInfo = new HashMap<>();

        roleInfo.put("roleId",userExtraData.getRoleID());
        roleInfo.put("roleName",userExtraData.getRoleName());
        roleInfo.put("zoneId",userExtraData.getServerID());
        roleInfo.put("zoneName",userExtraData.getServerName());
        roleInfo.put("partyName",userExtraData.getGuildName());
        roleInfo.put("roleLevel",String.valueOf(userExtraData.getRoleLevel()));
        roleInfo.put("roleVipLevel",String.valueOf(userExtraData.getVip()));
        roleInfo.put("balance","0");

        // Types 2 (role created) and 3 (enter game) send the full map and differ only in
        // isNewRole; type 4 sends just the level and type 6 just the new name; any other type
        // sends nothing.
        if (userExtraData.getDataType()==2) {

            //创建角色成功时调用
            roleInfo.put("isNewRole", "1");
            SYSDKPlatform.getInstance().setRoleInfo(roleInfo);
        } else if (userExtraData.getDataType()==3) {
            //进入游戏时调用
            roleInfo.put("isNewRole", "0");
            SYSDKPlatform.getInstance().setRoleInfo(roleInfo);
        } else if (userExtraData.getDataType()==4) {
            //角色升级时调用
            SYSDKPlatform.getInstance().onRoleLevelUpgrade(userExtraData.getRoleLevel());
        } else if (userExtraData.getDataType()==6) {
            //角色改名时调用
            LogUtil.d("yg onRoleNameUpdate");
            SYSDKPlatform.getInstance().onRoleNameUpdate(userExtraData.getRoleName());
        }
    }

    @Override
    public void pay(YLPayParams params, PayBean payBean, PayStatusCallBack payCallBack) {

        Map<String, String> payInfo = new HashMap<>();


        payInfo.put("productId",params.getProductid());//商品ID
        payInfo.put("productName",params.getProductname());//商品名称
        payInfo.put("productDesc",params.getProductdesc());//商品描述
        // Money is parsed as an integer and divided by 100 with integer division, so "1000" gives
        // "10" and "1050" also gives "10"; a non-numeric value throws NumberFormatException before
        // doPay runs.
        payInfo.put("productPrice", String.valueOf(Integer.valueOf(payBean.getMoney())/100));//商品单价  单位:元
        payInfo.put("productCount", "1");//商品个数
        payInfo.put("productType","0"); //商品类型
        payInfo.put("coinName",params.getProductname());//游戏币名称
        payInfo.put("coinRate","10");//兑换比例
        payInfo.put("extendInfo",payBean.getOut_trade_no());//扩展信息
        payInfo.put("roleId", params.getRoleid());//角色ID
        payInfo.put("roleName", params.getRolename());//角色昵称
        payInfo.put("zoneId", params.getSid());//角色区服ID
        payInfo.put("zoneName", params.getServername());//角色区服名称
        payInfo.put("partyName", "");//角色帮派名称
        payInfo.put("roleLevel", String.valueOf(params.getRoleLevel()));//角色等级
        payInfo.put("roleVipLevel", "0");//角色vip等级
        payInfo.put("balance", "0");//角色余额

        // Pay results arrive as codes 7 and 8, which report to mPayCallBack.
        mPayCallBack = payCallBack;
        SYSDKPlatform.getInstance().doPay(payInfo);
    }


    /**
     * The passed callback is not stored; the result arrives as code 5 or 6 and goes to the
     * callback kept from login.
     */
    @Override
    public void switchAccountLogin(LoginCallBack loginCallBack) {
        SYSDKPlatform.getInstance().doAccountSwitch();

    }


    /**
     * Sends a back press to the wrapper, then asks the platform to exit; if it answers with code 9
     * or 10, the listener releases the SDK and ends the process.
     */
    @Override
    public void exitGame(ExitCallBack exitCallBack) {
      mExitCallBack=exitCallBack;

        SPluginWrapper.onBackPressed();
        SYSDKPlatform.getInstance().doExit();
    }

    @Override
    public void doShowSuperStore(int type) {
        SYSDKPlatform.getInstance().doShowSuperStore(type);
    }


    /**
     * This and the following lifecycle methods only forward the event to SPluginWrapper's static
     * method of the same name, and the Activity argument is not passed on.
     */
    @Override
    public void onStart(Activity activity) {
        SPluginWrapper.onStart();


    }

    @Override
    public void onPause(Activity activity) {
        SPluginWrapper.onPause();

    }

    @Override
    public void onResume(Activity activity) {
        SPluginWrapper.onResume();

    }

    @Override
    public void onStop(Activity activity) {
        SPluginWrapper.onStop();

    }

    @Override
    public void onRestart(Activity activity) {
        SPluginWrapper.onRestart();

    }

    @Override
    public void onDestroy(Activity activity) {
        LogUtil.d("yg onDestroy");
        SPluginWrapper.onDestroy();

    }


    @Override
    public void onNewIntent(Intent intent) {
        SPluginWrapper.onNewIntent(intent);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SPluginWrapper.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SPluginWrapper.onConfigurationChanged(newConfig);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        LogUtil.d("yg onWindowFocusChanged");
        SPluginWrapper.onWindowFocusChanged(hasFocus);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        SPluginWrapper.onSaveInstanceState(outState);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        SPluginWrapper.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    public void onBackPressed(Activity activity) {

        SPluginWrapper.onBackPressed();
    }

}
