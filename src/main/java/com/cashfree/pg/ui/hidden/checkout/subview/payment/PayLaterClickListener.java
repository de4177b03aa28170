/*
 * Click listener for the pay later section, choosing its role by type. Type 0 handles the pay
 * button, type 1 opens or closes the section, and any other type selects a provider card.
 * Selecting a card tags the pay button with that provider's PaymentOption. Pressing pay logs an
 * analytics event and, when the phone field's text is non-null, sends payment initiation data
 * built from the tagged option, the phone number and the save-method flag.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.ui.hidden.checkout.CheckoutAnalyticsMap;
import com.cashfree.pg.ui.hidden.utils.PayLaterImageUrl;
import com.google.android.material.card.MaterialCardView;

public final class PayLaterClickListener implements View.OnClickListener {
    public final int type;
    public final PayLaterView payLaterView;

    public PayLaterClickListener(PayLaterView payLaterView, int type) {
        this.type = type;
        this.payLaterView = payLaterView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // This tag is the PaymentOption placed on the pay button by the card-selection
                // branch below.
                PaymentOption paymentOption = (PaymentOption) view.getTag();
                UserEvents userEvents = UserEvents.cfevent_payment_method_select;
                CheckoutAnalyticsMap checkoutAnalyticsMap = new CheckoutAnalyticsMap();
                checkoutAnalyticsMap.put("payment_mode", PaymentMode.PAY_LATER.name());
                checkoutAnalyticsMap.put("payment_method", paymentOption.getDisplay());
                // The event is logged before the phone check, so it is recorded even when the
                // attempt ends in the error branch.
                AnalyticsUtil.addEvent(userEvents, checkoutAnalyticsMap);
                AppCompatEditText phoneInput = payLaterView.phoneInput;
                if (phoneInput.getText() != null) {
                    // The number is sent as typed; its length is not checked in this branch.
                    String phoneNumber = phoneInput.getText().toString();
                    // The option's nick is used both as the key for the image URL and as the id.
                    String urlFromKey = PayLaterImageUrl.getUrlFromKey(paymentOption.getNick());
                    PaymentInitiationData paymentInitiationData = new PaymentInitiationData(PaymentMode.PAY_LATER);
                    paymentInitiationData.setId(paymentOption.getNick());
                    paymentInitiationData.setName(paymentOption.getSanitizedName());
                    paymentInitiationData.setPhoneNo(phoneNumber);
                    paymentInitiationData.setCode(paymentOption.getCode());
                    paymentInitiationData.setImageURL(urlFromKey);
                    paymentInitiationData.setSaveMethod(payLaterView.saveMethod);
                    payLaterView.viewEvents.onPayLaterPayClick(paymentInitiationData);
                } else {
                    payLaterView.phoneInputLayout.setError("Please Enter a valid phone no.");
                    payLaterView.phoneInputLayout.setErrorEnabled(true);
                }
                return;
            }
            case 1: {
                // Clears the selection and toggles the section open or closed
                payLaterView.setSelectedOption(null);
                if (payLaterView.isOpen) {
                    payLaterView.contentView.setVisibility(View.GONE);
                    payLaterView.isOpen = false;
                    payLaterView.arrowView.close();
                    payLaterView.viewEvents.onClose(PaymentMode.PAY_LATER);
                    return;
                }
                payLaterView.contentView.setVisibility(View.VISIBLE);
                payLaterView.isOpen = true;
                payLaterView.arrowView.open();
                payLaterView.viewEvents.onOpen(PaymentMode.PAY_LATER);
                return;
            }
            default: {
                // The tapped card's tag is its PaymentOption, and it becomes both the selection
                // and the pay button's tag.
                payLaterView.setSelectedOption((PaymentOption) view.getTag());
                ((MaterialCardView) view).setStrokeColor(Color.parseColor(payLaterView.theme.getNavigationBarBackgroundColor()));
                // The card outline takes the theme's navigation bar color. Any earlier phone error
                // is cleared when a new provider is chosen.
                payLaterView.phoneInputLayout.setErrorEnabled(false);
                payLaterView.payButton.setTag(view.getTag());
                AppCompatEditText phoneInput = payLaterView.phoneInput;
                // Pay is enabled only once a 10-digit phone number is entered
                if (phoneInput.getText() != null) {
                    // Only the length is compared. For example, "9876543210" (10 characters)
                    // enables pay, while "98765" disables it.
                    payLaterView.payButton.setEnabled(phoneInput.getText().toString().length() == 10);
                    return;
                } else {
                    payLaterView.payButton.setEnabled(false);
                    return;
                }
            }
        }
    }
}
