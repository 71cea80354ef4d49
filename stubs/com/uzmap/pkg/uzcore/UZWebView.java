// Stand-in for the hybrid-app engine's web view: the Context that the modules run in and the
// app's config (its "features" and "secure" values).
package com.uzmap.pkg.uzcore;

import android.content.Context;

import org.json.JSONObject;

public class UZWebView {
    private final Context context;
    private final JSONObject appConfig;

    public UZWebView(Context context, JSONObject appConfig) {
        this.context = context;
        this.appConfig = appConfig;
    }

    public Context getContext() {
        return context;
    }

    public JSONObject getAppConfig() {
        return appConfig;
    }
}
