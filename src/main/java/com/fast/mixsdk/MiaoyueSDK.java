/*
 * Adapts the generic user and payment calls (IUser, IPay) to YLAPI. initSDK must run first. It
 * stores the activity that most later calls pass to YLAPI, registers an activity callback with
 * FastMixSDK that forwards lifecycle events to YLAPI, and initializes YLAPI with a callback that
 * turns init, login, pay and logout results into FastMixSDK.onResult codes. login, switchAccount,
 * pay, submitGameData, logout and exit translate their parameters into YLAPI objects and call it.
 * extendFunc reaches MiaoyueExtImpl's handlers by reflection, and hasMethod reports which public
 * methods this class declares.
 */
package com.fast.mixsdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.fast.ext.channel.MiaoyueExtImpl;
import com.fast.mixsdk.interfaces.IActivityCallback;
import com.fast.mixsdk.interfaces.IPay;
import com.fast.mixsdk.interfaces.IUser;
import com.fast.mixsdk.model.pay.FastPayParams;
import com.fast.mixsdk.model.user.FastGameData;
import com.fast.mixsdk.utils.FastUtils;
import com.fast.mixsdk.utils.Logger;
import com.fenmevel.core.YLAPI;
import com.fenmevel.core.YLPayParams;
import com.fenmevel.core.YLToken;
import com.fenmevel.core.YLUserExtraData;

import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;

public class MiaoyueSDK implements IUser, IPay {
    /**
     * Set only in initSDK. login, switchAccount, logout, exit, reportData and the lifecycle
     * callbacks all pass it to YLAPI, so calling them before initSDK passes null.
     */
    private Activity mActivity;
    /**
     * Lazy singleton with no locking; getInstance creates it on the first call.
     */
    private static MiaoyueSDK instance = null;
    /**
     * Stored by setLoginExtension and returned unchanged by getSDKExtension; nothing else in this
     * class reads it.
     */
    private String mLoginExtension;

    public static MiaoyueSDK getInstance() {
        if (instance == null) {
            instance = new MiaoyueSDK();
        }
        return instance;
    }
    //通用 -- 1 ----------初始化sdk--------
    public void initSDK(Activity activity) {
        Log.w("123","8888888888");
        mActivity = activity;
        Log.w("123","调用渠道的onCreate方法 in initSDK1");
        // YLAPI.onCreate is called here directly, and again by the registered callback's onCreate
        // if that event is forwarded later.
        YLAPI.getInstance().onCreate(mActivity);
        Log.w("123","调用渠道的onCreate方法 in initSDK2");
        //activity 生命周期回调转发给渠道SDK
        FastMixSDK.getInstance().setActivityCallback(new IActivityCallback() {

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                YLAPI.getInstance().onActivityResult(mActivity, requestCode, resultCode, data);
            }

            @Override
            public void onPostCreate(Bundle savedInstanceState) {

            }

            @Override
            public void onPostResume() {

            }

            @Override
            public void onRestoreInstanceState(Bundle savedInstanceState) {

            }

            @Override
            public void onCreate(Bundle savedInstanceState) {
                Log.w("123","调用渠道的onCreate方法");
                YLAPI.getInstance().onCreate(mActivity);
            }

            @Override
            public void onStart() {
                Logger.w("123","调用渠道的onStart方法");
                 YLAPI.getInstance().onStart(mActivity);
            }

            @Override
            public void onPause() {
            YLAPI.getInstance().onPause(mActivity);
            }

            @Override
            public void onResume() {
                YLAPI.getInstance().onResume(mActivity);
            }

            @Override
            public void onNewIntent(Intent intent) {
                YLAPI.getInstance().onNewIntent(mActivity,intent);
            }

            @Override
            public void onStop() {
                Logger.w("123","调用渠道的onStop方法");
                YLAPI.getInstance().onStop(mActivity);
            }

            @Override
            public void onDestroy() {
                YLAPI.getInstance().onDestroy(mActivity);
            }

            @Override
            public void onRestart() {
               YLAPI.getInstance().onRestart(mActivity);
            }

            @Override
            public void onBackPressed() {
                YLAPI.getInstance().onBackPressed(mActivity);
            }

            @Override
            public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                YLAPI.getInstance().onRequestPermissionsResult(mActivity,requestCode, permissions, grantResults);
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                YLAPI.getInstance().onConfigurationChanged(mActivity,newConfig);
            }

            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                // The one event forwarded to YLAPI without the stored activity.
                YLAPI.getInstance().onWindowFocusChanged(hasFocus);
            }

