package miaoyongjun.autil.utils;

import java.util.regex.Pattern;

/**
 * Stand-in for AUtils VerificationUtils: mainland China mobile numbers (11 digits, 1 then 3-9).
 */
public class VerificationUtils {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean matcherPhoneNum(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
