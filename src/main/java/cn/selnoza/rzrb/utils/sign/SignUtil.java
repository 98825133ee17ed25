package cn.selnoza.rzrb.utils.sign;

import cn.selnoza.rzrb.utils.Sha1Utils;

public class SignUtil {

    /**
     * SHA-1 (lower-case hex) of the time followed by the app key.
     */
    public static String sign(String time) {
        return Sha1Utils.encryptToSHA(time + Sha1Utils.getSecurityAppKey());
    }
}
