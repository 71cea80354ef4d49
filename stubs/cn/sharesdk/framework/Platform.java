// Stand-in for a ShareSDK platform: it checks the developer info that the module registered,
// then shares (logs what it shares) or signs in (fills its db with a made-up account). No social
// service is reached.
package cn.sharesdk.framework;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

public class Platform {
    public static final int ACTION_SHARE = 1;
    public static final int ACTION_SIGN_IN = 2;
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    /** Signing in through the platform's own app is not there to turn on or off. */
    public void SSOSetting(boolean disabled) {
    }

    public void removeAccount() {
        db.values.clear();
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void share(ShareParams params) {
        String key = appKey(ACTION_SHARE);
        if (key != null) {
            Log.i("ShareSDK", name + " shares " + new JSONObject(params.values));
            // Here onComplete is called at once on the caller's thread, whereas ShareSDK shares in
            // the background and calls its listener later from another thread.
            listener.onComplete(this, ACTION_SHARE, new HashMap<>());
        }
    }

    public void showUser(String account) {
        String key = appKey(ACTION_SIGN_IN);
        if (key != null) {
            db.values.put("userId", name + "_" + key);
            db.values.put("userName", name + " user");
            db.values.put("userIcon", name.toLowerCase() + "_icon.png");
            db.values.put("token", UUID.randomUUID().toString());
            listener.onComplete(this, ACTION_SIGN_IN, new HashMap<>(db.values));
        }
    }

    /** The registered AppKey, AppId or ConsumerKey; without one, onError and null. */
    private String appKey(int action) {
        HashMap<String, Object> devInfo = ShareSDK.getPlatformDevInfos().get(name);
        for (String field : new String[] {"AppKey", "AppId", "ConsumerKey"}) {
            Object key = devInfo == null ? null : devInfo.get(field);
            if (key != null && !TextUtils.isEmpty(key.toString())) {
                return key.toString();
            }
        }
        listener.onError(this, action, new Throwable(name + " has no AppKey, AppId or ConsumerKey"));
        return null;
    }

    /** The content of a share. */
    public static class ShareParams {
        final HashMap<String, Object> values = new HashMap<>();

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setImagePath(String imagePath) {
            values.put("imagePath", imagePath);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }
    }
}
