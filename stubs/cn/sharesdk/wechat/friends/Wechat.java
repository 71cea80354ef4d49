// Stand-in for a ShareSDK platform class: only the name that the module registers it under.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
