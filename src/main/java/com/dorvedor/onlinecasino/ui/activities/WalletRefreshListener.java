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

/**
 * Serves as both the pull-to-refresh handler and a Volley response listener; kind selects how a
 * response is read, with 1 for the member summary and any other value for the transaction list.
 */
public final class WalletRefreshListener implements SwipeRefreshLayout.OnRefreshListener, Response.Listener<JSONObject> {
	public final int kind;
	public final MyWalletActivity activity;

	public WalletRefreshListener(MyWalletActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		MyWalletActivity a = this.activity;
		// refresh() only queues work, so the spinner is cleared right after it returns rather than
		// when the response arrives.
		a.swipeRefreshLayout.setRefreshing(true);
		a.refresh();
		a.swipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void onResponse(JSONObject response) {
		MyWalletActivity a = this.activity;
		switch (kind) {
			default:
				try {
					// A missing "transaction" array is logged, and the loading dialog is still
					// dismissed below.
					a.JSON_PARSE_DATA_AFTER_WEBCALL(response.getJSONArray("transaction"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				a.loadingDialog.dismiss();
				break;
			case 1:
				a.loadingDialog.dismiss();
				try {
					JSONObject member = new JSONObject(response.getString("member"));
					Log.d("MEMOBJ", String.valueOf(member));
					// The server may send the literal text "null" for these fields; it is replaced
					// with "0" so the parsing below does not fail on it.
					a.pendingValue = member.getString("wallet_balance");
					a.pendingTitle = member.getString("join_money");

					if (TextUtils.equals(a.pendingValue, "null"))
						a.pendingValue = "0";

					if (TextUtils.equals(a.pendingTitle, "null"))
						a.pendingTitle = "0";

					String pending;
					if (a.isNumeric(a.pendingValue)) {
						Double wallet_balance = Double.parseDouble(a.pendingValue);
						pending = String.format(Locale.US, "%.2f", wallet_balance);
					} else {
						// Reached only when isNumeric rejects the text; Integer.parseInt then
						// throws NumberFormatException, which is caught with the JSONException.
						Integer wallet_balance = Integer.parseInt(a.pendingValue);
						pending = String.valueOf(wallet_balance);
					}

					String joinmoney;
					if (a.isNumeric(a.pendingTitle)) {
						Double join_money = Double.parseDouble(a.pendingTitle);
						joinmoney = String.format(Locale.US, "%.2f", join_money);
					} else {
						Integer join_money = Integer.parseInt(a.pendingTitle);
						joinmoney = String.valueOf(join_money);
					}

					// Total balance: win money plus join money
					String total;
					// A zero balance leaves the total at just the join money. Both amounts are
					// formatted in Locale.US above so that they parse back here.
					if (Double.parseDouble(pending) == 0) {

						if (a.isNumeric(joinmoney)) {
							Double join_money = Double.parseDouble(joinmoney);
							total = String.valueOf(join_money);
						} else {
							Integer join_money = Integer.parseInt(joinmoney);
							total = String.valueOf(join_money);
						}

					} else if (joinmoney.startsWith("-")) {
						if (a.isNumeric(pending)) {
							Double wallet_balance = Double.parseDouble(pending);
							total = String.valueOf(wallet_balance);
						} else {
							Integer wallet_balance = Integer.parseInt(pending);
							total = String.valueOf(wallet_balance);
						}

					} else {
						if (a.isNumeric(pending) && a.isNumeric(joinmoney)) {
							Double wallet_balance = Double.parseDouble(pending);
							Double join_money = Double.parseDouble(joinmoney);
							// Example: "12.50" plus "3.00" gives the text "15.5", which is rounded
							// to "15.50" below.
							total = String.valueOf(wallet_balance + join_money);
						} else {
							Integer wallet_balance = Integer.parseInt(pending);
							Integer join_money = Integer.parseInt(joinmoney);
							total = String.valueOf(wallet_balance + join_money);
						}
					}

					String rounded_d;
					if (a.isNumeric(total)) {
						Double d = Double.parseDouble(total);
						rounded_d = String.format("%.2f", d);
					} else {
						rounded_d = total;
					}

					a.balanceInWallet.setText(rounded_d);

					SpannableStringBuilder ssb = new SpannableStringBuilder();


					final String str = a.resources.getString(R.string.win_money);
					ssb.append(Html.fromHtml(str));

					// The single space carries the coin image; the next space separates the image
					// from the amount.
					ssb.append(" ", new ImageSpan(a.getApplicationContext(), R.drawable.resize_coin, ImageSpan.ALIGN_BASELINE), 0);
					ssb.append(" ");
					ssb.append(android.text.Html.fromHtml("<b>" + pending));
					a.winMoneyInWallet.setText(ssb);

					SpannableStringBuilder sbb = new SpannableStringBuilder();

					final String strr = a.resources.getString(R.string.join_money);
					sbb.append(Html.fromHtml(strr));

					sbb.append(" ", new ImageSpan(a.getApplicationContext(), R.drawable.resize_coin, ImageSpan.ALIGN_BASELINE), 0);
					sbb.append(" ");
					sbb.append(android.text.Html.fromHtml("<b>" + joinmoney));
					a.joinMoneyInWallet.setText(sbb);

					// tot_win and tot_withdraw arrive as JSON text that must be parsed again; a
					// failure here leaves the wallet fields above already updated.
					JSONObject total_winobjj = new JSONObject(response.getString("tot_win"));
					String totalwinn;
					if (TextUtils.equals(total_winobjj.getString("total_win"), "null")) {
						totalwinn = "0";
						a.earningsView.setText(totalwinn);
					} else {
						if (a.isNumeric(total_winobjj.getString("total_win"))) {

							Double totalwin = Double.parseDouble(total_winobjj.getString("total_win"));
							totalwinn = String.format("%.2f", totalwin);

						} else {
							totalwinn = total_winobjj.getString("total_win");
						}
						a.earningsView.setText(totalwinn);
					}


					JSONObject total_wobjj = new JSONObject(response.getString("tot_withdraw"));
					String tww;
					if (TextUtils.equals(total_wobjj.getString("tot_withdraw"), "null")) {
						tww = "0";
						a.payoutsView.setText(tww);
					} else {
						if (a.isNumeric(total_wobjj.getString("tot_withdraw"))) {

							Double totdraw = Double.parseDouble(total_wobjj.getString("tot_withdraw"));
							tww = String.format("%.2f", totdraw);
						} else {
							tww = total_wobjj.getString("tot_withdraw");
						}
						a.payoutsView.setText(tww);
					}

				} catch (JSONException | NumberFormatException e) {
					e.printStackTrace();
				}

				break;
		}
	}
}
