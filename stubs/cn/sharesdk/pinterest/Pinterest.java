// Stand-in for a ShareSDK platform class: only the name that the module registers it under.
package cn.sharesdk.pinterest;

public class Pinterest {
    public static final String NAME = "Pinterest";
}
