/*
 * Looks up a plan row's four text views and its radio button once, when the holder is built, so
 * binding code can fill them without searching the layout again.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.ui.R;

public final class EmiPlanViewHolder extends RecyclerView.ViewHolder {

    public final AppCompatTextView planText;

    public final AppCompatTextView monthText;

    public final AppCompatTextView interestText;

    public final AppCompatTextView costText;

    public final AppCompatRadioButton selectedRadio;

    /**
     * Each field is found by id in the inflated row; a layout without one of these ids leaves that
     * field null.
     */
    public EmiPlanViewHolder(View view) {
        super(view);

        planText = view.findViewById(R.id.emi_plan_tv);
        monthText = view.findViewById(R.id.emi_month_tv);
        interestText = view.findViewById(R.id.emi_interest_tv);
        costText = view.findViewById(R.id.emi_cost_tv);
        selectedRadio = view.findViewById(R.id.emi_selected_rb);
    }
}
