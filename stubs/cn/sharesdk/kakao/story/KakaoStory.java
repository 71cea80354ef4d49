// Stand-in for a ShareSDK platform class: only the name that the module registers it under.
package cn.sharesdk.kakao.story;

public class KakaoStory {
    public static final String NAME = "KakaoStory";
}
