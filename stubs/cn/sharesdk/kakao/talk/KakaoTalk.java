// Stand-in for a ShareSDK platform class: only the name that the module registers it under.
package cn.sharesdk.kakao.talk;

public class KakaoTalk {
    public static final String NAME = "KakaoTalk";
}
