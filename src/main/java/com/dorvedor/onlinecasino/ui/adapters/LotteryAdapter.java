/*
 * Binds lotteries into rows and gives each row's register button one of four states: result with
 * the winner, registered, full, or open to join. The public results flag switches every row to
 * result mode. In that mode the row opens the lottery screen with all its data passed as extras.
 * In list mode the row's tap goes to AdapterClickListener, and only an open row gets a
 * LotteryJoinListener, which reads this adapter's context and loadingDialog. Labels come from the
 * resources returned by LocaleHelper.setLocale, while colours come from the plain context
 * resources.
 */
package com.dorvedor.onlinecasino.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.ui.hidden.checkout.adapter.AdapterClickListener;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.models.LotteryData;
import com.dorvedor.onlinecasino.ui.activities.SelectedLotteryActivity;
import com.dorvedor.onlinecasino.utils.LoadingDialog;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Lottery rows: banner, title, draw time, entry fee, prize and joined members, with a register
 * button whose label is the row's status (register, registered or full). A tap on the row opens
 * the lottery; a tap on "register" joins it (LotteryJoinListener).
 */
public class LotteryAdapter extends RecyclerView.Adapter<LotteryAdapter.MyViewHolder> {
    public final Context context;
    /**
     * Used for every label string on the register button.
     */
    public final Resources localeResources;
    /**
     * Shared with LotteryJoinListener, which shows it during a join request.
     */
    public final LoadingDialog loadingDialog;
    private final ArrayList<LotteryData> lotteries;
    /** Rows of the result list: the button shows the winner and a tap opens the lottery as a result. */
    public boolean results;

    public LotteryAdapter(Context context, ArrayList<LotteryData> lotteries) {
        this.context = context;
        this.lotteries = lotteries;
        this.localeResources = LocaleHelper.setLocale(context).getResources();
        this.loadingDialog = new LoadingDialog(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.lottery_data, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        LotteryData lottery = lotteries.get(position);
        holder.title.setText(lottery.getlTitla());
        holder.time.setText(lottery.getlTime());
        holder.fee.setText(lottery.getLfee());
        holder.prize.setText(lottery.getlPrize());
        // The raw counts are joined as text, for example "7" and "10" give "7/10"; nothing is
        // parsed here.
        holder.joined.setText(lottery.getlJoinedMember() + "/" + lottery.getlTotalMember());
        if (!TextUtils.isEmpty(lottery.getlImage())) {
            Picasso.get().load(Uri.parse(lottery.getlImage())).placeholder(R.drawable.default_battlemania).fit().into(holder.image);
        } else {
            holder.image.setImageResource(R.drawable.default_battlemania);
        }
        // Reset first, because a recycled holder may still be disabled from a full row or hold a
        // join listener for another lottery.
        holder.registerCard.setEnabled(true);
        holder.registerCard.setOnClickListener(null);
        if (results) {
            holder.registerText.setText(localeResources.getString(R.string.lottery_won_by, lottery.getlWonBy()));
            holder.registerCard.setCardBackgroundColor(context.getResources().getColor(R.color.newdisablegreen));
            // In result mode the row tap builds an intent carrying every field, with STATUS empty.
            holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, SelectedLotteryActivity.class)
                    .putExtra("FROM", "RESULT").putExtra("LID", lottery.getlId()).putExtra("TITLE", lottery.getlTitla())
                    .putExtra("BANER", lottery.getlImage()).putExtra("TIME", lottery.getlTime()).putExtra("ENTRYFEE", lottery.getLfee())
                    .putExtra("PRIZE", lottery.getlPrize()).putExtra("WONBY", lottery.getlWonBy()).putExtra("ABOUT", lottery.getlRule())
                    .putExtra("JOINMEMBER", lottery.getlJoinedMember()).putExtra("STATUS", "")));
            // Returning here skips the status branches, so the card keeps no listener and the row
            // keeps the result listener.
            return;
        }
        // Registered is checked before full, so a member already in a full lottery sees
        // "registered". isTrue accepts "true" or "1".
        if (isTrue(lottery.getJoinStatus())) {
            holder.registerText.setText(localeResources.getString(R.string.registered));
            holder.registerCard.setCardBackgroundColor(context.getResources().getColor(R.color.newdisablegreen));
        } else if (isFull(lottery)) {
            holder.registerText.setText(localeResources.getString(R.string.full));
            holder.registerCard.setCardBackgroundColor(context.getResources().getColor(R.color.newdisablegreen));
            // Only the full state disables the card. The registered state leaves it enabled but
            // without a listener, because of the reset above.
            holder.registerCard.setEnabled(false);
        } else {
            holder.registerText.setText(localeResources.getString(R.string.register));
            holder.registerCard.setCardBackgroundColor(context.getResources().getColor(R.color.newgreen));
            // The holder goes with the listener so the reply can relabel this row.
            holder.registerCard.setOnClickListener(new LotteryJoinListener(this, lottery, holder));
        }
        // Passes kind 4 with the adapter, lottery and holder; every row outside result mode gets
        // this listener.
        holder.itemView.setOnClickListener(new AdapterClickListener(this, lottery, holder, 4));
    }

    private static boolean isTrue(String value) {
        return TextUtils.equals(value, "true") || TextUtils.equals(value, "1");
    }

    private static boolean isFull(LotteryData lottery) {
        try {
            // Compares trimmed counts as numbers: " 10" joined of "10" gives true, and "9" of "10"
            // gives false. A null or non-numeric count gives false, so that lottery stays open to
            // join.
            return Integer.parseInt(lottery.getlJoinedMember().trim()) >= Integer.parseInt(lottery.getlTotalMember().trim());
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }

    @Override
    public int getItemCount() {
        return lotteries.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final TextView time;
        public final TextView fee;
        public final TextView prize;
        public final TextView joined;
        public final CardView registerCard;
        /** The register button's label, which is the row's status. */
        public final TextView registerText;

        public MyViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.lotteryimage);
            title = itemView.findViewById(R.id.lotterytitle);
            time = itemView.findViewById(R.id.lotterytime);
            fee = itemView.findViewById(R.id.lotteryfee);
            prize = itemView.findViewById(R.id.lotteryprize);
            joined = itemView.findViewById(R.id.lotteryjoined);
            registerCard = itemView.findViewById(R.id.lotteryregistercard);
            registerText = itemView.findViewById(R.id.lotteryregistertext);
        }
    }
}
