// Stand-in for Firebase App Check: a token with the times read from its claims.
package com.google.firebase.appcheck.internal;

import android.util.Base64;

import com.google.firebase.appcheck.AppCheckToken;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public final class DefaultAppCheckToken extends AppCheckToken {
    private final String token;
    /** When the token was issued, in ms. */
    public final long issuedAtMillis;
    /** How long it is valid, in ms. */
    public final long expiresInMillis;

    public DefaultAppCheckToken(String token, long issuedAtMillis, long expiresInMillis) {
        this.token = token;
        this.issuedAtMillis = issuedAtMillis;
        this.expiresInMillis = expiresInMillis;
    }

    /** Reads a raw token (a JWT): its "iat" and "exp" claims give the times. */
    public static DefaultAppCheckToken constructFromRawToken(String rawToken) {
        byte[] payload = Base64.decode(rawToken.split("\\.")[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        try {
            JSONObject claims = new JSONObject(new String(payload, StandardCharsets.UTF_8));
            long issuedAt = claims.getLong("iat");
            return new DefaultAppCheckToken(rawToken, issuedAt * 1000, (claims.getLong("exp") - issuedAt) * 1000);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Not an App Check token", e);
        }
    }

    @Override
    public String getToken() {
        return token;
    }
}
