// Stand-in for Paystack Android SDK (not served under the R8 names the tree calls): co.paystack.android.ui.AddressVerificationActivity
// with its R8 members (h = loadStates, i = submit, _access$get...$p = field getters). Its form attaches the pieces a, c, f, g;
// the states of a country come from a small table (no Paystack server).
package co.paystack.android.ui;

import android.app.Activity;
import android.widget.ListPopupWindow;
import android.widget.LinearLayout;
import android.widget.Button;
import android.widget.ArrayAdapter;
import android.os.Bundle;
import android.widget.EditText;

import co.paystack.android.model.AvsState;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

public class AddressVerificationActivity extends Activity {
    public EditText etStreet;
    public EditText etCity;
    public EditText etZipCode;
    public AvsState selectedState;
    public final List<AvsState> states = new ArrayList<>();
    public AddressHolder.Address address;
    public Button stateButton;
    public Button submitButton;
    public ListPopupWindow statePopup;
    private ArrayAdapter<AvsState> stateAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String countryCode = getIntent().hasExtra("countryCode") ? getIntent().getStringExtra("countryCode") : "US";
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        etStreet = new EditText(this);
        etCity = new EditText(this);
        etZipCode = new EditText(this);
        Button countryButton = new Button(this);
        countryButton.setText(countryCode);
        countryButton.setOnClickListener(new f(this, countryCode));
        stateButton = new Button(this);
        stateAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, states);
        statePopup = new ListPopupWindow(this);
        statePopup.setAnchorView(stateButton);
        statePopup.setAdapter(stateAdapter);
        statePopup.setOnItemClickListener(new c(position -> {
            selectedState = states.get((Integer) position);
            stateButton.setText(selectedState.getName());
            return Unit.INSTANCE;
        }, statePopup));
        stateButton.setOnClickListener(new a(statePopup));
        submitButton = new Button(this);
        submitButton.setOnClickListener(new g(this));
        form.addView(etStreet);
        form.addView(etCity);
        form.addView(etZipCode);
        form.addView(countryButton);
        form.addView(stateButton);
        form.addView(submitButton);
        setContentView(form);
        h(countryCode);
    }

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

    /** loadStates(countryCode): the states of the country, from the stand-in's table. */
    public void h(String countryCode) {
        states.clear();
        selectedState = null;
        if ("US".equals(countryCode)) {
            states.add(new AvsState("California", "CA"));
            states.add(new AvsState("New York", "NY"));
        }
        if (stateAdapter != null)
            stateAdapter.notifyDataSetChanged();
    }

    /** submit(address): hands the address back and closes. */
    public void i(AddressHolder.Address address) {
        this.address = address;
        setResult(RESULT_OK);
        finish();
    }
}
