/*
 * Click listener that gathers the address form into an AddressHolder.Address and passes it to the
 * activity's i method.
 */
package co.paystack.android.ui;

import android.view.View;

import co.paystack.android.model.AvsState;

public final class g implements View.OnClickListener {
    public final AddressVerificationActivity activity;

    public g(AddressVerificationActivity addressVerificationActivity) {
        this.activity = addressVerificationActivity;
    }

    @Override
    public final void onClick(View view) {
        AddressHolder.Address address = new AddressHolder.Address();
        AddressVerificationActivity activity = this.activity;
        // Street, city and zip code are taken as the raw text of their fields, so empty fields
        // give empty strings.
        address.setStreet(AddressVerificationActivity._access$getEtStreet$p(activity).getText().toString());
        address.setCity(AddressVerificationActivity._access$getEtCity$p(activity).getText().toString());
        address.setZipCode(AddressVerificationActivity._access$getEtZipCode$p(activity).getText().toString());
        AvsState state = AddressVerificationActivity._access$getSelectedState$p(activity);
        // If no state has been selected, the address's state is null rather than an empty name.
        address.setState(state != null ? state.getName() : null);
        activity.i(address);
    }
}
