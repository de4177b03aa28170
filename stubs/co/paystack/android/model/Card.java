// Stand-in for Paystack Android SDK (not served under the R8 names the tree calls): co.paystack.android.model.Card, the card being paid with.
package co.paystack.android.model;

public class Card {
    public String number;
    public String cvc;
    public Integer expiryMonth;
    public Integer expiryYear;

    public Card(String number, Integer expiryMonth, Integer expiryYear, String cvc) {
        this.number = number;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cvc = cvc;
    }

    /** 12-19 digits, month 1-12, a year, 3-4 digit CVC; the date is not compared with today. */
    public boolean isValid() {
        return number != null && number.matches("\\d{12,19}") && cvc != null && cvc.matches("\\d{3,4}")
                && expiryMonth != null && expiryMonth >= 1 && expiryMonth <= 12 && expiryYear != null && expiryYear > 0;
    }
}
