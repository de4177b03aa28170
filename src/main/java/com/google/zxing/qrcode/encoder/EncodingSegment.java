/*
 * Describes one segment of a QR encoding: a mode applied to characterLength characters starting at
 * fromPosition. It reads the text and character-set encoders from the EncoderInput held in
 * resultList's d_3 field. From these it gives the count for the segment's character-count field
 * and prints the segment as MODE(text).
 */
package com.google.zxing.qrcode.encoder;

import com.google.zxing.qrcode.decoder.Mode;

/** One segment of a minimal QR encoding result: a mode over a run of the text (ResultNode). */
public final class EncodingSegment {
    public final androidx.dynamicanimation.animation.c resultList;
    public final Mode mode;
    public final int fromPosition;
    public final int charsetEncoderIndex;
    public final int characterLength;

    public EncodingSegment(androidx.dynamicanimation.animation.c resultList, Mode mode, int fromPosition, int charsetEncoderIndex, int characterLength) {
        this.resultList = resultList;
        this.mode = mode;
        this.fromPosition = fromPosition;
        this.charsetEncoderIndex = charsetEncoderIndex;
        this.characterLength = characterLength;
    }

    private com.google.zxing.qrcode.decoder.EncoderInput encoder() {
        // The cast throws if d_3 holds anything other than an EncoderInput.
        return (com.google.zxing.qrcode.decoder.EncoderInput) this.resultList.d_3;
    }

    /** The count written in the character-count field: bytes for BYTE mode, else characters. */
    public int getCharacterCountIndicator() {
        if (this.mode != Mode.BYTE) {
            return this.characterLength;
        }
        com.google.zxing.qrcode.decoder.EncoderInput encoder = encoder();
        // For BYTE mode the run is encoded with the segment's charset and the bytes are counted. A
        // 2-character run whose charset needs 2 bytes per character therefore gives 4, not 2.
        return encoder.encoders.encode(encoder.text.substring(this.fromPosition, this.fromPosition + this.characterLength), this.charsetEncoderIndex).length;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        com.google.zxing.qrcode.decoder.EncoderInput encoder = encoder();
        // Text "A\n" in BYTE mode prints as BYTE(A.).
        result.append(this.mode).append('(');
        if (this.mode == Mode.ECI) {
            // An ECI segment has no text of its own, so it prints the charset's display name
            // instead.
            result.append(encoder.encoders.getCharset(this.charsetEncoderIndex).displayName());
        } else {
            // characters outside printable ASCII show as '.'
            for (char ch : encoder.text.substring(this.fromPosition, this.fromPosition + this.characterLength).toCharArray()) {
                result.append(ch < 32 || ch > 126 ? '.' : ch);
            }
        }
        result.append(')');
        return result.toString();
    }
}
