// Stand-in for a ShareSDK platform class: only the name that the module registers it under.
package cn.sharesdk.evernote;

public class Evernote {
    public static final String NAME = "Evernote";
}
