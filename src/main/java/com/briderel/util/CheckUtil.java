/*
 * Static checks of the 18-character identity number, of mobile numbers and of text lengths, plus a
 * set of checked lottery keys held by the injected singleton instance.
 */
package com.briderel.util;

import com.google.inject.Singleton;

import java.util.HashSet;
import java.util.Set;

/** Checks of identity-card and mobile numbers, and the "checked" marks of the hall's lottery rows. */
@Singleton
public class CheckUtil {
    private final Set<String> checkedLotteries = new HashSet<String>();

    /** Forgets the checked mark of a lottery row. */
    public void clearCheck(String lotteryKey) {
        // Removing a key that is absent does nothing.
        checkedLotteries.remove(lotteryKey);
    }

    /**
     * These are the weights of the first 17 digits in the check sum. CHECK_CODES maps sum % 11 to
     * the expected last character.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10x98765432";

    /**
     * "YES" when the 18-character identity number is valid (digits, a real birth date, the check
     * character); otherwise the message to show.
     */
    public static String checkIdCard(String idCard) {
        // The pattern needs 17 digits and then a digit, x or X; a null fails here.
        if (idCard == null || !idCard.matches("\\d{17}[0-9xX]")) {
            return "身份证号码格式不正确";
        }
        String birth = idCard.substring(6, 14);
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing rejects a month 13 or a day 32 instead of rolling it over into the
        // next month.
        format.setLenient(false);
        try {
            // The birth date must not lie in the future, and its year must not be before 1900.
            if (format.parse(birth).after(new java.util.Date()) || Integer.parseInt(birth.substring(0, 4)) < 1900) {
                return "身份证出生日期无效";
            }
        } catch (java.text.ParseException e) {
            return "身份证出生日期无效";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // Example: a sum of 90 gives 90 % 11 = 2, which maps to 'x'; lower-casing the last
        // character lets an 'X' match too.
        if (CHECK_CODES.charAt(sum % 11) != Character.toLowerCase(idCard.charAt(17))) {
            return "身份证号码校验位不正确";
        }
        return "YES";
    }

    /** An 11-digit mobile number starting with 1. */
    public static boolean isMobileNumber(String number) {
        // Example: "12345678901" passes; 10 or 12 digits, a leading 2 or any space fails.
        return number != null && number.matches("1\\d{10}");
    }

    /** min <= length <= max. */
    public static boolean isValidLength(String text, int min, int max) {
        return text != null && text.length() >= min && text.length() <= max;
    }
}
