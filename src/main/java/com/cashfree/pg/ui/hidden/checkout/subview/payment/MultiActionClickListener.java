/*
 * One click listener class serves four unrelated click targets, selected by type, and the classes
 * of the receiver and three generic arguments depend on that type. Type 0 selects a net banking
 * bank, highlights its card, logs a payment-method-select analytics event, and arms the pay button
 * with the bank's pay object. Types 1 and 2 act on SelectedMyContestActivity dialogs. Any other
 * type builds a challenge share message for a match and opens the system share chooser. Each cast
 * assumes the caller placed objects of the matching classes in the matching slots; a mismatch
 * throws ClassCastException.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v4.media.TextHelpers;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.dorvedor.onlinecasino.models.LudoLivematchData;
import com.dorvedor.onlinecasino.ui.activities.SelectedMyContestActivity;
import com.dorvedor.onlinecasino.ui.adapters.LudoMychallengelistAdapter;
import com.google.android.material.card.MaterialCardView;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int type;

    /**
     * The object acted on. Its class is NetBankingView for type 0, SelectedMyContestActivity for
     * types 1 and 2, and LudoMychallengelistAdapter otherwise.
     */
    public final Object receiver;

    /**
     * Type 0: the bank's pay object. Type 1: the room code input. Type 2: the dialog. Otherwise:
     * the LudoLivematchData being shared.
     */
    public final Object firstArg;

    /**
     * Type 0: the bank's card view. Type 1: the dialog. Type 2: the first string passed to
     * cancelChallenge. Otherwise: the text placed before " match!" in the share message.
     */
    public final Object secondArg;

    /**
     * Type 0: the PaymentOption. Type 1: the first argument of addRoomCode. Type 2: the second
     * argument of cancelChallenge. Otherwise: the text appended at the end of the share message.
     */
    public final Object thirdArg;

    public MultiActionClickListener(int type, Object receiver, Object firstArg, Object secondArg, Object thirdArg) {
        this.type = type;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                NetBankingView netBankingView = (NetBankingView) receiver;
                NetBankingView.NBPayObject payObject = (NetBankingView.NBPayObject) firstArg;
                // After the bank code is recorded, the tapped card's outline takes the theme's
                // navigation bar color as its selection highlight. Color.parseColor throws
                // IllegalArgumentException for a color string it cannot parse.
                netBankingView.setSelectedBank(payObject.code);
                ((MaterialCardView) secondArg).setStrokeColor(Color.parseColor(netBankingView.theme.getNavigationBarBackgroundColor()));
                UserEvents userEvents = UserEvents.cfevent_payment_method_select;
                PaymentOption paymentOption = (PaymentOption) thirdArg;
                AnalyticsMap analyticsMap = new AnalyticsMap();
                analyticsMap.put("payment_mode", PaymentMode.NET_BANKING.name());
                analyticsMap.put("payment_method", paymentOption.getDisplay());
                AnalyticsUtil.addEvent(userEvents, analyticsMap);
                View payButton = netBankingView.payButton;
                // NetBankingClickListener type 0 reads this tag back when pay is pressed, and the
                // button is enabled in this same step.
                payButton.setTag(payObject);
                payButton.setEnabled(true);
                return;
            }
            case 1: {
                SelectedMyContestActivity activity = (SelectedMyContestActivity) receiver;
                EditText roomCodeInput = (EditText) firstArg;
                // The code is rejected first if it is empty after trimming. Next, the trimmed code
                // is matched against existingRoomCode used as a pattern, so a code equal to it,
                // such as "AB12" against "AB12", is rejected.
                if (TextUtils.equals(roomCodeInput.getText().toString().trim(), "")) {
                    Toast.makeText(activity.getApplicationContext(), "Please enter room code", Toast.LENGTH_SHORT).show();
                } else if (TextHelpers.trimmedText(roomCodeInput).matches(activity.existingRoomCode)) {
                    Toast.makeText(activity.getApplicationContext(),
                            "Code already registered, Please enter diffrent code", 0).show();
                } else {
                    ((Dialog) secondArg).dismiss();
                    // This is reached only for accepted input, so on a rejection the dialog stays
                    // open and the user can correct the code.
                    String roomCode = roomCodeInput.getText().toString().trim();
                    activity.addRoomCode((String) thirdArg, roomCode);
                }
                return;
            }
            case 2: {
                SelectedMyContestActivity activity = (SelectedMyContestActivity) receiver;
                ((Dialog) firstArg).dismiss();
                // The dialog is already dismissed when cancelChallenge runs with the two string
                // arguments.
                activity.cancelChallenge((String) secondArg, (String) thirdArg);
                return;
            }
            default: {
                LudoMychallengelistAdapter adapter = (LudoMychallengelistAdapter) receiver;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                String shareText;
                // If withPassword contains "1", the private-contest text is used, which adds the
                // match ID and password lines.
                if (((LudoLivematchData) firstArg).getWithPassword().contains("1")) {
                    StringBuilder builder = new StringBuilder("I have challenged you to a ");
                    builder.append(((LudoLivematchData) firstArg).getWinningPrice());
                    builder.append(" Coins private contest for the ");
                    builder.append((String) secondArg);
                    builder.append(" match!\n\nMatch ID : ");
                    builder.append(((LudoLivematchData) firstArg).getAutoId());
                    builder.append("\nPassword : ");
                    builder.append(((LudoLivematchData) firstArg).getChallengePassword());
                    builder.append("\n\nEntry : ");
                    builder.append(((LudoLivematchData) firstArg).getCoin());
                    builder.append("\nSpots : 2\nWinning Prize : ");
                    builder.append(((LudoLivematchData) firstArg).getWinningPrice());
                    builder.append("\n\n");
                    builder.append((String) thirdArg);
                    shareText = builder.toString();
                } else {
                    StringBuilder builder = new StringBuilder("I have challenged you to a ");
                    builder.append(((LudoLivematchData) firstArg).getWinningPrice());
                    builder.append(" Coins for the ");
                    builder.append((String) secondArg);
                    builder.append(" match!\n\nEntry : ");
                    builder.append(((LudoLivematchData) firstArg).getCoin());
                    builder.append("\nSpots : 2\nWinning Prize : ");
                    builder.append(((LudoLivematchData) firstArg).getWinningPrice());
                    builder.append("\n\n");
                    builder.append((String) thirdArg);
                    shareText = builder.toString();
                }
                intent.putExtra("android.intent.extra.TEXT", shareText);
                Context context = adapter.context;
                // createChooser shows the app picker on every share instead of reusing a default
                // app.
                context.startActivity(Intent.createChooser(intent, ""));
                // startActivity returns at once, so the "SHAREPAGE" flag is saved in "gameinfo"
                // whether or not the user completes the share.
                SharedPreferences.Editor edit = context.getSharedPreferences("gameinfo", Context.MODE_PRIVATE).edit();
                edit.putString("SHAREPAGE", "SHARE");
                edit.apply();
                return;
            }
        }
    }
}
