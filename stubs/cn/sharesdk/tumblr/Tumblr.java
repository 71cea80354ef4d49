// Stand-in for a ShareSDK platform class: only the name that the module registers it under.
package cn.sharesdk.tumblr;

public class Tumblr {
    public static final String NAME = "Tumblr";
}
