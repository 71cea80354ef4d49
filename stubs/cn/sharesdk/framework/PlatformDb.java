// Stand-in for ShareSDK's store of a platform's signed-in account.
package cn.sharesdk.framework;

import java.util.HashMap;

import org.json.JSONObject;

public class PlatformDb {
    final HashMap<String, String> values = new HashMap<>();

    /** The account as JSON. */
    public String exportData() {
        return new JSONObject(values).toString();
    }

    public String getToken() {
        return values.get("token");
    }

    public String getUserId() {
        return values.get("userId");
    }

    public String getUserName() {
        return values.get("userName");
    }

    public String getUserIcon() {
        return values.get("userIcon");
    }
}
