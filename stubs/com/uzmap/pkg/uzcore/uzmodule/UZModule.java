// Stand-in for the hybrid-app engine's module base class: the app config look-ups, path
// resolution and activity start that the modules call.
package com.uzmap.pkg.uzcore.uzmodule;

import android.content.Context;
import android.content.Intent;

import com.uzmap.pkg.uzcore.UZWebView;

import java.io.File;

import org.json.JSONObject;

public class UZModule {
    protected Context mContext;
    private final JSONObject appConfig;

    public UZModule(UZWebView webView) {
        mContext = webView.getContext();
        appConfig = webView.getAppConfig();
    }

    /** The value of param under the app config's features.feature, or null. */
    public String getFeatureValue(String feature, String param) {
        JSONObject features = appConfig.optJSONObject("features");
        JSONObject values = features == null ? null : features.optJSONObject(feature);
        return values == null || values.isNull(param) ? null : values.optString(param);
    }

    /** The value of name under the app config's secure values, or null. */
    public String getSecureValue(String name) {
        JSONObject secure = appConfig.optJSONObject("secure");
        return secure == null || secure.isNull(name) ? null : secure.optString(name);
    }

    /** fs:// is the app's files dir and widget:// its widget folder; other paths stay as given. */
    public String makeRealPath(String path) {
        File files = mContext.getFilesDir();
        if (path.startsWith("fs://")) {
            return new File(files, path.substring("fs://".length())).getPath();
        }
        if (path.startsWith("widget://")) {
            return new File(files, "widget/" + path.substring("widget://".length())).getPath();
        }
        return path;
    }

    public void startActivity(Intent intent) {
        mContext.startActivity(intent);
    }
}
