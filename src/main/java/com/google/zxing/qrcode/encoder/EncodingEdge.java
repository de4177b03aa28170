package com.google.zxing.qrcode.encoder;

import com.google.zxing.qrcode.decoder.Mode;

/**
 * One step of a minimal QR encoding: characterLength (d_3) characters from fromPosition (b) in
 * one mode (a) and character set (c), after the step e.
 */
public final class EncodingEdge {
    public final Mode a;
    public final int b;
    public final int c;
    public final int d_3;
    public final EncodingEdge e;

    public EncodingEdge(Mode mode, int fromPosition, int charsetEncoderIndex, int characterLength, EncodingEdge previous) {
        this.a = mode;
        this.b = fromPosition;
        this.c = charsetEncoderIndex;
        this.d_3 = characterLength;
        this.e = previous;
    }
}
