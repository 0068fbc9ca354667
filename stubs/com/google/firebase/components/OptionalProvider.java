// Stand-in for Firebase's component runtime: a provider that is handed its value later, once.
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class OptionalProvider<T> implements Provider<T>, Deferred<T> {
    /** Provides nothing yet. */
    public static final Provider NOT_PROVIDED = () -> null;

    /** Told when the provider arrives. */
    public Deferred.DeferredHandler<T> handler;
    public volatile Provider<T> delegate;

    public OptionalProvider(Deferred.DeferredHandler<T> handler, Provider<T> provider) {
        this.handler = handler;
        this.delegate = provider;
    }

    @Override
    public T get() {
        return delegate.get();
    }
}
