/*
 * Exposes ShareSDK sharing and login to the web view's JavaScript. jsmethod_share,
 * jsmethod_shareTo and jsmethod_login each first read the mobShare android_api_key feature value;
 * when it is empty they return a success callback with status false, and otherwise they initialise
 * ShareSDK with it. Per-platform credentials come from secure values named mobShare_<key>_apiKey,
 * _apiSecret and _registUrl, where <key> is a platformMap key, and the isUse* helpers choose which
 * ShareSDK field names get filled. jsmethod_share opens the one-key share panel, jsmethod_shareTo
 * shares straight to one platform, and jsmethod_login authorises through auth and reports user
 * details through the two auth callbacks.
 */
package com.dorrobex.shareSdk;

import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.douban.Douban;
import cn.sharesdk.evernote.Evernote;
import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.flickr.Flickr;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.google.GooglePlus;
import cn.sharesdk.instagram.Instagram;
import cn.sharesdk.kaixin.KaiXin;
import cn.sharesdk.kakao.story.KakaoStory;
import cn.sharesdk.kakao.talk.KakaoTalk;
import cn.sharesdk.line.Line;
import cn.sharesdk.linkedin.LinkedIn;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.pinterest.Pinterest;
import cn.sharesdk.pocket.Pocket;
import cn.sharesdk.renren.Renren;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.tumblr.Tumblr;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.whatsapp.WhatsApp;
import cn.sharesdk.youdao.YouDao;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareSdkModule extends UZModule {
    /**
     * Maps the keys callers pass as target or name, which are also the middle segment of the
     * secure-value names, to ShareSDK platform names. Several keys may map to one name.
     */
    public static HashMap<String, String> platformMap = new HashMap<String, String>();
    /**
     * Codes sent as err.code by the three-argument callback: 0 for an error or an unknown
     * platform, 1 for a user cancel.
     */
    private static final int SHARE_FAILED = 0;

    private static final int USER_CANCEL = 1;

    private static ArrayList<String> supportMultiImagePlatformList = new ArrayList<String>();

    static {
        // For example, key qq reads its credentials from mobShare_qq_apiKey, mobShare_qq_apiSecret
        // and mobShare_qq_registUrl.
        platformMap.put("douBan", Douban.NAME);
        platformMap.put("flickr", Flickr.NAME);
        platformMap.put("kaiXin", KaiXin.NAME);
        platformMap.put("facebook", Facebook.NAME);
        platformMap.put("yinXiang", Evernote.NAME);
        platformMap.put("googlePlus", GooglePlus.NAME);
        platformMap.put("instagram", Instagram.NAME);
        platformMap.put("kaKaoStory", KakaoStory.NAME);
        platformMap.put("kaKaoTalk", KakaoTalk.NAME);
        platformMap.put("line", Line.NAME);
        platformMap.put("linkedIn", LinkedIn.NAME);
        platformMap.put("mail", Email.NAME);
        platformMap.put("pinterest", Pinterest.NAME);
        platformMap.put("pocket", Pocket.NAME);
        platformMap.put("qq", QQ.NAME);
        platformMap.put("qZone", QZone.NAME);
        platformMap.put("renRen", Renren.NAME);
        platformMap.put("sinaWb", SinaWeibo.NAME);
        platformMap.put("sms", ShortMessage.NAME);
        platformMap.put("tencentWb", TencentWeibo.NAME);
        platformMap.put("tumblr", Tumblr.NAME);
        platformMap.put("twitter", Twitter.NAME);
        platformMap.put("wxTimeline", WechatMoments.NAME);
        platformMap.put("wxSession", Wechat.NAME);
        platformMap.put("wxFav", WechatFavorite.NAME);
        platformMap.put("whatsApp", WhatsApp.NAME);
        platformMap.put("youDaoNote", YouDao.NAME);
        // Both "weChat" and "wxSession" map to the same platform name; config hides it only when
        // neither key has an apiKey.
        platformMap.put("weChat", Wechat.NAME);

        supportMultiImagePlatformList.add(TencentWeibo.NAME);
        supportMultiImagePlatformList.add(Twitter.NAME);
    }

    public ShareSdkModule(UZWebView webView) {
        super(webView);
    }

    /**
     * Opens the one-key share panel filled from the caller's title, titleUrl, text, imgPaths and
     * url. The listener reports the outcome after a platform finishes: completion goes to success,
     * while errors and cancels go to error with a code.
     */
    public void jsmethod_share(final UZModuleContext uzContext) {

        String ShareSdk_AppKey = getFeatureValue("mobShare", "android_api_key");
        if (TextUtils.isEmpty(ShareSdk_AppKey)) {
            callback(uzContext, false);
            return;
        }

        // ShareSDK is initialised here, before config registers platform credentials with it.
        ShareSDK.initSDK(mContext, ShareSdk_AppKey);

        OnekeyShare oks = new OnekeyShare();
        // config runs on every call, so changed secure values take effect on the next share.
        config(oks);

        // Each optional field is applied only when it is present and non-empty, so an empty string
        // leaves that field unset on the panel.
        if (!uzContext.isNull("title") && !TextUtils.isEmpty(uzContext.optString("title"))) {
            oks.setTitle(uzContext.optString("title"));
        }

        if (!uzContext.isNull("titleUrl") && !TextUtils.isEmpty(uzContext.optString("titleUrl"))) {
            oks.setTitleUrl(uzContext.optString("titleUrl"));
        }

        if (!uzContext.isNull("text") && !TextUtils.isEmpty(uzContext.optString("text"))) {
            oks.setText(uzContext.optString("text"));
        }

        // optJSONArray gives null when imgPaths is missing or not an array, so the null check
        // guards the length read.
        JSONArray uzImgPaths = uzContext.optJSONArray("imgPaths");
        if (!uzContext.isNull("imgPaths") && uzImgPaths != null) {
            String[] imgPaths = new String[uzImgPaths.length()];

            for (int i = 0; i < uzImgPaths.length(); i++) {
                String path = uzImgPaths.optString(i);
                if (path.startsWith("http")) {
                    imgPaths[i] = path;
                } else if (new File(path).exists()) {
                    imgPaths[i] = path;
                } else {
                    imgPaths[i] = makeRealPath(path);
                }
            }

            // Only the first resolved path reaches the panel; an empty array sets no image.
            if (imgPaths.length > 0) {
                if (imgPaths[0].startsWith("http")) {
                    oks.setImageUrl(imgPaths[0]);
                } else {
                    oks.setImagePath(imgPaths[0]);
                }
            }
        }

        if (!uzContext.isNull("url") && !TextUtils.isEmpty(uzContext.optString("url"))) {
            oks.setUrl(uzContext.optString("url"));
        }

        // The Throwable message is only logged; the caller receives just code 0.
        oks.setCallback(new PlatformActionListener() {

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                callback(uzContext, false, SHARE_FAILED);
                Log.i("devlog", String.valueOf(throwable.getMessage()));

            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                callback(uzContext, true);

            }

            @Override
            public void onCancel(Platform platform, int i) {
                callback(uzContext, false, USER_CANCEL);

            }
        });
        // show comes last so that every setting above is in place when the panel opens.
        oks.show(mContext);
    }

    /**
     * Sets silent mode, then looks up each platformMap key in the secure values. A key with an
     * apiKey registers its key, secret and URL fields plus Enable and ShareByAppClient with
     * ShareSDK under its platform name. Because platformMap is a HashMap, the keys arrive in no
     * fixed order, so the order in which two aliases with apiKeys register is not fixed either.
     */
    public void config(OnekeyShare oks) {
        oks.setSilent(true);
        Iterator<String> keyIterator = platformMap.keySet().iterator();
        while (keyIterator.hasNext()) {
            String platformKey = keyIterator.next();
            // For key qZone these names are mobShare_qZone_apiKey, mobShare_qZone_apiSecret and
            // mobShare_qZone_registUrl.
            String apiKey = "mobShare" + "_" + platformKey + "_apiKey";
            String secretKey = "mobShare" + "_" + platformKey + "_apiSecret";
            String registUrl = "mobShare" + "_" + platformKey + "_registUrl";

            // Only platforms with a non-empty apiKey get developer info; a platform that no key
            // with an apiKey maps to is hidden from the share panel.
            if (!TextUtils.isEmpty(getSecureValue(apiKey))) {
                HashMap hashMap = new HashMap();
                // twitter gets ConsumerKey, ConsumerSecret and CallbackUrl; facebook gets
                // ConsumerKey, ConsumerSecret and RedirectUrl; qq gets AppId, AppSecret and
                // RedirectUrl; a key in none of the helper lists gets AppKey, AppSecret and
                // RedirectUrl.
                if (isUseConsumerKey(platformKey)) {
                    hashMap.put("ConsumerKey", getSecureValue(apiKey));
                } else if (isUseAppId(platformKey)) {
                    hashMap.put("AppId", getSecureValue(apiKey));
                } else {
                    hashMap.put("AppKey", getSecureValue(apiKey));
                }
                if (isUseConsumerSecret(platformKey)) {
                    hashMap.put("ConsumerSecret", getSecureValue(secretKey));
                } else {
                    hashMap.put("AppSecret", getSecureValue(secretKey));
                }
                if (isUseCallbackUrl(platformKey)) {
                    hashMap.put("CallbackUrl", getSecureValue(registUrl));
                } else {
                    hashMap.put("RedirectUrl", getSecureValue(registUrl));
                }
                hashMap.put("Enable", "true");
                hashMap.put("ShareByAppClient", "true");
                ShareSDK.setPlatformDevInfo(platformMap.get(platformKey), hashMap);
            } else {
                // This key's own apiKey is empty, so only another key mapping to the same platform
                // name can set configured. The loop does not stop at the first match.
                boolean configured = false;
                for (String otherKey : platformMap.keySet()) {
                    if (platformMap.get(otherKey).equals(platformMap.get(platformKey))
                            && !TextUtils.isEmpty(getSecureValue("mobShare" + "_" + otherKey + "_apiKey"))) {
                        configured = true;
                    }
                }
                if (!configured) {
                    oks.addHiddenPlatform(platformMap.get(platformKey));
                }
            }
        }
    }

    /**
     * Shares straight to the platform named by target, with no panel. Unlike config, it registers
     * credentials even when the apiKey secure value is empty, and it picks the field names with
     * the same helpers.
     */
    public void jsmethod_shareTo(final UZModuleContext uzContext) {
        String ShareSdk_AppKey = getFeatureValue("mobShare", "android_api_key");
        if (TextUtils.isEmpty(ShareSdk_AppKey)) {
            callback(uzContext, false);
            return;
        }
        ShareSDK.initSDK(mContext, ShareSdk_AppKey);
        String target = uzContext.optString("target");
        String apiKey = "mobShare" + "_" + target + "_apiKey";
        String secretKey = "mobShare" + "_" + target + "_apiSecret";
        String registUrl = "mobShare" + "_" + target + "_registUrl";

        HashMap hashMap = new HashMap();
        if (isUseConsumerKey(target)) {
            hashMap.put("ConsumerKey", getSecureValue(apiKey));
        } else if (isUseAppId(target)) {
            hashMap.put("AppId", getSecureValue(apiKey));
        } else {
            hashMap.put("AppKey", getSecureValue(apiKey));
        }
        if (isUseConsumerSecret(target)) {
            hashMap.put("ConsumerSecret", getSecureValue(secretKey));
        } else {
            hashMap.put("AppSecret", getSecureValue(secretKey));
        }
        if (isUseCallbackUrl(target)) {
            hashMap.put("CallbackUrl", getSecureValue(registUrl));
        } else {
            hashMap.put("RedirectUrl", getSecureValue(registUrl));
        }
        hashMap.put("Enable", "true");
        hashMap.put("ShareByAppClient", "true");
        ShareSDK.setPlatformDevInfo(platformMap.get(target), hashMap);

        // Each present field sets the share type in turn, and the last one wins: text gives
        // SHARE_TEXT, a non-empty imgPaths replaces it with SHARE_IMAGE, and url replaces both
        // with SHARE_WEBPAGE. Example: text plus url is shared as a web page, and text plus one
        // image as an image.
        Platform.ShareParams shareParams = new Platform.ShareParams();
        if (!uzContext.isNull("title") && !TextUtils.isEmpty(uzContext.optString("title"))) {
            shareParams.setTitle(uzContext.optString("title"));
        }

        if (!uzContext.isNull("titleUrl") && !TextUtils.isEmpty(uzContext.optString("titleUrl"))) {
            shareParams.setTitleUrl(uzContext.optString("titleUrl"));
        }

        if (!uzContext.isNull("text") && !TextUtils.isEmpty(uzContext.optString("text"))) {
            shareParams.setShareType(Platform.SHARE_TEXT);
            shareParams.setText(uzContext.optString("text"));
        }

        JSONArray uzImgPaths = uzContext.optJSONArray("imgPaths");
        if (!uzContext.isNull("imgPaths") && uzImgPaths != null) {
            String[] imgPaths = new String[uzImgPaths.length()];
            // Paths are resolved as in jsmethod_share, and only the first one is shared.
            for (int i = 0; i < uzImgPaths.length(); i++) {
                String path = uzImgPaths.optString(i);
                if (path.startsWith("http")) {
                    imgPaths[i] = path;
                } else if (new File(path).exists()) {
                    imgPaths[i] = path;
                } else {
                    imgPaths[i] = makeRealPath(path);
                }
            }

            if (imgPaths.length > 0) {
                shareParams.setShareType(Platform.SHARE_IMAGE);
                String path = imgPaths[0];
                if (path.startsWith("http")) {
                    shareParams.setImageUrl(path);
                } else {
                    shareParams.setImagePath(path);
                }
            }
        }

        if (!uzContext.isNull("url") && !TextUtils.isEmpty(uzContext.optString("url"))) {
            shareParams.setUrl(uzContext.optString("url"));
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
        }

        // An unknown target gives a null platform name here, and no platform: the share fails.
        Platform plat = ShareSDK.getPlatform(mContext, platformMap.get(target));
        if (plat == null) {
            callback(uzContext, false, SHARE_FAILED);
            return;
        }

        // removeAccount runs before the listener is set and the share is sent, clearing whatever
        // account the platform holds.
        plat.SSOSetting(false);
        plat.removeAccount();
        // Outcomes map as in jsmethod_share: completion goes to success with status true, an error
        // to code 0 and a cancel to code 1.
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                callback(uzContext, false, SHARE_FAILED);
                Log.i("devlog", "callback " + throwable.getMessage());
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                callback(uzContext, true);

            }

            @Override
            public void onCancel(Platform platform, int i) {
                callback(uzContext, false, USER_CANCEL);
            }
        });

        plat.share(shareParams);
    }

    //登录
    public void jsmethod_login(final UZModuleContext uzContext) {
        // Registers credentials for the key in name the same way jsmethod_shareTo does, then
        // passes the mapped platform name to auth.
        String ShareSdk_AppKey = getFeatureValue("mobShare", "android_api_key");
        if (TextUtils.isEmpty(ShareSdk_AppKey)) {
            callback(uzContext, false);
            return;
        }
        ShareSDK.initSDK(mContext, ShareSdk_AppKey);
        // name takes platformMap keys such as sinaWb, not ShareSDK platform names.
        String name = uzContext.optString("name");
        String apiKey = "mobShare" + "_" + name + "_apiKey";
        String secretKey = "mobShare" + "_" + name + "_apiSecret";
        String registUrl = "mobShare" + "_" + name + "_registUrl";
        HashMap hashMap = new HashMap();
        if (isUseConsumerKey(name)) {
            hashMap.put("ConsumerKey", getSecureValue(apiKey));
        } else if (isUseAppId(name)) {
            hashMap.put("AppId", getSecureValue(apiKey));
        } else {
            hashMap.put("AppKey", getSecureValue(apiKey));
        }
        if (isUseConsumerSecret(name)) {
            hashMap.put("ConsumerSecret", getSecureValue(secretKey));
        } else {
            hashMap.put("AppSecret", getSecureValue(secretKey));
        }
        if (isUseCallbackUrl(name)) {
            hashMap.put("CallbackUrl", getSecureValue(registUrl));
        } else {
            hashMap.put("RedirectUrl", getSecureValue(registUrl));
        }
        hashMap.put("Enable", "true");
        hashMap.put("ShareByAppClient", "true");
        ShareSDK.setPlatformDevInfo(platformMap.get(name), hashMap);
        auth(uzContext, platformMap.get(name));
    }


    //授权
    public void auth(final UZModuleContext uzContext, String platformName) {
        final Platform plat = ShareSDK.getPlatform(platformName);
        if (plat == null) {
            authFailedCallback(uzContext, SHARE_FAILED, "unknown platform");
            return;
        }

        // On error and on cancel, the platform action code i is passed as the code rather than the
        // module's 0 and 1 constants, so login callers see ShareSDK's own codes.
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                throwable.printStackTrace();
                authFailedCallback(uzContext, i, throwable.getMessage());
                //失败
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // exportData is called before the reads. The token, user id, name and icon are
                // then read from the platform's db and passed on in the argument order uid, icon,
                // nickname, token.
                platform.getDb().exportData();
                String token = plat.getDb().getToken();
                String userId = plat.getDb().getUserId();
                String userName = plat.getDb().getUserName();
                String userIcon = plat.getDb().getUserIcon();

                authSuccessCallback(uzContext, userId, userIcon, userName, token);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                authFailedCallback(uzContext, i, "user canceled");
            }
        });

        // showUser(null) starts the request. Results arrive only through the listener set above,
        // so the listener has to be set first.
        plat.showUser(null);
    }


    /**
     * Sends {status:true, uid, icon, nickname, token} to success. If a put throws, the exception
     * is only printed and no callback is sent.
     */
    public void authSuccessCallback(UZModuleContext uzContext, String uid, String icon, String nickname, String token) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", true);
            jsonObject.put("uid", uid);
            jsonObject.put("icon", icon);
            jsonObject.put("nickname", nickname);
            jsonObject.put("token", token);
            uzContext.success(jsonObject, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends {status:false} as the result and {code, msg} as the error detail through error. The
     * error is sent even if a put throws, carrying whatever fields were added.
     */
    public void authFailedCallback(UZModuleContext uzContext, int code, String msg) {
        JSONObject jsonObject = new JSONObject();
        JSONObject detailObject = new JSONObject();
        try {
            jsonObject.put("status", false);
            detailObject.put("code", code);
            detailObject.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        uzContext.error(jsonObject, detailObject, false);
    }

    /**
     * Always reports through error, whatever isSuccess holds, with {status} as the result and
     * {code} as the detail. The share listeners' error and cancel paths and the unknown-platform
     * case use this overload.
     */
    public void callback(UZModuleContext moduleContext, boolean isSuccess, int code) {
        JSONObject ret = new JSONObject();
        JSONObject err = new JSONObject();

        try {
            ret.put("status", isSuccess);
            err.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        moduleContext.error(ret, err, false);
    }

    /**
     * Always reports through success with only {status}. It carries completed shares and also the
     * status false sent when the app key is missing.
     */
    public void callback(UZModuleContext moduleContext, boolean isSuccess) {
        JSONObject ret = new JSONObject();

        try {
            ret.put("status", isSuccess);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        moduleContext.success(ret, false);
    }

    /**
     * Lists the keys whose apiKey is sent as AppId. The list is rebuilt on every call, and
     * contains is an exact, case-sensitive match, so qzone would not match qZone.
     */
    public boolean isUseAppId(String attr) {
        List list = new ArrayList();
        list.add("qZone");
        list.add("wxTimeline");
        list.add("wxSession");
        list.add("wxFav");
        list.add("qq");
        list.add("weChat");
        list.add("renRen");
        list.add("Alipay");
        return list.contains(attr);
    }

    /**
     * Every call site checks isUseConsumerKey before isUseAppId. The two lists share no entry, so
     * that order does not change the result.
     */
    public boolean isUseConsumerKey(String attr) {
        List list = new ArrayList();
        list.add("facebook");
        list.add("twitter");
        return list.contains(attr);
    }

    /**
     * Holds the same entries as isUseConsumerKey, so facebook and twitter get both ConsumerKey and
     * ConsumerSecret.
     */
    public boolean isUseConsumerSecret(String attr) {
        List list = new ArrayList();
        list.add("facebook");
        list.add("twitter");
        return list.contains(attr);
    }

    /**
     * Only twitter gets CallbackUrl; every other key gets RedirectUrl, filled from the same
     * registUrl secure value.
     */
    public boolean isUseCallbackUrl(String attr) {
        List list = new ArrayList();
        list.add("twitter");
        return list.contains(attr);
    }

}
