/*
 * Hashes text to an upper-case hex MD5 string.
 */
package com.dorrotix.base.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    /**
     * The MD5 digest of the UTF-8 text as 32 upper-case hex digits.
     */
    public static String encryptToUpperCase(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02X on a Byte prints it as unsigned, so -1 gives "FF" and each of the 16 digest
                // bytes always adds two characters, 32 in all.
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // The Java platform must provide MD5, so this branch is not expected to run; it is
            // rethrown unchecked so that callers need no catch.
            throw new IllegalStateException(e);
        }
    }
}
