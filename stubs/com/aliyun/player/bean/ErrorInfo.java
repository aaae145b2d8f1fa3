// Stand-in for the Aliyun player's ErrorInfo (the stand-in player reports none).
package com.aliyun.player.bean;

public class ErrorInfo {
}
