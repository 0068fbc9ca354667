// Stand-in for Firebase's component runtime: a set of providers whose values are taken once it is read.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySet<T> {
    /** The providers, while the set is unread. */
    public final Set<Provider<T>> providers = ConcurrentHashMap.newKeySet();
    /** The values, once the set is read; null before. */
    public volatile Set<T> actualSet;
}
