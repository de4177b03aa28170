// Stand-in for Paystack Android SDK (not served under the R8 names the tree calls): co.paystack.android.model.AvsState, a state of the address form.
package co.paystack.android.model;

public class AvsState {
    private final String name;
    private final String abbreviation;

    public AvsState(String name, String abbreviation) {
        this.name = name;
        this.abbreviation = abbreviation;
    }

    public String getName() {
        return name;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    @Override
    public String toString() {
        return name;
    }
}
