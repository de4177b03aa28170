/*
 * Drives an OTP-assisted card payment as an AndroidViewModel: it sends the payment initiation
 * request, reads the reply to choose between an in-app OTP flow, an issuer-URL or ACS-template web
 * fallback, or an immediate result, and then submits or resends OTPs. Network replies arrive
 * through onPayUAsyncTaskResponse, which routes them by request type to handlePaymentResponse,
 * handleSubmitOtpResponse or inline resend parsing. State reaches the UI through MutableLiveData
 * fields, outcomes reach the merchant through OtpAssistRegistry.callback, and settings are read
 * from OtpAssistRegistry.config. CountDownTimers bound the waits, and finishPayment is the common
 * exit that cancels them, cancels network work and clears the registry, so anything needing the
 * callback or config must run before it. Events are logged as JSON through trackEvent and tagged
 * with the transaction id and merchant key captured in startPayment.
 */
package com.payu.otpassist.viewmodel

import android.Manifest
import android.animation.TimeAnimator
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.CountDownTimer
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.payu.otpassist.OtpAssistRegistry
import com.payu.otpassist.R
import com.payu.otpassist.models.PayUAcsRequest
import com.payu.otpassist.models.PaymentResponse
import com.payu.otpassist.models.ResendOtpResponse
import com.payu.otpassist.models.ResendOtpStatus
import com.payu.otpassist.models.SubmitOtpResponse
import com.payu.otpassist.models.SubmitOtpStatus
import com.payu.otpassist.network.PayUAsyncTaskResponse
import com.payu.otpassist.network.PayUNetworkData
import com.payu.otpassist.network.PayUNetworkHandler
import com.payu.otpassist.utils.Constants
import com.payu.otpassist.utils.NetworkUtils
import com.payu.otpassist.utils.ResponseParser
import com.payu.payuanalytics.analytics.factory.AnalyticsFactory
import com.payu.payuanalytics.analytics.model.AnalyticsType
import com.payu.payuanalytics.analytics.model.PayUAnalytics
import com.payu.payuanalytics.analytics.model.PayUDeviceAnalytics
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import kotlin.math.min
import okhttp3.Headers
import org.json.JSONException
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds one payment session and is its own network listener and TimeAnimator listener, so replies
 * and animation frames both land on this instance.
 */
