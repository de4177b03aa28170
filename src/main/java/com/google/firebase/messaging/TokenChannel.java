package com.google.firebase.messaging;

/**
 * The token request channel of messaging; a token answer (a Bundle) is read by the app's
 * continuation, which only needs this object to be there.
 */
public final class TokenChannel {
}
