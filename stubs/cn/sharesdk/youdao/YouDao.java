// Stand-in for a ShareSDK platform class: only the name that the module registers it under.
package cn.sharesdk.youdao;

public class YouDao {
    public static final String NAME = "YouDao";
}
