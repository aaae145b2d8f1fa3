package com.dorrotix.main.upload;

/**
 * Settings of the VOD upload client that the goods screens read.
 */
public class MultiUploadActivity {
    public static final String VOD_REGION = "cn-shanghai";
    public static final boolean VOD_RECORD_UPLOAD_PROGRESS_ENABLED = true;
}
