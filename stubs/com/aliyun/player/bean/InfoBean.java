// Stand-in for the Aliyun player's InfoBean (the stand-in player reports none).
package com.aliyun.player.bean;

public class InfoBean {
    private InfoCode code;

    public InfoCode getCode() {
        return code;
    }
}
