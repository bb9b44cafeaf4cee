/*
 * Follows game-side calls down to SYSDKPlatform and checks two things each time: the codes and
 * messages the game's listener receives, in order, and what SYSDK.RECEIVED holds afterwards.
 * Before each test the activity is set up, which initialises the channel, a collecting listener is
 * installed and RECEIVED is cleared. Platform answers are synchronous here, so results are visible
 * as soon as a call returns, and SYSDKPlatform.answer lets a test inject a platform code directly.
 */
package com.fenmevel.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fast.mixsdk.FastMixSDK;
import com.fast.mixsdk.model.pay.FastPayParams;
import com.fast.mixsdk.model.user.FastGameData;
import com.fast.mixsdk.plugin.FastPay;
import com.fast.mixsdk.plugin.FastUser;
import com.sy.framework.SYSDK;
import com.sy.framework.platform.SYSDKPlatform;

import ixnevio.bleach.ss.MainActivity;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The channel calls, from FastUser / FastPay through MiaoyueSDK, YLAPI and YGChannelsSDK to what
 * the SY stand-in received.
 */
@RunWith(RobolectricTestRunner.class)
public class YLAPITest {

    /**
     * codes and messages grow together, so the same index in each belongs to one callback.
     */
    private final List<Integer> codes = new ArrayList<>();
    private final List<String> messages = new ArrayList<>();
    private final FastUser user = FastUser.getInstance();

    @Before
    public void start() {
        Robolectric.buildActivity(MainActivity.class).setup();
        FastMixSDK.getInstance().setSDKListener((code, msg) -> {
            codes.add(code);
            messages.add(msg);
        });
        // Cleared after setup so the init call recorded during setup does not count in any test.
        SYSDK.RECEIVED.clear();
    }

    @Test
    public void loginGivesTheGuestAccount() throws Exception {
        user.login();

        assertEquals(List.of(111), codes);
        JSONObject login = new JSONObject(messages.get(0));
        // uid is the platform's userId, guest plus a number; username adds the sy_ prefix, and
        // sign repeats the token.
        assertTrue(login.getString("uid").startsWith("guest"));
        assertEquals("sy_" + login.getString("uid"), login.getString("username"));
        assertFalse(login.getString("token").isEmpty());
        assertEquals(login.getString("token"), login.getString("sign"));
        assertEquals("59", new JSONObject(login.getString("msg")).getString("channelId"));

        user.login();
        // An injected platform code 4 reaches the game as 112, after the second login's 111.
        SYSDKPlatform.getInstance().answer(4, null);
        assertEquals(List.of(111, 111, 112), codes);
    }

    @Test
    public void switchLoginLogsOutThenInWithTheNextAccount() throws Exception {
        user.login();
        String before = new JSONObject(messages.get(0)).getString("uid");
        // The switch first answers 5, which the game sees as 161, then raises the guest number and
        // logs in again, so the second uid differs from the first.
        user.switchLogin();
        assertEquals(List.of(111, 161, 111), codes);
        assertNotEquals(before, new JSONObject(messages.get(2)).getString("uid"));

        // the switch flag is cleared again: a later login reaches the platform
        user.login();
        assertEquals(List.of(111, 161, 111, 111), codes);
    }

    @Test
    public void logoutReports161() {
        user.logout();
        assertEquals(List.of(161), codes);
    }

