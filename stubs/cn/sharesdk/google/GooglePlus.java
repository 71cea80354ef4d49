// Stand-in for a ShareSDK platform class: only the name that the module registers it under.
package cn.sharesdk.google;

public class GooglePlus {
    public static final String NAME = "GooglePlus";
}
