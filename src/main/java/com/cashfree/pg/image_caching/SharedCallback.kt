/*
 * Bundles many unrelated callbacks into one class: each instance is built with a kind code and two
 * captured values, and whichever interface method the caller invokes casts first and second to the
 * types that path expects. onResponse, execute and then choose their branch from kind, while the
 * other overrides ignore kind and always apply the same casts. The Volley branches read a JSON
 * reply, dismiss loading dialogs and then update views or start activities. The remaining
 * overrides load stored transport events, build version check rows for a dialog, chain Firebase
 * tokens, tasks and deferred providers, or forward completion to a service. An instance must be
 * created with values of exactly the types its branch casts to, or the callback throws
 * ClassCastException when it fires.
 */
package com.cashfree.pg.image_caching

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.collection.ArrayMap

import co.paystack.android.Transaction

import com.android.volley.Response
import com.cashfree.pg.api.CFPaymentGatewayService
import com.cashfree.pg.core.api.CFSession
import com.cashfree.pg.core.api.exception.CFException
import com.cashfree.pg.ui.api.CFDropCheckoutPayment
import com.cashfree.pg.ui.api.CFPaymentComponent
import com.dorvedor.onlinecasino.R
import com.dorvedor.onlinecasino.models.CurrentUser
import com.dorvedor.onlinecasino.ui.activities.AboutUsActivity
import com.dorvedor.onlinecasino.ui.activities.AddMoneyHolder
import com.dorvedor.onlinecasino.ui.activities.CreateNewAccount
import com.dorvedor.onlinecasino.ui.activities.EventCursorHandler
import com.dorvedor.onlinecasino.ui.activities.ForgotPasswordListener
import com.dorvedor.onlinecasino.ui.activities.FpOtpVerificationActivity
import com.dorvedor.onlinecasino.ui.activities.MainActivity
import com.dorvedor.onlinecasino.ui.activities.MetadataCursorHandler
import com.dorvedor.onlinecasino.ui.activities.PaystackTransactionCallback
import com.dorvedor.onlinecasino.ui.activities.SelectedMyContestActivity
import com.dorvedor.onlinecasino.ui.activities.SelectedTournamentActivity
import com.dorvedor.onlinecasino.ui.activities.SendOtpListener
import com.dorvedor.onlinecasino.ui.activities.SignInCompleteListener
import com.dorvedor.onlinecasino.ui.activities.TransactionFailActivity
import com.dorvedor.onlinecasino.ui.activities.TransactionSuccessActivity
import com.dorvedor.onlinecasino.ui.adapters.LotteryAdapter
import com.dorvedor.onlinecasino.ui.adapters.LotteryJoinListener
import com.dorvedor.onlinecasino.ui.adapters.LudoLivematchAdapter
import com.dorvedor.onlinecasino.ui.fragments.SavePlayerNameListener
import com.dorvedor.onlinecasino.ui.fragments.OnGoingFragment
import com.dorvedor.onlinecasino.ui.fragments.ResultContinuation
import com.dorvedor.onlinecasino.ui.fragments.ResultFragment
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.scheduling.persistence.i
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.internal.ads.k3
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.database.connection.ConnectionTokenProvider
import com.google.firebase.database.core.TokenProvider
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.mukesh.OnOtpCompletionListener
import com.razorpay.O
import com.razorpay.OpinionatedSoln
import com.razorpay.h

import kotlin.jvm.internal.Ref

import org.json.JSONException
import org.json.JSONObject

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Shared callback object; [kind] selects which handler runs, [first] and [second] hold its two captured values.
 */
