package com.google.zxing.qrcode.encoder;

/** Version ranges of QR codes whose character-count fields have the same widths. */
public enum VersionSize {
    /**
     * The ranges meet at 10 and 27, where the character-count fields widen.
     */
    SMALL("version 1-9"),
    MEDIUM("version 10-26"),
    LARGE("version 27-40");

    private final String description;

    VersionSize(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return this.description;
    }
}
