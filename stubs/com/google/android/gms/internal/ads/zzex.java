// Stand-in for a Google Mobile Ads internal class (not served): a bit reader over a byte array.
package com.google.android.gms.internal.ads;

public final class zzex {
    byte[] data;
    int byteOffset;
    int bitOffset;
    int limit;

    public zzex(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    /** Skips the given number of bits. */
    public void zzl(int numBits) {
        int bits = byteOffset * 8 + bitOffset + numBits;
        byteOffset = bits / 8;
        bitOffset = bits % 8;
    }

    /** Reads up to 32 bits, most significant first. */
    public int zzd(int numBits) {
        int value = 0;
        for (int i = 0; i < numBits; i++) {
            int bit = (data[byteOffset] >> (7 - bitOffset)) & 1;
            value = (value << 1) | bit;
            zzl(1);
        }
        return value;
    }
}