class OtpAssistViewModel(application: Application, analytics: PayUAnalytics) : AndroidViewModel(application),
    PayUAsyncTaskResponse, TimeAnimator.TimeListener {

    @JvmField
    val application: Application = application
    /**
     * Receives every JSON line built by trackEvent; startPayment logs device details through a
     * separate instance from AnalyticsFactory instead.
     */
    var analytics = analytics
    /**
     * The four timers below are started by submitOtp, startWaitingTimer, handlePaymentResponse and
     * the resend reply, and finishPayment cancels and nulls all of them.
     */
    var submitOtpTimer: CountDownTimer? = null
    var waitingTimer: CountDownTimer? = null
    var resendOtpTimer: CountDownTimer? = null
    var authTimeoutTimer: CountDownTimer? = null
    /**
     * progressStep and progressMax drive onTimeUpdate: progress rises by 25 per frame up to 10000,
     * so a full bar takes 400 increments.
     */
    val progressStep = 25
    val progressMax = 10000
    var paymentResponse : PaymentResponse? = null
    /**
     * 180000 ms, passed to AuthTimeoutTimer with one-second ticks once the OTP flow starts.
     */
    val timeoutTimerDuration = (3 * 60 * 1000)// 3 minutes
    /**
     * Kept for the single gateway-timeout retry; while empty, no retry request is sent.
     */
    var paymentParams: String = ""
    var txnId: String? = null
    var referenceId: String? = null
    /**
     * txnId and merchantKey stay null until startPayment finds both key and txnid; trackEvent
     * attaches them to each event.
     */
    var merchantKey: String? = null
    /**
     * Current progress-bar value, advanced only by onTimeUpdate.
     */
    var progress = 0

    // LiveData objects
    val errorMessage = MutableLiveData<String>()
    val paymentResult = MutableLiveData<String>()
    val finishEvent = MutableLiveData<Boolean>()
    val acsTemplate = MutableLiveData<String>()
    val issuerUrl = MutableLiveData<String>()
    val postData = MutableLiveData<String>()
    val processingMessage = MutableLiveData<String>()
    val otpErrorMessage = MutableLiveData<String>()
    val processingVisible = MutableLiveData<Boolean>()
    val otpInputEnabled = MutableLiveData<Boolean>()
    val resendEnabled = MutableLiveData<Boolean>()
    val resendMessage = MutableLiveData<String>()
    val statusMessage = MutableLiveData<String>()
    val bankLogo = MutableLiveData<Drawable>()
    val pageTitle = MutableLiveData<String>()
    val helpText = MutableLiveData<String>()
    val errorText = MutableLiveData<String>()
    val cardholderName = MutableLiveData<String>()
    val waitingText = MutableLiveData<String>()
    val timeoutEvent = MutableLiveData<Boolean>()
    val progressValue = MutableLiveData<Int>()
    val subtitle = MutableLiveData<String>()
    val timeListener = MutableLiveData<TimeAnimator.TimeListener>()
    val loaderVisible = MutableLiveData<Boolean>()
    val submitEnabled = MutableLiveData<Boolean>()
    val retryVisible = MutableLiveData<Boolean>()
    val cancelEnabled = MutableLiveData<Boolean>()
    val verifyEnabled = MutableLiveData<Boolean>()
    val acsVisible = MutableLiveData<Boolean>()
    val resendAvailable = MutableLiveData<Boolean>()

    // Network Handling
    val networkHandler = PayUNetworkHandler()
    /**
     * Counts initiate retries; only the first gateway timeout resends the payment request, and it
     * is never reset here.
     */
    var retryCount = 0
    /**
     * initiatePending and submitPending are set when a request is sent and cleared when its reply
     * is handled.
     */
    var initiatePending = false
    var submitPending = false
    /**
     * Taken from the payment reply; submitOtp sends nothing while it is null or empty.
     */
    var submitOtpUrl: String? = null
    var manualOtpEntry: Boolean = true//true -> Otp was entered manually, false -> Otp was autofilled.
    /**
     * Updated from resend replies that carry attemptsLeft.
     */
    var attemptsLeft = 1

    /**
     * Handles the initiate reply: the raw text goes to the callback first, then the parsed
     * PaymentResponse picks the path, e.g. status SUCCESS ends with success, statusType Enrolled
     * with otpRequired starts the in-app OTP stage, Enrolled without it goes to handleRedirect,
     * and any other statusType reports failure.
     */
    fun handlePaymentResponse(response: String) {
        try {
            OtpAssistRegistry.callback?.onPaymentInitiate(response)
            paymentResponse = ResponseParser.parsePaymentResponse(response)

            // Without both paymentStatus and enrollmentInfo the reply cannot be routed, so the UI
            // gets an error and the session ends.
            if (paymentResponse?.paymentStatus != null && paymentResponse?.enrollmentInfo != null) {
                // Compared ignoring case, so Success and SUCCESS both count.
                if ("success".equals(paymentResponse?.paymentStatus?.status, true)) {
                    OtpAssistRegistry.callback?.onPaymentSuccess(null, response)
                    // Vibration comes before finishPayment because finishPayment clears the config
                    // that vibrateOnSuccess reads.
                    vibrateOnSuccess()
                    finishPayment()
                } else {
                    if(paymentResponse?.paymentStatus?.statusType == "Enrolled") {
                        //Add names on UI
                        val firstName =  paymentResponse?.enrollmentInfo?.firstName
                        val lastName = paymentResponse?.enrollmentInfo?.lastName

                        // Shown only when both names are present; one missing name leaves the
                        // field unset.
                        if(firstName != null && lastName != null) {
                            val cardholderName = "$firstName $lastName"
                            this.cardholderName.value = cardholderName
                        }
                        if (paymentResponse?.enrollmentInfo?.otpRequired!!) {
                            trackEvent("otp_assist_event", "${Constants.PAYMENT_OPTION}_${Constants.NATIVE_FLOW}")
                            paymentResult.value = response
                            this.resendEnabled.value = false
                            val responseData = paymentResponse?.responseData
                            // submitOtpUrl and the referenceId captured below are what submitOtp
                            // later posts the OTP with.
                            submitOtpUrl = responseData?.submitOtpUrl
                            // The same 15000 ms resend timer is started again by each resend reply
                            // carrying attemptsLeft of 0 or more.
                            resendOtpTimer = ResendOtpTimer(this, 15000L, 1000).start()
                            showStatus(getApplication<Application>().getString(R.string.payu_auto_reading_otp))
                            referenceId = paymentResponse?.paymentStatus?.referenceId

                            authTimeoutTimer =
                                AuthTimeoutTimer(this, timeoutTimerDuration.toLong(), 1000L).start()
                        } else {
                            handleRedirect()
                        }
                    } else {
                        // Any statusType other than Enrolled on a non-success reply is treated as
                        // a failed payment.
                        OtpAssistRegistry.callback?.onPaymentFailure(null, response)
                        finishPayment()
                    }
                }
            } else {
                errorMessage.value = "Something went wrong , please verify with your server."
                finishPayment()
            }
        } catch (exception: JSONException) {
            errorMessage.value = "Something went wrong , please verify with your server."
            finishPayment()
        }
    }

    /**
     * Parses metaData from the submit reply into a SubmitOtpResponse and acts only on
     * metaData.submitOtp.status; a reply without metaData, without submitOtp, or with a status
     * other than failed or success changes nothing.
     */
    fun handleSubmitOtpResponse(response: String) {
        try {
            val jsonObject = JSONObject(response)
            var submitOtpResponse: SubmitOtpResponse? = null

            //Parse modelClass
            if (jsonObject.has("metaData")) {
                val metaData = jsonObject.optJSONObject("metaData")
                var submitOtpStatus: SubmitOtpStatus? = null
                //parse submitOtpStatus if sent from response
                if (metaData.has("submitOtp")) {
                    // optInt yields 0 when attemptsLeft is absent, so a failed status with no
                    // count is treated as the last attempt and ends the payment.
                    submitOtpStatus = SubmitOtpStatus(metaData.optJSONObject("submitOtp").optString("status"), metaData.optJSONObject("submitOtp").optInt("attemptsLeft"))
                }
                //parse otherDetails
                submitOtpResponse = SubmitOtpResponse(
                    metaData.optString("message"),
                    metaData.optString("referenceId"),
                    metaData.optString("statusCode"),
                    submitOtpStatus,
                    metaData.optString("txnId"),
                    metaData.optString("unmappedStatus")
                )
            }
            val submitOtpStatus = submitOtpResponse?.submitOtpStatus
            // A missing or empty status leaves the screen as it is.
            if (!submitOtpStatus?.status.isNullOrEmpty()) {
                when (submitOtpStatus?.status?.lowercase()) {
                    "failed" -> {
                        // On failure the submit button is disabled and retry offered, whatever
                        // attempts remain.
                        this.submitEnabled.value = false
                        this.retryVisible.value = true
                        hideLoader()
                        showStatus(getApplication<Application>().getString(R.string.payu_submit_otp))
                        // Example: attemptsLeft 2 keeps the session open and shows the server
                        // message as the OTP error; attemptsLeft 0 reports failure and finishes.
                        if ((submitOtpStatus?.attemptsLeft ?: 0) > 0) {
                            //Remaining attempts ->
                            if (!submitOtpResponse?.message.isNullOrEmpty()) {
                                otpErrorMessage.value = submitOtpResponse?.message
                            }
                        } else {
                            trackEvent("trxn_status_otp_assist_sdk", "failure")
                            OtpAssistRegistry.callback?.onPaymentFailure(null, response)
                            finishPayment()
                        }
                    }

                }
                // The success status is matched case-insensitively too.
                if (submitOtpStatus?.status?.lowercase() == "success") {
                    trackEvent("trxn_status_otp_assist_sdk", "success")
                    OtpAssistRegistry.callback?.onPaymentSuccess(null, response)
                    vibrateOnSuccess()
                    finishPayment()
                }
            }
        } catch (exception: JSONException) {
            reportError("1000", "Something went wong.", "handleSubmitOtpResponse")
        }
    }

    /**
     * Sends the payment initiation request: the merchant's url-encoded parameters are extended
     * with txn_s2s_flow=4 and an sdk_platform entry, and the reply comes back under the type
     * initiate_payment_response. Without network only error 1001 is reported and nothing is sent.
     */
    fun startPayment(paymentParams: String) {
        if (NetworkUtils.isNetworkAvailable(getApplication())) {
            initiatePending = true
            // Stored before the request so the gateway-timeout retry can resend the same
            // parameters.
            this.paymentParams = paymentParams
            val paymentParamsMap = ResponseParser.parseParams(paymentParams)
            // Device analytics are logged only when both key and txnid are present; the fields set
            // here also tag every later trackEvent.
            if (paymentParamsMap.containsKey("key") && paymentParamsMap.containsKey("txnid")) {
                merchantKey = paymentParamsMap["key"].toString()
                txnId = paymentParamsMap["txnid"].toString()
                val merchantKey = paymentParamsMap["key"].toString()
                val txnId = paymentParamsMap["txnid"].toString()
                val deviceAnalyticsInfo = JSONObject()
                try {
                    deviceAnalyticsInfo.put("txnid", txnId)
                    deviceAnalyticsInfo.put("merchant_key", merchantKey)
                    deviceAnalyticsInfo.put("os_version", "" + Build.VERSION.SDK_INT)
                    deviceAnalyticsInfo.put("device_manufacturer", Build.MANUFACTURER)
                    deviceAnalyticsInfo.put("device_model", Build.MODEL)
                    deviceAnalyticsInfo.put("otp_assist_sdk_version", "1.2.0")
                    deviceAnalyticsInfo.put("package_name", getApplication<Application>().packageName)
                    val analytics = AnalyticsFactory(getApplication<Application>().applicationContext).getAnalyticsClass(AnalyticsType.PAYU_DEVICE_ANALYTICS)
                    (analytics as PayUDeviceAnalytics).log(deviceAnalyticsInfo.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Appending before parsing puts txn_s2s_flow into the map re-encoded below, e.g.
            // key=k&txnid=t becomes key=k&txnid=t&txn_s2s_flow=4.
            var updatedPaymentParams = paymentParams
            updatedPaymentParams += "&txn_s2s_flow=4"
            processingMessage.value = getApplication<Application>().getString(R.string.payu_processing_your_payment)
            val network = PayUNetworkData()
            val updatedParamsMap = ResponseParser.parseParams(updatedPaymentParams)
            var sdkPlatform = ""
            if (updatedParamsMap.containsKey("sdk_platform")) {
                sdkPlatform = updatedParamsMap["sdk_platform"]!!
            }
            try {
                // An existing sdk_platform JSON array is kept and extended, e.g. a one-element
                // array gains a second element for otp_assist; an absent value starts an empty
                // array.
                val platformsArray = if (!TextUtils.isEmpty(sdkPlatform)) JSONArray(sdkPlatform) else JSONArray()
                val currentPlatform = JSONObject()
                currentPlatform.put("platform", "android")
                currentPlatform.put("name", "otp_assist")
                currentPlatform.put("version", "1.2.0")
                platformsArray.put(currentPlatform)
                updatedParamsMap["sdk_platform"] = platformsArray.toString()
                updatedPaymentParams = ResponseParser.encodeParams(updatedParamsMap)
            } catch (e: JSONException) {
                updatedPaymentParams = ResponseParser.encodeParams(updatedParamsMap)
            }
            network.request = updatedPaymentParams
            // onPayUAsyncTaskResponse matches on this exact type string, so both must stay in
            // step.
            network.type = "initiate_payment_response"
            // The endpoint is the configured paymentUrl with _payment appended.
            network.url = OtpAssistRegistry.config?.paymentUrl + "_payment"
            networkHandler.executeApi(network, this)
        } else {
            reportError("1001", "No Internet", "startPayment")
        }
    }

    /**
     * Counts down the configured waitingTime in one-second ticks, showing whole seconds left;
     * integer division drops the remainder, so 29500 ms shows 29S. When it ends, resend becomes
     * available and the status asks for the OTP to be submitted. A null config or waitingTime
     * starts no timer.
     */
    fun startWaitingTimer() {
        val duration = OtpAssistRegistry.config?.waitingTime
        duration?.let {
            waitingTimer = object : CountDownTimer(it, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    waitingText.setValue(getApplication<Application>().getString(R.string.payu_waiting_for_otp) + " " + millisUntilFinished / 1000 + "S")
                }
                override fun onFinish() {
                    // Resend Otp available
                    resendAvailable.setValue(true)
                    showStatus(getApplication<Application>().getString(R.string.payu_submit_otp))
                }
            }.start()
        }
    }

    /**
     * Vibrates for 500 ms when the config asks for it and the VIBRATE permission is granted; API
     * 26 and up use a one-shot VibrationEffect, older releases the long-based vibrate. It reads
     * OtpAssistRegistry.config, so it must run before finishPayment clears it.
     */
    fun vibrateOnSuccess() {
        if (OtpAssistRegistry.config?.shouldVibrateAfterPaymentSuccess!!) {
            if (ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
                val vibrator = getApplication<Application>().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val vibrationEffect =
                        VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE)
                    vibrator?.vibrate(vibrationEffect)
                } else {
                    vibrator?.vibrate(500)
                }
            }
        }
    }

    fun showStatus(message : String) {
        statusMessage.value = message
    }

    /**
     * Picks the web fallback when no in-app OTP is needed: a non-empty issuerUrl wins, otherwise a
     * Base64 acsTemplate is used, and with neither nothing is published. In both cases the
     * callback decides through shouldHandleFallback; true publishes the data and keeps the
     * referenceId, while false or a missing callback ends the session.
     */
    fun handleRedirect() {
        val responseData = paymentResponse?.responseData
        val issuerUrl = responseData?.issuerUrl
        // Decide redirection flow
        if (!issuerUrl.isNullOrEmpty()) {
            acsVisible.setValue(true)

            val md = responseData?.acsDetails?.md
            val paReq = responseData?.acsDetails?.paReq
            val termUrl = responseData?.acsDetails?.termUrl
            // Form body for the issuer page, built from the three acsDetails values in MD, PaReq,
            // TermUrl order.
            val posData = "MD=${md}&PaReq=${paReq}&TermUrl=${termUrl}"

            Log.v("okhttp", "IssuerUrl Postdata =============>>>>>>>>>> $posData")
            trackEvent("otp_assist_event", "${Constants.PAYMENT_OPTION}_${Constants.WEB_FLOW_THROUGH_ISSUER_URL}")

            // Let the callback decide whether the fallback is handled
            val request = PayUAcsRequest()
            request.issuerUrl = issuerUrl
            request.issuerPostData = posData
            val shouldHandleFallback = OtpAssistRegistry.callback?.shouldHandleFallback(request)

            shouldHandleFallback?.let {
                trackEvent("otp_assist_event", "${Constants.OTP_ASSIST_SHOULD_HANDLE_FALLBACK}_${it}")
                if(it) {
                    //Fallback needs to handled
                    //Pass posData to UI
                    postData.value =  posData
                    // Pass URL to UI
                    this.issuerUrl.value = responseData?.issuerUrl
                    //Keep refId
                    val referenceId = paymentResponse?.paymentStatus?.referenceId
                    // A missing or empty referenceId here leaves any earlier value in place.
                    if (!referenceId.isNullOrEmpty()) {
                        this.referenceId = referenceId
                    }
                } else {
                    finishPayment()
                }
            }?:run {
                finishPayment()
            }
        } else {
            val acsTemplateEncodedData = responseData?.acsTemplate
            if (!acsTemplateEncodedData.isNullOrEmpty()) {
                trackEvent("otp_assist_event", "${Constants.PAYMENT_OPTION}_${Constants.WEB_FLOW_THROUGH_ACS_TEMPLATE}")
                acsVisible.setValue(true)
                // Decode Base 64 data
                var decodedString: String? = null
                try {
                    val decodedBytes: ByteArray = Base64.decode(acsTemplateEncodedData, Base64.DEFAULT)
                    decodedString = String(decodedBytes, Charsets.UTF_8)
                } catch (e: java.lang.IllegalArgumentException) {
                }

                // Let the callback decide whether the fallback is handled
                val request = PayUAcsRequest()
                request.acsTemplate = decodedString
                val shouldHandleFallback = OtpAssistRegistry.callback?.shouldHandleFallback(request)

                shouldHandleFallback?.let {
                    trackEvent("otp_assist_event", "${Constants.OTP_ASSIST_SHOULD_HANDLE_FALLBACK}_${it}")
                    if (it) {
                        // Fallback needs to be added and ACS template needs to be passed to UI
                        acsTemplate.value = decodedString
                        val referenceId = paymentResponse?.paymentStatus?.referenceId
                        if (!referenceId.isNullOrEmpty()) {
                            this.referenceId = referenceId
                        }
                    } else {
                        finishPayment()
                    }
                }?:run {
                    finishPayment()
                }
            }
        }
    }

    /**
     * Submits the OTP to the submit URL received in the payment response.
     */
    fun submitOtp(otp: String, isOtpReceivedManually: Boolean) {
        // Recorded before the network check so the submit reply is tagged as manual or auto entry.
        manualOtpEntry = isOtpReceivedManually
        if(NetworkUtils.isNetworkAvailable(getApplication())) {
            if (!submitOtpUrl.isNullOrEmpty()) {
                submitPending = true
                // A 10000 ms SubmitOtpTimer runs alongside the request; the submit_otp reply
                // cancels it.
                submitOtpTimer = SubmitOtpTimer(this, 10000L, 1000).start()
                processingMessage.value = getApplication<Application>().getString(R.string.payu_confirming_your_payment)
                // Form body is referenceId and otp only, e.g. referenceId=R1&otp=123456.
                val data = "referenceId=$referenceId&otp=$otp"
                val network = PayUNetworkData()
                network.request = data
                network.url = submitOtpUrl
                // Must match the submit_otp branch in onPayUAsyncTaskResponse.
                network.type = "submit_otp"
                networkHandler.executeApi(network, this@OtpAssistViewModel)
            }
        } else {
            // Without network the OTP is not sent and the notice goes to resendMessage.
            resendMessage.value = getApplication<Application>().getString(R.string.payu_otp_no_network)
        }
    }

    fun showProcessing() {
        processingVisible.setValue(true)
    }

    fun hideLoader() {
        loaderVisible.setValue(false)
    }

    /**
     * Common exit for every outcome: timers are cancelled and nulled, the UI gets finishEvent,
     * in-flight requests are cancelled, and the registry callback and config are cleared, so later
     * callback calls through ?. do nothing.
     */
    fun finishPayment() {
        authTimeoutTimer?.cancel()
        waitingTimer?.cancel()
        resendOtpTimer?.cancel()
        submitOtpTimer?.cancel()

        waitingTimer = null
        authTimeoutTimer = null
        resendOtpTimer = null
        submitOtpTimer = null

        finishEvent.value = true
        networkHandler.cancel()
        //Clearing registry variables on finishing payment
        OtpAssistRegistry.callback = null
        OtpAssistRegistry.config = null
    }

    /** A screen left before the payment ends stops its timers and pending requests too. */
    override fun onCleared() {
        // Unlike finishPayment, this neither posts finishEvent nor clears the registry.
        super.onCleared()
        authTimeoutTimer?.cancel()
        waitingTimer?.cancel()
        resendOtpTimer?.cancel()
        submitOtpTimer?.cancel()
        networkHandler.cancel()
    }

    /**
     * Routes each network reply by the type set on its request. A statusCode of 0 is treated as a
     * network timeout, reported as error 1002, and ends the session.
     */
    override fun onPayUAsyncTaskResponse(type: String, response: String, headers: Headers?, statusCode: Int) {
        when (type) {
            "initiate_payment_response" -> {
                initiatePending = false
                if (statusCode == 0) {
                    reportError("1002", "Network timeout, please verify with your server.", "checkInitiateResponse")
                    finishPayment()
                } else {
                    //Convert response to JsonObject and check for timeout
                    val isGatewayTimeout: Boolean = try {
                        val onCloudTimeOut = JSONObject(response)
                        onCloudTimeOut.has("Gateway timeout, please verify with your server.")
                    } catch (e: JSONException) {
                        true
                    }
                    if (!isGatewayTimeout) {
                        //Handle PaymentResponse
                        handlePaymentResponse(response)
                    } else {
                        // Only one retry: the first timeout resends the stored params, a second
                        // one reports 1003 and finishes.
                        if (retryCount == 0) {
                            //Retry Initiate transaction API
                            retryCount++
                            if (paymentParams.isNotEmpty()) {
                                startPayment(paymentParams)
                            }
                        } else {
                            reportError("1003", "Gateway timeout, please verify with your server.", "checkInitiateResponse")
                            finishPayment()
                        }
                    }
                }
            }
            "submit_otp" -> {
                submitPending = false
                if (statusCode == 0) {
                    reportError("1002", "Network timeout, please verify with your server.", "checkSubmitOtpResponse")
                    finishPayment()
                } else {
                    //Convert response to JsonObject and check for timeout
                    val isGatewayTimeout: Boolean = try {
                        val onCloudTimeOut = JSONObject(response)
                        onCloudTimeOut.has("Gateway timeout, please verify with your server.")
                    } catch (e: JSONException) {
                        true
                    }
                    // Submit timeouts are not retried; they report 1003 and finish.
                    if (isGatewayTimeout) {
                        reportError("1003", "Gateway timeout, please verify with your server.", "checkSubmitOtpResponse")
                        finishPayment()
                    } else {
                        try {
                            if(manualOtpEntry) {
                                trackEvent("otp_assist_event", Constants.OTP_SUBMIT_MANUALLY)
                            } else {
                                trackEvent("otp_assist_event", Constants.OTP_SUBMIT_AUTO)
                            }
                            handleSubmitOtpResponse(response)
                        } catch (e: JSONException) {
                            reportError("1000", "Something went wong.", "checkSubmitOtpResponse")
                        }
                    }
                }
                //Stop Timer here
                submitPending = false
                submitOtpTimer?.cancel()
            }
            "resend_otp" -> {
                // The resend reply is logged and parsed here; its status text is never checked.
                trackEvent("otp_assist_event", Constants.OTP_RESEND)
                try {
                    val jsonObject = JSONObject(response)
                    var resendOtpResponse: ResendOtpResponse? = null
                    //Parse modelClass
                    if (jsonObject.has("metaData")) {
                        val metaData = jsonObject.optJSONObject("metaData")
                        var resendOtpStatus: ResendOtpStatus? = null
                        //parse resendOtpStatus if sent from response
                        if (metaData.has("resendOtp")) {
                            // Only a resendOtp object carrying attemptsLeft yields a status;
                            // without it nothing below runs.
                            if (metaData.optJSONObject("resendOtp").has("attemptsLeft")) {
                                resendOtpStatus = ResendOtpStatus(metaData.optJSONObject("resendOtp").optString("status"), metaData.optJSONObject("resendOtp").optInt("attemptsLeft"))
                            }
                        }
                        //parse otherDetails
                        resendOtpResponse = ResendOtpResponse(
                            metaData.optString("message"),
                            metaData.optString("referenceId"),
                            metaData.optString("statusCode"),
                            resendOtpStatus,
                            metaData.optString("txnId"),
                            metaData.optString("unmappedStatus")
                        )
                    }
                    val resendOtpStatus = resendOtpResponse?.resendOtpStatus

                    resendOtpStatus?.attemptsLeft?.let {
                        attemptsLeft = it
                        resendEnabled.value = false
                        // Any count of 0 or more restarts the 15000 ms resend timer and confirms
                        // the send, e.g. attemptsLeft 0 still shows the message; a negative count
                        // only disables resend.
                        if(attemptsLeft >= 0) {
                            resendEnabled.value = false
                            resendOtpTimer = ResendOtpTimer(this, 15000L, 1000).start()
                            resendMessage.value = "Otp sent successfully!"
                        }
                    }
                } catch (e: JSONException) {
                    reportError("1000", "Something went wong.", "handleResendOtpResponse")
                }
            }
        }
    }

    /**
     * Called per TimeAnimator frame: publishes progress, then either fires timeoutEvent once
     * progress has reached 10000 or adds 25. Starting from 0, the 401st frame publishes 10000 and
     * fires the event, and each later frame sets it again.
     */
    override fun onTimeUpdate(animation: TimeAnimator?, totalTime: Long, deltaTime: Long) {
        this.progressValue.value = progress
        if (progress >= progressMax) {
            this.timeoutEvent.value = true
        } else {
            progress = min(progressMax, progress + progressStep)
        }
    }

    /**
     * Keeps only the last four digits of ccnum, e.g. 4111111111111111 becomes ****1111; a missing,
     * empty or shorter-than-four value gives ****. The map itself must be non-null.
     */
    fun maskCardNumber(paymentParamsMap: HashMap<String, String>?): String {
        val cardNumber = paymentParamsMap!!.get("ccnum")
        return if (cardNumber.isNullOrEmpty() || cardNumber.length < 4) {
            "****"
        } else {
            "****" + cardNumber.takeLast(4)
        }
    }

    /**
     * Logs code and state as one event value, e.g. 1001|startPayment, then passes code and message
     * to the callback's onError, which is skipped once finishPayment has cleared the callback.
     */
    fun reportError(code: String?, message: String?, currentState: String?) {
        trackEvent("otp_assist_event", "$code|$currentState")
        OtpAssistRegistry.callback?.onError(code, message)
    }

    /**
     * Builds one JSON event with transaction id, merchant key, event key, URL-encoded value,
     * package name, local timestamp and app versionName, and logs it through analytics. The value
     * is encoded, so 1002|checkInitiateResponse is stored as 1002%7CcheckInitiateResponse. A
     * failing timestamp becomes an empty string, missing package info leaves versionName empty,
     * and any other failure logs {} instead.
     */
    fun trackEvent(key: String, value: String) {
        var logAnalytics = ""
        try {
            val analytics = JSONObject()
            analytics.put("txnid", txnId)
            analytics.put("merchant_key", merchantKey)
            analytics.put(Constants.EVENT_KEY, key)
            analytics.put(Constants.VALUE, URLEncoder.encode(value, "UTF-8"))
            analytics.put("package_name", getApplication<Application>().packageName)
            val readableDate = try {
                // Uses the device's default time zone and locale.
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val date = Date(System.currentTimeMillis())
                simpleDateFormat.format(date)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            analytics.put(Constants.TIMESTAMP, readableDate)
            var versionName: String? = ""
            try {
                versionName = getApplication<Application>().packageManager.getPackageInfo(getApplication<Application>().packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            analytics.put(Constants.VERSION_CODE, versionName)
            logAnalytics = analytics.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            logAnalytics = "{}"
        }
        this.analytics.log(logAnalytics)
    }
}
