/*
 * Starts MainActivity under Robolectric against SYSDK and SYSDKPlatform and checks results two
 * ways: the codes MainActivity's listener logged, read back through ShadowLog, and the calls
 * recorded in SYSDK.RECEIVED, which is cleared before each test.
 */
package ixnevio.bleach.ss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fast.mixsdk.FastMixSDK;
import com.sy.framework.SYSDK;
import com.sy.framework.platform.SYSDKPlatform;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void forgetEarlierCalls() {
        SYSDK.RECEIVED.clear();
    }

    @Test
    public void startInitsTheChannelAndReportsResult101() {
        Robolectric.buildActivity(MainActivity.class).setup();

        assertTrue(ShadowLog.getLogsForTag("MainActivity").stream().anyMatch(log -> log.msg.startsWith("result 101")));
        Map<?, ?> initInfo = (Map<?, ?>) SYSDK.RECEIVED.get("init");
        // The init info carries the game name and orientation from the shipped settings, where
        // isLandscape is true.
        assertEquals("Game", initInfo.get("name"));
        assertEquals("landscape", initInfo.get("direction"));
    }

    @Test
    public void initFailureReports102() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // 2 is what SYSDK.init answers for incomplete info; injected here, it makes the listener
        // log 102.
        SYSDKPlatform.getInstance().answer(2, null);

        assertTrue(ShadowLog.getLogsForTag("MainActivity").stream().anyMatch(log -> log.msg.startsWith("result 102")));
    }

    @Test
    public void lifecycleReachesThePlatform() {
        // onWindowFocusChanged is called on the SDK directly, and its Boolean argument is recorded
        // as the value.
        Robolectric.buildActivity(MainActivity.class).setup().pause();
        FastMixSDK.getInstance().onWindowFocusChanged(true);

        assertTrue(SYSDK.RECEIVED.containsKey("onResume"));
        assertTrue(SYSDK.RECEIVED.containsKey("onPause"));
        assertEquals(true, SYSDK.RECEIVED.get("onWindowFocusChanged"));
    }
}
