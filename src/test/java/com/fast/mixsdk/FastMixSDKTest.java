/*
 * Robolectric tests of the FastMixSDK singleton as MainActivity leaves it. Before each test the
 * activity is built and taken through setup, so the SDK has already been initialised by the
 * activity's own onCreate. The tests cover settings read at init and overridden later, the channel
 * cache, main-thread dispatch, the invoke listener around plugin calls, plugin method lookups and
 * how an extension failure surfaces. sdk is the shared instance, so anything a test sets on it can
 * outlive that test.
 */
package com.fast.mixsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Looper;

import com.fast.mixsdk.interfaces.IFastInvokeCallback;
import com.fast.mixsdk.plugin.FastPay;
import com.fast.mixsdk.plugin.FastUser;

import ixnevio.bleach.ss.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class FastMixSDKTest {

    private final FastMixSDK sdk = FastMixSDK.getInstance();

    @Before
    public void start() {
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void settingsComeFromTheShippedFileAndCanBeSet() {
        // These are the values of the settings file shipped with the app, as loaded during init.
        assertEquals("10001", sdk.getAppID());
        assertEquals("59", sdk.getChannelID());
        assertEquals("5901", sdk.getSubChannelID());
        assertEquals("Game", sdk.getGameName());
        assertTrue(sdk.isLandscape());
        assertEquals(100, sdk.getFastSDKVersionCode());

        // setSDKParams writes the same store that both getAppID and getSDKParams read from.
        sdk.setSDKParams("AppID", "20002");
        assertEquals("20002", sdk.getAppID());
        assertEquals("20002", sdk.getSDKParams().getString("AppID"));
    }

    @Test
    public void channelCacheRoundTrips() {
        sdk.setChannelCache("roleId", 42);
        int roleId = sdk.getChannelCache("roleId");
        assertEquals(42, roleId);
    }

    @Test
    public void runOnMainThreadPostsFromOtherThreads() throws Exception {
        List<Thread> ranOn = new ArrayList<>();
        // From a non-main thread the task is only posted, so after join nothing has run yet.
        Thread worker = new Thread(() -> sdk.runOnMainThread(() -> ranOn.add(Thread.currentThread())));
        worker.start();
        worker.join();
        assertTrue(ranOn.isEmpty());

        // idle runs the posted task on the main looper's thread, giving exactly one entry.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Looper.getMainLooper().getThread()), ranOn);
        // The test itself runs on the main thread, where runOnMainThread runs the task at once, so
        // the size reaches 2 without idling.
        sdk.runOnMainThread(() -> ranOn.add(Thread.currentThread()));
        assertEquals(2, ranOn.size());
    }

    @Test
    public void invokeListenerSeesEachPluginCall() {
        List<String> seen = new ArrayList<>();
        List<Integer> results = new ArrayList<>();
        sdk.setSDKListener((code, msg) -> results.add(code));
        sdk.setInvokeListener(new IFastInvokeCallback() {
            @Override
            public void onPreInvoke(String methodName, Object target, Object[] args) {
                // The target's class name shows that the login went to the channel plugin,
                // MiaoyueSDK.
                seen.add("pre " + methodName + " " + target.getClass().getSimpleName());
            }

            @Override
            public void onAfterInvoke(String methodName, Object target, Object[] args) {
                seen.add("after " + methodName);
            }
        });
        try {
            FastUser.getInstance().login();
        } finally {
            // Cleared in finally so the listener cannot record calls that other tests make on the
            // shared singleton.
            sdk.setInvokeListener(null);
        }
        assertEquals(List.of("pre login MiaoyueSDK", "after login"), seen);
        // The channel's login answer reaches the SDK listener as code 111.
        assertEquals(List.of(111), results);
    }

    @Test
    public void pluginQueriesAnswerFromTheChannelPlugin() {
        assertTrue(FastUser.getInstance().hasMethod("switchAccount"));
        assertTrue(FastPay.getInstance().hasMethod("pay"));
        assertFalse(FastUser.getInstance().hasMethod("toInt"));
        assertEquals("yougu", sdk.getChannelSubID());
        FastUser.getInstance().setLoginExtension("{\"from\":\"game\"}");
        assertEquals("{\"from\":\"game\"}", FastUser.getInstance().getSDKExtension());
    }

    @Test
    public void extensionFailureReachesTheGameUnwrapped() throws Exception {
        try {
            // storeID must be numeric: YLAPITest passes "3" and the platform gets the int 3, so
            // "shop" fails to parse.
            FastUser.getInstance().extendFunc("doShowSuperStore", new JSONObject().put("storeID", "shop"));
            // fail throws AssertionError, which is an Error, so the RuntimeException catch below
            // cannot swallow it.
            fail();
        } catch (RuntimeException e) {
            assertEquals(NumberFormatException.class, e.getCause().getClass());
        }
    }
}
