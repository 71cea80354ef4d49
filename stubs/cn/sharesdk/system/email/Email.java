// Stand-in for a ShareSDK platform class: only the name that the module registers it under.
package cn.sharesdk.system.email;

public class Email {
    public static final String NAME = "Email";
}
