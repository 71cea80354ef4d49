/*
 * Drives ShareSdkModule's JavaScript methods under Robolectric against the ShareSDK and engine
 * stubs, and checks what reaches the JavaScript callback. Each test builds a module from an app
 * config that always has secure keys for qq, twitter and weChat. Unless the key argument is null,
 * that config also has a features.mobShare android_api_key. Calls go through a UZModuleContext
 * whose callback records every (ret, err) pair in callbacks, in call order. What a platform shared
 * is read back from the last log line under the ShareSDK tag, which the Platform stub writes with
 * the shared values as JSON.
 */
package com.dorrobex.shareSdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ShareSdkModuleTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity and an empty
     * callbacks list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<JSONObject[]> callbacks = new ArrayList<>();

    private ShareSdkModule module(String appKey) throws Exception {
        // Only these three secure keys are set, which is why the share panel in the first test
        // lists exactly QQ, Twitter and Wechat.
        JSONObject config = new JSONObject().put("secure",
                new JSONObject().put("mobShare_qq_apiKey", "qqkey").put("mobShare_twitter_apiKey", "twkey")
                        .put("mobShare_weChat_apiKey", "wxkey"));
        // With null, features is left out entirely, so the module finds no app key; the third test
        // relies on this.
        if (appKey != null) {
            config.put("features", new JSONObject().put("mobShare", new JSONObject().put("android_api_key", appKey)));
        }
        return new ShareSdkModule(new UZWebView(activity, config));
    }

    private UZModuleContext call(String params) throws Exception {
        // The delete flag is dropped; a success records err as null.
        return new UZModuleContext(params, (ret, err, delete) -> callbacks.add(new JSONObject[] {ret, err}));
    }

    /** What the ShareSDK stand-in logged that it shared last. */
    private JSONObject shared() throws Exception {
        // If nothing was logged under ShareSDK, meaning no platform shared, this throws. The
        // message has the form "QQ shares {...}", so the JSON begins at the first brace, e.g. "QQ
        // shares {"text":"hi"}" parses to {"text":"hi"}.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ShareSDK");
        String message = logs.get(logs.size() - 1).msg;
        return new JSONObject(message.substring(message.indexOf('{')));
    }

    /**
     * Checks that exactly one callback arrived. A null code requires err to be null; otherwise
     * err.code must equal code, and -1 is used when err has no code, so a missing code fails.
     */
    private void assertCallback(boolean status, Integer code) {
        assertEquals(1, callbacks.size());
        assertEquals(status, callbacks.get(0)[0].optBoolean("status"));
        if (code == null) {
            assertNull(callbacks.get(0)[1]);
        } else {
            assertEquals((int) code, callbacks.get(0)[1].optInt("code", -1));
        }
    }

    @Test
    public void sharePanelListsConfiguredPlatformsAndSharesThePickedOne() throws Exception {
        module("app").jsmethod_share(call("{\"text\":\"hi\",\"imgPaths\":[\"http://x/a.png\"]}"));
        ListView items = ShadowAlertDialog.getLatestAlertDialog().getListView();
        // The panel shows only the platforms that were given developer info, listed in name order.
        assertEquals(3, items.getCount());
        assertEquals("QQ", items.getItemAtPosition(0));
        assertEquals("Twitter", items.getItemAtPosition(1));
        assertEquals("Wechat", items.getItemAtPosition(2));

        // Clicking item 0, QQ, makes the stub share and call back at once, so no looper idle is
        // needed before checking.
        shadowOf(items).performItemClick(0);
        assertCallback(true, null);
        assertEquals("hi", shared().getString("text"));
        // An http image path is shared as imageUrl, not as imagePath.
        assertEquals("http://x/a.png", shared().getString("imageUrl"));
    }

    @Test
    public void closingTheSharePanelGivesCode1() throws Exception {
        module("app").jsmethod_share(call("{\"text\":\"hi\"}"));
        // Dialog.cancel posts its cancel message to the main looper. Idling the looper runs that
        // message, so onCancel reaches the module, which reports code 1.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertCallback(false, 1);
    }

    @Test
    public void withoutAppKeyEachJobCallsBackStatusFalseThroughSuccess() throws Exception {
        ShareSdkModule module = module(null);
        module.jsmethod_share(call("{\"text\":\"hi\"}"));
        module.jsmethod_shareTo(call("{\"target\":\"qq\",\"text\":\"hi\"}"));
        module.jsmethod_login(call("{\"name\":\"qq\"}"));
        // Each of the three methods calls back exactly once, and the last assertion checks that no
        // panel was ever shown.
        assertEquals(3, callbacks.size());
        for (JSONObject[] callback : callbacks) {
            assertFalse(callback[0].getBoolean("status"));
            assertNull(callback[1]);
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void shareToSharesTextToTheTarget() throws Exception {
        module("app").jsmethod_shareTo(call("{\"target\":\"qq\",\"text\":\"hi\"}"));
        assertCallback(true, null);
        // Text alone gives shareType 1, which is Platform.SHARE_TEXT.
        assertEquals(1, shared().getInt("shareType"));
        assertEquals("hi", shared().getString("text"));
    }

    @Test
    public void shareToPicksShareTypeAndImageFromParams() throws Exception {
        ShareSdkModule module = module("app");
        module.jsmethod_shareTo(call("{\"target\":\"qq\",\"text\":\"hi\",\"imgPaths\":[\"https://x/a.png\",\"fs://b.png\"]}"));
        // A web image gives 2 (SHARE_IMAGE), and only the first of the two paths appears as
        // imageUrl.
        assertEquals(2, shared().getInt("shareType"));
        assertEquals("https://x/a.png", shared().getString("imageUrl"));

        module.jsmethod_shareTo(call("{\"target\":\"qq\",\"imgPaths\":[\"fs://b.png\"]}"));
        assertEquals(new File(activity.getFilesDir(), "b.png").getPath(), shared().getString("imagePath"));

        File file = new File(activity.getCacheDir(), "c.png");
        // The file is created first, so the path names a file that exists on disk.
        assertTrue(file.createNewFile());
        module.jsmethod_shareTo(call("{\"target\":\"qq\",\"imgPaths\":[\"" + file.getPath() + "\"],\"url\":\"http://x\"}"));
        // When a url is present, the type is 4 (SHARE_WEBPAGE), and the local path is passed
        // unchanged as imagePath.
        assertEquals(4, shared().getInt("shareType"));
        assertEquals(file.getPath(), shared().getString("imagePath"));
    }

    @Test
    public void shareToATargetWithoutKeyGivesCode0() throws Exception {
        // The config has no sinaWb key, so the SinaWeibo stub finds no developer info and reports
        // an error, which the module passes on as code 0.
        module("app").jsmethod_shareTo(call("{\"target\":\"sinaWb\",\"text\":\"hi\"}"));
        assertCallback(false, 0);
    }

    @Test
    public void loginGivesTheSignedInAccountOrTheFailure() throws Exception {
        ShareSdkModule module = module("app");
        module.jsmethod_login(call("{\"name\":\"qq\"}"));
        // The stub keeps one Platform per name, so this is the same instance the module signed in
        // with, and its db holds that account.
        PlatformDb db = ShareSDK.getPlatform("QQ").getDb();
        JSONObject ret = callbacks.get(0)[0];
        assertTrue(ret.getBoolean("status"));
        assertEquals(db.getUserId(), ret.getString("uid"));
        assertEquals(db.getUserIcon(), ret.getString("icon"));
        assertEquals(db.getUserName(), ret.getString("nickname"));
        assertEquals(db.getToken(), ret.getString("token"));
        assertNull(callbacks.get(0)[1]);

        module.jsmethod_login(call("{\"name\":\"sinaWb\"}"));
        assertFalse(callbacks.get(1)[0].getBoolean("status"));
        assertTrue(callbacks.get(1)[1].has("code"));
        // The message comes from the stub's Throwable text, which begins with the platform name.
        assertTrue(callbacks.get(1)[1].getString("msg").contains("SinaWeibo"));
    }

    @Test
    public void developerInfoFieldNamesFollowThePlatformKey() throws Exception {
        ShareSdkModule module = module("app");
        // Lookups are case-sensitive on the lowercase platform keys: "qq" matches, while "QQ" does
        // not.
        assertTrue(module.isUseAppId("qq"));
        assertFalse(module.isUseAppId("QQ"));
        assertTrue(module.isUseConsumerKey("twitter"));
        assertTrue(module.isUseConsumerSecret("twitter"));
        assertFalse(module.isUseConsumerKey("qq"));
        assertTrue(module.isUseCallbackUrl("twitter"));
        assertFalse(module.isUseCallbackUrl("facebook"));
    }
}
