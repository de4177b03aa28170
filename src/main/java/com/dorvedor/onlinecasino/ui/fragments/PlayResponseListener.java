/*
 * Handles four kinds of Volley response for the play screen, plus its swipe refresh, with
 * responseType fixed at construction choosing the shape to parse. The announcement, game and
 * slider responses pass their arrays to matching fragment parsers and toggle views. The dashboard
 * response either logs out a blocked member or computes the balance text from the wallet and
 * winnings. The loading dialog is dismissed only for the game and slider types.
 */
package com.dorvedor.onlinecasino.ui.fragments;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.util.Log;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.ui.activities.MainActivity;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlayResponseListener implements Response.Listener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * The type is fixed per instance, so each request needs its own listener built with the
     * matching code.
     */
    public final int responseType;
    public final PlayFragment playFragment;

    public PlayResponseListener(PlayFragment playFragment, int responseType) {
        this.responseType = responseType;
        this.playFragment = playFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        this.playFragment.refresh();
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(Object rawResponse) {
        String basBalance;
        String winBalance;
        String finalBalance;
        String totalBalance;
        JSONObject response = (JSONObject) rawResponse;
        // 0: announcements, 1: games, 2: slider, otherwise: member dashboard
        switch (responseType) {
            case 0: {
                try {
                    Log.d("announce", response.toString());
                    JSONArray jsonArray = response.getJSONArray("announcement");
                    // Both branches hide the card; JSON_PARSE_DATA_AFTER_WEBCALLannounccement below
                    // shows it again for each announcement.
                    if (TextUtils.equals(response.getString("announcement"), "[]")) {
                        playFragment.announcementCard.setVisibility(View.GONE);
                        // The no-announcement text is set even though the card stays hidden.
                        playFragment.announcementText.setText(Html.fromHtml("<b>" + playFragment.resources.getString(R.string.announcement) + "</b><br>" + playFragment.resources.getString(R.string.no_announcement_available)));
                    } else {
                        playFragment.announcementCard.setVisibility(View.GONE);
                    }
                    playFragment.announcementText.setClickable(true);
                    playFragment.announcementText.setMovementMethod(LinkMovementMethod.getInstance());
                    playFragment.JSON_PARSE_DATA_AFTER_WEBCALLannounccement(jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                try {
                    // The array is kept in the fragment's gameArray field before being parsed.
                    playFragment.gameArray = response.getJSONArray("all_game");
                    playFragment.JSON_PARSE_DATA_AFTER_WEBCALL(playFragment.gameArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This runs after the try, so the dialog closes even when the key is missing.
                playFragment.loadingDialog.dismiss();
                return;
            }
            case 2: {
                try {
                    Log.d("slider", response.toString());
                    JSONArray jsonArray = response.getJSONArray("slider");
                    if (TextUtils.equals(response.getString("slider"), "[]")) {
                        playFragment.bannerPager.setVisibility(View.GONE);
                        // With no slides, visibleLayout takes the pager's place.
                        playFragment.visibleLayout.setVisibility(View.VISIBLE);
                    } else {
                        playFragment.bannerPager.setVisibility(View.VISIBLE);
                        playFragment.visibleLayout.setVisibility(View.GONE);
                    }
                    playFragment.JSON_PARSE_DATA_AFTER_WEBCALLslider(jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                playFragment.loadingDialog.dismiss();
                return;
            }
            default: {
                try {
                    Log.d("dash", response.toString());
                    // The member field is read as text and parsed again, because getString returns
                    // an object's JSON text.
                    JSONObject member = new JSONObject(response.getString("member"));
                    if (TextUtils.equals(member.getString("member_status"), "0")) {
                        // Logout happens only when the stored username and password are both
                        // non-empty; otherwise a blocked status changes nothing on screen.
                        if (!playFragment.currentUser.getUsername().isEmpty() && !playFragment.currentUser.getPassword().isEmpty()) {
                            playFragment.localStore.clearUserData();
                            Toast.makeText(playFragment.getActivity(), playFragment.resources.getString(R.string.your_account_is_blocked_by_admin), Toast.LENGTH_SHORT).show();
                            playFragment.startActivity(new Intent(playFragment.getActivity(), MainActivity.class));
                        }
                    } else {
                        String rawBasBalance = member.getString("wallet_balance");
                        String rawWinBalance = member.getString("join_money");
                        // A JSON null is read by getString as the text "null" and is treated as
                        // zero.
                        if (TextUtils.equals(rawBasBalance, "null")) {
                            basBalance = "0";
                        } else {
                            basBalance = rawBasBalance;
                        }
                        if (TextUtils.equals(rawWinBalance, "null")) {
                            winBalance = "0";
                        } else {
                            winBalance = rawWinBalance;
                        }
                        // Numeric values are formatted to two decimals with a point, as they are
                        // parsed again below, e.g. "12.5" gives "12.50"; otherwise Integer.parseInt
                        // runs, whose NumberFormatException is caught with the JSONException.
                        String basFormatted = playFragment.isNumeric(basBalance) ? String.format(Locale.US, "%.2f", Double.parseDouble(basBalance)) : String.valueOf(Integer.parseInt(basBalance));
                        String winFormatted = playFragment.isNumeric(winBalance) ? String.format(Locale.US, "%.2f", Double.parseDouble(winBalance)) : String.valueOf(Integer.parseInt(winBalance));
                        // A zero wallet ("0.00") counts as empty, so only the winnings are shown:
                        // "0.00" and "7.25" give 7.25.
                        if (Double.parseDouble(basFormatted) == 0) {
                            totalBalance = playFragment.isNumeric(winFormatted) ? String.valueOf(Double.parseDouble(winFormatted)) : String.valueOf(Integer.parseInt(winFormatted));
                        } else if (!winFormatted.startsWith("-")) {
                            if (playFragment.isNumeric(basFormatted) && playFragment.isNumeric(winFormatted)) {
                                // For example, "10.00" and "7.25" give "17.25".
                                totalBalance = String.valueOf(Double.parseDouble(basFormatted) + Double.parseDouble(winFormatted));
                            } else {
                                // Reached only when isNumeric rejects one of the values, in which
                                // case both are added as integers.
                                totalBalance = String.valueOf(Integer.parseInt(basFormatted) + Integer.parseInt(winFormatted));
                            }
                        } else {
                            totalBalance = playFragment.isNumeric(basFormatted) ? String.valueOf(Double.parseDouble(basFormatted)) : String.valueOf(Integer.parseInt(basFormatted));
                        }
                        if (playFragment.isNumeric(totalBalance)) {
                            // Formatted again to two decimals, this time in the default locale:
                            // "17.25" stays "17.25" and "10.0" becomes "10.00".
                            finalBalance = String.format("%.2f", Double.parseDouble(totalBalance));
                        } else {
                            finalBalance = totalBalance;
                        }
                        playFragment.balanceText.setText(finalBalance);
                    }
                } catch (JSONException | NumberFormatException e) {
                    // On any parse failure, balanceText keeps its previous value.
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
