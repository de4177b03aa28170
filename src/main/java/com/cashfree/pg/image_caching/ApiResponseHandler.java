/*
 * Acts as a callback object whose four Object slots mean different things for each role. As a
 * Volley response listener it handles two server replies. Mode 1 finishes creating a challenge and
 * shows a confirmation dialog; any other mode fills in the match screen or sends the user back to
 * the game screen. As an IAction it takes a list of image URLs and starts one network fetch per
 * URL, each with its own store callback. Each role casts its slots without checks, so a caller
 * passing the wrong types gets a ClassCastException.
 */
package com.cashfree.pg.image_caching;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.cashfree.pg.base.IAction;
import com.cashfree.pg.image_caching.database.ImageCachingDatabase;
import com.cashfree.pg.image_caching.network.ImageNetworkRequest;
import com.cashfree.pg.network.INetworkChecks;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.ViewClickListener;
import com.dorvedor.onlinecasino.ui.activities.ChallengeHelper;
import com.dorvedor.onlinecasino.ui.activities.CreateChallengeTask;
import com.dorvedor.onlinecasino.ui.activities.SelectMatchPositionActivity;
import com.dorvedor.onlinecasino.ui.activities.SelectedGameActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiResponseHandler implements IAction, Response.Listener {
    /**
     * Slot types per role: in mode 1, target is the CreateChallengeTask, dependency the input
     * dialog, callbackData the input EditText and extra the game name. In the other response
     * modes, target is the SelectMatchPositionActivity, dependency a log label, callbackData the
     * match type and extra the join status. In onAction the slots hold the ImageRequestHandler,
     * ImageCachingDatabase, ImageStoreResponse and INetworkChecks.
     */
    public final Object callbackData;
    public final Object dependency;
    public final Object extra;
    public final Object target;
    /**
     * Read only by onResponse; onAction ignores it.
     */
    public final int mode;

    public ApiResponseHandler(int mode, Object target, Object dependency, Object callbackData, Object extra) {
        this.mode = mode;
        this.target = target;
        this.dependency = dependency;
        this.callbackData = callbackData;
        this.extra = extra;
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(Object response) {
        switch (this.mode) {
            case 1: {
                Dialog inputDialog = (Dialog) this.dependency;
                TextView inputText = (EditText) this.callbackData;
                String gameName = (String) this.extra;
                JSONObject reply = (JSONObject) response;
                CreateChallengeTask createChallengeTask = (CreateChallengeTask) this.target;
                ChallengeHelper challengeHelper = createChallengeTask.helper;
                Log.d("nk", reply.toString());
                boolean isSuccess;
                try {
                    // The loading dialog is dismissed before status is read, so it closes even
                    // when the reply has no status and the method returns early.
                    challengeHelper.activity.loadingDialog.dismiss();
                    // Success requires status to read as the exact text true; any other value,
                    // such as false or True, takes the toast path below.
                    isSuccess = TextUtils.equals(reply.getString("status"), "true");
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                // The activity is the context for both the confirmation dialog and the failure
                // toast.
                Context context = challengeHelper.activity;
                try {
                    if (isSuccess) {
                        // The input dialog is closed and its field emptied before the confirmation
                        // dialog appears.
                        inputDialog.dismiss();
                        inputText.setText("");
                        // The create_challenge layout is reused as a confirmation screen: its
                        // texts are rewritten and its input controls are hidden below.
                        Dialog dialog = new Dialog(context);
                        dialog.setContentView(com.dorvedor.onlinecasino.R.layout.create_challenge);
                        ((TextView) dialog.findViewById(com.dorvedor.onlinecasino.R.id.main_title)).setText("Wow\nContest create successfully");
                        ((TextView) dialog.findViewById(com.dorvedor.onlinecasino.R.id.rulesid)).setText("1. You can see your contest in my contest section\n2. Now wait for someone who accept your contest.\n3. After that create room in " + gameName + "  app  and update it.\n4. When your match complete take winning screen shot and upload.");
                        EditText usernameInput = dialog.findViewById(com.dorvedor.onlinecasino.R.id.usernameid);
                        EditText coinsInput = dialog.findViewById(com.dorvedor.onlinecasino.R.id.coinsid);
                        TextInputLayout usernameLayout = dialog.findViewById(com.dorvedor.onlinecasino.R.id.textinputlayoutforaddinfousername);
                        TextInputLayout coinsLayout = dialog.findViewById(com.dorvedor.onlinecasino.R.id.textinputlayoutforaddinfocoin);
                        RadioGroup radioGroup = dialog.findViewById(com.dorvedor.onlinecasino.R.id.pwradiogroup_ed);
                        TextInputLayout passwordLayout = dialog.findViewById(com.dorvedor.onlinecasino.R.id.passwordtextinputlayout);
                        ImageView privateInfoIcon = dialog.findViewById(com.dorvedor.onlinecasino.R.id.privateinfo);
                        // View.GONE hides the input fields so the dialog shows
                        // only the confirmation text and the OK button.
                        usernameInput.setVisibility(View.GONE);
                        usernameLayout.setVisibility(View.GONE);
                        coinsInput.setVisibility(View.GONE);
                        coinsLayout.setVisibility(View.GONE);
                        radioGroup.setVisibility(View.GONE);
                        passwordLayout.setVisibility(View.GONE);
                        privateInfoIcon.setVisibility(View.GONE);
                        usernameInput.setCompoundDrawablesWithIntrinsicBounds(com.dorvedor.onlinecasino.R.drawable.gameicongreen, 0, 0, 0);
                        LinearLayout challengeLayout = dialog.findViewById(com.dorvedor.onlinecasino.R.id.create_challage_ll);
                        Button button = dialog.findViewById(com.dorvedor.onlinecasino.R.id.newcancel1);
                        button.setText("OK");
                        button.setOnClickListener(new ViewClickListener(6, createChallengeTask, dialog));
                        dialog.create();
                        dialog.show();
                        return;
                    }
                    // On failure the toast shows the server's message; a reply without a message
                    // throws and is caught below, so nothing is shown.
                    Toast.makeText(context.getApplicationContext(), reply.getString("message"), Toast.LENGTH_SHORT).show();
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                // Any mode other than 1 treats the reply as match details; dependency is used only
                // in the log tag.
                String matchType = (String) this.callbackData;
                String joinStatus = (String) this.extra;
                JSONObject reply = (JSONObject) response;
                SelectMatchPositionActivity selectMatchPositionActivity = (SelectMatchPositionActivity) this.target;
                Log.d("single----" + (String) this.dependency, reply.toString());
                Log.d("df", reply.toString());
                try {
                    // Only the exact text false counts as failure; every other status takes the
                    // success branch. A missing status throws JSONException, and the catch closes
                    // only the progress dialog.
                    if (reply.getString("status").equals("false")) {
                        selectMatchPositionActivity.progressDialog.dismiss();
                        Toast.makeText(selectMatchPositionActivity.getApplicationContext(), reply.getString("message"), Toast.LENGTH_SHORT).show();
                        // Sends the user back to the game screen; this activity is not finished
                        // here.
                        selectMatchPositionActivity.startActivity(new Intent(selectMatchPositionActivity.getApplicationContext(), SelectedGameActivity.class));
                    } else {
                        // On success, message and its match field are themselves JSON text, so
                        // each is parsed again. A JSONException at any step prints the stack trace
                        // and closes the progress dialog.
                        JSONObject messageJson = new JSONObject(reply.getString("message"));
                        JSONObject matchJson = new JSONObject(messageJson.getString("match"));
                        selectMatchPositionActivity.matchNameText.setText(matchJson.getString("match_name"));
                        // The arguments are read only after the match name is set, so a missing
                        // result, m_id, entry_fee or pubg_id field reaches the catch below with
                        // the name already shown.
                        selectMatchPositionActivity.JSON_PARSE_DATA_AFTER_WEBCALL(matchType, messageJson.getJSONArray("result"), matchJson.getString("m_id"), matchJson.getString("entry_fee"), joinStatus, selectMatchPositionActivity.selectedPosition, messageJson.getString("pubg_id"));
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    selectMatchPositionActivity.progressDialog.dismiss();
                    return;
                }
            }
        }
    }

    @Override // com.cashfree.pg.base.IAction
    public void onAction(Object urls) {
        // An empty list starts no requests.
        List<String> imageUrls = (List) urls;
        ImageRequestHandler imageRequestHandler = (ImageRequestHandler) this.target;
        for (int i = 0; i < imageUrls.size(); i++) {
            ImageCachingDatabase imageCachingDatabase = (ImageCachingDatabase) this.dependency;
            // Each store callback gets the whole list and its own index; for three URLs the
            // callbacks hold 0, 1 and 2.
            ImageStoreCallback storeCallback = new ImageStoreCallback(imageRequestHandler, imageCachingDatabase, imageUrls, i, (ImageStoreResponse) this.callbackData);
            // Requests run on the executor owned by the image database.
            ImageNetworkRequest imageNetworkRequest = new ImageNetworkRequest(imageUrls.get(i), imageCachingDatabase.getExecutorService());
            imageNetworkRequest.setResponseListener(storeCallback);
            // The network check is attached before execute is called, and execute receives the
            // same URL as the constructor.
            imageNetworkRequest.setNetworkChecks((INetworkChecks) this.extra);
            imageNetworkRequest.execute(imageUrls.get(i));
        }
    }
}
