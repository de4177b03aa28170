// Stand-in for Paystack Android SDK (not served under the R8 names the tree calls): co.paystack.android.ui.AddressVerificationActivity
// with its R8 members (h = loadStates, i = submit, _access$get...$p = field getters). Loads no states (no Paystack server).
package co.paystack.android.ui;

import android.app.Activity;
import android.widget.EditText;

import co.paystack.android.model.AvsState;

import java.util.ArrayList;
import java.util.List;

public class AddressVerificationActivity extends Activity {
    public EditText etStreet;
    public EditText etCity;
    public EditText etZipCode;
    public AvsState selectedState;
    public final List<AvsState> states = new ArrayList<>();
    public AddressHolder.Address address;

    public static EditText _access$getEtStreet$p(AddressVerificationActivity activity) {
        return activity.etStreet;
    }

    public static EditText _access$getEtCity$p(AddressVerificationActivity activity) {
        return activity.etCity;
    }

    public static EditText _access$getEtZipCode$p(AddressVerificationActivity activity) {
        return activity.etZipCode;
    }

    public static AvsState _access$getSelectedState$p(AddressVerificationActivity activity) {
        return activity.selectedState;
    }

    /** loadStates(countryCode): the stand-in has no list of states to fetch. */
    public void h(String countryCode) {
        states.clear();
        selectedState = null;
    }

    /** submit(address): hands the address back and closes. */
    public void i(AddressHolder.Address address) {
        this.address = address;
        setResult(RESULT_OK);
        finish();
    }
}
