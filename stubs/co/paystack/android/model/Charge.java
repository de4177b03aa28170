// Stand-in for Paystack Android SDK (not served): co.paystack.android.model.Charge, what a card charge carries.
package co.paystack.android.model;

public class Charge {
    private Card card;
    private int amount;
    private String email;

    public Card getCard() {
        return card;
    }

    public void setCard(Card card) {
        this.card = card;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
