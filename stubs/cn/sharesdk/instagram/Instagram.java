// Stand-in for a ShareSDK platform class: only the name that the module registers it under.
package cn.sharesdk.instagram;

public class Instagram {
    public static final String NAME = "Instagram";
}
