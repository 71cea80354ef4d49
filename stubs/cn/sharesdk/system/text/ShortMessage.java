// Stand-in for a ShareSDK platform class: only the name that the module registers it under.
package cn.sharesdk.system.text;

public class ShortMessage {
    public static final String NAME = "ShortMessage";
}
