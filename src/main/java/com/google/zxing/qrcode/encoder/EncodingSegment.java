package com.google.zxing.qrcode.encoder;

import com.google.zxing.qrcode.decoder.Mode;

/** One segment of a minimal QR encoding result: a mode over a run of the text (ResultNode). */
public final class EncodingSegment {
    public final androidx.dynamicanimation.animation.c e;
    public final Mode a;
    public final int b;
    public final int c;
    public final int d;

    public EncodingSegment(androidx.dynamicanimation.animation.c resultList, Mode mode, int fromPosition, int charsetEncoderIndex, int characterLength) {
        this.e = resultList;
        this.a = mode;
        this.b = fromPosition;
        this.c = charsetEncoderIndex;
        this.d = characterLength;
    }

    private com.google.zxing.qrcode.decoder.EncoderInput encoder() {
        return (com.google.zxing.qrcode.decoder.EncoderInput) this.e.d_3;
    }

    /** The count written in the character-count field: bytes for BYTE mode, else characters. */
    public int a() {
        if (this.a != Mode.BYTE) {
            return this.d;
        }
        com.google.zxing.qrcode.decoder.EncoderInput encoder = encoder();
        return encoder.c_3.encode(encoder.b.substring(this.b, this.b + this.d), this.c).length;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        com.google.zxing.qrcode.decoder.EncoderInput encoder = encoder();
        result.append(this.a).append('(');
        if (this.a == Mode.ECI) {
            result.append(encoder.c_3.getCharset(this.c).displayName());
        } else {
            // characters outside printable ASCII show as '.'
            for (char ch : encoder.b.substring(this.b, this.b + this.d).toCharArray()) {
                result.append(ch < 32 || ch > 126 ? '.' : ch);
            }
        }
        result.append(')');
        return result.toString();
    }
}
