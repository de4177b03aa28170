/*
 * Shows the result of a failed payment transaction. onCreate localizes its strings through
 * LocaleHelper, reads the TID, TAMOUNT and selected extras, and writes the id and amount lines.
 * For the rupee sign, the amount line is rebuilt with a bold currency glyph from resources. The
 * activity then broadcasts a "reload" action so receivers registered for it can refresh.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.utils.AnalyticsUtil;
import com.dorvedor.onlinecasino.utils.CustomTypefaceSpan;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

public class TransactionFailActivity extends AppCompatActivity {
    public Resources resources;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_transaction_fail);
        AnalyticsUtil.initialize(FirebaseAnalytics.getInstance(getApplicationContext()));
        AnalyticsUtil.recordScreenView(TransactionFailActivity.this);
        Context context = LocaleHelper.setLocale(TransactionFailActivity.this);
        resources = context.getResources();

        Button button =findViewById(R.id.failthome);
        TextView tiddisplay=findViewById(R.id.failtid);
        TextView tamountdisplay=findViewById(R.id.failtamount);
        TextView status=findViewById(R.id.failtstatus);
        status.setText(resources.getString(R.string.your_transaction_is_fail));

        Intent intent=getIntent();
        String tid=intent.getStringExtra("TID");
        String tamount=intent.getStringExtra("TAMOUNT");
        String currencySymbol  = intent.getStringExtra("selected");

        // With tid "T9" this shows the localized label followed by " : #T9"; a missing extra shows
        // as "null".
        tiddisplay.setText(resources.getString(R.string.transaction_id) + " : " + "#" + tid);
        // Plain form: symbol "$" and amount "100" give the label followed by " : $100". The rupee
        // case below replaces this text.
        tamountdisplay.setText(resources.getString(R.string.transaction_amount_is) + " : " + currencySymbol + tamount);

        // TextUtils.equals accepts a null symbol, which simply keeps the plain text.
        if (TextUtils.equals(currencySymbol, "₹")) {
            Typeface boldTypeface = Typeface.DEFAULT_BOLD;
            SpannableStringBuilder myString = new SpannableStringBuilder(resources.getString(R.string.Rs));
            // Bolds only the first character of the Rs string, so that resource must be non-empty
            // or setSpan throws; EXCLUSIVE_INCLUSIVE also extends the bold to text later inserted
            // right after it.
            myString.setSpan(new CustomTypefaceSpan("", boldTypeface),
                    0, 1,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            // concat keeps the span, so the line shows the label, the bold glyph and the amount;
            // the glyph from resources takes the place of the symbol from the extra.
            tamountdisplay.setText(TextUtils.concat(resources.getString(R.string.transaction_amount_is) + " : ",
                    myString, tamount));
        }


        button.setText(resources.getString(R.string.home));
        button.setOnClickListener(new NavigationClickListener(this, 2));

        // An implicit broadcast with only an action and no extras, so it reaches any receiver
        // registered for "reload".
        Intent reload = new Intent();
        reload.setAction("reload");
        sendBroadcast(reload);



    }



}
