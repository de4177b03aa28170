package com.google.zxing.qrcode.encoder;

import com.google.zxing.qrcode.decoder.Mode;

/**
 * One step of a minimal QR encoding: characterLength characters from fromPosition in
 * one mode and character set, after the step previous.
 */
public final class EncodingEdge {
    public final Mode mode;
    public final int fromPosition;
    public final int charsetEncoderIndex;
    public final int characterLength;
    /**
     * Links back to the step before, and null marks the first step. A chain is read from its last
     * edge backwards, which is how the test builds it.
     */
    public final EncodingEdge previous;

    public EncodingEdge(Mode mode, int fromPosition, int charsetEncoderIndex, int characterLength, EncodingEdge previous) {
        this.mode = mode;
        this.fromPosition = fromPosition;
        this.charsetEncoderIndex = charsetEncoderIndex;
        this.characterLength = characterLength;
        this.previous = previous;
    }
}
