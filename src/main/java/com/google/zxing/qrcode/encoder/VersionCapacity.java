package com.google.zxing.qrcode.encoder;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Version;

/** Switch table over the version ranges, and the capacity check of the QR encoder. */
public final class VersionCapacity {
    /**
     * The array is indexed by ordinal, so the enum order may change freely. A new constant maps to
     * 0 until it is added here.
     */
    public static final int[] $SwitchMap$com$google$zxing$qrcode$encoder$VersionSize = new int[VersionSize.values().length];

    static {
        $SwitchMap$com$google$zxing$qrcode$encoder$VersionSize[VersionSize.SMALL.ordinal()] = 1;
        $SwitchMap$com$google$zxing$qrcode$encoder$VersionSize[VersionSize.MEDIUM.ordinal()] = 2;
        $SwitchMap$com$google$zxing$qrcode$encoder$VersionSize[VersionSize.LARGE.ordinal()] = 3;
    }

    private VersionCapacity() {
    }

    /** Whether numInputBits of data fit the data codewords of the version at the level. */
    public static boolean fits(int numInputBits, Version version, ErrorCorrectionLevel ecLevel) {
        int numDataBytes = version.getTotalCodewords() - version.getECBlocksForLevel(ecLevel).getTotalECCodewords();
        // Bits round up to whole bytes: 55 bits need 7, and version 1 at level L has 19 data
        // codewords.
        return numDataBytes >= (numInputBits + 7) / 8;
    }
}
