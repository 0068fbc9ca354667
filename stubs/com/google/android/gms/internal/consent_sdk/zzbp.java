// Stand-in for the consent SDK: a consent form's specification.
package com.google.android.gms.internal.consent_sdk;

public final class zzbp {
}
