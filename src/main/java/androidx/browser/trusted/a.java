/*
 * Routes callbacks from many unrelated sources to the object each one is meant for. Every instance
 * holds one target and an int kind. The interface method that fires decides how target is cast,
 * and for the Volley success and error callbacks kind also picks the branch. Most branches parse a
 * JSON server response and update the target activity's views: lists, profile fields, a wallet
 * total, language choices or an update install prompt. Other methods resolve a service-connection
 * future, pass keyboard content to a view, delete stored analytics rows, or record a payment
 * choice on a dialog view.
 */
package androidx.browser.trusted;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.app.SharedElementCallback;
import androidx.core.content.FileProvider;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.cashfree.pg.base.IAction;
import com.cashfree.pg.cf_analytics.database.PaymentEvent;
import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.hidden.payment.handler.BasePaymentHandler;
import com.cashfree.pg.core.hidden.payment.handler.GooglePlayIntegrityHandler;
import com.cashfree.pg.network.INetworkChecks;
import com.cashfree.pg.ui.hidden.checkout.dialog.NBAppsBottomSheetDialog;
import com.cashfree.pg.ui.hidden.checkout.dialog.QuickCheckoutBottomSheetDialog;
import com.cashfree.pg.ui.hidden.checkout.dialog.UPIAppsBottomSheetDialog;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.NetBankingView;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.UPIView;
import com.cashfree.pg.ui.hidden.seamless.adapter.UPISeamlessAdapter;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.ui.activities.AppHelper;
import com.dorvedor.onlinecasino.ui.activities.AddMoneyActivity;
import com.dorvedor.onlinecasino.ui.activities.AnnouncementActivity;
import com.dorvedor.onlinecasino.ui.activities.AppUpdateActivity;
import com.dorvedor.onlinecasino.ui.activities.ChooseLanguageActivity;
import com.dorvedor.onlinecasino.ui.activities.FirstActivity;
import com.dorvedor.onlinecasino.ui.activities.HowtoActivity;
import com.dorvedor.onlinecasino.ui.activities.JoiningMatch;
import com.dorvedor.onlinecasino.ui.activities.LeaderboardActivity;
import com.dorvedor.onlinecasino.ui.activities.LotteryActivity;
import com.dorvedor.onlinecasino.ui.activities.LudoChatActivity;
import com.dorvedor.onlinecasino.ui.activities.LudoLeaderBoardActivity;
import com.dorvedor.onlinecasino.ui.activities.LudoNotificationActivity;
import com.dorvedor.onlinecasino.ui.activities.MainActivity;
import com.dorvedor.onlinecasino.ui.activities.MyOrderActivity;
import com.dorvedor.onlinecasino.ui.activities.MyProfileActivity;
import com.dorvedor.onlinecasino.ui.activities.MyProfileResponseListener;
import com.dorvedor.onlinecasino.ui.activities.MyStatisticsActivity;
import com.dorvedor.onlinecasino.ui.activities.PaystackTransactionCallback;
import com.dorvedor.onlinecasino.ui.activities.ProductActivity;
import com.dorvedor.onlinecasino.ui.activities.ProductOrderActivity;
import com.dorvedor.onlinecasino.ui.activities.ProductOrderListener;
import com.dorvedor.onlinecasino.ui.activities.SuccessOrderActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.integrity.IntegrityTokenResponse;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One small adapter that implements many listener interfaces, so a single class can stand in for
 * many lambdas. Each method casts target to the type its caller expects. Build each instance with
 * the target and kind that match the interface it will be registered with. The constructor checks
 * neither, so a wrong pairing shows up as a ClassCastException only when the callback fires.
 */
