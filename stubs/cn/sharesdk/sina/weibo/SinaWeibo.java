// Stand-in for a ShareSDK platform class: only the name that the module registers it under.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
