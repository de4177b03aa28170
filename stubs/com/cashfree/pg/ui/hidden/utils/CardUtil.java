// Stand-in for the Cashfree PG SDK (not served): CardUtil, card number and expiry helpers.
package com.cashfree.pg.ui.hidden.utils;

import java.util.Calendar;

public final class CardUtil {
    public static String getCardNumberSanitised(String number) {
        return number == null ? "" : number.replaceAll("\\D", "");
    }

    /** "MM/YY" with a real month, not before the current month. */
    public static boolean isValidDateInMMYY(String date) {
        if (date == null || !date.matches("\\d\\d/\\d\\d")) {
            return false;
        }
        int month = Integer.parseInt(date.substring(0, 2));
        int year = 2000 + Integer.parseInt(date.substring(3));
        if (month < 1 || month > 12) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        return year > thisYear || (year == thisYear && month >= now.get(Calendar.MONTH) + 1);
    }

    /** Groups the digits in fours ("4111 1111 1111 1111"), keeping the cursor after the same digit. */
    public static CardFormatResult getCardNumberFormatted(String number, int cursor) {
        String text = number == null ? "" : number;
        String digits = getCardNumberSanitised(text);
        if (digits.length() > 19) {
            digits = digits.substring(0, 19);
        }
        int digitsBeforeCursor = getCardNumberSanitised(text.substring(0, Math.max(0, Math.min(cursor, text.length())))).length();
        StringBuilder formatted = new StringBuilder();
        int newCursor = 0;
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
            if (i < digitsBeforeCursor) {
                newCursor = formatted.length();
            }
        }
        String result = formatted.toString();
        return new CardFormatResult(!result.equals(text), result, Math.min(newCursor, result.length()));
    }

    public static CardType getCardType(String number) {
        return CardType.of(getCardNumberSanitised(number));
    }

    public static final class CardFormatResult {
        private final boolean updated;
        private final String formattedNumber;
        private final int cursorPosition;

        CardFormatResult(boolean updated, String formattedNumber, int cursorPosition) {
            this.updated = updated;
            this.formattedNumber = formattedNumber;
            this.cursorPosition = cursorPosition;
        }

        public boolean isUpdated() {
            return updated;
        }

        public String getFormattedNumber() {
            return formattedNumber;
        }

        public int getCursorPosition() {
            return cursorPosition;
        }
    }
}
