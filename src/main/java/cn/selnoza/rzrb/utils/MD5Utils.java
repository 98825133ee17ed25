/*
 * Hashes a string's UTF-8 bytes with MD5 and writes the 16-byte digest out as hex text.
 */
package cn.selnoza.rzrb.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    /**
     * 32 lower-case hex characters, e.g. "123456" gives "e10adc3949ba59abbe56e057f20f883e".
     */
    public static String getMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xFF turns the signed byte into 0 to 255, so a byte of -1 prints as
                // "ff". The %02x format pads with zeros, so every byte takes exactly two
                // characters.
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
