// Stand-in for a ShareSDK platform class: only the name that the module registers it under.
package cn.sharesdk.twitter;

public class Twitter {
    public static final String NAME = "Twitter";
}
