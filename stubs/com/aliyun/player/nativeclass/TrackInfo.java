// Stand-in for the Aliyun player's TrackInfo (the stand-in player has no tracks).
package com.aliyun.player.nativeclass;

public class TrackInfo {
}
