// Stand-in for ShareSDK's entry point: keeps each platform's developer info and one Platform a
// name. No social service is reached.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.TreeMap;

public class ShareSDK {
    private static Context context;
    private static final TreeMap<String, HashMap<String, Object>> devInfos = new TreeMap<>();
    private static final HashMap<String, Platform> platforms = new HashMap<>();

    public static void initSDK(Context appContext, String appKey) {
        // The appKey is ignored in this stub, whereas ShareSDK uses it to register the app.
        context = appContext;
    }

    public static void setPlatformDevInfo(String name, HashMap<String, Object> devInfo) {
        if (name != null) {
            devInfos.put(name, devInfo);
        }
    }

    /** The developer info of each platform that has any, by name. */
    public static TreeMap<String, HashMap<String, Object>> getPlatformDevInfos() {
        return devInfos;
    }

    public static Platform getPlatform(Context appContext, String name) {
        if (name == null) {
            return null;
        }
        return platforms.computeIfAbsent(name, Platform::new);
    }

    public static Platform getPlatform(String name) {
        return getPlatform(context, name);
    }
}
