// Stand-in for Firebase's component runtime: a provider that is handed its value later, once.
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class OptionalProvider<T> implements Provider<T>, Deferred<T> {
    /** Provides nothing yet. */
    public static final Provider d = () -> null;

    /** Told when the provider arrives. */
    public Deferred.DeferredHandler<T> a;
    public volatile Provider<T> b;

    public OptionalProvider(Deferred.DeferredHandler<T> handler, Provider<T> provider) {
        this.a = handler;
        this.b = provider;
    }

    @Override
    public T get() {
        return b.get();
    }
}
