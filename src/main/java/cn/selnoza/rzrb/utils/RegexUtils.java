package cn.selnoza.rzrb.utils;

import java.util.regex.Pattern;

public class RegexUtils {

    /** A mainland mobile number: 11 digits starting 13 to 19. */
    public static boolean checkMobile(String s) {
        return s != null && Pattern.matches("^1[3-9]\\d{9}$", s);
    }

    /** 6 to 16 characters without spaces. */
    public static boolean checkPassWord(String s) {
        return s != null && Pattern.matches("^\\S{6,16}$", s);
    }

    /** Anything but blank. */
    public static boolean checkName(String s) {
        return s != null && s.trim().length() > 0;
    }

    /** An 18-character resident ID: area, birth date 18xx to 20xx, sequence, digit or X. */
    public static boolean checkIdCard(String s) {
        return s != null && Pattern.matches("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]$", s);
    }
}
