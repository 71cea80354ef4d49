// Stand-in for a ShareSDK platform class: only the name that the module registers it under.
package cn.sharesdk.kaixin;

public class KaiXin {
    public static final String NAME = "KaiXin";
}
