// Stand-in for a ShareSDK platform class: only the name that the module registers it under.
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
