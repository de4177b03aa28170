/*
 * Holds the views of one bank row in the EMI list: a header with the bank's image, name and an
 * expand arrow, and a detail section that contains a nested RecyclerView. The constructor finds
 * each child once by id in the inflated row, so binding code can reuse these references instead of
 * searching the row again. It also prepares a divider drawable and a vertical
 * DividerItemDecoration, but it does not attach either of them to the nested list.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.ui.R;

public final class EmiBankViewHolder extends RecyclerView.ViewHolder {

    public final RelativeLayout bankInfoLayout;
    public final CFTheme theme;

    public final LinearLayoutCompat emiDetailLayout;
    public final CFNetworkImageView bankImage;
    public final TextView bankName;
    public final AppCompatImageView detailArrow;
    public final RecyclerView detailRecyclerView;
    public final Drawable dividerDrawable;
    public final DividerItemDecoration itemDecoration;

    public EmiBankViewHolder(View itemView, CFTheme theme) {
        super(itemView);
        this.theme = theme;
        this.bankInfoLayout = itemView.findViewById(R.id.rl_emi_bank_info);
        this.emiDetailLayout = itemView.findViewById(R.id.ll_emi_detail);
        this.bankImage = itemView.findViewById(R.id.emi_bank_img);
        this.bankName = itemView.findViewById(R.id.tv_emi_bank_name);
        this.detailArrow = itemView.findViewById(R.id.iv_emi_detail_arrow);
        this.detailRecyclerView = itemView.findViewById(R.id.emi_detail_rv);
        // The drawable is resolved against the row context's theme so that theme-dependent
        // attributes inside it resolve. ResourcesCompat.getDrawable is nullable, so this field may
        // be null.
        this.dividerDrawable = ResourcesCompat.getDrawable(itemView.getContext().getResources(), R.drawable.cf_emi_item_divider, itemView.getContext().getTheme());
        this.itemDecoration = new DividerItemDecoration(itemView.getContext(), DividerItemDecoration.VERTICAL);
    }
}
