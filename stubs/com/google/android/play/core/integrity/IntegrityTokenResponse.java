// Stand-in for Play Integrity IntegrityTokenResponse (not served): the token of an integrity
// request.
package com.google.android.play.core.integrity;

public abstract class IntegrityTokenResponse {
    public abstract String token();
}
