// Stand-in for a ShareSDK platform class: only the name that the module registers it under.
package cn.sharesdk.renren;

public class Renren {
    public static final String NAME = "Renren";
}
