/*
 * Immutable holder for one store product; all seven values stay strings, so prices need parsing
 * before comparison or arithmetic.
 */
package com.dorvedor.onlinecasino.models;

/** A store product: id, name, image URL, short and full description, actual and selling price. */
public class ProductData {
    private final String pId, pName, pImage, pShortDesc, pDesc, paPrice, psPrice;

    /**
     * paPrice comes before psPrice and both are strings, so swapped arguments compile and silently
     * exchange the actual and selling price.
     */
    public ProductData(String pId, String pName, String pImage, String pShortDesc, String pDesc, String paPrice, String psPrice) {
        this.pId = pId;
        this.pName = pName;
        this.pImage = pImage;
        this.pShortDesc = pShortDesc;
        this.pDesc = pDesc;
        this.paPrice = paPrice;
        this.psPrice = psPrice;
    }

    public String getpId() { return pId; }
    public String getpName() { return pName; }
    public String getpImage() { return pImage; }
    public String getpShortDesc() { return pShortDesc; }
    public String getpDesc() { return pDesc; }
    public String getPaPrice() { return paPrice; }
    public String getPsPrice() { return psPrice; }
}
