// Stand-in for ShareSDK's share panel: a plain list dialog of the platforms that have developer
// info and are not hidden; an item shares the content there.
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.ArrayList;
import java.util.HashSet;

public class OnekeyShare {
    private final Platform.ShareParams content = new Platform.ShareParams();
    private final HashSet<String> hiddenPlatforms = new HashSet<>();
    private boolean silent;
    private PlatformActionListener callback;

    public void setTitle(String title) {
        content.setTitle(title);
    }

    public void setTitleUrl(String titleUrl) {
        content.setTitleUrl(titleUrl);
    }

    public void setText(String text) {
        content.setText(text);
    }

    public void setImageUrl(String imageUrl) {
        content.setImageUrl(imageUrl);
    }

    public void setImagePath(String imagePath) {
        content.setImagePath(imagePath);
    }

    public void setUrl(String url) {
        content.setUrl(url);
    }

    /** Silent: an item shares at once, with no page to edit the content first (the only way here). */
    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void addHiddenPlatform(String name) {
        hiddenPlatforms.add(name);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(final Context context) {
        final ArrayList<String> names = new ArrayList<>(ShareSDK.getPlatformDevInfos().keySet());
        names.removeAll(hiddenPlatforms);
        new AlertDialog.Builder(context)
                .setItems(names.toArray(new String[0]), (dialog, which) -> {
                    Platform platform = ShareSDK.getPlatform(context, names.get(which));
                    platform.setPlatformActionListener(callback);
                    platform.share(content);
                })
                .setOnCancelListener(dialog -> callback.onCancel(null, Platform.ACTION_SHARE))
                .show();
    }
}
