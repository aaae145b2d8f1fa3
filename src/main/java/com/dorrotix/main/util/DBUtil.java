/*
 * Reads a text file from the app's assets into one UTF-8 string.
 */
package com.dorrotix.main.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads a JSON file shipped in the app's assets.
 */
public class DBUtil {
    public static String getJson(String fileName, Context context) {
        StringBuilder sb = new StringBuilder();
        // Lines are joined without their line breaks, which JSON tolerates. On an IOException,
        // such as a missing asset, whatever was read so far is returned, which is empty if opening
        // failed.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
