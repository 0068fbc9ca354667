// Stand-in for Google Mobile Ads: a loaded native ad.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class zzcav extends NativeAd {
}
