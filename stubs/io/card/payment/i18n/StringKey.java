// Stand-in for card.io (not served): io.card.payment.i18n.StringKey, keys of the scanner's texts.
package io.card.payment.i18n;

/**
 * Lists only some of card.io's text keys.
 */
public enum StringKey {
    CANCEL, DONE, ENTRY_CARD_NUMBER, ENTRY_EXPIRES, ENTRY_CVV, SCAN_GUIDE
}
