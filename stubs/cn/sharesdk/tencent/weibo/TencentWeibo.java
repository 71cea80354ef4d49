// Stand-in for a ShareSDK platform class: only the name that the module registers it under.
package cn.sharesdk.tencent.weibo;

public class TencentWeibo {
    public static final String NAME = "TencentWeibo";
}
