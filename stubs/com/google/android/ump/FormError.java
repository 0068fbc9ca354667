// Stand-in for the consent SDK (UMP): why a form failed.
package com.google.android.ump;

public final class FormError {
    public final int a;
    public final String b;

    public FormError(int errorCode, String message) {
        this.a = errorCode;
        this.b = message;
    }
}
