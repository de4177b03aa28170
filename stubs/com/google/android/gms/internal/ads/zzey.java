// Stand-in for a Google Mobile Ads internal class (not served): a byte reader over a byte array with a position and a limit.
package com.google.android.gms.internal.ads;

import java.nio.charset.Charset;

public final class zzey {
    private byte[] data;
    private int position;
    private int limit;

    public zzey(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public int zza() {
        return limit - position;
    }

    public int zzc() {
        return position;
    }

    public void zzF(int newPosition) {
        position = newPosition;
    }

    public void zzG(int bytes) {
        position += bytes;
    }

    public byte[] zzH() {
        return data;
    }

    public int zzk() {
        return data[position++] & 0xFF;
    }

    public int zzo() {
        return (zzk() << 8) | zzk();
    }

    public long zzs() {
        return ((long) zzo() << 16) | zzo();
    }

    public void zzB(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    /** Reads the next bytes into the bit reader and rewinds it to its start. */
    public void zzA(zzex bits, int length) {
        zzB(bits.data, 0, length);
        bits.byteOffset = 0;
        bits.bitOffset = 0;
    }

    public String zzx(int length, Charset charset) {
        String text = new String(data, position, length, charset);
        position += length;
        return text;
    }
}
