package com.google.zxing.qrcode.encoder;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Version;

/** Switch table over the version ranges, and the capacity check of the QR encoder. */
public final class d {
    public static final int[] $SwitchMap$com$google$zxing$qrcode$encoder$g = new int[g.values().length];

    static {
        $SwitchMap$com$google$zxing$qrcode$encoder$g[g.SMALL.ordinal()] = 1;
        $SwitchMap$com$google$zxing$qrcode$encoder$g[g.MEDIUM.ordinal()] = 2;
        $SwitchMap$com$google$zxing$qrcode$encoder$g[g.LARGE.ordinal()] = 3;
    }

    private d() {
    }

    /** Whether numInputBits of data fit the data codewords of the version at the level. */
    public static boolean a(int numInputBits, Version version, ErrorCorrectionLevel ecLevel) {
        int numDataBytes = version.getTotalCodewords() - version.getECBlocksForLevel(ecLevel).getTotalECCodewords();
        return numDataBytes >= (numInputBits + 7) / 8;
    }
}