    @Test
    public void payRules() throws Exception {
        FastPayParams order = new FastPayParams();
        order.setOrderID("order-1");
        order.setProductId("gem60");
        order.setProductName("60 gems");
        // The price is 650 fen; the platform gets whole yuan, 650 / 100 = 6 by integer division,
        // as the productPrice check below shows.
        order.setPrice(650);
        order.setRoleLevel("12");

        // With no extension carrying payback_url, the pay is refused with 122 and never reaches
        // doPay.
        FastPay.getInstance().pay(order);
        assertEquals(List.of(122), codes);
        assertFalse(SYSDK.RECEIVED.containsKey("doPay"));

        order.setExtension(new JSONObject().put("payback_url", "http://localhost/pay"));
        FastPay.getInstance().pay(order);
        Map<?, ?> payInfo = (Map<?, ?>) SYSDK.RECEIVED.get("doPay");
        assertEquals("gem60", payInfo.get("productId"));
        assertEquals("6", payInfo.get("productPrice"));
        // The game's order id travels to the platform as extendInfo, and roleLevel is passed on as
        // given.
        assertEquals("order-1", payInfo.get("extendInfo"));
        assertEquals("12", payInfo.get("roleLevel"));
        // The first argument is only the failure text. The codes are 122 from the refused attempt
        // and 121 from the platform's pay-failed answer 8, whose message is 支付失败 (payment failed).
        assertEquals("unpaid", List.of(122, 121), codes);
        assertEquals("支付失败", messages.get(1));
        // Injecting 7 produces a third message, 支付成功 (payment succeeded).
        SYSDKPlatform.getInstance().answer(7, null);
        assertEquals("支付成功", messages.get(2));

        SYSDK.RECEIVED.clear();
        // At price 0 the pay stops before reaching the platform, so RECEIVED stays empty.
        order.setPrice(0);
        FastPay.getInstance().pay(order);
        assertTrue(SYSDK.RECEIVED.isEmpty());
    }

    @Test
    public void roleDataReachesThePlatformByType() {
        FastGameData data = new FastGameData();
        data.setRoleId("r1");
        data.setRoleName("Hero");
        data.setRoleLevel("7");
        data.setCreateRoleTime("1700000000");
        data.setProfessionId("1");
        data.setVipLevel("2");
        data.setPartyRoleId("3");
        data.setPartyRoleName("Guild");

        // Type 2 sends role info as a new role (isNewRole 1) and type 3 as an existing one (0).
        // Type 4 sends a level-up with the level parsed to the int 7, and type 6 sends nothing.
        // remove empties RECEIVED between the steps.
        data.setDataType(2);
        user.submitExtraData(data);
        Map<?, ?> roleInfo = (Map<?, ?>) SYSDK.RECEIVED.remove("setRoleInfo");
        assertEquals("1", roleInfo.get("isNewRole"));
        assertEquals("Guild", roleInfo.get("partyName"));
        assertEquals("2", roleInfo.get("roleVipLevel"));

        data.setDataType(3);
        user.submitExtraData(data);
        assertEquals("0", ((Map<?, ?>) SYSDK.RECEIVED.remove("setRoleInfo")).get("isNewRole"));

        data.setDataType(4);
        user.submitExtraData(data);
        assertEquals(7, SYSDK.RECEIVED.remove("onRoleLevelUpgrade"));

        data.setDataType(6);
        user.submitExtraData(data);
        assertTrue(SYSDK.RECEIVED.isEmpty());
    }

    @Test
    public void extensionCallsReachThePlatform() throws Exception {
        user.extendFunc("UPDATE_ROLE_NAME", new JSONObject().put("serverid", "s1").put("servername", "S1")
                .put("rolename", "NewName").put("rolelevel", "9").put("roleid", "r1").put("rolecreatetime", "1700000000"));
        assertEquals("NewName", SYSDK.RECEIVED.get("onRoleNameUpdate"));

        // storeID arrives as text and is parsed to the int 3 that the platform receives.
        user.extendFunc("doShowSuperStore", new JSONObject().put("storeID", "3"));
        assertEquals(3, SYSDK.RECEIVED.get("doShowSuperStore"));
    }

    @Test
    public void exitReleasesThePlatformAndEndsTheProcess() {
        // checkExit turns System.exit into a SecurityException naming the status, so the test
        // survives it; checkPermission allows everything else, including removing this manager in
        // finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // Reaching the exit at all shows that doExit and release were recorded first, since
            // System.exit(0) throws here before anything else runs.
            user.exit();
            fail();
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        assertTrue(SYSDK.RECEIVED.containsKey("doExit"));
        assertTrue(SYSDK.RECEIVED.containsKey("release"));
    }
}
