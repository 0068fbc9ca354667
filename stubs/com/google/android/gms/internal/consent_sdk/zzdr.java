// Stand-in for the consent SDK: makes an object.
package com.google.android.gms.internal.consent_sdk;

public interface zzdr {
    Object zza();
}
