// Stand-in for the Aliyun player's VidAuth source: a video id and its play auth.
package com.aliyun.player.source;

public class VidAuth {
    private String vid;
    private String playAuth;

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }
}