            @Override
            public void onSaveInstanceState(Bundle outState) {
                YLAPI.getInstance().onSaveInstanceState(mActivity,outState);
            }

        });

        YLAPI.getInstance().initSDK(mActivity, new YLAPI.SDKCallBack() {

            @Override
            public void onInitResult(int code) {
                // Code 0 reports 101; any other code reports 102.
                switch (code) {
                    case 0:
                        FastMixSDK.getInstance().onResult(101, "初始化成功");
                        break;
                    default:
                        FastMixSDK.getInstance().onResult(102, "初始化失败");
                }
            }

            @Override
            public void onLoginResult(YLToken token) {
                // Code 0 reports 111 and any other code 112. The sign value is sent under both
                // "sign" and "token".
                if (token.getCode() == 0) {
                    HashMap<String, Object> loginToken = FastUtils.getEmptyMap();
                    loginToken.put("uid", token.getUserID());
                    loginToken.put("code", token.getCode());
                    loginToken.put("username", token.getUsername());
                    loginToken.put("sign", token.getSign());
                    loginToken.put("token", token.getSign());
                    loginToken.put("msg", token.getMsg());
                    FastMixSDK.getInstance().onResult(111, FastUtils.createJsonDataFormHashMap(loginToken));
                } else {
                    FastMixSDK.getInstance().onResult(112, "登录失败");
                }
            }

            @Override
            public void onPayResult(int code) {
                // Each of the three handled codes reports 121, told apart only by the message. Any
                // other code reports nothing.
                if (code == -153) {
                    FastMixSDK.getInstance().onResult(121, "支付成功");
                } else if (code == -150){
                    FastMixSDK.getInstance().onResult(121, "支付失败");
                }else if (code == -152){
                    FastMixSDK.getInstance().onResult(121, "支付取消");
                }
            }

            @Override
            public void onLogoutResult(int code) {
                // Codes 0 and 10 both report 161; any other code reports 162.
                switch (code){
                    case 0:
                        FastMixSDK.getInstance().onResult(161, "登出成功");
                        break;
                    case 10:
                        FastMixSDK.getInstance().onResult(161, "登出成功");
                        break;
                    default:
                        FastMixSDK.getInstance().onResult(162, "登出失败");
                }
            }

            @Override
            public void onExit() {
                // Ends the whole process with status 0 as soon as YLAPI signals exit, so no later
                // code in the app runs.
                System.exit(0);
            }
        });
    }

    //通用 -- 2 ----------登录--------
    public void login(){
        YLAPI.getInstance().login(mActivity);
    }

    //通用 -- 3 ----------切换账号--------
    public void switchAccount() {
        YLAPI.getInstance().switchAccount(mActivity);
    }

    //通用 -- 4 ----------支付--------
    public void pay(FastPayParams extra){
        // getExtension must return non-null. optString yields an empty value when payback_url is
        // absent, and that case is reported as 122 without calling YLAPI.
        JSONObject extension = extra.getExtension();
        String bkurl = extension.optString("payback_url");
        if(bkurl.isEmpty()){
            FastMixSDK.getInstance().onResult(122, "payback_url is null.");
            return;
        }

        YLPayParams para = new YLPayParams();
        para.setMoney(extra.getPrice());
        para.setCburl(bkurl);
        //CP自定义订单号
        para.setAttach(extra.getOrderID());
        para.setSid(extra.getServerId());
        para.setServername(extra.getServerName());
        para.setRoleid(extra.getRoleId());
        para.setRolename(extra.getRoleName());
        para.setRoleLevel(extra.getRoleLevel());
        para.setProductid(extra.getProductId());
        // The product name fills both productdesc and productname.
        para.setProductdesc(extra.getProductName());
        para.setProductname(extra.getProductName());
        para.setVip(extra.getVip());

        // Uses FastMixSDK's current activity rather than mActivity, unlike the other YLAPI calls
        // in this class.
        YLAPI.getInstance().pay(FastMixSDK.getInstance().getContext(),para);
    }
    //通用 -- 5 ----------上传游戏角色数据--------
    public void submitGameData(FastGameData data) {
        // Only types 1 to 5 are forwarded, each under the same number. Any other type is dropped
        // without a result; for example, 6 reaches neither reportData nor YLAPI.
        int gameType = data.getDataType();
        if (gameType == 1) {
            reportData(data,1);
        } else if (gameType == 2) {
            reportData(data,2);
        } else if (gameType == 3) {
            reportData(data,3);
        } else if (gameType == 4) {
            reportData(data,4);
        } else if (gameType == 5) {
            reportData(data,5);
        }
    }

    private void reportData(FastGameData data,int type) {
        YLUserExtraData extData = new YLUserExtraData();
        extData.setDataType(type);
        extData.setServerID(data.getServerId());
        extData.setServerName(data.getServerName());
        extData.setRoleName(data.getRoleName());
        // Role level, creation time, profession ID, VIP level and guild role ID must all be
        // numeric strings. For example, a level of "abc" throws NumberFormatException here, and
        // nothing is submitted.
        extData.setRoleLevel(Integer.parseInt(data.getRoleLevel()));
        extData.setRoleID(data.getRoleId());
        extData.setMoneyNum(String.valueOf(data.getMoneyNum()));
        extData.setRoleCreateTime(Long.parseLong(data.getCreateRoleTime()));
        extData.setProfessionid(toInt(data.getProfessionId()));
        extData.setProfession(data.getProfession());
        extData.setGender(data.getGender());
        extData.setVip(toInt(data.getVipLevel()));
        extData.setGuildroleid(toInt(data.getPartyRoleId()));
        extData.setGuildrolename(data.getPartyRoleName());
        YLAPI.getInstance().submitExtendData(mActivity, extData);

    }

    //通用 -- 6 ----------退出--------
    public void exit(){
        // When YLAPI later calls onExit, the callback registered in initSDK ends the process.
        YLAPI.getInstance().exit(mActivity);
    }

    public void logout() {
        YLAPI.getInstance().logout(mActivity);
    }

    public void setLoginExtension(String ext) {
        mLoginExtension = ext;
    }

    public String getSDKExtension() {
        return mLoginExtension;
    }

    public String getChannelSubID() {
        // Reads the ChannelSubID entry from FastMixSDK's SDK parameters on each call; nothing is
        // cached here.
        return FastMixSDK.getInstance().getSDKParams().getString("ChannelSubID");
    }

    public void dealProductList(String products) {
        // Only logs the product list; nothing is parsed or stored.
        Logger.w("MiaoyueSDK", "dealProductList:" + products);
    }

    /**
     * Calls the MiaoyueExtImpl handler named extName; its unchecked exception reaches the caller.
     */
    public void extendFunc(String extName, JSONObject extValue) {
        try {
            // getMethod finds only public methods, including inherited ones, that take exactly one
            // JSONObject. For example, "doShowSuperStore" resolves, while an unknown name is only
            // logged.
            MiaoyueExtImpl.class.getMethod(extName, JSONObject.class).invoke(MiaoyueExtImpl.getInstance(), extValue);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            Logger.w("MiaoyueSDK", "no extension " + extName);
        } catch (InvocationTargetException e) {
            throw (RuntimeException) e.getCause();
        }
    }

    public void notifyNative(int code, String msg) {
        // Packs code and msg into a JSONObject for MiaoyueExtImpl.notifyNative, whose body is
        // empty.
        HashMap<String, Object> data = FastUtils.getEmptyMap();
        data.put("code", code);
        data.put("msg", msg);
        MiaoyueExtImpl.getInstance().notifyNative(new JSONObject(data));
    }

    public boolean hasMethod(String methodName) {
        // Checks only methods declared in this class, not inherited ones, and matches on the name
        // alone, so any public overload or static method counts. For example, "login" returns
        // true, and "toInt" returns false because it is private.
        for (Method method : MiaoyueSDK.class.getDeclaredMethods()) {
            if (Modifier.isPublic(method.getModifiers()) && method.getName().equals(methodName)) {
                return true;
            }
        }
        return false;
    }

    private int toInt(String v) {
        // Throws NumberFormatException on null or non-numeric input; reportData lets that
        // exception propagate.
        return Integer.parseInt(v);
    }
}