public final class a implements CallbackToFutureAdapter.Resolver, SharedElementCallback.OnSharedElementsReadyListener,
        InputConnectionCompat.OnCommitContentListener, INetworkChecks, OnSuccessListener, OnFailureListener,
        NBAppsBottomSheetDialog.NBAdapter.NBAppSelectListener,
        QuickCheckoutBottomSheetDialog.QuickCheckoutAdapter.QuickCheckoutItemListener,
        UPIAppsBottomSheetDialog.UPIAdapter.UPIAppSelectListener, IAction, Response.ErrorListener, Response.Listener,
        OnCompleteListener {
    // Selects which Volley callback this instance serves
    public final int kind;
    /**
     * The object the callback acts on, such as an activity, a dialog, an adapter or a connection
     * holder. Its runtime type must match the cast in whichever method is invoked and, for Volley
     * callbacks, in the branch chosen by kind.
     */
    public final Object target;

    /**
     * Stores both values as given. No check ties kind to the type of target.
     */
    public a(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Passes the ready signal on to the platform listener held in target, through the API 23
     * compat helper.
     */
    @Override // androidx.core.app.SharedElementCallback.OnSharedElementsReadyListener
    public final void onSharedElementsReady() {
        androidx.core.app.SharedElementCallbackApi23.onSharedElementsReady((android.app.SharedElementCallback.OnSharedElementsReadyListener) this.target);
    }

    /**
     * Called by CallbackToFutureAdapter to wire its completer to the held ConnectionHolder. The
     * future resolves immediately with the bound service, waits in the holder's completer list, or
     * fails at once, depending on the holder's current state.
     */
    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) throws Exception {
        ConnectionHolder holder = (ConnectionHolder) this.target;
        // The state is read once, so every branch below acts on this one snapshot. The value must
        // be 0, 1, 2 or 3, or the future fails with "Connection state is invalid".
        int state = (Integer) holderField(holder, "mState");
        // State 0 queues the completer in mCompleters without resolving it. A held completer stays
        // unresolved until something outside this method completes it.
        if (state != 0) {
            if (state != 1) {
                if (state == 2) {
                    throw new IllegalStateException("Service has been disconnected.");
                }
                if (state != 3) {
                    throw new IllegalStateException("Connection state is invalid");
                }
                // Rethrowing here makes the future fail with the original connection error rather
                // than a generic one. So state 3 requires mCancellationException to be non-null.
                throw (Exception) holderField(holder, "mCancellationException");
            }
            // In state 1 the holder must already hold its service. A null here means the state and
            // the service field disagree, so the future fails instead of resolving to null.
            TrustedWebActivityServiceConnection trustedWebActivityServiceConnection = (TrustedWebActivityServiceConnection) holderField(holder, "mService");
            if (trustedWebActivityServiceConnection == null) {
                throw new IllegalStateException("ConnectionHolder state is incorrect.");
            }
            completer.set(trustedWebActivityServiceConnection);
        } else {
            ((java.util.List) holderField(holder, "mCompleters")).add(completer);
        }
        // The returned string is used only as the future's debug label, so its text has no effect
        // on the result. For example, a connected holder gives "ConnectionHolder, state = 1".
        return "ConnectionHolder, state = " + state;
    }

    // The served ConnectionHolder keeps its state in private fields.
    private static Object holderField(ConnectionHolder holder, String name) throws ReflectiveOperationException {
        // getDeclaredField throws NoSuchFieldException if a field name passed in does not exist on
        // ConnectionHolder, and attachCompleter passes that on as a failed future. setAccessible
        // is needed because the fields are private.
        java.lang.reflect.Field field = ConnectionHolder.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(holder);
    }

    /**
     * Returns true only when the APK at apkPath declares this app's own package name and carries
     * exactly the same signature array as the installed app. Any parse failure, missing signatures
     * or lookup failure gives false.
     */
    private static boolean isSignedLikeApp(Context context, String apkPath) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // getPackageArchiveInfo returns null for a file it cannot parse as a package, so a
            // corrupt or partial download is rejected by the check below.
            PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
                return false;
            }
            // NameNotFoundException from this lookup of the running package is caught below and
            // turned into false.
            PackageInfo installedInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the signatures element by element and in order, so the same
            // certificates in a different order or a different count do not match.
            return context.getPackageName().equals(archiveInfo.packageName) && Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Each call flips adapter.n, then calls b(), and only after that redraws every row with
     * notifyDataSetChanged.
     */
    private static void onSeamlessAction(UPISeamlessAdapter adapter, Boolean value) {
        adapter.n = !adapter.n;
        adapter.b();
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows wallet_balance plus join_money as a single total. A JSON "null" string counts as 0.
     * Non-integer text that isDecimal rejects makes Integer.parseInt throw NumberFormatException,
     * which is caught with the JSONException and leaves the balance unchanged.
     */
    private static void showBalance(ProductOrderActivity productOrderActivity, JSONObject response) {
        String formattedBalance;
        String formattedJoinMoney;
        // The loading dialog is dismissed before parsing, so it closes even when the response is
        // malformed.
        productOrderActivity.loadingDialog.dismiss();
        try {
            // The member object arrives as a JSON string nested inside the response, so it is
            // parsed a second time here.
            JSONObject member = new JSONObject(response.getString("member"));
            String walletBalance = member.getString("wallet_balance");
            String joinMoney = member.getString("join_money");
            // The server can send the literal text "null". Mapping it to "0" keeps the parse calls
            // below from throwing on it.
            if (TextUtils.equals(walletBalance, "null")) {
                walletBalance = "0";
            }
            if (TextUtils.equals(joinMoney, "null")) {
                joinMoney = "0";
            }
            // Each amount is normalised on its own first. For example, wallet "12.5" becomes
            // "12.50" and join "7" stays "7", so the total rule can test the sign and the zero
            // value on clean strings.
            if (productOrderActivity.isDecimal(walletBalance)) {
                formattedBalance = String.format(Locale.US, "%.2f", Double.parseDouble(walletBalance));
            } else {
                formattedBalance = String.valueOf(Integer.parseInt(walletBalance));
            }
            if (productOrderActivity.isDecimal(joinMoney)) {
                formattedJoinMoney = String.format(Locale.US, "%.2f", Double.parseDouble(joinMoney));
            } else {
                formattedJoinMoney = String.valueOf(Integer.parseInt(joinMoney));
            }
            // The amounts are formatted in Locale.US so that they parse back. If the balance is
            // zero, only the join money is shown. If the join money starts with "-", only the
            // balance is shown. Otherwise the two are added, as decimals when either is one:
            // balance "10.50" and join "5" show "15.50", balance "0.75" and join "3" show "3.75".
            String total = Double.parseDouble(formattedBalance) == 0 ? productOrderActivity.isDecimal(formattedJoinMoney) ? String.valueOf(Double.parseDouble(formattedJoinMoney)) : String.valueOf(Integer.parseInt(formattedJoinMoney)) : formattedJoinMoney.startsWith("-") ? productOrderActivity.isDecimal(formattedBalance) ? String.valueOf(Double.parseDouble(formattedBalance)) : String.valueOf(Integer.parseInt(formattedBalance)) : (productOrderActivity.isDecimal(formattedBalance) || productOrderActivity.isDecimal(formattedJoinMoney)) ? String.valueOf(Double.parseDouble(formattedBalance) + Double.parseDouble(formattedJoinMoney)) : String.valueOf(Integer.parseInt(formattedBalance) + Integer.parseInt(formattedJoinMoney));
            // Double.toString drops trailing zeros, so a decimal total is padded again here. For
            // example, zero balance and join "2.50" yield "2.5" above, which becomes "2.50" here.
            // This format call passes no locale, so it follows the device's default locale.
            if (productOrderActivity.isDecimal(total)) {
                total = String.format("%.2f", Double.parseDouble(total));
            }
            // The text is built from four pieces in order: the localised label read as HTML, one
            // space that carries the coin image, a plain space, and the bold total.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // The coin icon takes the place of the single space it is attached to.
            spannableStringBuilder.append(Html.fromHtml(productOrderActivity.resources.getString(R.string.your_current_balance__))).append(" ", new ImageSpan(productOrderActivity.getApplicationContext(), R.drawable.resize_coin1617, ImageSpan.ALIGN_BASELINE), 0).append(" ").append(Html.fromHtml("<b>" + total));
            productOrderActivity.balanceText.setText(spannableStringBuilder);
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every row whose _id equals the event's token from all three event tables, then
     * closes the connection. A token with no matching rows leaves the tables unchanged.
     */
    public void deleteEvent(PaymentEvent paymentEvent) {
        // The database is opened through the helper of the AnalyticsDatabase held in target.
        SQLiteDatabase writableDatabase = ((com.cashfree.pg.cf_analytics.AnalyticsDatabase) this.target).helper.getWritableDatabase();
        String[] args = {paymentEvent.getToken()};
        writableDatabase.delete("PAYMENT_EVENT", "_id = ?", args);
        writableDatabase.delete("USER_EVENT", "_id = ?", args);
        writableDatabase.delete("USER_EXCEPTION", "_id = ?", args);
        // Closing here means each call opens its own writable database and must not share it with
        // other work still running.
        writableDatabase.close();
    }

    /**
     * Forwards the check to the INetworkDetails held in target, so the result is whatever that
     * object reports.
     */
    @Override // com.cashfree.pg.network.INetworkChecks
    public boolean isNetworkConnected() {
        return ((INetworkDetails) this.target).isNetworkConnected();
    }

    /**
     * Forwards to onSeamlessAction, which requires target to be a UPISeamlessAdapter and value to
     * be a Boolean.
     */
    @Override // com.cashfree.pg.base.IAction
    public void onAction(Object value) {
        onSeamlessAction((UPISeamlessAdapter) this.target, (Boolean) value);
    }

    /**
     * Returns true only when performReceiveContent hands back null, which means the target view
     * consumed all of the content. Any leftover content makes it return false. The permission step
     * runs only when the input method set the read-grant flag.
     */
    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle) {
        // Permission has to be granted before the URI is read. If the request fails, the content
        // is rejected.
        if ((flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentInfoCompat.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            // The raw platform object is stored in the extras so the receiver can hold it and keep
            // the granted read permission.
            Parcelable parcelable = (Parcelable) inputContentInfoCompat.unwrap();
            // The caller's bundle is copied rather than changed, so adding the extra has no effect
            // on the bundle passed in.
            bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        // The content is marked as coming from the input method. The flags requested here are
        // not passed on.
        return ViewCompat.performReceiveContent((View) this.target, new ContentInfoCompat.Builder(new ClipData(inputContentInfoCompat.getDescription(), new ClipData.Item(inputContentInfoCompat.getContentUri())), ContentInfoCompat.SOURCE_INPUT_METHOD).setLinkUri(inputContentInfoCompat.getLinkUri()).setExtras(bundle).build()) == null;
    }

    /**
     * Handles the end of the OTP check on the profile screen.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        MyProfileActivity myProfileActivity = (MyProfileActivity) this.target;
        if (task.isSuccessful()) {
            myProfileActivity.otpDialog.dismiss();
            // On success the number typed in mobileInput is saved together with the country code
            // stored when the profile loaded (kind 25).
            myProfileActivity.updateMobile(myProfileActivity.mobileInput.getText().toString(), myProfileActivity.countryCode);
            return;
        }
        // Every failure shows the generic "failed" toast.
        Toast.makeText(myProfileActivity.getApplicationContext(), myProfileActivity.resources.getString(R.string.failed), Toast.LENGTH_SHORT).show();
        // Only a rejected code gets the second, more specific message. Only that case clears the
        // OTP field and dismisses the loading dialog.
        if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
            AppHelper.showToast(myProfileActivity.resources, R.string.wrong_otp, myProfileActivity.getApplicationContext(), Toast.LENGTH_SHORT);
            myProfileActivity.otpInput.setText("");
            myProfileActivity.loadingDialog.dismiss();
        }
    }

    /**
     * kind 11 serves the payment-verification request, and every other kind is treated as the chat
     * screen's error.
     */
    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        switch (this.kind) {
            case 11:
                PaystackTransactionCallback paystackTransactionCallback = (PaystackTransactionCallback) this.target;
                AppHelper.logVolleyError(volleyError, new StringBuilder("error"), "**VolleyError");
                // A timeout re-queues the same request object with caching turned off. Other
                // errors are only logged.
                if (volleyError instanceof TimeoutError) {
                    AddMoneyActivity addMoneyActivity = paystackTransactionCallback.activity;
                    // Turning the cache off means the retried request goes back to the server
                    // rather than being answered from a cached response.
                    addMoneyActivity.request.setShouldCache(false);
                    addMoneyActivity.requestQueue.add(addMoneyActivity.request);
                    return;
                }
                return;
            default:
                // Without a network response or a body, nothing is shown to the user.
                LudoChatActivity ludoChatActivity = (LudoChatActivity) this.target;
                if (volleyError.networkResponse != null) {
                    NetworkResponse networkResponse = volleyError.networkResponse;
                    if (networkResponse.data != null) {
                        try {
                            // The body is expected to be a JSON object with a "failure" string. A
                            // body that does not parse, or that lacks that key, ends silently in
                            // the catch below.
                            String message = new JSONObject(new String(networkResponse.data)).getString("failure");
                            Toast.makeText(ludoChatActivity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            return;
                        } catch (JSONException ignored) {
                            return;
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Forwards the integrity-check failure to GooglePlayIntegrityHandler.b together with the
     * handler held in target.
     */
    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        GooglePlayIntegrityHandler.b((GooglePlayIntegrityHandler) this.target, exc);
    }

    /**
     * Each branch expects response to be a JSONObject and target to be the activity or listener
     * named in that branch. Parsing errors are printed and do not reach Volley.
     */
    @Override // com.android.volley.Response.Listener
    public void onResponse(Object response) {
        String balance;
        String joinAmount;
        switch (this.kind) {
            // The announcements list is handed over as a JSONArray. The dialog is dismissed after
            // parsing, whether or not parsing succeeded.
            case 12:
                JSONObject announcementResponse = (JSONObject) response;
                AnnouncementActivity announcementActivity = (AnnouncementActivity) this.target;
                try {
                    announcementActivity.JSON_PARSE_DATA_AFTER_WEBCALLannounccement(announcementResponse.getJSONArray("announcement"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                announcementActivity.loadingDialog.dismiss();
                break;
            case 13:
                JSONObject updateResponse = (JSONObject) response;
                AppUpdateActivity appUpdateActivity = (AppUpdateActivity) this.target;
                try {
                    appUpdateActivity.version = updateResponse.getString("version");
                    appUpdateActivity.url = updateResponse.getString("url");
                    appUpdateActivity.descriptionText.setText(Html.fromHtml(updateResponse.getString("description")));
                    appUpdateActivity.descriptionText.setClickable(true);
                    appUpdateActivity.descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
                    String appName = appUpdateActivity.resources.getString(R.string.app_name);
                    // The expected file name is the app name, a hyphen, the server's version, then
                    // ".apk". For example, version "2.1" gives "<app name>-2.1.apk" in the public
                    // Downloads folder.
                    String fileName = appName + "-" + appUpdateActivity.version + ".apk";
                    String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fileName;
                    Log.d("Path", filePath);
                    // The installer is opened only when the file exists and isSignedLikeApp
                    // accepts it. Otherwise the user is told the update is missing from Downloads.
                    if (new File(filePath).exists() && isSignedLikeApp(appUpdateActivity.getApplicationContext(), filePath)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // A content URI from FileProvider is used because a plain file path cannot
                        // be handed to another app. The file must sit under a path that the
                        // provider exposes.
                        Uri uriForFile = FileProvider.getUriForFile(appUpdateActivity.getApplicationContext(), "com.dorvedor.onlinecasino.provider", new File(filePath));
                        intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
                        // FLAG_ACTIVITY_NEW_TASK is needed when starting from the application
                        // context. FLAG_GRANT_READ_URI_PERMISSION lets the installer read the
                        // content URI.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        try {
                            appUpdateActivity.getApplicationContext().startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                            Log.e("TAG", "Error in opening the file!");
                        }
                    } else {
                        Toast.makeText(appUpdateActivity.getApplicationContext(), appUpdateActivity.resources.getString(R.string.app_not_found_in_download), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException ignored) {
                }
                break;
            case 14:
                JSONObject languageResponse = (JSONObject) response;
                ChooseLanguageActivity chooseLanguageActivity = (ChooseLanguageActivity) this.target;
                try {
                    Log.d("language", String.valueOf(languageResponse));
                    // Each key of supported_language becomes both a one-entry object appended to
                    // languageList and a radio button added to languageGroup, in the order the
                    // iterator returns the keys.
                    JSONObject supportedLanguages = languageResponse.getJSONObject("supported_language");
                    Iterator<String> keys = supportedLanguages.keys();
                    // Each radio button's id is its position, so it matches the index of its entry
                    // in languageList only when languageList starts out empty.
                    int index = 0;
                    while (keys.hasNext()) {
                        String key = keys.next();
                        JSONObject entry = new JSONObject();
                        entry.put(key, supportedLanguages.get(key));
                        chooseLanguageActivity.languageList.put(entry);
                        RadioButton radioButton = new RadioButton(chooseLanguageActivity);
                        Log.d(chooseLanguageActivity.currentLanguage, key);
                        // The button whose key equals currentLanguage starts checked. If no key
                        // matches, none is checked.
                        if (TextUtils.equals(chooseLanguageActivity.currentLanguage, key)) {
                            radioButton.setChecked(true);
                        }
                        radioButton.setId(index);
                        String label = supportedLanguages.get(key).toString();
                        // The label's first character is upper-cased, so "english" is shown as
                        // "English". Labels must be non-empty, because substring(0, 1) throws on
                        // an empty string.
                        String firstLetter = label.substring(0, 1);
                        String upperCase = firstLetter.toUpperCase();
                        String rest = label.substring(1);
                        radioButton.setText(upperCase + rest);
                        radioButton.setBackgroundDrawable(chooseLanguageActivity.getResources().getDrawable(R.drawable.border));
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(0, 20, 0, 20);
                        radioButton.setLayoutParams(layoutParams);
                        radioButton.setPadding(50, 50, 50, 50);
                        chooseLanguageActivity.languageGroup.addView(radioButton);
                        index++;
                    }
                    Log.d("lang", chooseLanguageActivity.languageList.toString());
                    // The right-to-left languages are collected the same way, but only into a
                    // local array that is written to the log.
                    JSONObject rtlLanguages = languageResponse.getJSONObject("rtl_supported_language");
                    Iterator<String> rtlKeys = rtlLanguages.keys();
                    JSONArray rtlArray = new JSONArray();
                    while (rtlKeys.hasNext()) {
                        String rtlKey = rtlKeys.next();
                        JSONObject rtlEntry = new JSONObject();
                        rtlEntry.put(rtlKey, rtlLanguages.get(rtlKey));
                        rtlArray.put(rtlEntry);
                    }
                    Log.d("rtl", rtlArray.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The dialog is dismissed outside the try, so it closes even when parsing stops
                // partway.
                chooseLanguageActivity.loadingDialog.dismiss();
                break;
            case 15:
                JSONObject memberResponse = (JSONObject) response;
                FirstActivity firstActivity = (FirstActivity) this.target;
                try {
                    // member_status "0" is treated as a blocked account.
                    firstActivity.memberStatus = new JSONObject(memberResponse.getString("member")).getString("member_status");
                    // The logout runs only for a blocked member who has a stored username and
                    // password. Any other status, or empty stored credentials, leaves the screen
                    // as it is.
                    if (TextUtils.equals(firstActivity.memberStatus, "0") && !firstActivity.currentUser.getUsername().isEmpty() && !firstActivity.currentUser.getPassword().isEmpty()) {
                        firstActivity.userLocalStore.clearUserData();
                        Toast.makeText(firstActivity.getApplicationContext(), firstActivity.resources.getString(R.string.your_account_is_blocked_by_admin), Toast.LENGTH_SHORT).show();
                        firstActivity.startActivity(new Intent(firstActivity.getApplicationContext(), MainActivity.class));
                        // finishAffinity closes this activity and the ones below it in the task,
                        // so after logout only the newly started MainActivity remains.
                        firstActivity.finishAffinity();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 16:
                JSONObject howtoResponse = (JSONObject) response;
                HowtoActivity howtoActivity = (HowtoActivity) this.target;
                // The dialog is dismissed before parsing in this branch and in kinds 18 and 21 to
                // 27, so a parse failure still closes it.
                howtoActivity.loadingDialog.dismiss();
                try {
                    howtoActivity.JSON_PARSE_DATA_AFTER_WEBCALL(howtoResponse.getJSONArray("youtube_links"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 17:
                JSONObject joinResponse = (JSONObject) response;
                JoiningMatch joiningMatch = (JoiningMatch) this.target;
                joiningMatch.loadingDialog.dismiss();
                // Kind 17 follows the same steps as showBalance, with the full response also
                // logged.
                Log.d("respons", joinResponse.toString());
                try {
                    JSONObject member = new JSONObject(joinResponse.getString("member"));
                    String walletBalance = member.getString("wallet_balance");
                    String joinMoney = member.getString("join_money");
                    if (TextUtils.equals(walletBalance, "null")) {
                        walletBalance = "0";
                    }
                    if (TextUtils.equals(joinMoney, "null")) {
                        joinMoney = "0";
                    }
                    if (joiningMatch.isDecimal(walletBalance)) {
                        balance = String.format(Locale.US, "%.2f", Double.parseDouble(walletBalance));
                    } else {
                        balance = String.valueOf(Integer.parseInt(walletBalance));
                    }
                    if (joiningMatch.isDecimal(joinMoney)) {
                        joinAmount = String.format(Locale.US, "%.2f", Double.parseDouble(joinMoney));
                    } else {
                        joinAmount = String.valueOf(Integer.parseInt(joinMoney));
                    }
                    // Same total rule as showBalance. A zero balance shows only the join money, a
                    // negative join money shows only the balance, and otherwise the two are added.
                    String total = Double.parseDouble(balance) == 0 ? joiningMatch.isDecimal(joinAmount) ? String.valueOf(Double.parseDouble(joinAmount)) : String.valueOf(Integer.parseInt(joinAmount)) : joinAmount.startsWith("-") ? joiningMatch.isDecimal(balance) ? String.valueOf(Double.parseDouble(balance)) : String.valueOf(Integer.parseInt(balance)) : (joiningMatch.isDecimal(balance) || joiningMatch.isDecimal(joinAmount)) ? String.valueOf(Double.parseDouble(balance) + Double.parseDouble(joinAmount)) : String.valueOf(Integer.parseInt(balance) + Integer.parseInt(joinAmount));
                    if (joiningMatch.isDecimal(total)) {
                        total = String.format("%.2f", Double.parseDouble(total));
                    }
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append(Html.fromHtml(joiningMatch.resources.getString(R.string.your_current_balance__))).append(" ", new ImageSpan(joiningMatch.getApplicationContext(), R.drawable.resize_coin1617, ImageSpan.ALIGN_BASELINE), 0).append(" ").append(Html.fromHtml("<b>" + total));
                    joiningMatch.balanceText.setText(spannableStringBuilder);
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            case 18:
                JSONObject leaderboardResponse = (JSONObject) response;
                LeaderboardActivity leaderboardActivity = (LeaderboardActivity) this.target;
                leaderboardActivity.loadingDialog.dismiss();
                try {
                    leaderboardActivity.JSON_PARSE_DATA_AFTER_WEBCALL(leaderboardResponse.getJSONArray("leader_board"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Kind 19 applies the same total rule but shows plain text with no label or coin icon.
            // It never dismisses a loading dialog.
            case 19:
                JSONObject lotteryResponse = (JSONObject) response;
                LotteryActivity lotteryActivity = (LotteryActivity) this.target;
                try {
                    JSONObject member = new JSONObject(lotteryResponse.getString("member"));
                    String walletBalance = member.getString("wallet_balance");
                    String joinMoney = member.getString("join_money");
                    if (TextUtils.equals(walletBalance, "null")) {
                        walletBalance = "0";
                    }
                    if (TextUtils.equals(joinMoney, "null")) {
                        joinMoney = "0";
                    }
                    String formattedBalance = lotteryActivity.isDecimal(walletBalance) ? String.format(Locale.US, "%.2f", Double.parseDouble(walletBalance)) : String.valueOf(Integer.parseInt(walletBalance));
                    String formattedJoinMoney = lotteryActivity.isDecimal(joinMoney) ? String.format(Locale.US, "%.2f", Double.parseDouble(joinMoney)) : String.valueOf(Integer.parseInt(joinMoney));
                    String total = Double.parseDouble(formattedBalance) == 0 ? lotteryActivity.isDecimal(formattedJoinMoney) ? String.valueOf(Double.parseDouble(formattedJoinMoney)) : String.valueOf(Integer.parseInt(formattedJoinMoney)) : formattedJoinMoney.startsWith("-") ? lotteryActivity.isDecimal(formattedBalance) ? String.valueOf(Double.parseDouble(formattedBalance)) : String.valueOf(Integer.parseInt(formattedBalance)) : (lotteryActivity.isDecimal(formattedBalance) || lotteryActivity.isDecimal(formattedJoinMoney)) ? String.valueOf(Double.parseDouble(formattedBalance) + Double.parseDouble(formattedJoinMoney)) : String.valueOf(Integer.parseInt(formattedBalance) + Integer.parseInt(formattedJoinMoney));
                    if (lotteryActivity.isDecimal(total)) {
                        total = String.format("%.2f", Double.parseDouble(total));
                    }
                    lotteryActivity.balanceText.setText(total);
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            // Kinds 21, 22, 23, 26 and 27 differ only in the target activity and the array key
            // passed on: list, notifications, my_orders, my_statistics and product.
            case 21:
                JSONObject ludoLeaderboardResponse = (JSONObject) response;
                LudoLeaderBoardActivity ludoLeaderBoardActivity = (LudoLeaderBoardActivity) this.target;
                ludoLeaderBoardActivity.loadingDialog.dismiss();
                try {
                    ludoLeaderBoardActivity.JSON_PARSE_DATA_AFTER_WEBCALL(ludoLeaderboardResponse.getJSONArray("list"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 22:
                JSONObject notificationResponse = (JSONObject) response;
                LudoNotificationActivity ludoNotificationActivity = (LudoNotificationActivity) this.target;
                ludoNotificationActivity.loadingDialog.dismiss();
                try {
                    ludoNotificationActivity.JSON_PARSE_DATA_AFTER_WEBCALL(notificationResponse.getJSONArray("notifications"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 23:
                JSONObject ordersResponse = (JSONObject) response;
                MyOrderActivity myOrderActivity = (MyOrderActivity) this.target;
                myOrderActivity.loadingDialog.dismiss();
                try {
                    myOrderActivity.JSON_PARSE_DATA_AFTER_WEBCALL(ordersResponse.getJSONArray("my_orders"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 25:
                JSONObject profileResponse = (JSONObject) response;
                // The listener wraps the profile activity, so the views are reached through its
                // activity field.
                MyProfileActivity myProfileActivity = ((MyProfileResponseListener) this.target).activity;
                myProfileActivity.loadingDialog.dismiss();
                Log.d("profile", profileResponse.toString());
                try {
                    JSONObject profile = new JSONObject(profileResponse.getString("my_profile"));
                    myProfileActivity.firstNameInput.setText(profile.getString("first_name"));
                    myProfileActivity.lastNameInput.setText(profile.getString("last_name"));
                    // Each field is filled first and then cleared if the server sent the text
                    // "null", so the user never sees that word.
                    if (TextUtils.equals(profile.getString("first_name"), "null")) {
                        myProfileActivity.firstNameInput.setText("");
                    }
                    if (TextUtils.equals(profile.getString("last_name"), "null")) {
                        myProfileActivity.lastNameInput.setText("");
                    }
                    myProfileActivity.userNameInput.setText(profile.getString("user_name"));
                    myProfileActivity.emailInput.setText(profile.getString("email_id"));
                    myProfileActivity.mobileInput.setText(profile.getString("mobile_no"));
                    myProfileActivity.dobInput.setText(profile.getString("dob"));
                    if (TextUtils.equals(profile.getString("dob"), "null")) {
                        myProfileActivity.dobInput.setText("");
                    }
                    // matches uses a regular expression against the whole string, so only a gender
                    // of exactly "0" or exactly "1" selects a button. Any other value leaves both
                    // buttons unchecked.
                    if (profile.getString("gender").matches("0")) {
                        myProfileActivity.maleButton.setChecked(true);
                        myProfileActivity.femaleButton.setChecked(false);
                    } else if (profile.getString("gender").matches("1")) {
                        myProfileActivity.femaleButton.setChecked(true);
                        myProfileActivity.maleButton.setChecked(false);
                    } else {
                        myProfileActivity.maleButton.setChecked(false);
                        myProfileActivity.femaleButton.setChecked(false);
                    }
                    String countryCode = profile.getString("country_code");
                    // The code is also kept on the activity, because onComplete reads it when
                    // saving a verified mobile number.
                    myProfileActivity.countryCode = countryCode;
                    myProfileActivity.countryCodeText.setText(countryCode);
                    // An image is loaded only for a value that is neither "null" nor empty.
                    // Otherwise the view keeps whatever it showed before.
                    if (!TextUtils.equals(profile.getString("profile_image"), "null") && !TextUtils.equals(profile.getString("profile_image"), "")) {
                        // fit() scales the image to the view's measured size, and the placeholder
                        // shows while the download runs.
                        Picasso.get().load(profile.getString("profile_image")).placeholder(R.drawable.battlemanialogo).fit().into(myProfileActivity.profileImage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 26:
                JSONObject statisticsResponse = (JSONObject) response;
                MyStatisticsActivity myStatisticsActivity = (MyStatisticsActivity) this.target;
                myStatisticsActivity.loadingDialog.dismiss();
                try {
                    myStatisticsActivity.JSON_PARSE_DATA_AFTER_WEBCALL(statisticsResponse.getJSONArray("my_statistics"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 27:
                JSONObject productResponse = (JSONObject) response;
                ProductActivity productActivity = (ProductActivity) this.target;
                productActivity.loadingDialog.dismiss();
                try {
                    productActivity.JSON_PARSE_DATA_AFTER_WEBCALL(productResponse.getJSONArray("product"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 28:
                // Kind 28 is handled entirely by showBalance.
                showBalance((ProductOrderActivity) this.target, (JSONObject) response);
                return;
            // Any kind not listed above is treated as an order placement and requires a
            // ProductOrderListener as target.
            default:
                JSONObject orderResponse = (JSONObject) response;
                ProductOrderActivity productOrderActivity = ((ProductOrderListener) this.target).activity;
                productOrderActivity.loadingDialog.dismiss();
                try {
                    // Only the exact string "true" counts as success. Any other status shows the
                    // server's message instead.
                    if (TextUtils.equals(orderResponse.getString("status"), "true")) {
                        productOrderActivity.startActivity(new Intent(productOrderActivity.getApplicationContext(), SuccessOrderActivity.class));
                        break;
                    } else {
                        Toast.makeText(productOrderActivity, orderResponse.getString("message"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    /**
     * Stores the chosen checkout item on view f as its tag and enables f, so a later handler can
     * read the choice from the tag.
     */
    @Override // com.cashfree.pg.ui.hidden.checkout.dialog.QuickCheckoutBottomSheetDialog.QuickCheckoutAdapter.QuickCheckoutItemListener
    public void onSelect(PaymentInitiationData paymentInitiationData) {
        QuickCheckoutBottomSheetDialog quickCheckoutBottomSheetDialog = (QuickCheckoutBottomSheetDialog) this.target;
        quickCheckoutBottomSheetDialog.f.setTag(paymentInitiationData);
        quickCheckoutBottomSheetDialog.f.setEnabled(true);
    }

    /**
     * Passes the integrity token on to GooglePlayIntegrityHandler.a together with the payment
     * listener held in target.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object response) {
        GooglePlayIntegrityHandler.a((BasePaymentHandler.InitiatePaymentListener) this.target, (IntegrityTokenResponse) response);
    }

    /**
     * The chosen UPI app is wrapped as a UPI_INTENT payment and stored as the tag of view e, which
     * is then enabled.
     */
    @Override // com.cashfree.pg.ui.hidden.checkout.dialog.UPIAppsBottomSheetDialog.UPIAdapter.UPIAppSelectListener
    public void onSelect(String appId, String base64Icon, String displayName) {
        UPIAppsBottomSheetDialog upiAppsBottomSheetDialog = (UPIAppsBottomSheetDialog) this.target;
        upiAppsBottomSheetDialog.e.setTag(new UPIView.UPIPayment(PaymentMode.UPI_INTENT, appId, base64Icon, displayName));
        upiAppsBottomSheetDialog.e.setEnabled(true);
    }

    /**
     * The chosen bank's code, image URL and name are stored together as the tag of view f, which
     * is then enabled.
     */
    @Override // com.cashfree.pg.ui.hidden.checkout.dialog.NBAppsBottomSheetDialog.NBAdapter.NBAppSelectListener
    public void onSelect(int code, String imageUrl, String name) {
        NBAppsBottomSheetDialog nbAppsBottomSheetDialog = (NBAppsBottomSheetDialog) this.target;
        nbAppsBottomSheetDialog.f.setTag(new NetBankingView.NBPayObject(code, imageUrl, name));
        nbAppsBottomSheetDialog.f.setEnabled(true);
    }
}
