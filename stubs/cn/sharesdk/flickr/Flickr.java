// Stand-in for a ShareSDK platform class: only the name that the module registers it under.
package cn.sharesdk.flickr;

public class Flickr {
    public static final String NAME = "Flickr";
}
