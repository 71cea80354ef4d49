/*
 * Exposes a script-callable method that turns the call's "list" argument into file URIs and sends
 * them, with a title extra, as a multi-image share to one fixed external activity. Each list entry
 * is converted, collected, then attached as the stream extra before the activity starts.
 */
package com.gartator.moduleShares;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class ShareModule extends UZModule {
    public ShareModule(UZWebView webView) {
        super(webView);
    }

    public void jsmethod_shareToTimeLine(UZModuleContext moduleContext) {
        Intent shareIntent = new Intent();
        ArrayList<Uri> imageUris = new ArrayList<>();
        // "list" is required; optJSONArray returns null when it is missing or not an array, and
        // then nothing is shared.
        JSONArray array = moduleContext.optJSONArray("list");
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            try {
                imageUris.add(Uri.parse("file://" + array.get(i).toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The explicit component addresses one package's activity directly, so no app chooser is
        // shown.
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        shareIntent.setComponent(comp);
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setType("image/*");
        // A missing "title" falls back to optString's default value.
        shareIntent.putExtra("Kdescription", moduleContext.optString("title"));
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        startActivity(shareIntent);
    }

    public static void main(String[] ss) {}
}
