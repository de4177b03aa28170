/*
 * Dispatches three kinds of asynchronous result, giving the same six untyped fields different
 * meanings per constructor. onAction handles a cache lookup for an image: a null result starts a
 * network download with an ImageFetchListener, while cached bytes go straight to the
 * ImageResponse. onComplete settles a TaskCompletionSource from a database read. It falls back to
 * a cached DataSnapshot on failure; on success it writes the fetched node into the repo's sync
 * tree and completes with a fresh snapshot. onResponse handles JSON replies for sign-up (any type
 * other than 1) and sign-in (type 1), storing the user locally and opening HomeActivity on
 * success.
 */
package com.cashfree.pg.image_caching;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media.RepoHolder;
import androidx.recyclerview.widget.ImageFetchListener;

import com.android.volley.Response;
import com.cashfree.pg.base.IAction;
import com.cashfree.pg.image_caching.database.ImageCachingDatabase;
import com.cashfree.pg.image_caching.network.ImageNetworkRequest;
import com.cashfree.pg.network.INetworkChecks;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.ui.activities.HomeActivity;
import com.dorvedor.onlinecasino.ui.activities.MainActivity;
import com.dorvedor.onlinecasino.ui.activities.OtpVerifyActivity;
import com.dorvedor.onlinecasino.utils.UserLocalStore;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.InternalHelpers;
import com.google.firebase.database.Query;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.view.QuerySpec;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.Node;
import com.google.firebase.database.snapshot.NodeUtilities;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback shared by several callers; what each field holds depends on the constructor used
 * and, for responses, on {@code type}.
 */

public final class ResponseDispatcher implements IAction, Response.Listener, OnCompleteListener {
    /**
     * Selects the onResponse branch: 1 handles the MainActivity sign-in reply, and any other value
     * the OtpVerifyActivity reply.
     */
    public final int type;
    /**
     * The activity, the ImageRequestHandler or the RepoHolder, depending on which caller built
     * this object.
     */
    public final Object context;
    /**
     * For images this is the ImageResponse, for tasks the TaskCompletionSource, and for JSON
     * replies a user field copied into CurrentUser.
     */
    public final Object imageResponse;
    public final Object database;
    public final Object url;
    public final Object checks;
    /**
     * Used for JSON replies, where url, imageResponse, database and checks are all Strings later
     * passed to CurrentUser.
     */
    public ResponseDispatcher(AppCompatActivity context, String url,
                               String imageResponse,String database,String checks,int type) {
        this.type=type;
        this.context=context;
        this.url=url;
        this.imageResponse= imageResponse ;
        this.database =  database;
        this.checks= checks;
    }
    public ResponseDispatcher(Object context ,
                               Object imageResponse,Object database ,
                               Object url ,Object checks ,int type) {
        this.type=type;
        this.context=context;
        this.imageResponse = imageResponse ;
        this.database=database;
        this.url=url;
        this.checks=checks;
    }
    @Override
    public void onAction(Object responseObject) {
        byte[] imageBytes = (byte[]) responseObject;
        ImageRequestHandler imageRequestHandler =(ImageRequestHandler) context;
        ImageResponse imageResponse = (ImageResponse) this.imageResponse;
        // A null result means the cache held no bytes for this URL, so the image is fetched on the
        // database's executor.
        if (imageBytes == null) {
            ImageCachingDatabase database = (ImageCachingDatabase) this.database;
            // The listener receives the same handler, database, URL and response target, so the
            // downloaded bytes can reach the same ImageResponse.
            ImageFetchListener handler =
                    new ImageFetchListener(imageRequestHandler, database , (String) url , imageResponse);
            ImageNetworkRequest networkRequest =
                    new ImageNetworkRequest((String) url,
                            database.getExecutorService());
            networkRequest.setResponseListener(handler);
            networkRequest.setNetworkChecks((INetworkChecks) checks);
            networkRequest.execute((String) url);
        } else {
            // Without a response target, cached bytes are dropped without error.
            if (imageResponse != null) {
                imageResponse.onImageFetchSuccess(imageBytes);
            }

        }
    }

    @Override
    public void onComplete(Task task) {
        TaskCompletionSource source = (TaskCompletionSource) this.imageResponse;
        // A source that is already complete is left alone, since setting its result a second time
        // would throw.
        if (!source.getTask().isComplete()) {
            if (!task.isSuccessful()) {
                DataSnapshot cache=( DataSnapshot )this.database;
                // On failure an existing cached snapshot takes precedence over the error; only an
                // empty cache lets the exception through.
                if (cache.exists()) {
                    source.setResult(cache);
                } else {

                    Exception e = task.getException();
                    // A failed task with no exception throws here instead of completing the
                    // source.
                    Objects.requireNonNull(e);
                    source.setException(e);
                }
            } else {
                applyTaskResult(task);
            }




        }

    }

