/*
 * Routes many unrelated callbacks through one object: the kind number given at construction picks
 * which branch of each interface method runs, and target is cast to the type that branch expects.
 * The Volley branches parse a JSON reply and fill views or fields of an activity or fragment,
 * usually dismissing its loading dialog. The swipe-refresh branches call refresh on a fragment
 * between turning the spinner on and off. Other branches serve the datatransport and Firebase
 * interfaces: an HTTP POST of a gzip-compressed JSON body, grouping cursor rows into a map, store
 * and scheduler calls run as a critical section, storing deferred providers, and turning a task's
 * Bundle into a string or an IOException. Each method trusts kind, so a target of another type
 * fails its cast with ClassCastException.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.models.ProductData;
import com.dorvedor.onlinecasino.ui.fragments.FragmentSelectedTournamentJoinedeMember;
import com.dorvedor.onlinecasino.ui.fragments.MyContestLudoFragment;
import com.dorvedor.onlinecasino.ui.fragments.OnGoingFragment;
import com.dorvedor.onlinecasino.ui.fragments.OnGoingLudoFragment;
import com.dorvedor.onlinecasino.ui.fragments.ResultFragment;
import com.dorvedor.onlinecasino.ui.fragments.ResultLudoFragment;
import com.dorvedor.onlinecasino.ui.fragments.UpcomingFragment;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.retries.Function;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.appcheck.interop.InternalAppCheckTokenProvider;
import com.google.firebase.auth.internal.InternalAuthProvider;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MultiCallbackListener implements Response.Listener, SwipeRefreshLayout.OnRefreshListener, Function, SynchronizationGuard.CriticalSection, com.google.android.datatransport.runtime.scheduling.persistence.i, Deferred.DeferredHandler, Continuation, OnCompleteListener {
    /**
     * Selects the branch in every callback method; the same number means different things in
     * different methods, and any number a switch does not list falls to that switch's default
     * branch.
     */
    public final int kind;
    /**
     * The object a branch acts on; each branch casts it to its own type, so it must agree with
     * kind.
     */
    public final Object target;

    /**
     * Stores both values without checks, so a wrong pairing shows up only when a callback casts
     * target.
     */
    public MultiCallbackListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Receives the parsed reply of a Volley request and casts it to JSONObject. Each branch
     * catches JSONException itself and prints it, so a missing key skips the rest of that branch's
     * try block but never reaches Volley.
     */
    @Override
    public void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        switch (this.kind) {
            case 0: {
                ReferandEarnActivity referandEarnActivity = (ReferandEarnActivity) target;
                referandEarnActivity.getClass();
                try {
                    // web_config arrives as a string holding JSON, so it is parsed a second time
                    // instead of being read with getJSONObject.
                    JSONObject webConfig = new JSONObject(json.getString("web_config"));
                    referandEarnActivity.description.setText(webConfig.getString("referandearn_description"));
                    referandEarnActivity.shareDescription = webConfig.getString("share_description");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Dismissed after the try, so the dialog closes even when a key is missing.
                referandEarnActivity.progressDialog.dismiss();
                return;
            }
            case 1: {
                SelectedGameActivity selectedGameActivity = (SelectedGameActivity) target;
                selectedGameActivity.getClass();
                try {
                    JSONObject member = new JSONObject(json.getString("member"));
                    String walletBalance = member.getString("wallet_balance");
                    String joinMoney = member.getString("join_money");
                    // The server may send the literal text "null"; it is read as "0" so that the
                    // number parsing below does not throw.
                    String var_wallet = TextUtils.equals(walletBalance, "null") ? "0" : walletBalance;
                    String var_joinwallet = TextUtils.equals(joinMoney, "null") ? "0" : joinMoney;
                    // Values isDecimal accepts are fixed at two places; the rest go through
                    // Integer.parseInt, so a whole amount too large for int throws
                    // NumberFormatException, caught below, and balanceView keeps its old text.
                    String update_wallet_value = selectedGameActivity.isDecimal(var_wallet) ?
                            String.format(Locale.US, "%.2f",Double.parseDouble(var_wallet)) : String.valueOf(Integer.parseInt(var_wallet));
                    String update_joinwallet_value = selectedGameActivity.isDecimal(var_joinwallet) ?
                            String.format(Locale.US, "%.2f",Double.parseDouble(var_joinwallet)) : String.valueOf(Integer.parseInt(var_joinwallet));
                    // The amounts are formatted in Locale.US so that they parse back. If the wallet
                    // is zero, only the join money is shown. If the join money starts with "-",
                    // only the wallet is shown. Otherwise the two are added, as decimals when
                    // either is one, so a wallet of 10 and join money of 5 show 15.
                    String var_updatew = Double.parseDouble(update_wallet_value) == 0 ? selectedGameActivity.isDecimal(update_joinwallet_value) ?
                            String.valueOf(Double.parseDouble(update_joinwallet_value)) : String.valueOf(Integer.parseInt(update_joinwallet_value)) :
                            update_joinwallet_value.startsWith("-") ? selectedGameActivity.isDecimal(update_wallet_value) ?
                                    String.valueOf(Double.parseDouble(update_wallet_value)) : String.valueOf(Integer.parseInt(update_wallet_value)) :
                                    selectedGameActivity.isDecimal(update_wallet_value) || selectedGameActivity.isDecimal(update_joinwallet_value) ?
                                            String.valueOf(Double.parseDouble(update_wallet_value) + Double.parseDouble(update_joinwallet_value)) :
                                            String.valueOf(Integer.parseInt(update_wallet_value) + Integer.parseInt(update_joinwallet_value));
                    // The result is formatted again because adding two decimals can give many
                    // places when isDecimal accepts the sum, e.g. 0.1 + 0.2 gives
                    // 0.30000000000000004, shown as 0.30.
                    var_updatew = selectedGameActivity.isDecimal(var_updatew) ? String.format("%.2f",Double.parseDouble(var_updatew)) : var_updatew;
                    selectedGameActivity.balanceView.setText(var_updatew);
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
                return;
            }
            case 2: {
                SelectedLanguageActivity selectedLanguageActivity = (SelectedLanguageActivity) target;
                selectedLanguageActivity.getClass();
                try {
                    Log.d("language", String.valueOf(json));
                    // Each key of supported_language becomes a candidate languageCode and its
                    // value the radio text, taken in the iteration order of the JSONObject.
                    JSONObject supportedLanguages = json.getJSONObject("supported_language");
                    Iterator keys = supportedLanguages.keys();
                    int index = 0;
                    while (keys.hasNext()) {
                        String code = (String) keys.next();
                        // the first language becomes the selected one
                        if (index == 0) {
                            selectedLanguageActivity.languageCode = code;
                        }
                        // Each entry is wrapped in its own one-key object, so languageList holds
                        // one code-to-name pair per radio button; it is only appended to here, so
                        // entries from an earlier response stay.
                        JSONObject languageEntry = new JSONObject();
                        languageEntry.put(code, supportedLanguages.get(code));
                        selectedLanguageActivity.languageList.put(languageEntry);
                        RadioButton radioButton = new RadioButton(selectedLanguageActivity);
                        // languageCode was just set to the first key, so only the first radio
                        // button starts checked.
                        if (TextUtils.equals(selectedLanguageActivity.languageCode, code)) {
                            radioButton.setChecked(true);
                        }
                        // The id is the loop position, so a checked id gives the entry's position
                        // in this response.
                        radioButton.setId(index);
                        String languageName = supportedLanguages.get(code).toString();
                        // Capitalises the first letter; an empty name throws
                        // StringIndexOutOfBoundsException, which the JSONException catch does not
                        // stop.
                        radioButton.setText(languageName.substring(0, 1).toUpperCase() + languageName.substring(1));
                        radioButton.setBackgroundDrawable(selectedLanguageActivity.resources.getDrawable(R.drawable.border));
                        // The margins and padding are raw pixels, not dp.
                        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(0, 20, 0, 20);
                        radioButton.setLayoutParams(layoutParams);
                        radioButton.setPadding(50, 50, 50, 50);
                        selectedLanguageActivity.languageGroup.addView(radioButton);
                        index++;
                    }
                    Log.d("lang", selectedLanguageActivity.languageList.toString());
                    JSONObject rtlLanguages = json.getJSONObject("rtl_supported_language");
                    Iterator rtlKeys = rtlLanguages.keys();
                    JSONArray rtlList = new JSONArray();
                    while (rtlKeys.hasNext()) {
                        String rtlCode = (String) rtlKeys.next();
                        JSONObject rtlEntry = new JSONObject();
                        rtlEntry.put(rtlCode, rtlLanguages.get(rtlCode));
                        rtlList.put(rtlEntry);
                    }
                    Log.d("rtl", rtlList.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Dismissed after the try, so the dialog closes even if parsing failed.
                selectedLanguageActivity.loadingDialog.dismiss();
                return;
            }
            case 3: {
                // For kind 3 the target is the join click listener, whose activity field gives the
                // lottery screen.
                LotteryJoinClickListener requestContext = (LotteryJoinClickListener) target;
                SelectedLotteryActivity lotteryActivity = requestContext.activity;
                // Dismissed before parsing, so the dialog closes whatever the reply holds.
                lotteryActivity.loadingDialog.dismiss();
                try {
                    Toast.makeText(lotteryActivity.getApplicationContext(), json.getString("message"), Toast.LENGTH_SHORT).show();
                    // status is compared as text; getString turns a JSON boolean true into "true",
                    // so both forms pass. On any other value only the toast shows.
                    if (TextUtils.equals(json.getString("status"), "true")) {
                        lotteryActivity.joinButton.setText(lotteryActivity.resources.getString(R.string.registered));
                        lotteryActivity.joinButton.setBackgroundColor(lotteryActivity.getResources().getColor(R.color.newgreen));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            case 4: {
                SingleProductActivity singleProductActivity = (SingleProductActivity) target;
                singleProductActivity.getClass();
                try {
                    // Every product key must be present; one missing key aborts before any view is
                    // filled, because ProductData is built first.
                    JSONObject product = json.getJSONObject("product");
                    ProductData item = new ProductData(
                            product.getString("product_id"),
                            product.getString("product_name"),
                            product.getString("product_image"),
                            product.getString("product_short_description"),
                            product.getString("product_description"),
                            product.getString("product_actual_price"),
                            product.getString("product_selling_price")
                    );
                    // An empty image string skips Picasso and shows the logo directly; otherwise
                    // the logo is the placeholder while loading, and fit() scales the image to the
                    // view's measured size.
                    if (!item.getpImage().isEmpty()) {
                        Picasso.get()
                                .load(Uri.parse(item.getpImage()))
                                .placeholder(R.drawable.battlemanialogo)
                                .fit()
                                .into(singleProductActivity.productImage);
                    } else {
                        singleProductActivity.productImage.setImageDrawable(singleProductActivity.getResources().getDrawable(R.drawable.battlemanialogo));
                    }
                    singleProductActivity.productId = item.getpId();
                    singleProductActivity.productName = item.getpName();
                    singleProductActivity.sellingPrice = item.getPsPrice();
                    singleProductActivity.nameView.setText(item.getpName());
                    singleProductActivity.actualPriceView.setText(item.getPaPrice());
                    TextView textView = singleProductActivity.actualPriceView;
                    // strike through the actual price
                    textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    singleProductActivity.sellingPriceView.setText(item.getPsPrice());
                    singleProductActivity.shortDescView.setText(item.getpShortDesc());
                    // The description is HTML; LinkMovementMethod makes its links respond to taps.
                    singleProductActivity.descView.setText(Html.fromHtml(item.getpDesc()));
                    singleProductActivity.descView.setClickable(true);
                    singleProductActivity.descView.setMovementMethod(LinkMovementMethod.getInstance());
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 5: {
                TopPlayerActivity topPlayerActivity = (TopPlayerActivity) target;
                topPlayerActivity.loadingDialog.dismiss();
                Log.d("response", json.toString());
                try {
                    // top_players is also sent as a JSON string and parsed again; the activity
                    // gets it together with the game array.
                    JSONObject topPlayers = new JSONObject(json.getString("top_players"));
                    topPlayerActivity.JSON_PARSE_DATA_AFTER_WEBCALLgame(json.getJSONArray("game"), topPlayers);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            case 6: {
                FragmentSelectedTournamentJoinedeMember fragmentSelectedTournamentJoinedeMember = (FragmentSelectedTournamentJoinedeMember) target;
                fragmentSelectedTournamentJoinedeMember.getClass();
                try {
                    JSONArray participants = json.getJSONArray("match_participate");
                    // An empty array is detected by its text "[]"; any other array goes to the
                    // parser with the empty view hidden.
                    if (TextUtils.equals(participants.toString(), "[]")) {
                        fragmentSelectedTournamentJoinedeMember.emptyView.setVisibility(View.VISIBLE);
                    } else {
                        fragmentSelectedTournamentJoinedeMember.emptyView.setVisibility(View.GONE);
                        fragmentSelectedTournamentJoinedeMember.JSON_PARSE_DATA_AFTER_WEBCALL(participants);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            case 7: {
                MyContestLudoFragment myContestLudoFragment = (MyContestLudoFragment) target;
                myContestLudoFragment.loadingDialog.dismiss();
                try {
                    // The game name is saved to the LUDO preferences before challenge_list is
                    // read, so it is kept even if that key is missing. getActivity() returns null
                    // once the fragment is detached, which would throw NullPointerException here,
                    // outside the catch.
                    SharedPreferences.Editor edit = myContestLudoFragment.getActivity().getSharedPreferences("LUDO", Context.MODE_PRIVATE).edit();
                    edit.putString("ludoname", json.getString("ludo_game_name"));
                    edit.apply();
                    myContestLudoFragment.challengeArray = json.getJSONArray("challenge_list");
                    // The empty layout and the list are set as opposites from the array length,
                    // and then the fragment builds its rows from challengeArray.
                    myContestLudoFragment.emptyLayout.setVisibility(myContestLudoFragment.challengeArray.length() == 0 ? View.VISIBLE : View.GONE);
                    myContestLudoFragment.recyclerView.setVisibility(myContestLudoFragment.challengeArray.length() > 0 ? View.VISIBLE : View.GONE);
                    myContestLudoFragment.JSON_PARSE_DATA_AFTER_WEBCALL();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            // Same as kind 7 but without saving the game name.
            case 9: {
                OnGoingLudoFragment onGoingLudoFragment = (OnGoingLudoFragment) target;
                onGoingLudoFragment.loadingDialog.dismiss();
                try {
                    onGoingLudoFragment.challengeArray = json.getJSONArray("challenge_list");
                    onGoingLudoFragment.emptyLayout.setVisibility(onGoingLudoFragment.challengeArray.length() == 0 ? View.VISIBLE : View.GONE);
                    onGoingLudoFragment.recyclerView.setVisibility(onGoingLudoFragment.challengeArray.length() > 0 ? View.VISIBLE : View.GONE);
                    onGoingLudoFragment.JSON_PARSE_DATA_AFTER_WEBCALL();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            // Every kind not listed above lands here, so any such listener must carry a
            // ResultLudoFragment.
            default: {
                ResultLudoFragment resultLudoFragment = (ResultLudoFragment) target;
                resultLudoFragment.loadingDialog.dismiss();
                try {
                    resultLudoFragment.challengeArray = json.getJSONArray("challenge_list");
                    resultLudoFragment.emptyLayout.setVisibility(resultLudoFragment.challengeArray.length() == 0 ? View.VISIBLE : View.GONE);
                    resultLudoFragment.recyclerView.setVisibility(resultLudoFragment.challengeArray.length() > 0 ? View.VISIBLE : View.GONE);
                    resultLudoFragment.JSON_PARSE_DATA_AFTER_WEBCALL();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    // persistence.i.apply declares no exception, so the IOException of the upload (kind 13)
    // leaves as UncheckedIOException.
    @Override
    public Object apply(Object input) {
        try {
            return applyChecked(input);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * Kind 13 sends one request and returns a b built from a status code, an optional redirect URL
     * and a wait time; every other kind folds cursor rows into the target map and returns null.
     */
    private Object applyChecked(Object input) throws IOException {
        switch (this.kind) {
            case 13: {
                com.google.android.datatransport.cct.a request = (com.google.android.datatransport.cct.a) input;
                com.google.android.datatransport.cct.c backend = (com.google.android.datatransport.cct.c) this.target;
                backend.getClass();
                Logging.i("CctTransportBackend", "Making request to: %s", request.a);
                // request.a is the URL the connection is opened on; openConnection does not
                // connect yet, that happens when the output stream is taken.
                HttpURLConnection httpURLConnection = (HttpURLConnection) request.a.openConnection();
                // Connect timeout is 30 seconds; the read timeout comes from the backend's g
                // field.
                httpURLConnection.setConnectTimeout(30000);
                httpURLConnection.setReadTimeout(backend.g);
                httpURLConnection.setDoOutput(true);
                // Redirects are not followed, so a 301, 302 or 307 reaches the status check below
                // and its Location goes back to the caller.
                httpURLConnection.setInstanceFollowRedirects(false);
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", new Object[]{"3.1.7"}));
                // The body is sent gzip-compressed and a gzip reply is accepted; the reply is
                // unpacked below only when it says gzip.
                httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                httpURLConnection.setRequestProperty("Content-Type", "application/json");
                httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                // The key header is added only when the request carries one.
                String apiKey = request.c;
                if (apiKey != null) {
                    httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                }
                // Try-with-resources closes the gzip stream before the raw stream, so its trailer
                // is written before the response code is read.
                try (OutputStream outputStream = httpURLConnection.getOutputStream();
                     OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
                    backend.a.encode(request.b, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                } catch (UnknownHostException | ConnectException e) {
                    Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                    return new com.google.android.datatransport.cct.b(500, null, 0);
                } catch (EncodingException | IOException e) {
                    Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                    return new com.google.android.datatransport.cct.b(400, null, 0);
                }
                int responseCode = httpURLConnection.getResponseCode();
                Logging.i("CctTransportBackend", "Status Code: %d", Integer.valueOf(responseCode));
                Logging.d("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
                Logging.d("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
                // 301, 302 and 307 fall through to the Location branch; any other code than 200
                // returns with no URL and zero wait; only 200 reads the body.
                if (!(responseCode == 302 || responseCode == 301)) {
                    if (responseCode != 307) {
                        if (responseCode != 200) {
                            return new com.google.android.datatransport.cct.b(responseCode, null, 0);
                        }
                        // Both streams close when the block ends, even if parsing throws.
                        try (InputStream inputStream = httpURLConnection.getInputStream();
                             InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                                     ? new GZIPInputStream(inputStream) : inputStream) {
                            // The JSON body gives the wait before the next request, passed as the
                            // third value.
                            LogResponse fromJson = LogResponse.fromJson(new BufferedReader(new InputStreamReader(responseStream)));
                            return new com.google.android.datatransport.cct.b(responseCode, null, fromJson.getNextRequestWaitMillis());
                        }
                    }
                }
                // The Location header becomes the redirect URL, with zero wait.
                String headerField = httpURLConnection.getHeaderField("Location");
                return new com.google.android.datatransport.cct.b(responseCode, new URL(headerField), 0);
            }
            // Rows sharing a column-0 id go into one set, created the first time that id appears;
            // e.g. rows (5, x, y) and (5, z, w) leave one key 5 whose set got two j values. The
            // map is filled in place.
            default: {
                Cursor cursor = (Cursor) input;
                Map map = (Map) this.target;
                Encoding encoding = SQLiteEventStore.f;
                while (cursor.moveToNext()) {
                    long rowId = cursor.getLong(0);
                    Set set = (Set) map.get(Long.valueOf(rowId));
                    if (set == null) {
                        set = new HashSet();
                        map.put(Long.valueOf(rowId), set);
                    }
                    set.add(new com.google.android.datatransport.runtime.scheduling.persistence.j(cursor.getString(1), cursor.getString(2)));
                }
                return null;
            }
        }
    }

    /**
     * Runs the body of a critical section: kinds 14 and 15 return the store's result, 16 and the
     * default return null.
     */
    @Override
    public Object execute() {
        switch (this.kind) {
            case 14:
                return ((ClientHealthMetricsStore) this.target).loadClientMetrics();
            case 15:
                return ((EventStore) this.target).cleanUp();
            case 16:
                ((Uploader) this.target).i.resetClientMetrics();
                return null;
            default:
                // Every context the store reports as active is passed to c's schedule with the
                // value 1.
                WorkInitializer workInitializer = (WorkInitializer) this.target;
                for (TransportContext transportContext : workInitializer.b.loadActiveContexts()) {
                    workInitializer.c.schedule(transportContext, 1);
                }
                return null;
        }
    }

    /**
     * Called with a deferred provider once it is available; its instance is put into the target's
     * b with set, kind 19 for the app check provider and any other kind for the auth provider.
     */
    @Override
    public void handle(Provider provider) {
        switch (this.kind) {
            case 19:
                AndroidAppCheckTokenProvider androidAppCheckTokenProvider = (AndroidAppCheckTokenProvider) this.target;
                androidAppCheckTokenProvider.getClass();
                InternalAppCheckTokenProvider internalAppCheckTokenProvider = (InternalAppCheckTokenProvider) provider.get();
                androidAppCheckTokenProvider.b.set(internalAppCheckTokenProvider);
                return;
            default:
                AndroidAuthTokenProvider androidAuthTokenProvider = (AndroidAuthTokenProvider) this.target;
                androidAuthTokenProvider.getClass();
                InternalAuthProvider internalAuthProvider = (InternalAuthProvider) provider.get();
                androidAuthTokenProvider.b.set(internalAuthProvider);
                return;
        }
    }

    /**
     * Ignores the task's outcome and acts only on completion. Kind 22 passes the intent to v.a, 23
     * completes the message's source with null (trySetResult does not throw if it is already
     * done), and any other kind cancels the future without interrupting it.
     */
    @Override
    public void onComplete(Task task) {
        switch (this.kind) {
            case 22:
                com.google.firebase.messaging.v.a((Intent) this.target);
                return;
            case 23:
                ((com.google.firebase.messaging.PendingMessage) this.target).completion.trySetResult(null);
                return;
            default:
                ((ScheduledFuture) this.target).cancel(false);
                return;
        }
    }

    /**
     * The spinner is turned off as soon as refresh returns, so it stays visible only while refresh
     * runs on this thread.
     */
    @Override
    public void onRefresh() {
        switch (this.kind) {
            case 8:
                OnGoingFragment onGoingFragment = (OnGoingFragment) this.target;
                onGoingFragment.swipeRefresh.setRefreshing(true);
                onGoingFragment.refresh();
                onGoingFragment.swipeRefresh.setRefreshing(false);
                return;
            case 10:
                ResultFragment resultFragment = (ResultFragment) this.target;
                resultFragment.swipeRefresh.setRefreshing(true);
                resultFragment.refresh();
                resultFragment.swipeRefresh.setRefreshing(false);
                return;
            default:
                UpcomingFragment upcomingFragment = (UpcomingFragment) this.target;
                upcomingFragment.swipeRefresh.setRefreshing(true);
                upcomingFragment.refresh();
                upcomingFragment.swipeRefresh.setRefreshing(false);
                return;
        }
    }

    /**
     * Turns a task's Bundle into a string: registration_id is returned first, then unregistered;
     * otherwise it throws IOException. getResult rethrows an IOException from a failed task as is.
     */
    @Override
    public Object then(Task task) throws Exception {
        com.google.firebase.messaging.TokenChannel messaging = (com.google.firebase.messaging.TokenChannel) this.target;
        messaging.getClass();
        Bundle bundle = (Bundle) ((Task<?>) task).getResult(IOException.class);
        // A null bundle is reported as the service being unavailable.
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        String result = bundle.getString("registration_id");
        if (result != null) {
            return result;
        }
        result = bundle.getString("unregistered");
        if (result != null) {
            return result;
        }
        String error = bundle.getString("error");
        // The error RST maps to INSTANCE_ID_RESET; any other error string becomes the message
        // unchanged.
        if ("RST".equals(error)) {
            throw new IOException("INSTANCE_ID_RESET");
        } else if (error != null) {
            throw new IOException(error);
        } else {
            // A bundle with none of the keys is logged with a stack trace and reported as
            // SERVICE_NOT_AVAILABLE; the 21 added to the capacity is the length of "Unexpected
            // response: ".
            StringBuilder stringBuilder = new StringBuilder(String.valueOf(bundle).length() + 21);
            stringBuilder.append("Unexpected response: ");
            stringBuilder.append(bundle);
            Log.w("FirebaseMessaging", stringBuilder.toString(), new Throwable());
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
    }
}
