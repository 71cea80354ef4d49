// Stand-in for a ShareSDK platform class: only the name that the module registers it under.
package cn.sharesdk.wechat.favorite;

public class WechatFavorite {
    public static final String NAME = "WechatFavorite";
}
