/*
 * Checks that ShareModule's shareToTimeLine turns a list of image paths and a title into a single
 * explicit intent for WeChat's moments screen, then reads back the next activity that the
 * Robolectric activity started. The call is given a null callback, so the test holds only while
 * this path never calls back.
 */
package com.gartator.moduleShares;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareModuleTest {
    @Test
    public void shareToTimeLineStartsWeChatMomentsWithTheImages() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new ShareModule(new UZWebView(activity, new JSONObject())).jsmethod_shareToTimeLine(new UZModuleContext(
                "{\"list\":[\"/sdcard/a.jpg\",\"/sdcard/b.jpg\"],\"title\":\"Trip\"}", null));

        Intent started = shadowOf(activity).getNextStartedActivity();
        // For package com.tencent.mm and class com.tencent.mm.ui.tools.ShareToTimeLineUI,
        // flattenToShortString shortens the class to ".ui.tools.ShareToTimeLineUI".
        assertEquals("com.tencent.mm/.ui.tools.ShareToTimeLineUI", started.getComponent().flattenToShortString());
        assertEquals(Intent.ACTION_SEND_MULTIPLE, started.getAction());
        assertEquals("image/*", started.getType());
        assertEquals("Trip", started.getStringExtra("Kdescription"));
        assertEquals(Arrays.asList(Uri.parse("file:///sdcard/a.jpg"), Uri.parse("file:///sdcard/b.jpg")),
                started.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
    }
}
