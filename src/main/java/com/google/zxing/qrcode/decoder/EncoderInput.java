package com.google.zxing.qrcode.decoder;

import com.google.zxing.common.ECIEncoderSet;

import java.nio.charset.Charset;

/**
 * Settings of the minimal QR encoder for one text: the text (b), whether it is GS1 (a), the
 * character-set encoders that can carry it (c_3) and the error-correction level (d_3).
 */
public final class EncoderInput {
    public final boolean a;
    public final String b;
    public final ECIEncoderSet c_3;
    public final Object d_3;

    public EncoderInput(String stringToEncode, Charset priorityCharset, boolean isGS1, ErrorCorrectionLevel ecLevel) {
        this.b = stringToEncode;
        this.a = isGS1;
        this.c_3 = new ECIEncoderSet(stringToEncode, priorityCharset, -1);
        this.d_3 = ecLevel;
    }
}
