// Stand-in for a ShareSDK platform class: only the name that the module registers it under.
package cn.sharesdk.pocket;

public class Pocket {
    public static final String NAME = "Pocket";
}
