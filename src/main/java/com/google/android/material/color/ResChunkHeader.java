package com.google.android.material.color;

/** Header of a chunk of a binary resource table: type, header size and whole chunk size. */
public final class ResChunkHeader {
    public final short type;
    /**
     * type and headerSize are signed shorts; values above 32767 read as negative unless masked
     * with 0xFFFF.
     */
    public final short headerSize;
    public final int chunkSize;

    public ResChunkHeader(short type, short headerSize, int chunkSize) {
        this.type = type;
        this.headerSize = headerSize;
        this.chunkSize = chunkSize;
    }
}
