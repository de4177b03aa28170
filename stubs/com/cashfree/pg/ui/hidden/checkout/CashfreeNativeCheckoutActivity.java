// Stand-in for the Cashfree PG SDK (not served): CashfreeNativeCheckoutActivity, the SDK's native checkout screen.
// It builds the toolbar and the card, net-banking and UPI sections through the SDK's pieces (PaymentLaunchTask, CheckoutStateTask, the card
// listeners); no payment is made: every payment fails, back cancels. Results go to the merchant through CFNativeCallbackEventBus.
package com.cashfree.pg.ui.hidden.checkout;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.exception.CFException;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.hidden.network.response.models.config.MerchantInfo;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.hidden.network.response.models.config.EmiDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentModes;
import com.cashfree.pg.core.hidden.utils.CFPaymentModes;
import com.cashfree.pg.ui.hidden.checkout.subview.ArrowView;
import com.cashfree.pg.ui.hidden.checkout.subview.ToolbarView;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.CardClickListener;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.CardFieldWatcher;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.CardFocusListener;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.CardNumberWatcher;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.CardView;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.NetBankingClickListener;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.NetBankingView;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.UPIView;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.UpiEditorActionListener;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.PaymentView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.cashfree.pg.ui.hidden.dao.QuickCheckoutDAO;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class CashfreeNativeCheckoutActivity extends AppCompatActivity implements QuickCheckoutDAO.QuickCheckoutListener {
    /** Whether quick checkout is offered. */
    public boolean i0;
    public QuickCheckoutDAO Q;
    public CFSession session;
    public PaymentInitiationData paymentInitiationData;
    public View overlayView;
    public boolean isVerified;
    public ToolbarView toolbarView;
    /** The UPI QR code last fetched for the order. */
    public String qrCode;
    public LinearLayout sections;
    public CheckoutCoreCallbacks coreCallbacks;
    public CardView cardView;
    public NetBankingView netBankingView;
    public UPIView upiView;

    /** Extras: order_id, payment_session_id and the section names in "modes" (default CARD). */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        toolbarView = new ToolbarView(this);
        sections = new LinearLayout(this);
        sections.setOrientation(LinearLayout.VERTICAL);
        overlayView = new View(this);
        root.addView(toolbarView);
        root.addView(sections);
        root.addView(overlayView);
        setContentView(root);
        coreCallbacks = new CheckoutCoreCallbacks(this);
        new CheckoutStateTask(this, 0).run();
        try {
            session = new CFSession.CFSessionBuilder().setOrderId(getIntent().getStringExtra("order_id"))
                    .setPaymentSessionID(getIntent().getStringExtra("payment_session_id")).build();
        } catch (CFException e) {
            sendFailure(new CFErrorResponse("invalid_session", e.getMessage()));
            return;
        }
        List<CFPaymentModes> modes = new ArrayList<>();
        ArrayList<String> names = getIntent().getStringArrayListExtra("modes");
        for (String name : names == null ? java.util.Collections.singletonList("CARD") : names) {
            modes.add(CFPaymentModes.valueOf(name));
        }
        new PaymentLaunchTask(this, new MerchantInfo(), new OrderDetails(), modes, new PaymentModes(), new ArrayList(), null).run();
        new CheckoutStateTask(this, 3).run();
    }

    @Override
    public void onBackPressed() {
        new CheckoutActionHandler(this, 0).onAction();
    }

    /** No payment is made here: the core answers that the payment failed. */
    public void payUnpaid() {
        JSONObject failed = new JSONObject();
        try {
            failed.put("code", "payment_failed");
            failed.put("message", "payment failed");
        } catch (JSONException ignored) {
        }
        coreCallbacks.onPaymentFailure(CFUtil.getResponseFromError(failed), session.getOrderId());
    }

    public void sendFailure(CFErrorResponse error) {
        new FailureEventTask(session == null ? null : session.getOrderId(), error, 0).run();
        finish();
    }

    public void hideLoader() {
        if (overlayView != null) {
            overlayView.setVisibility(View.GONE);
        }
    }

    public void onUPIPayClick(PaymentInitiationData data) {
        paymentInitiationData = data;
    }

    public void showQRCode(String code) {
        qrCode = code;
    }

    public void verifyPayment(String orderId) {
        isVerified = true;
        new VerifyEventTask(orderId, 0).run();
        finish();
    }

    /** Returns the section built for the mode, or null when there is none. */
    public PaymentView addPaymentView(OrderDetails orderDetails, CFPaymentModes mode, PaymentModes paymentModes,
                                      ArrayList upiApps, EmiDetails emiDetails) {
        if (mode == CFPaymentModes.NB) {
            return addNetBanking(orderDetails);
        }
        if (mode == CFPaymentModes.UPI) {
            addUpi();
            return null;
        }
        if (mode != CFPaymentModes.CARD) {
            return null;
        }
        CardView card = new CardView();
        card.viewEvents = new CardView.CardViewEvents() {
            public void onCardPayClick(String holderName, String number, String month, String year, String cvv) {
                payUnpaid();
            }

            public void onOpen(PaymentMode paymentMode) {
            }

            public void onClose(PaymentMode paymentMode) {
            }
        };
        TextView header = new TextView(this);
        header.setText("Card");
        ImageView arrow = new ImageView(this);
        card.arrowView = new ArrowView(arrow);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setVisibility(View.GONE);
        card.contentView = content;
        card.cardHolderLayout = new TextInputLayout(this);
        card.cardHolderInput = field(card.cardHolderLayout, content);
        card.cardNumberLayout = new TextInputLayout(this);
        card.cardNumberInput = field(card.cardNumberLayout, content);
        card.cardTypeImage = new ImageView(this);
        content.addView(card.cardTypeImage);
        card.expiryInputLayout = new TextInputLayout(this);
        card.expiryInput = field(card.expiryInputLayout, content);
        card.cvvInputLayout = new TextInputLayout(this);
        card.cvvInput = field(card.cvvInputLayout, content);
        card.cvvInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        card.payButton = new MaterialButton(this);
        card.payButton.setEnabled(false);
        content.addView(card.payButton);
        header.setOnClickListener(new CardClickListener(card, 1));
        card.payButton.setOnClickListener(new CardClickListener(card, 0));
        card.cardNumberInput.addTextChangedListener(new CardNumberWatcher(card));
        card.expiryInput.addTextChangedListener(new CardFieldWatcher(card, 0));
        card.cvvInput.addTextChangedListener(new CardFieldWatcher(card, 1));
        card.cardNumberInput.setOnFocusChangeListener(new CardFocusListener(card, 0));
        card.expiryInput.setOnFocusChangeListener(new CardFocusListener(card, 1));
        card.cvvInput.setOnFocusChangeListener(new CardFocusListener(card, 2));
        sections.addView(header);
        sections.addView(arrow);
        sections.addView(content);
        cardView = card;
        return card;
    }

    /** One bank (the stand-in's), picked by its button; pay goes through NetBankingClickListener 0. */
    private PaymentView addNetBanking(OrderDetails orderDetails) {
        NetBankingView nb = new NetBankingView();
        nb.viewEvents = new NetBankingView.NBViewEvents() {
            public void onNBPayClick(PaymentInitiationData data) {
                paymentInitiationData = data;
                payUnpaid();
            }

            public void onShowMoreNBClick(ArrayList paymentOptions, OrderDetails details) {
                nb.showMoreData = details;
            }

            public void onOpen(PaymentMode paymentMode) {
            }

            public void onClose(PaymentMode paymentMode) {
            }
        };
        nb.showMoreData = orderDetails;
        TextView header = new TextView(this);
        header.setText("Net Banking");
        ImageView arrow = new ImageView(this);
        nb.arrowView = new ArrowView(arrow);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setVisibility(View.GONE);
        nb.contentView = content;
        nb.payButton = new MaterialButton(this);
        nb.payButton.setEnabled(false);
        MaterialButton bank = new MaterialButton(this);
        bank.setText("Stand-in Bank");
        bank.setOnClickListener(v -> {
            nb.setSelectedBank(3021);
            nb.payButton.setTag(new NetBankingView.NBPayObject(3021, null, "Stand-in Bank"));
            nb.payButton.setEnabled(true);
        });
        content.addView(bank);
        content.addView(nb.payButton);
        header.setOnClickListener(new NetBankingClickListener(nb, 2));
        nb.payButton.setOnClickListener(new NetBankingClickListener(nb, 0));
        sections.addView(header);
        sections.addView(arrow);
        sections.addView(content);
        netBankingView = nb;
        return nb;
    }

    /** The UPI id field: done on the keyboard pays through UpiEditorActionListener. */
    private void addUpi() {
        UPIView upi = new UPIView();
        upi.upiIdLayout = new TextInputLayout(this);
        upi.upiIdInput = field(upi.upiIdLayout, sections);
        upi.payButton = new MaterialButton(this);
        upi.payClickListener = v -> payUnpaid();
        upi.payButton.setOnClickListener(upi.payClickListener);
        upi.upiIdInput.setOnEditorActionListener(new UpiEditorActionListener(upi));
        sections.addView(upi.payButton);
        upiView = upi;
    }

    private EditText field(TextInputLayout layout, LinearLayout content) {
        EditText input = new EditText(this);
        layout.addView(input);
        content.addView(layout);
        return input;
    }

    @Override
    public void onDataFetched(QuickCheckout quickCheckout, OrderDetails orderDetails, List upiApps) {
    }
}
