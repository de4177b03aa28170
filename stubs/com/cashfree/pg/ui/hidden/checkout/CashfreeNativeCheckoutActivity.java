// Stand-in for the Cashfree PG SDK (not served): CashfreeNativeCheckoutActivity, the SDK's native checkout screen.
// It builds the toolbar and the card, net-banking, pay-later, UPI and EMI sections, the quick checkout and the bottom sheets through
// the SDK's pieces (ProfileAndUpiCallback, PaymentLaunchTask, CheckoutStateTask, the section listeners); no payment is made: every
// payment fails, back cancels. A method paid with "save" checked is offered by the next checkout's quick checkout.
// Results go to the merchant through CFNativeCallbackEventBus.
package com.cashfree.pg.ui.hidden.checkout;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.exception.CFException;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.ui.hidden.checkout.adapter.AdapterClickListener;
import com.cashfree.pg.core.api.utils.CFUPIUtil;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.hidden.network.response.models.config.EmiOption;
import com.cashfree.pg.core.hidden.network.response.models.config.MerchantInfo;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.hidden.network.response.models.config.EmiDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentModes;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.core.hidden.network.response.models.config.Scheme;
import com.cashfree.pg.core.hidden.utils.CFPaymentModes;
import com.cashfree.pg.ui.hidden.checkout.adapter.EMISupportedBankAdapter;
import com.cashfree.pg.ui.hidden.checkout.dialog.NBAppsBottomSheetDialog;
import com.cashfree.pg.ui.hidden.checkout.dialog.QuickCheckoutBottomSheetDialog;
import com.cashfree.pg.ui.hidden.checkout.dialog.UPIAppsBottomSheetDialog;
import com.cashfree.pg.ui.hidden.checkout.subview.ArrowView;
import com.cashfree.pg.ui.hidden.checkout.subview.ToolbarView;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.CardClickListener;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.CardFieldWatcher;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.CardFocusListener;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.CardNumberWatcher;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.CardView;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.CheckedChangeListener;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.EMIView;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.MultiActionClickListener;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.NetBankingClickListener;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.NetBankingView;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.PayLaterClickListener;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.PayLaterView;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.SectionView;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.UPIView;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.UpiEditorActionListener;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.PaymentView;
import com.cashfree.pg.ui.hidden.persistence.CFUIPersistence;
import com.dorvedor.onlinecasino.ui.activities.ProfileAndUpiCallback;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.cashfree.pg.ui.hidden.dao.QuickCheckoutDAO;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CashfreeNativeCheckoutActivity extends AppCompatActivity implements QuickCheckoutDAO.QuickCheckoutListener {
    /** The stand-in's banks and pay-later providers. */
    private static final List<PaymentOption> BANKS = Arrays.asList(new PaymentOption("Stand-in Bank", "standin", "Stand-in Bank", 3021),
            new PaymentOption("Zeta Bank", "zeta", "Zeta Bank", 3044), new PaymentOption("Axis Bank", "axis", "Axis Bank", 3003));
    /**
     * The pay-later providers are a fixed list here, the same for every order. The Cashfree
     * checkout instead shows the options that come with the order's payment configuration.
     */
    private static final List<PaymentOption> PAY_LATER = Arrays.asList(new PaymentOption("Simpl", "simpl", "Simpl", 4501),
            new PaymentOption("LazyPay", "lazypay", "LazyPay", 4502));
    /** The thread the quick checkout data is loaded on. */
    private static final ExecutorService DAO_THREAD = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "quick-checkout");
        thread.setDaemon(true);
        return thread;
    });

    /** Whether quick checkout is offered. */
    public boolean i0;
    public QuickCheckoutDAO Q;
    public CFSession session;
    public PaymentInitiationData paymentInitiationData;
    public EMIView.EMIPaymentObject emiPayment;
    public View overlayView;
    public boolean isVerified;
    public ToolbarView toolbarView;
    /** The UPI QR code last fetched for the order. */
    public String qrCode;
    public LinearLayout sections;
    public CheckoutCoreCallbacks coreCallbacks;
    public CardView cardView;
    public NetBankingView netBankingView;
    public PayLaterView payLaterView;
    public UPIView upiView;
    public RecyclerView emiBanks;

    /** Extras: order_id, payment_session_id, the section names in "modes" (default CARD), quick_checkout (default true). */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        toolbarView = new ToolbarView(this);
        sections = new LinearLayout(this);
        sections.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(sections);
        overlayView = new View(this);
        root.addView(toolbarView);
        root.addView(scroll);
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
        i0 = getIntent().getBooleanExtra("quick_checkout", true);
        Q = new QuickCheckoutDAO(session.getEnvironment(), DAO_THREAD);
        List<CFPaymentModes> modes = new ArrayList<>();
        ArrayList<String> names = getIntent().getStringArrayListExtra("modes");
        for (String name : names == null ? Collections.singletonList("CARD") : names) {
            modes.add(CFPaymentModes.valueOf(name));
        }
        // The SDK looks up the UPI apps first; its callback asks for quick checkout and builds the screen.
        CFUPIUtil.getInstalledUPIApps(this, new ProfileAndUpiCallback(this, modes, new PaymentModes(), new OrderDetails(),
                new MerchantInfo(), null, 0));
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
        // The reply is always the fixed payment_failed code built above, whatever the user entered
        // or chose. The Cashfree checkout instead reports the result of the payment that the
        // gateway processed.
        coreCallbacks.onPaymentFailure(CFUtil.getResponseFromError(failed), session.getOrderId());
    }

    /** A method paid with "save" checked is kept for quick checkout. */
    private void pay(PaymentInitiationData data) {
        paymentInitiationData = data;
        if (data.isSaveMethod()) {
            CFUIPersistence.getInstance().setQuickCheckoutData(session.getEnvironment(), new QuickCheckout(Collections.singletonList(data)));
        }
        payUnpaid();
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
        pay(data);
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
        switch (mode) {
            case NB:
                return addNetBanking(orderDetails);
            case PAY_LATER:
                return addPayLater();
            case UPI:
                addUpi(upiApps);
                return null;
            case EMI:
                addEmi();
                return null;
            case CARD:
                return addCard();
            default:
                return null;
        }
    }

    /** Header (toggled by the given listener), arrow and folded content of a section. */
    private LinearLayout section(SectionView view, String title, View.OnClickListener toggle) {
        TextView header = new TextView(this);
        header.setText(title);
        header.setOnClickListener(toggle);
        ImageView arrow = new ImageView(this);
        view.arrowView = new ArrowView(arrow);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setVisibility(View.GONE);
        view.contentView = content;
        view.theme = new CFTheme();
        view.payButton = new MaterialButton(this);
        view.payButton.setEnabled(false);
        sections.addView(header);
        sections.addView(arrow);
        sections.addView(content);
        return content;
    }

    private PaymentView addCard() {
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
        LinearLayout content = section(card, "Card", new CardClickListener(card, 1));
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
        content.addView(card.payButton);
        card.payButton.setOnClickListener(new CardClickListener(card, 0));
        card.cardNumberInput.addTextChangedListener(new CardNumberWatcher(card));
        card.expiryInput.addTextChangedListener(new CardFieldWatcher(card, 0));
        card.cvvInput.addTextChangedListener(new CardFieldWatcher(card, 1));
        card.cardNumberInput.setOnFocusChangeListener(new CardFocusListener(card, 0));
        card.expiryInput.setOnFocusChangeListener(new CardFocusListener(card, 1));
        card.cvvInput.setOnFocusChangeListener(new CardFocusListener(card, 2));
        cardView = card;
        return card;
    }

    /** A tile per bank (MultiActionClickListener 0), save, pay (NetBankingClickListener 0) and "more banks" (the bottom sheet). */
    private PaymentView addNetBanking(OrderDetails orderDetails) {
        NetBankingView nb = new NetBankingView();
        nb.viewEvents = new NetBankingView.NBViewEvents() {
            public void onNBPayClick(PaymentInitiationData data) {
                pay(data);
            }

            public void onShowMoreNBClick(ArrayList paymentOptions, OrderDetails details) {
                new NBAppsBottomSheetDialog(CashfreeNativeCheckoutActivity.this, paymentOptions, new NetBankingClickListener(nb, 0)).show();
            }

            public void onOpen(PaymentMode paymentMode) {
            }

            public void onClose(PaymentMode paymentMode) {
            }
        };
        nb.showMoreData = orderDetails;
        nb.paymentOptions = BANKS;
        LinearLayout content = section(nb, "Net Banking", new NetBankingClickListener(nb, 2));
        for (PaymentOption bank : BANKS.subList(0, 2)) {
            MaterialCardView tile = tile(bank, content);
            tile.setOnClickListener(new MultiActionClickListener(0, nb,
                    new NetBankingView.NBPayObject(bank.getCode(), null, bank.getSanitizedName()), tile, bank));
        }
        MaterialButton more = new MaterialButton(this);
        more.setOnClickListener(new NetBankingClickListener(nb, 1));
        content.addView(more);
        save(content).setOnCheckedChangeListener(new CheckedChangeListener(nb, 0));
        content.addView(nb.payButton);
        nb.payButton.setOnClickListener(new NetBankingClickListener(nb, 0));
        netBankingView = nb;
        return nb;
    }

    /** A tile per provider (PayLaterClickListener 2), the phone number, save and pay (PayLaterClickListener 0). */
    private PaymentView addPayLater() {
        PayLaterView payLater = new PayLaterView();
        payLater.viewEvents = new PayLaterView.PayLaterViewEvents() {
            public void onPayLaterPayClick(PaymentInitiationData data) {
                pay(data);
            }

            public void onOpen(PaymentMode paymentMode) {
            }

            public void onClose(PaymentMode paymentMode) {
            }
        };
        LinearLayout content = section(payLater, "Pay Later", new PayLaterClickListener(payLater, 1));
        for (PaymentOption provider : PAY_LATER) {
            tile(provider, content).setOnClickListener(new PayLaterClickListener(payLater, 2));
        }
        payLater.phoneInputLayout = new TextInputLayout(this);
        payLater.phoneInput = field(payLater.phoneInputLayout, content);
        payLater.phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
        save(content).setOnCheckedChangeListener(new CheckedChangeListener(payLater, 1));
        content.addView(payLater.payButton);
        payLater.payButton.setOnClickListener(new PayLaterClickListener(payLater, 0));
        payLaterView = payLater;
        return payLater;
    }

    /** The UPI id field (done on the keyboard pays through UpiEditorActionListener) and the installed apps in a bottom sheet. */
    private void addUpi(List<CFUPIApp> apps) {
        UPIView upi = new UPIView();
        upi.upiIdLayout = new TextInputLayout(this);
        upi.upiIdInput = field(upi.upiIdLayout, sections);
        upi.payButton = new MaterialButton(this);
        upi.theme = new CFTheme();
        // a tile per installed UPI app (AdapterClickListener 1 puts the chosen app on the pay button)
        for (CFUPIApp app : apps) {
            MaterialCardView tile = new MaterialCardView(this);
            TextView name = new TextView(this);
            name.setText(app.getDisplayName());
            tile.addView(name);
            tile.setOnClickListener(new AdapterClickListener(upi, app, tile, 1));
            sections.addView(tile);
        }
        upi.payClickListener = v -> {
            UPIView.UPIPayment chosen = (UPIView.UPIPayment) upi.payButton.getTag();
            PaymentInitiationData data = new PaymentInitiationData(chosen == null ? PaymentMode.UPI_COLLECT : chosen.mode);
            data.setId(chosen == null ? upi.upiIdInput.getText().toString() : chosen.id);
            data.setSaveMethod(upi.saveMethod);
            onUPIPayClick(data);
        };
        upi.payButton.setOnClickListener(upi.payClickListener);
        upi.upiIdInput.setOnEditorActionListener(new UpiEditorActionListener(upi));
        save(sections).setOnCheckedChangeListener(new CheckedChangeListener(upi, 2));
        sections.addView(upi.payButton);
        if (!apps.isEmpty()) {
            MaterialButton other = new MaterialButton(this);
            other.setText("UPI apps");
            other.setOnClickListener(v -> new UPIAppsBottomSheetDialog(this, apps, new CheckoutActionHandler(this, 1)).show());
            sections.addView(other);
        }
        upiView = upi;
    }

    /** The stand-in bank's EMI plans: bank rows, plan rows and the card form (EMISupportedBankAdapter, EMIDetailsAdapter). */
    private void addEmi() {
        TextView header = new TextView(this);
        header.setText("EMI");
        emiBanks = new RecyclerView(this);
        emiBanks.setLayoutManager(new LinearLayoutManager(this));
        EMIView.EMIViewEvents events = payment -> {
            emiPayment = payment;
            payUnpaid();
        };
        emiBanks.setAdapter(new EMISupportedBankAdapter(Collections.singletonList("Stand-in Bank"),
                Collections.singletonList(new EmiOption(Arrays.asList(new Scheme(3, 1015.0), new Scheme(6, 1030.0)))),
                new CFTheme(), events));
        sections.addView(header);
        sections.addView(emiBanks);
    }

    private MaterialCardView tile(PaymentOption option, LinearLayout content) {
        MaterialCardView tile = new MaterialCardView(this);
        TextView name = new TextView(this);
        name.setText(option.getDisplay());
        tile.addView(name);
        tile.setTag(option);
        content.addView(tile);
        return tile;
    }

    private CheckBox save(LinearLayout content) {
        CheckBox save = new CheckBox(this);
        save.setText("Save");
        content.addView(save);
        return save;
    }

    private AppCompatEditText field(TextInputLayout layout, LinearLayout content) {
        AppCompatEditText input = new AppCompatEditText(this);
        layout.addView(input);
        content.addView(layout);
        return input;
    }

    /** Quick checkout (on the DAO's thread): the saved methods in a bottom sheet, once per app run. */
    @Override
    public void onDataFetched(QuickCheckout quickCheckout, OrderDetails orderDetails, List upiApps) {
        if (quickCheckout == null) {
            return;
        }
        runOnUiThread(() -> {
            CFUIPersistence.getInstance().setQuickCheckoutShown(true);
            new QuickCheckoutBottomSheetDialog(this, quickCheckout.methods, v -> pay((PaymentInitiationData) v.getTag())).show();
        });
    }
}
