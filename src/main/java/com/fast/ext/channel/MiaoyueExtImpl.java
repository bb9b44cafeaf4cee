/*
 * Holds the channel extension handlers that MiaoyueSDK.extendFunc looks up by name through
 * reflection, each taking a JSONObject of string fields. UPDATE_ROLE_NAME builds a YLUserExtraData
 * record from the role fields, fills the remaining fields with fixed defaults, and submits it to
 * YLAPI with FastMixSDK's current activity. doShowSuperStore parses a store ID and asks YLAPI to
 * show that store. Lookup and parse failures leave these handlers as unchecked exceptions.
 */
package com.fast.ext.channel;

import android.util.Log;

import com.fast.ext.IChannelExt;
import com.fast.mixsdk.FastMixSDK;
import com.fenmevel.core.YLAPI;
import com.fenmevel.core.YLUserExtraData;

import org.json.JSONException;
import org.json.JSONObject;

public class MiaoyueExtImpl implements IChannelExt {

    private String TAG = "MiaoyueExtImpl";
    /**
     * Created lazily on the first getInstance call, with no locking; extendFunc and notifyNative
     * in MiaoyueSDK both act on this single instance.
     */
    private static MiaoyueExtImpl instance;

    private MiaoyueExtImpl() {

    }

    public static MiaoyueExtImpl getInstance() {
        if (instance == null) {
            instance = new MiaoyueExtImpl();
        }

        return instance;
    }

    public String[] getMethods() {
        String[] temp = new String[2];
        temp[0] = "opClienteleServices";
        temp[1] = "eventName";
        return temp;
    }

    /**
     * Receives the code and msg object that MiaoyueSDK.notifyNative builds; the body is empty, so
     * nothing is done with it.
     */
    @Override
    public void notifyNative(JSONObject jsonObject) {

    }

    /**
     * 上传角色名字
     *
     * @param params 角色信息
     */
    public void UPDATE_ROLE_NAME(JSONObject params) {
        Log.d(TAG, "UPDATE_ROLE_NAME:" + params.toString());
        YLUserExtraData data = null;
        try {
            data = new YLUserExtraData();
            // Data type 6 is set here, which is outside the 1 to 5 range that
            // MiaoyueSDK.submitGameData forwards.
            data.setDataType(6);
            data.setServerID(params.getString("serverid"));
            data.setServerName(params.getString("servername"));
            data.setRoleName(params.getString("rolename"));
            // rolelevel and rolecreatetime arrive as strings, so "30" becomes 30. A non-numeric
            // value throws NumberFormatException, which the JSONException handler does not catch,
            // so it propagates unchanged.
            data.setRoleLevel(Integer.parseInt(params.getString("rolelevel")));
            data.setRoleID(params.getString("roleid"));
            data.setMoneyNum("0");
            data.setRoleCreateTime(Long.parseLong(params.getString("rolecreatetime")));
            data.setProfessionid(0);
            data.setProfession("");
            data.setGender("");
            data.setVip(0);
            data.setGuildroleid(0);
            data.setGuildrolename("");
            Log.d(TAG, "YLAPI.getInstance().submitExtendData:" + data.toString());
            YLAPI.getInstance().submitExtendData(FastMixSDK.getInstance().getContext(), data);
        } catch (JSONException e) {
            // A missing key raises JSONException, which is wrapped here; through extendFunc, the
            // caller receives this RuntimeException.
            throw new RuntimeException(e);
        }
    }

    /**
     * 显示超级商店
     */
    public void doShowSuperStore(JSONObject params) {
        Log.d(TAG, "doShowSuperStore:" + params.toString());
        try {
            // storeID must be a numeric string, so "12" gives 12. A missing key or a bad number is
            // wrapped in RuntimeException below.
            int storeID = Integer.parseInt(params.getString("storeID"));
            Log.d(TAG, "storeID:" + storeID);
            YLAPI.getInstance().doShowSuperStore(storeID);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
