// Stand-in for a ShareSDK platform class: only the name that the module registers it under.
package cn.sharesdk.douban;

public class Douban {
    public static final String NAME = "Douban";
}
