/*
 * Validates an 18-character Chinese resident ID number. The constructor trims the input and turns
 * a 15-digit number into 18 characters by inserting the century 19 and appending a computed check
 * character. isValid then checks the digits, the check character and the embedded birth date, and
 * caches its answer.
 */
package com.alnevio.fund.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class IdCardValidator {
    /**
     * Indexed by the weighted digit sum mod 11; a remainder of 0 gives '1' and a remainder of 2
     * gives 'X'.
     */
    private static final char[] CHECK_CODES = new char[]{'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    private static final int[] WEIGHTS = new int[]{7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final Date minDate = new Date(-2209017600000L);
    private String idNumber;
    private Boolean valid = null;
    private Date birthDate = null;

    public IdCardValidator(String idNumber) {
        if (idNumber != null) {
            idNumber = idNumber.trim();

            if (15 == idNumber.length()) {
                StringBuilder builder = new StringBuilder(18);
                builder.append(idNumber.substring(0, 6));
                builder.append("19");
                builder.append(idNumber.substring(6));
                // builder holds 17 characters at this point (6 + 2 + 9), which is exactly what
                // computeCheckCode reads.
                idNumber = builder.append(computeCheckCode(builder)).toString();
            }
        }

        this.idNumber = idNumber;
    }

    public final boolean isValid() {
        if (this.valid == null) {
            boolean valid = this.idNumber != null && 18 == this.idNumber.length();
            for (int index = 0; valid && index < 17; index++) {
                char code = this.idNumber.charAt(index);
                valid &= code >= 48 && code <= 57;
            }
            try {
                // The check character must match exactly, so a lowercase x fails.
                valid = valid && computeCheckCode(this.idNumber) == this.idNumber.charAt(17);
                // Runs even after earlier checks have failed. Any exception here, such as from a
                // null or too-short number or an unparsable date, makes the result false.
                Date date = this.getBirthDate();
                valid = valid && date.before(new Date());
                valid = valid && date.after(minDate);
                String birthDate = this.getBirthDateString();
                // SimpleDateFormat is lenient by default, so a day 31 in month 02 rolls into
                // March. The reformatted string then differs from the digits and the number is
                // rejected.
                valid = valid && birthDate.equals(newDateFormat().format(date));
            } catch (Exception e) {
                valid = false;
            }
            this.valid = valid;
        }
        return this.valid;
    }

    private Date getBirthDate() {
        if (this.birthDate == null) {
            try {
                this.birthDate = newDateFormat().parse(this.getBirthDateString());
            } catch (Exception e) {
                throw new RuntimeException("身份证的出生日期无效");
            }
        }
        // Returns a copy so callers cannot change the cached birth date.
        return new Date(this.birthDate.getTime());
    }

    private String getBirthDateString() {
        return this.idNumber.substring(6, 14);
    }

    private static SimpleDateFormat newDateFormat() {
        return new SimpleDateFormat("yyyyMMdd");
    }

    private static char computeCheckCode(CharSequence idNumber) {
        int sum = 0;
        for (int index = 0; index < 17; index++) {
            int code = idNumber.charAt(index) - 48;
            sum += code * WEIGHTS[index];
        }
        // Example: seventeen '1' digits give the weight total 100, and 100 % 11 = 1, which yields
        // '0'.
        return CHECK_CODES[sum % 11];
    }
}
