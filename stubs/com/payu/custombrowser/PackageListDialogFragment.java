// Stand-in for PayU Custom Browser SDK (not served): com.payu.custombrowser.PackageListDialogFragment, the UPI app picker handed to onVpaEntered.
package com.payu.custombrowser;

import androidx.fragment.app.DialogFragment;

public class PackageListDialogFragment extends DialogFragment {
    public PackageListDialogFragment() {
    }
}
