/*
 * Serves MyWalletActivity both as the pull-to-refresh handler and as the success listener for its
 * wallet requests. With kind 1, the reply's member, tot_win and tot_withdraw objects are turned
 * into formatted balance, win-money, join-money, earnings and payout texts. Any other kind hands
 * the transaction array to the activity. Both branches dismiss the loading dialog.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.dorvedor.onlinecasino.R;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class WalletRefreshListener implements SwipeRefreshLayout.OnRefreshListener, Response.Listener<JSONObject> {
	public final int kind;
	public final MyWalletActivity activity;

	public WalletRefreshListener(MyWalletActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// The indicator is cleared as soon as refresh() returns, not when a reply arrives here.
		activity.swipeRefreshLayout.setRefreshing(true);
		activity.refresh();
		activity.swipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void onResponse(JSONObject response) {
		switch (kind) {
			default:
				try {
					activity.JSON_PARSE_DATA_AFTER_WEBCALL(response.getJSONArray("transaction"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// This sits outside the try, so the dialog closes even when the transaction array
				// is missing.
				activity.loadingDialog.dismiss();
				break;
			case 1:
				activity.loadingDialog.dismiss();
				try {
					// getString also returns a nested object's JSON text, so member parses whether
					// it arrives as an object or as a string holding JSON.
					JSONObject member = new JSONObject(response.getString("member"));
					Log.d("MEMOBJ", String.valueOf(member));
					activity.walletBalanceValue = member.getString("wallet_balance");
					activity.joinMoneyValue = member.getString("join_money");

					// A JSON null read through getString comes back as the text null, so missing
					// amounts show as 0.
					if (TextUtils.equals(activity.walletBalanceValue, "null"))
						activity.walletBalanceValue = "0";

					if (TextUtils.equals(activity.joinMoneyValue, "null"))
						activity.joinMoneyValue = "0";

					String pending;
					// When isNumeric accepts the text, for example 12.5, it is shown as 12.50 in
					// Locale.US.
					if (activity.isNumeric(activity.walletBalanceValue)) {
						Double wallet_balance = Double.parseDouble(activity.walletBalanceValue);
						pending = String.format(Locale.US, "%.2f", wallet_balance);
					} else {
						// Reached only when isNumeric rejects the text; Integer.parseInt then
						// throws NumberFormatException, which is caught with the JSONException.
						Integer wallet_balance = Integer.parseInt(activity.walletBalanceValue);
						pending = String.valueOf(wallet_balance);
					}

					String joinmoney;
					if (activity.isNumeric(activity.joinMoneyValue)) {
						Double join_money = Double.parseDouble(activity.joinMoneyValue);
						joinmoney = String.format(Locale.US, "%.2f", join_money);
					} else {
						Integer join_money = Integer.parseInt(activity.joinMoneyValue);
						joinmoney = String.valueOf(join_money);
					}

					// Total balance: win money plus join money
					String total;
					// A zero balance leaves the total at just the join money. Both amounts are
					// formatted in Locale.US above so that they parse back here.
					if (Double.parseDouble(pending) == 0) {

						if (activity.isNumeric(joinmoney)) {
							Double join_money = Double.parseDouble(joinmoney);
							total = String.valueOf(join_money);
						} else {
							Integer join_money = Integer.parseInt(joinmoney);
							total = String.valueOf(join_money);
						}

					} else if (joinmoney.startsWith("-")) {
						// Reached when join money is negative: it is left out, so 10.00 and -3.00
						// give 10.0. Because the zero check runs first, 0.00 and -3.00 give -3.0
						// instead.
						if (activity.isNumeric(pending)) {
							Double wallet_balance = Double.parseDouble(pending);
							total = String.valueOf(wallet_balance);
						} else {
							Integer wallet_balance = Integer.parseInt(pending);
							total = String.valueOf(wallet_balance);
						}

					} else {
						// Otherwise both are added, so 10.00 and 5.00 give 15.0.
						if (activity.isNumeric(pending) && activity.isNumeric(joinmoney)) {
							Double wallet_balance = Double.parseDouble(pending);
							Double join_money = Double.parseDouble(joinmoney);
							total = String.valueOf(wallet_balance + join_money);
						} else {
							Integer wallet_balance = Integer.parseInt(pending);
							Integer join_money = Integer.parseInt(joinmoney);
							total = String.valueOf(wallet_balance + join_money);
						}
					}

					String roundedTotal;
					if (activity.isNumeric(total)) {
						Double totalValue = Double.parseDouble(total);
						// Rounds to two places in the default locale, so 15.0 shows as 15.00,
						// though the decimal separator follows the device locale rather than
						// Locale.US.
						roundedTotal = String.format("%.2f", totalValue);
					} else {
						roundedTotal = total;
					}

					activity.balanceInWallet.setText(roundedTotal);

					SpannableStringBuilder winMoneyText = new SpannableStringBuilder();


					final String winMoneyLabel = activity.resources.getString(R.string.win_money);
					winMoneyText.append(Html.fromHtml(winMoneyLabel));

					// The single space is the character the coin ImageSpan draws over, and the
					// plain space that follows separates the icon from the amount.
					winMoneyText.append(" ", new ImageSpan(activity.getApplicationContext(), R.drawable.resize_coin, ImageSpan.ALIGN_BASELINE), 0);
					winMoneyText.append(" ");
					// The amount goes through Html.fromHtml after a bold tag so that it renders
					// bold.
					winMoneyText.append(android.text.Html.fromHtml("<b>" + pending));
					activity.winMoneyInWallet.setText(winMoneyText);

					SpannableStringBuilder joinMoneyText = new SpannableStringBuilder();

					final String joinMoneyLabel = activity.resources.getString(R.string.join_money);
					joinMoneyText.append(Html.fromHtml(joinMoneyLabel));

					joinMoneyText.append(" ", new ImageSpan(activity.getApplicationContext(), R.drawable.resize_coin, ImageSpan.ALIGN_BASELINE), 0);
					joinMoneyText.append(" ");
					joinMoneyText.append(android.text.Html.fromHtml("<b>" + joinmoney));
					activity.joinMoneyInWallet.setText(joinMoneyText);

					// tot_win is another nested object, read the same way as member. Its total_win
					// value becomes the earnings text, with null shown as 0 and non-numeric text
					// shown as received.
					JSONObject totalWinJson = new JSONObject(response.getString("tot_win"));
					String totalWinText;
					if (TextUtils.equals(totalWinJson.getString("total_win"), "null")) {
						totalWinText = "0";
						activity.earningsView.setText(totalWinText);
					} else {
						if (activity.isNumeric(totalWinJson.getString("total_win"))) {

							Double totalwin = Double.parseDouble(totalWinJson.getString("total_win"));
							totalWinText = String.format("%.2f", totalwin);

						} else {
							totalWinText = totalWinJson.getString("total_win");
						}
						activity.earningsView.setText(totalWinText);
					}


					// Same handling as earnings, but the inner key repeats the outer name
					// tot_withdraw.
					JSONObject totalWithdrawJson = new JSONObject(response.getString("tot_withdraw"));
					String totalWithdrawText;
					if (TextUtils.equals(totalWithdrawJson.getString("tot_withdraw"), "null")) {
						totalWithdrawText = "0";
						activity.payoutsView.setText(totalWithdrawText);
					} else {
						if (activity.isNumeric(totalWithdrawJson.getString("tot_withdraw"))) {

							Double totalWithdraw = Double.parseDouble(totalWithdrawJson.getString("tot_withdraw"));
							totalWithdrawText = String.format("%.2f", totalWithdraw);
						} else {
							totalWithdrawText = totalWithdrawJson.getString("tot_withdraw");
						}
						activity.payoutsView.setText(totalWithdrawText);
					}

				} catch (JSONException | NumberFormatException e) {
					// Any parse failure skips the remaining updates, leaving views already changed
					// as they are and later ones untouched; the dialog was closed before the try.
					e.printStackTrace();
				}

				break;
		}
	}
}