    @Override
    public void onResponse(Object response) {
        switch (type){
            default: {
                OtpVerifyActivity otpVerifyActivity = (OtpVerifyActivity) context;
                Log.d("create", ((JSONObject) response).toString());
                try {
                    // getString throws JSONException when status or message is missing, which
                    // sends control to the catch below.
                    String status = ((JSONObject) response).getString("status");
                    String message = ((JSONObject) response).getString("message");
                    // Status is compared as text, and getString turns a JSON boolean true into
                    // "true", so either form matches.
                    if (TextUtils.equals(status, "true")) {
                        // On Android, getString throws JSONException for a missing key, so only a
                        // successful reply is read for api_token.
                        String api_token = ((JSONObject) response).getString("api_token");
                        String memberid = ((JSONObject) response).getString("member_id");
                        // The four String fields and the activity's first and last names are
                        // passed to CurrentUser in this fixed order.
                        CurrentUser currentUser = new CurrentUser(memberid, (String) url, (String) imageResponse, ((String) database), ((String) checks), api_token, otpVerifyActivity.firstName, otpVerifyActivity.lastName);
                        new UserLocalStore(otpVerifyActivity.getApplicationContext()).storeUserData(currentUser);
                        otpVerifyActivity.loadingDialog.dismiss();
                        Toast.makeText(otpVerifyActivity, otpVerifyActivity.resources.getString(R.string.registration_successfully), Toast.LENGTH_SHORT).show();
                        otpVerifyActivity.startActivity(new Intent(otpVerifyActivity.getApplicationContext(), HomeActivity.class));
                    } else {
                        // On a rejected reply the sign-in client is signed out and the server's
                        // message is shown.
                        otpVerifyActivity.loadingDialog.dismiss();
                        otpVerifyActivity.signInClient.signOut();
                        Toast.makeText(otpVerifyActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } break;
            case 1: {
                MainActivity mainActivity = (MainActivity) context;
                Log.d("google response", ((JSONObject) response).toString());
                boolean isempty;
                try {
                    String status = ((JSONObject) response).getString("status");
                    String message = ((JSONObject) response).getString("message");
                    if (TextUtils.equals(status, "true")) {
                        // On success, message must be a JSON object here, even though it was also
                        // read as a string above; otherwise this throws into the outer catch.
                        String mobileNo = ((JSONObject) response).getJSONObject("message").getString("mobile_no");
                        // An empty mobile number sends the account fields to a dialog that
                        // collects the number, instead of storing the user.
                        isempty = TextUtils.equals(mobileNo, "");
                        if (isempty) {
                            try {
                                mainActivity.loadingDialog.dismiss();
                                mainActivity.openMobileDialog(((JSONObject) response).getJSONObject("message").getString("member_id"), ((JSONObject) response).getJSONObject("message").getString("user_name"), ((String) url), ((JSONObject) response).getJSONObject("message").getString("email_id"), ((JSONObject) response).getJSONObject("message").getString("api_token"), ((JSONObject) response).getJSONObject("message").getString("new_user"));
                            } catch (JSONException e) {
                                mainActivity.loadingDialog.dismiss();
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                // Every field comes from the nested message object, and any
                                // missing one throws before anything is stored.
                                String member_id = ((JSONObject) response).getJSONObject("message").getString("member_id");
                                String user_name = ((JSONObject) response).getJSONObject("message").getString("user_name");
                                String mobile_no = ((JSONObject) response).getJSONObject("message").getString("mobile_no");
                                String api_token = ((JSONObject) response).getJSONObject("message").getString("api_token");
                                // The argument order here differs from the sign-up branch: url and
                                // imageResponse follow user_name, and database and checks come
                                // last.
                                CurrentUser currentUser = new CurrentUser(member_id, user_name, ((String) url), ((String) imageResponse), mobile_no, api_token, ((String) database), ((String) checks));
                                new UserLocalStore(mainActivity.getApplicationContext()).storeUserData(currentUser);
                                mainActivity.loadingDialog.dismiss();
                                Toast.makeText(mainActivity, mainActivity.resources.getString(R.string.login_successfully), Toast.LENGTH_SHORT).show();
                                mainActivity.startActivity(new Intent(mainActivity.getApplicationContext(), HomeActivity.class));
                            } catch (JSONException e) {
                                mainActivity.loadingDialog.dismiss();
                                e.printStackTrace();
                            }
                        }

                    } else {
                        Toast.makeText(mainActivity, message, Toast.LENGTH_SHORT).show();
                        mainActivity.loadingDialog.dismiss();
                    }

                } catch (JSONException e) {
                    // A missing top-level field dismisses the dialog before the error is printed.
                    mainActivity.loadingDialog.dismiss();

                    e.printStackTrace();
                }

            } break;


        }


    }
    /**
     * Runs only for a successful task whose source is still incomplete.
     */
    private void applyTaskResult(Task task) {
        RepoHolder parent = (RepoHolder) this.context;
        TaskCompletionSource source = (TaskCompletionSource) this.imageResponse;
        Node node = NodeUtilities.NodeFromJSON(task.getResult());
        Query query = (Query) this.url;
        QuerySpec spec = query.getSpec();
        Repo repo = (Repo) parent.d;
        // keepSynced is switched on before the overwrite and off again only after the source has
        // its result.
        repo.keepSynced(spec, true, true);
        // A query that loads all data applies a plain server overwrite at its path, and a filtered
        // query applies a tagged overwrite using the query's tag.
        List events = !spec.loadsAllData() ? repo.o.
                applyTaggedQueryOverwrite(spec.getPath(), node, repo.
                        o.tagForQuery(spec)) : repo.o.
                applyServerOverwrite(spec.getPath(), node);
        ((Repo) this.checks).h(events);
        // The snapshot is indexed by the query's own index, so its children follow the query's
        // ordering.
        DataSnapshot doc = InternalHelpers.createDataSnapshot(query.getRef(), IndexedNode.from(node, query.getSpec().getIndex()));
        source.setResult(doc);
        repo.keepSynced(spec, false, true);


    }
}
