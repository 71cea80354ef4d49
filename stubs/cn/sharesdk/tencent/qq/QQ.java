// Stand-in for a ShareSDK platform class: only the name that the module registers it under.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
