package com.google.zxing.qrcode.decoder;

import com.google.zxing.common.ECIEncoderSet;

import java.nio.charset.Charset;

/**
 * Settings of the minimal QR encoder for one text: the text, whether it is GS1, the
 * character-set encoders that can carry it and the error-correction level.
 */
public final class EncoderInput {
    public final boolean isGS1;
    public final String text;
    public final ECIEncoderSet encoders;
    public final Object ecLevel;

    public EncoderInput(String stringToEncode, Charset priorityCharset, boolean isGS1, ErrorCorrectionLevel ecLevel) {
        this.text = stringToEncode;
        this.isGS1 = isGS1;
        // Built once over the whole text, so every charsetEncoderIndex in the edges and segments
        // indexes into this set. priorityCharset may be null.
        this.encoders = new ECIEncoderSet(stringToEncode, priorityCharset, -1);
        this.ecLevel = ecLevel;
    }
}
