// Stand-in for PayU Custom Browser SDK (not served): com.payu.custombrowser.util.PaymentOption.
package com.payu.custombrowser.util;

public enum PaymentOption {
    PHONEPE, SAMSUNGPAY, TEZ
}
