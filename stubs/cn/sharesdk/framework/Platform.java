// Stand-in for ShareSDK's Platform. No share app is reachable from this host: a share is reported
// to the listener as done, and a sign-in answers for the user named by the system property
// "sharesdk.<platform>.user" (e.g. sharesdk.wechat.user, taken as the openid) or is cancelled.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Locale;

public class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    private static final int ACTION_USER_INFO = 8;
    private static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public PlatformActionListener getPlatformActionListener() {
        return listener;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * The listener hears onComplete at once, on the calling thread and with an empty result map,
     * whatever the params. ShareSDK itself answers later from its own thread, after the share app
     * returns.
     */
    public void share(ShareParams params) {
        if (listener != null) listener.onComplete(this, ACTION_SHARE, new HashMap<>());
    }

    public void showUser(String account) {
        if (listener == null) return;
        String user = System.getProperty("sharesdk." + name.toLowerCase(Locale.ROOT) + ".user");
        if (user == null) {
            listener.onCancel(this, ACTION_USER_INFO);
            return;
        }
        HashMap<String, Object> res = new HashMap<>();
        res.put("openid", user);
        res.put("nickname", user);
        res.put("headimgurl", "");
        listener.onComplete(this, ACTION_USER_INFO, res);
    }

    public static class ShareParams {
        private String title, text, url, imageUrl;
        private Bitmap imageData;
        private int shareType;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
        public String getImageUrl() { return imageUrl; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public Bitmap getImageData() { return imageData; }
        public void setImageData(Bitmap imageData) { this.imageData = imageData; }
        public int getShareType() { return shareType; }
        public void setShareType(int shareType) { this.shareType = shareType; }
    }
}
