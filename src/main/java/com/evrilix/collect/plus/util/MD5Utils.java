/*
 * Computes lowercase 32-character hexadecimal MD5 hashes of strings. One lazily created instance
 * reuses a single MessageDigest, which hash resets before each UTF-8 digest.
 */
package com.evrilix.collect.plus.util;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
    private static MD5Utils singleton;
    public static MD5Utils getInstance() {
        if (singleton == null) {
            singleton = new MD5Utils();
        }
        return singleton;
    }
    private MessageDigest messageDigest;

    private MD5Utils() {
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    public String hash(String input) {
        // Clears any partial input left from an earlier use of the shared digest.
        messageDigest.reset();
        byte[] digest;
        try {
            digest = messageDigest.digest(input.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        String hash = toHex(digest);
        // BigInteger drops leading zero digits, so a digest beginning with 0x0a yields 31
        // characters and one prepended "0" restores 32.
        while (32 - hash.length() > 0) 
            hash = "0" + hash;
        return hash;
    }

    private static String toHex(byte[] bytes) {
        // Signum 1 makes the bytes read as a positive number, so no minus sign appears.
        BigInteger bigInteger = new BigInteger(1, bytes);
        return  bigInteger.toString(16).toLowerCase();
    }
}
