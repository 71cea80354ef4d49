// Stand-in for a ShareSDK platform class: only the name that the module registers it under.
package cn.sharesdk.linkedin;

public class LinkedIn {
    public static final String NAME = "LinkedIn";
}
