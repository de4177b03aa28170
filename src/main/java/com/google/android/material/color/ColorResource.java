package com.google.android.material.color;

/**
 * One colour resource of a generated resource table: its id split into package, type and
 * entry, its name and its colour value (e).
 */
public final class ColorResource {
    public final byte a;
    public final byte b;
    public final short c;
    public final String d;
    public final int e;

    public ColorResource(int id, String name, int value) {
        this.d = name;
        this.e = value;
        // Id 0x12345678 gives a = 0x12, b = 0x34 and c = 0x5678.
        this.c = (short) (id & 0xFFFF);
        // The byte fields are signed: parts of 0x80 and above read as negative unless masked with
        // 0xFF.
        this.b = (byte) ((id >> 16) & 0xFF);
        this.a = (byte) ((id >> 24) & 0xFF);
    }
}
