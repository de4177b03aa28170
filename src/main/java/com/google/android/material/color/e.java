package com.google.android.material.color;

/** Header of a chunk of a binary resource table: type, header size and whole chunk size. */
public final class e {
    public final short a;
    public final short b;
    public final int c;

    public e(short type, short headerSize, int chunkSize) {
        this.a = type;
        this.b = headerSize;
        this.c = chunkSize;
    }
}
