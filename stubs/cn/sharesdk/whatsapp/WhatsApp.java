// Stand-in for a ShareSDK platform class: only the name that the module registers it under.
package cn.sharesdk.whatsapp;

public class WhatsApp {
    public static final String NAME = "WhatsApp";
}
