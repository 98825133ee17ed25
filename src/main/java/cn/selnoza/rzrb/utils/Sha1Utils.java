/*
 * Computes SHA-1 digests as lowercase hex and HMAC-SHA1 signatures as Base64. encryptToSHA hashes
 * the string's bytes and hands the digest to byte2hex, while hmacSha1 keys a Mac with the given
 * secret and encodes its output.
 */
package cn.selnoza.rzrb.utils;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Sha1Utils {


    /**
     * 加密
     * 1.必须使用MessageDigest类
     * 2.sha1的参数是 SHA-1
     */
    public static String encryptToSHA(String info) {
        byte[] digesta = null;
        try {
            // 得到一个SHA-1的消息摘要
            MessageDigest alga = MessageDigest.getInstance("SHA-1");
            // 添加要进行计算摘要的信息
            alga.update(info.getBytes());
            // 得到该摘要
            digesta = alga.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // 将摘要转为字符串

        String rs = byte2hex(digesta);
        return rs;

    }

    /**
     * Each byte becomes exactly two lowercase hex digits, so the result is twice the array length
     * and an empty array gives an empty string.
     */
    public static String byte2hex(byte[] b) {
        // byte to hex string
        String hs = "";
        String sTemp;
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xFF maps a negative byte into 0..255, so byte -1 prints as ff rather
            // than sign-extended ffffffff.
            sTemp = Integer.toHexString(b[i] & 0xFF);
            // toHexString drops leading zeros, so byte 10 yields a and is padded here to 0a.
            if (sTemp.length() == 1)
                hs = hs + "0" + sTemp;
            else
                hs = hs + sTemp;
        }
        return hs;

    }

    /**
     * hmac-sha1加密
     *
     * @param text 被加密内容
     * @param key  密匙
     * @return 签名
     */
    public static String hmacSha1(String text, String key) throws NoSuchAlgorithmException, InvalidKeyException {
        // 定义一个密匙对象，并指定为哈希算法为：hmac sha1 ，
        SecretKeySpec secret_key = new SecretKeySpec(key.getBytes(), "HmacSHA1");
        // 取得Mac 实例， 并使用上面的密匙初始化
        Mac Hamc_Sha1 = Mac.getInstance("HmacSHA1");
        Hamc_Sha1.init(secret_key);
        byte[] bytes = Hamc_Sha1.doFinal(text.getBytes());
        // Base64.DEFAULT wraps long output and appends a trailing newline to the signature.
        return Base64.encodeToString(bytes,android.util.Base64.DEFAULT);
    }

    public static String getSecurityAppKey() {
        return "";
    }


}
