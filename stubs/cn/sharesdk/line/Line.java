// Stand-in for a ShareSDK platform class: only the name that the module registers it under.
package cn.sharesdk.line;

public class Line {
    public static final String NAME = "Line";
}
