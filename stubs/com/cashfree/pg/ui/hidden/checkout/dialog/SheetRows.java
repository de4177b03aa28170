// Part of the Cashfree PG SDK stand-in (not served): the rows and the pay button that its bottom sheets share.
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

final class SheetRows {
    private SheetRows() {
    }

    static LinearLayout rows(Context context) {
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        return rows;
    }

    static void addRow(LinearLayout rows, String text, View.OnClickListener select) {
        TextView row = new TextView(rows.getContext());
        row.setText(text);
        row.setOnClickListener(select);
        rows.addView(row);
    }

    /** The pay button under the rows, enabled once a row is picked; a click closes the sheet and pays. */
    static View payButton(BottomSheetDialog sheet, LinearLayout rows, View.OnClickListener pay) {
        MaterialButton button = new MaterialButton(rows.getContext());
        button.setEnabled(false);
        button.setOnClickListener(v -> {
            sheet.dismiss();
            pay.onClick(v);
        });
        rows.addView(button);
        sheet.setContentView(rows);
        return button;
    }
}
