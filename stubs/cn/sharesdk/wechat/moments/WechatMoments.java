// Stand-in for a ShareSDK platform class: only the name that the module registers it under.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
