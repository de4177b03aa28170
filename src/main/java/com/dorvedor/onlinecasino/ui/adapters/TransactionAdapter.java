/*
 * Binds a list of TransactionDetails to wallet rows, one row per element in list order. Each row
 * decides credit or debit from the deposit string alone, then shows the matching amount with a
 * sign and a color. The context supplies the inflater, the localized transaction id label and both
 * colors.
 */
package com.dorvedor.onlinecasino.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.models.TransactionDetails;

import java.util.ArrayList;

/**
 * Wallet history rows: the note, the date, the transaction id and the amount, shown as a credit
 * (deposit, in green) or a debit (withdraw, in red).
 */
public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.MyViewHolder> {
    public final Context context;
    private final ArrayList<TransactionDetails> transactions;

    public TransactionAdapter(Context context, ArrayList<TransactionDetails> transactions) {
        this.context = context;
        this.transactions = transactions;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.transaction_data, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        TransactionDetails transaction = transactions.get(position);
        holder.note.setText(transaction.getNote());
        holder.date.setText(transaction.getDate());
        // The label and the id are joined by one space, e.g. id 981 gives "<label> 981".
        holder.transactionId.setText(context.getString(R.string.transaction_id) + " " + transaction.getTransactionId());
        // A row with a deposit other than "0" is a credit; otherwise it shows the withdrawal.
        if (!TextUtils.equals(transaction.getDeposit(), "0")) {
            holder.amount.setText("+ " + transaction.getDeposit());
            // The color is set on every bind because holders are reused; without it, a recycled
            // credit row could keep green for a debit.
            holder.amount.setTextColor(context.getResources().getColor(R.color.newgreen));
        } else {
            // A deposit of exactly "0" shows the withdraw value, e.g. withdraw "50" reads "- 50";
            // a deposit written "0.00" does not match and is shown as a credit.
            holder.amount.setText("- " + transaction.getWithdraw());
            holder.amount.setTextColor(context.getResources().getColor(R.color.newred));
        }
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView note;
        public final TextView date;
        public final TextView amount;
        public final TextView transactionId;

        public MyViewHolder(View itemView) {
            super(itemView);
            note = itemView.findViewById(R.id.transactionnote);
            date = itemView.findViewById(R.id.transactiondate);
            amount = itemView.findViewById(R.id.transactionamount);
            transactionId = itemView.findViewById(R.id.transactionidtv);
        }
    }
}