class SharedCallback(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) :
    ImageStoreResponse, Response.Listener<JSONObject>, OnOtpCompletionListener,
    SynchronizationGuard.CriticalSection<Any?>, i<Any, Any>, Deferred.DeferredHandler<Any>,
    ConnectionTokenProvider,
    OnCompleteListener<Any>,
    Continuation<Any, Any>, h {
    /**
     * Receives the open SQLiteDatabase, with first holding the SQLiteEventStore and second the
     * TransportContext. It reads that context's events, then runs a second query that loads their
     * metadata rows. Each event that has metadata is replaced by a copy with those entries added,
     * and the list is returned in its original order and length.
     */
    override fun apply(input: Any?): Any {
        val database = input as SQLiteDatabase
        val store = first as SQLiteEventStore
        val events = ArrayList<PersistedEvent>()
        val transportContext = second as TransportContext
        // When this lookup yields null, the events query is skipped and events stays empty; only
        // the metadata query below still runs.
        val contextId = SQLiteEventStore.c(database, transportContext)
        if (contextId != null) {
            // The eighth query argument is SQLiteDatabase's row limit, so at most the number read
            // through store.d's c field is returned. The cursor and the events list go to
            // EventCursorHandler, and the rest of the method reads that same list.
            SQLiteEventStore.f(
                database.query(
                    "events",
                    arrayOf(
                        "_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload",
                        "code", "inline"
                    ),
                    "context_id = ?",
                    arrayOf(contextId.toString()),
                    null,
                    null,
                    null,
                    (store.d as com.google.android.datatransport.runtime.scheduling.persistence.a).c.toString()
                ),
                EventCursorHandler(store, events, transportContext, 7)
            )
        }
        // Keyed by event id; events with no entry in this map keep their original form in the loop
        // below.
        val metadataByEventId =
            HashMap<Long, Set<com.google.android.datatransport.runtime.scheduling.persistence.j>>()
        // Builds an inline id list for the metadata query: events with ids 4, 9 and 12 give
        // "event_id IN (4,9,12)", with a comma after every id but the last.
        val builder = StringBuilder("event_id IN (")
        for (index in 0 until events.size) {
            builder.append(events[index].id)
            if (index < events.size - 1) {
                builder.append(',')
            }
        }
        builder.append(')')
        // No selection arguments are passed because the ids are written straight into the
        // selection string; MetadataCursorHandler receives metadataByEventId, which the loop below
        // reads.
        SQLiteEventStore.f(
            database.query(
                "event_metadata",
                arrayOf("event_id", "name", "value"),
                builder.toString(),
                null,
                null,
                null,
                null
            ),
            MetadataCursorHandler(metadataByEventId, 18)
        )
        // Attach the loaded metadata to each event that has any.
        val iterator = events.listIterator()
        while (iterator.hasNext()) {
            val event = iterator.next()
            if (!metadataByEventId.containsKey(event.id)) {
                continue
            }
            // Persisted events are rebuilt rather than edited: the stored event becomes a builder,
            // every metadata entry for its id is added, and iterator.set puts the new
            // PersistedEvent into the same slot with the same id and transport context.
            val eventBuilder = event.event.toBuilder()
            for (metadata in metadataByEventId[event.id]!!) {
                eventBuilder.addMetadata(metadata.a, metadata.b)
            }
            iterator.set(PersistedEvent.create(event.id, event.transportContext, eventBuilder.build()))
        }
        return events
    }

    /**
     * Handles a version check reply, with first holding a BooleanRef and second the Activity that
     * shows the dialog. Each outcome that shows the dialog appends two rows to three parallel
     * static lists: a title, a message and a pass flag. The lists therefore grow together, and
     * index i in each describes one row.
     */
    override fun c(response: O?) {
        val checkResults = OpinionatedSoln.e
        val checkMessages = OpinionatedSoln.d
        val checkTitles = OpinionatedSoln.c
        val updateFound = first as Ref.BooleanRef
        val activity = second as Activity
        // A reply whose a field equals 200 counts as an update found: updateFound becomes true,
        // the version row is recorded as failing and the min SDK row as passing.
        if (response != null && response.a == 200) {
            updateFound.element = true
            checkTitles.add("Version Upgrade Check")
            checkMessages.add("A version update was found. Click here to go to docs")
            checkResults.add(false)
            checkTitles.add("Min SDK Version Check")
            checkMessages.add("Min SDK Version Compatible")
            checkResults.add(true)
            OpinionatedSoln.showDialog(activity)
        } else if (!OpinionatedSoln.b) {
            OpinionatedSoln.b = true
            OpinionatedSoln.a(activity, OpinionatedSoln.b(false))
        } else {
            // Reached only once the flag is already set: both rows pass and updateFound is set to
            // false before the dialog is shown.
            updateFound.element = false
            checkTitles.add("Version Upgrade Check")
            checkMessages.add("Running the latest version")
            checkResults.add(true)
            checkTitles.add("Min SDK Version Check")
            checkMessages.add("Min SDK Version Compatible")
            checkResults.add(true)
            OpinionatedSoln.showDialog(activity)
        }
    }

    /**
     * Chains two steps: the service's optimizeService runs first, and only after it returns is the
     * wrapped ImageStoreResponse told that the work is complete.
     */
    override fun onComplete() {
        (first as ImageCachingService).optimizeService()
        (second as ImageStoreResponse).onComplete()
    }

    /**
     * Turns the entered OTP into a phone credential using the verification id held in second, then
     * signs in through the activity's FirebaseAuth. The loading dialog is shown before sign-in
     * starts. The result goes to SignInCompleteListener, which is registered with the activity so
     * it is scoped to that activity. A null otp throws at the !! before sign-in begins.
     */
    override fun onOtpCompleted(otp: String?) {
        val activity: MainActivity = first as MainActivity
        activity.loadingDialog.show()
        val credential =
            PhoneAuthProvider.getCredential(second as String, otp!!)
        activity.firebaseAuth.signInWithCredential(credential)
            .addOnCompleteListener(activity, SignInCompleteListener(activity, 1))
    }

    /**
     * Volley success handler: kind picks which screen's reply this is, and first and second hold
     * the screen object and one extra value captured when the request was made. Branches compare
     * status with the strings "true" or "false" rather than with a boolean. JSON errors are caught
     * and printed within each branch, so a missing or mistyped key stops that branch at the read
     * that fails. Kinds with no numbered branch, such as 5 or any kind above 13, fall to the else
     * branch and are read as a results fragment reply.
     */
    override fun onResponse(`object`: JSONObject?) {
        when (kind) {
            1 -> {
                val about = second as TextView
                val response = `object` as JSONObject
                val activity = first as AboutUsActivity
                // Dismissed before parsing, so the dialog closes even when the JSON below is
                // malformed.
                activity.loadingDialog.dismiss()
                try {
                    // about_us arrives as a JSON string that itself holds an object, so it is
                    // parsed a second time to reach aboutus.
                    val aboutUsJson = JSONObject(response.getString("about_us"))
                    val aboutus = aboutUsJson.getString("aboutus")
                    // Only an exactly empty string counts as no content; any other text, even
                    // whitespace, is rendered as HTML.
                    if (TextUtils.equals(aboutus, "")) {
                        activity.noDataLayout.visibility = View.VISIBLE
                        activity.aboutLayout.visibility = View.GONE
                    } else {
                        about.text = Html.fromHtml(aboutus)
                        about.isClickable = true
                        // LinkMovementMethod is what makes links inside the rendered HTML respond
                        // to taps.
                        about.movementMethod = LinkMovementMethod.getInstance()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            2 -> {
                // second holds the signed-in user, whose phone and email go into the request
                // parameters.
                val currentUser = second as CurrentUser
                val response = `object` as JSONObject
                val holder = first as AddMoneyHolder
                holder.activity.progressDialog.dismiss()
                Log.d("cashfree add money ", response.toString())
                try {
                    // A status of exactly "false" means the order was refused, and its message is
                    // shown; any other status value goes on to start the checkout.
                    if (TextUtils.equals(response.getString("status"), "false")) {
                        Toast.makeText(
                            holder.activity,
                            response.getString("message"),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // On success, message is itself a JSON string holding the created order,
                        // from which order_id and session_id are read.
                        val order = JSONObject(response.getString("message"))
                        val params: MutableMap<String, String> =
                            HashMap()
                        params["appId"] = holder.activity.cashfreeAppId
                        params["orderId"] = order.getString("order_id")
                        params["orderAmount"] = "" + holder.activity.amount
                        params["customerPhone"] = currentUser.phone
                        params["customerEmail"] = currentUser.email
                        Log.d("CashFree", params.toString())
                        // Only a mode of exactly "Test" selects the sandbox; any other value,
                        // including null, selects production.
                        val cfEnvironment: CFSession.Environment =
                            if (TextUtils.equals(holder.activity.cashfreeMode, "Test")) {
                                CFSession.Environment.SANDBOX
                            } else {
                                CFSession.Environment.PRODUCTION
                            }
                        try {
                            // The session ties the payment to the order id and session id returned
                            // by the server. A missing key throws JSONException, which passes the
                            // inner catch and is handled by the outer one.
                            val cfSession: CFSession = CFSession.CFSessionBuilder()
                                .setEnvironment(cfEnvironment)
                                .setPaymentSessionID(order.getString("session_id"))
                                .setOrderId(order.getString("order_id"))
                                .build()
                            // Limits the drop-in checkout to these five payment modes.
                            val cfPaymentComponents: CFPaymentComponent =
                                CFPaymentComponent.CFPaymentComponentBuilder()
                                    .add(CFPaymentComponent.CFPaymentModes.CARD)
                                    .add(CFPaymentComponent.CFPaymentModes.UPI)
                                    .add(CFPaymentComponent.CFPaymentModes.WALLET)
                                    .add(CFPaymentComponent.CFPaymentModes.NB)
                                    .add(CFPaymentComponent.CFPaymentModes.PAYPAL).build()
                            val cfDropCheckoutPayment: CFDropCheckoutPayment =
                                CFDropCheckoutPayment.CFDropCheckoutPaymentBuilder()
                                    .setSession(cfSession)
                                    .setCFUIPaymentModes(cfPaymentComponents)
                                    .build()
                            val gatewayService: CFPaymentGatewayService =
                                CFPaymentGatewayService.getInstance()
                            // The activity is registered as the checkout callback before
                            // doPayment, so the payment result has a receiver when the checkout
                            // finishes.
                            gatewayService.setCheckoutCallback(holder.activity)
                            gatewayService.doPayment(
                                holder.activity,
                                cfDropCheckoutPayment
                            )
                        } catch (exception: CFException) {
                            // Session or payment setup failures show the exception message in a
                            // toast instead of starting checkout.
                            exception.printStackTrace()
                            Toast.makeText(holder.activity, exception.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            3 -> {
                val response = `object` as JSONObject
                // first supplies the activity with amount and currency symbol; second holds the
                // Transaction whose reference is passed on as TID.
                val holder = first as PaystackTransactionCallback
                holder.activity.progressDialog.dismiss()
                try {
                    // Status "true" opens the success screen; any other value opens the failure
                    // screen with the same three extras, so both screens read identical keys.
                    if (TextUtils.equals(response.getString("status"), "true")) {
                        val intent = Intent(
                            holder.activity.applicationContext,
                            TransactionSuccessActivity::class.java
                        )
                        intent.putExtra("selected", holder.activity.resultCurrencySymbol)
                        intent.putExtra("TID", (second as Transaction).reference)
                        // TAMOUNT is sent as a whole-number string made from the amount.
                        intent.putExtra("TAMOUNT", "" + holder.activity.amount.toInt())
                        holder.activity.startActivity(intent)
                    } else {
                        val intent = Intent(
                            holder.activity.applicationContext,
                            TransactionFailActivity::class.java
                        )
                        intent.putExtra("selected", holder.activity.resultCurrencySymbol)
                        intent.putExtra("TID", (second as Transaction).reference)
                        intent.putExtra("TAMOUNT", "" + holder.activity.amount.toInt())
                        holder.activity.startActivity(intent)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            4 -> {
                // second is the mobile number without its country code; it is prefixed with
                // activity.countryCode to form the number Firebase verifies.
                val mobileNumber = second as String
                val response = `object` as JSONObject
                val activity = first as CreateNewAccount
                Log.d("send otp", response.toString())
                try {
                    if (TextUtils.equals(response.getString("status"), "true")) {
                        Toast.makeText(
                            activity.applicationContext, activity.localeResources.getString(
                                R.string.otp_send_successfully
                            ), Toast.LENGTH_SHORT
                        )
                            .show()
                        // On success, Firebase phone verification starts with a 60 second timeout
                        // and the activity's callbacks. The loading dialog is not dismissed here,
                        // only on the failure and exception paths.
                        val options = PhoneAuthOptions.newBuilder(activity.firebaseAuth)
                            .setPhoneNumber(activity.countryCode + mobileNumber)
                            .setTimeout(60L, TimeUnit.SECONDS)
                            .setActivity(activity)
                            .setCallbacks(activity.verificationCallbacks)
                            .build()
                        PhoneAuthProvider.verifyPhoneNumber(options)
                    } else {
                        activity.loadingDialog.dismiss()
                        Toast.makeText(
                            activity.applicationContext,
                            response.getString("message"),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: JSONException) {
                    // Also dismissed on malformed JSON, so a bad reply does not leave the dialog
                    // showing.
                    activity.loadingDialog.dismiss()
                    e.printStackTrace()
                }
            }
            6 -> {
                // second is the EditText holding the value the user entered on the reset form.
                val editText = second as EditText
                val response = `object` as JSONObject
                val activity = (first as ForgotPasswordListener).mainActivity
                activity.loadingDialog.dismiss()
                Log.d("fpresponse", response.optString("status"))
                try {
                    // The server message is shown whatever the status, before the status is
                    // checked.
                    Toast.makeText(
                        activity.applicationContext,
                        response.getString("message"),
                        Toast.LENGTH_SHORT
                    ).show()
                    if (TextUtils.equals(response.getString("status"), "true")) {
                        val intent = Intent(activity, FpOtpVerificationActivity::class.java)
                        // Trims every leading and trailing character at or below the space code,
                        // so tabs and newlines are removed along with spaces.
                        intent.putExtra("EP", editText.text.toString().trim { it <= ' ' })
                        // member_id is read only on success; if it is missing, the toast has
                        // already been shown and the new screen is not opened.
                        intent.putExtra("MID", response.getString("member_id"))
                        activity.startActivity(intent)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            7 -> {
                // Same OTP flow as kind 4, reached through SendOtpListener, whose mainActivity
                // supplies auth, country code and the stored mobile number; second is the dialog
                // that the request came from.
                val dialog = second as Dialog
                val response = `object` as JSONObject
                val activity = first as SendOtpListener
                Log.d("send otp", response.toString())
                try {
                    if (TextUtils.equals(response.getString("status"), "true")) {
                        // The dialog is dismissed only on success; on failure or bad JSON it stays
                        // open while the loading dialog closes.
                        dialog.dismiss()
                        val options = PhoneAuthOptions.newBuilder(activity.mainActivity.firebaseAuth)
                            .setPhoneNumber(activity.mainActivity.countryCode + activity.mainActivity.mobileNumber)
                            .setTimeout(60L, TimeUnit.SECONDS)
                            .setActivity(activity.mainActivity)
                            .setCallbacks(activity.mainActivity.verificationCallbacks)
                            .build()
                        PhoneAuthProvider.verifyPhoneNumber(options)
                    } else {
                        activity.mainActivity.loadingDialog.dismiss()
                        Toast.makeText(
                            activity.mainActivity.applicationContext,
                            response.getString("message"),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: JSONException) {
                    activity.mainActivity.loadingDialog.dismiss()
                    e.printStackTrace()
                }
            }
            8 -> {
                // second is the room id the user submitted; it is stored as roomCode only after
                // the server confirms.
                val roomId = second as String
                val response = `object` as JSONObject
                val roomCodeActivity = first as SelectedMyContestActivity
                roomCodeActivity.loadingDialog.dismiss()
                Log.d("update room code ", response.toString())
                roomCodeActivity.loadingDialog.dismiss()
                try {
                    // On success, the room code view is revealed and a confirmation dialog is
                    // opened; the message toast is shown for both outcomes.
                    if (TextUtils.equals(response.getString("status"), "true")) {
                        roomCodeActivity.roomCode = roomId
                        roomCodeActivity.roomButtonText.text = "CLICK TO GO ON APP"
                        roomCodeActivity.roomCodeTitle.text = "Room Code\nView"
                        roomCodeActivity.roomCodeLayout.visibility = View.VISIBLE
                        roomCodeActivity.openSuccessRoomCodeUpdateDialog()
                    }
                    Toast.makeText(
                        roomCodeActivity.applicationContext, response.getString(
                            "message"
                        ), Toast.LENGTH_SHORT
                    ).show()
                } catch (e: JSONException) {
                    roomCodeActivity.loadingDialog.dismiss()
                    e.printStackTrace()
                }
            }
            9 -> {
                val jsonObject = `object` as JSONObject
                // Fills the tournament screen from the match object; second holds the match state
                // string compared with "LIVE".
                val activity = first as SelectedTournamentActivity
                Log.d("--------------", jsonObject.toString())
                // One JSONException slot covers both try blocks, so a parse failure skips the
                // button logic and is printed once at the end.
                var e: JSONException? = null
                try {
                    val match_object = jsonObject.getJSONObject("match")
                    activity.matchId = match_object.getString("m_id")
                    activity.matchName = match_object.getString("match_name")
                    // Values read and discarded still act as required-key checks: getString throws
                    // on a missing key, which stops parsing and skips the join button logic.
                    match_object.getString("match_time")
                    match_object.getString("win_prize")
                    match_object.getString("per_kill")
                    match_object.getString("entry_fee")
                    activity.matchType = match_object.getString("type")
                    match_object.getString("MAP")
                    match_object.getString("match_type")
                    match_object.getString("match_desc")
                    activity.noOfPlayer = match_object.getString("no_of_player")
                    activity.numberOfPosition = match_object.getString("number_of_position")
                    match_object.getString("member_id")
                    activity.matchUrl = match_object.getString("match_url")
                    match_object.getString("room_description")
                    match_object.getString("match_private_desc")
                    activity.joinStatus = match_object.getString("join_status")
                    match_object.getString("package_name")
                    // The title is set only after every key above was read successfully.
                    activity.matchTitle.setText(activity.matchName)
                } catch (e1: JSONException) {
                    e = e1
                }
                if (e == null) {
                    val result = second as String
                    try {
                        // The match is full when the two strings are equal or the parsed player
                        // count reaches the position count. For "10" and "10" the equality check
                        // short-circuits; "12" against "10" is full by the numeric test, while "8"
                        // against "10" is not.
                        if (TextUtils.equals(activity.noOfPlayer, activity.numberOfPosition) || Integer.parseInt(
                                activity.noOfPlayer
                            ) >= Integer.parseInt(activity.numberOfPosition)
                        ) {
                            // While the match state is "LIVE" the button is left untouched;
                            // otherwise a full match disables it and shows the match full text in
                            // white on the black color.
                            if (!TextUtils.equals(result, "LIVE")) {
                                activity.joinButton.text = activity.localeResources.getString(R.string.match_full)
                                activity.joinButton.isEnabled = false
                                activity.joinButton.setBackgroundColor(
                                    activity.resources.getColor(
                                        R.color.newblack
                                    )
                                )
                                activity.joinButton.setTextColor(Color.WHITE)
                            }
                        }
                        // Matching the regex "true" requires the whole join status to be exactly
                        // "true".
                        if (activity.joinStatus.matches("true".toRegex())) {
                            // Result discarded; a missing join_position array throws and skips the
                            // already joined styling.
                            jsonObject.getJSONArray("join_position")
                            if (!TextUtils.equals(result, "LIVE")) {
                                activity.joinButton.setBackgroundColor(
                                    activity.resources.getColor(
                                        R.color.newred
                                    )
                                )
                                activity.joinButton.setTextColor(Color.WHITE)
                                activity.joinButton.text = activity.localeResources.getString(R.string.already_joined)
                                activity.joinButton.isEnabled = false
                            }
                        } else {
                            // This is the exact negation of the full test above, so the button is
                            // enabled only when places remain, e.g. "8" players against "10"
                            // positions, and this branch ignores the LIVE state.
                            if (!TextUtils.equals(activity.noOfPlayer, activity.numberOfPosition) && Integer.parseInt(
                                    activity.noOfPlayer
                                ) < Integer.parseInt(activity.numberOfPosition)
                            ) {
                                activity.joinButton.isEnabled = true
                            }
                        }
                    } catch (t: JSONException) {
                        e = t
                    }
                }
                if (e != null) {
                    e.printStackTrace()
                }
                // Runs after both try blocks whatever their outcome, so the loading dialog closes
                // even when parsing failed.
                activity.loadingDialog.dismiss()
            }
            10 -> {
                // second is the view holder of the row that was joined; first reaches the adapter
                // that owns the context and the loading dialog.
                val holder = second as LotteryAdapter.MyViewHolder
                val response = `object` as JSONObject
                val adapter = (first as LotteryJoinListener).adapter
                adapter.loadingDialog.dismiss()
                try {
                    Toast.makeText(adapter.context, response.getString("message"), Toast.LENGTH_SHORT)
                        .show()
                    // Only that row's holder is updated, marking it registered with the disabled
                    // green background.
                    if (TextUtils.equals(response.getString("status"), "true")) {
                        holder.registerText.text = adapter.localeResources.getString(R.string.registered)
                        holder.registerCard.setCardBackgroundColor(adapter.context.resources.getColor(R.color.newdisablegreen))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            11 -> {
                // second is the button that sent the acceptance; on success it is relabelled and
                // disabled.
                val challengeButton = second as TextView
                val challengeJsonObject = `object` as JSONObject
                val adapter = first as LudoLivematchAdapter
                adapter.loadingDialog.dismiss()
                Log.d("accept challenge", challengeJsonObject.toString())
                adapter.loadingDialog.dismiss()
                try {
                    if (TextUtils.equals(challengeJsonObject.getString("status"), "true")) {
                        challengeButton.text = "Accepted"
                        challengeButton.isEnabled = false
                        adapter.openSuccessChallengeDialog()
                    }
                    // The message toast is shown whether or not the challenge was accepted.
                    Toast.makeText(
                        adapter.context,
                        challengeJsonObject.getString("message"),
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (e: JSONException) {
                    adapter.loadingDialog.dismiss()
                    e.printStackTrace()
                }
            }
            12 -> {
                // second is the dialog used to edit the player name; first reaches the owning
                // screen through editListener.description.
                val nameDialog = second as Dialog
                val statusObject = `object` as JSONObject
                val editNameListener = first as SavePlayerNameListener
                Log.d("Edit name ", statusObject.toString())
                editNameListener.editListener.description.loadingDialog.dismiss()
                try {
                    // On success, the screen is reloaded by finishing its activity and starting
                    // the same intent again. Calling overridePendingTransition(0, 0) after each
                    // step suppresses the close and open animations.
                    if (statusObject.getString("status").matches("true".toRegex())) {
                        nameDialog.dismiss()
                        editNameListener.editListener.description.activity!!.finish()
                        editNameListener.editListener.description.activity!!.overridePendingTransition(0, 0)
                        editNameListener.editListener.description.startActivity(editNameListener.editListener.description.activity!!.intent)
                        editNameListener.editListener.description.activity!!.overridePendingTransition(0, 0)
                    } else {
                        // Failure messages may contain HTML, which is rendered before being
                        // toasted.
                        Toast.makeText(
                            editNameListener.editListener.description.activity,
                            Html.fromHtml(statusObject.getString("message")),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            13 -> {
                // second is the list type: "not" reads the user's own matches from my_match, and
                // any other value reads all_ongoing_match.
                val listType = second as String
                val response = `object` as JSONObject
                val fragment = first as OnGoingFragment
                try {
                    if (TextUtils.equals(listType, "not")) {
                        // getJSONArray runs before any view change, so a missing or non-array key
                        // skips the whole block and leaves noMatchText as it was.
                        val jsonArray = response.getJSONArray("my_match")
                        fragment.noMatchText.visibility = View.GONE
                        // getString on an array value returns its JSON text, so an empty array
                        // compares equal to "[]" and shows the no-live-match text; the array is
                        // passed on either way.
                        if (!TextUtils.equals(response.getString("my_match"), "[]")) {
                            fragment.noMatchText.visibility = View.GONE
                        } else {
                            fragment.noMatchText.visibility = View.VISIBLE
                            fragment.noMatchText.text =
                                fragment.localeResources.getString(R.string.no_live_match_found)
                        }
                        fragment.JSON_PARSE_DATA_AFTER_WEBCALL(listType, jsonArray)
                    } else {
                        val jsonArray = response.getJSONArray("all_ongoing_match")
                        fragment.noMatchText.visibility = View.GONE
                        if (!TextUtils.equals(response.getString("all_ongoing_match"), "[]")) {
                            fragment.noMatchText.visibility = View.GONE
                        } else {
                            fragment.noMatchText.visibility = View.VISIBLE
                            fragment.noMatchText.text =
                                fragment.localeResources.getString(R.string.no_live_match_found)
                        }
                        fragment.JSON_PARSE_DATA_AFTER_WEBCALL(listType, jsonArray)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // Hidden after the try block, so the loading view disappears on success and on
                // parse failure alike.
                fragment.loadingView.visibility = View.GONE
            }
            else -> {
                // Handles every remaining kind as a results fragment reply; second chooses between
                // my_match and all_game_result in the same way as kind 13, and an empty list shows
                // the no-completed-match text.
                val listType = second as String
                val res = `object` as JSONObject
                val fragment = first as ResultFragment
                try {
                    if (TextUtils.equals(listType, "not")) {
                        val jsonArray = res.getJSONArray("my_match")
                        fragment.noMatchText.visibility = View.GONE
                        if (!TextUtils.equals(res.getString("my_match"), "[]")) {
                            fragment.noMatchText.visibility = View.GONE
                        } else {
                            fragment.noMatchText.visibility = View.VISIBLE
                            fragment.noMatchText.text =
                                fragment.localeResources.getString(R.string.no_completed_match_found)
                        }
                        fragment.JSON_PARSE_DATA_AFTER_WEBCALL(listType, jsonArray)
                    } else {
                        val jsonArray = res.getJSONArray("all_game_result")
                        fragment.noMatchText.visibility = View.GONE
                        if (!TextUtils.equals(res.getString("all_game_result"), "[]")) {
                            fragment.noMatchText.visibility = View.GONE
                        } else {
                            fragment.noMatchText.visibility = View.VISIBLE
                            fragment.noMatchText.text =
                                fragment.localeResources.getString(R.string.no_completed_match_found)
                        }
                        fragment.JSON_PARSE_DATA_AFTER_WEBCALL(listType, jsonArray)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // Hidden outside the try block, as in kind 13.
                fragment.loadingView.visibility = View.GONE
            }
        }
    }

    /**
     * Runs as a synchronization guard critical section with first holding the Uploader. Kind 15
     * passes second, an iterable of events, to recordSuccess on uploader.c; any other kind treats
     * second as a map. Both paths return null because the work is done for its side effects.
     */
    override fun execute(): Any? {
        when (kind) {
            15 -> {
                val uploader = first as Uploader
                val eventsByTransport = second as Iterable<PersistedEvent>
                uploader.c.recordSuccess(eventsByTransport)
                return null
            }
            else -> {
                val uploader = first as Uploader
                val eventsById = second as Map<*, *>
                // Each entry's key is cast to String and its Int value widened to Long, then both
                // are passed with reason INVALID_PAYLOD. An entry "src" to 3 becomes
                // recordLogEventDropped(3, INVALID_PAYLOD, "src"); a non-Int value or non-String
                // key throws ClassCastException.
                for (entry in eventsById.entries) {
                    val newAttempt = (entry.value as Int).toLong()
                    uploader.i.recordLogEventDropped(
                        newAttempt,
                        LogEventDropped.Reason.INVALID_PAYLOD,
                        entry.key as String
                    )
                }
                return null
            }
        }
    }

    /**
     * Adapts a TokenProvider to ConnectionTokenProvider: the callback is wrapped with the
     * ScheduledExecutorService in second, and that wrapper, not the raw callback, is handed with
     * forceRefresh to the provider in first.
     */
    override fun getToken(forceRefresh: Boolean, callback: ConnectionTokenProvider.GetTokenCallback) {
        val delegate = com.google.firebase.database.core.ExecutorTokenListener(second as ScheduledExecutorService, callback)
        (first as TokenProvider).getToken(forceRefresh, delegate)
    }

    /**
     * Fans one provider out to two deferred handlers, first and then second, so both receive the
     * same instance in that order.
     */
    override fun handle(provider: Provider<Any>) {
        (first as Deferred.DeferredHandler<Any>).handle(provider)
        (second as Deferred.DeferredHandler<Any>).handle(provider)
    }

    /**
     * Ignores the task and its outcome; any completion passes the Intent in second to the
     * service's a method.
     */
    override fun onComplete(task: Task<Any>) {
        (first as EnhancedIntentService).a(second as Intent)
    }

    /**
     * Continuation whose path kind picks: kind 21 uses first as a Context and second as an Intent,
     * and any other kind uses first as a k3 instance and second as a String key.
     */
    override fun then(task: Task<Any>): Any {
        return when (kind) {
            // The platform check comes first, so before API 26 the task is returned without
            // reading its result. From API 26, a result equal to 402 chains a new task, and any
            // other result, such as 200, returns the original task. Task.getResult throws for a
            // task that did not succeed.
            21 -> if (!PlatformVersion.isAtLeastO() || (task.result as Int) != 402) {
                task
            } else {
                // The new task is continued on ArchExecutor(2) with ResultContinuation(19), and
                // that continued task becomes this continuation's result.
                FcmBroadcastProcessor.a(
                    first as Context,
                    second as Intent
                ).continueWith(
                    androidx.arch.core.executor.ArchExecutor(2), ResultContinuation(
                        19
                    )
                )
            }
            else -> {
                val dependencies = first as k3
                val key = second as String
                // The removal runs while holding the k3 instance's monitor, so it is serialized
                // with any other code synchronized on that object. The key is removed from the
                // ArrayMap in its c field, and the incoming task is returned unchanged.
                synchronized(dependencies) {
                    (dependencies.c as ArrayMap<Any?, Any?>).remove(key)
                    task
                }
            }
        }
    }
}
