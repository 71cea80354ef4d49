// Stand-in for a ShareSDK platform class: only the name that the module registers it under.
package cn.sharesdk.facebook;

public class Facebook {
    public static final String NAME = "Facebook";
}
