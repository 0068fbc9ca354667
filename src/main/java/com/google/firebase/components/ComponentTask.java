/*
 * Runs one of three deferred actions, chosen by kind, on target with value. Kind 0 hands a
 * provider to an OptionalProvider once and then notifies the handler that was waiting for it. Kind
 * 1 adds a provider, or the instance it builds, to a LazySet. Any other kind passes an Event to
 * the EventHandler that is the key of a map entry.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.Map;
import java.util.Set;

public final class ComponentTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public ComponentTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                OptionalProvider optionalProvider = (OptionalProvider) this.target;
                Provider provider = (Provider) this.value;
                // A delegate other than NOT_PROVIDED means an earlier kind-0 task already supplied
                // one, so a second supply fails before any state changes.
                if (optionalProvider.delegate != OptionalProvider.NOT_PROVIDED) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                Deferred.DeferredHandler deferredHandler = null;
                // Handler and delegate are swapped under the provider's own lock, so other threads
                // locking it see both changes together; the handler is called after the lock is
                // released.
                synchronized (optionalProvider) {
                    deferredHandler = optionalProvider.handler;
                    optionalProvider.handler = null;
                    optionalProvider.delegate = provider;
                }
                deferredHandler.handle(provider);
                return;
            case 1:
                LazySet lazySet = (LazySet) this.target;
                Provider provider2 = (Provider) this.value;
                synchronized (lazySet) {
                    Set set;
                    Object obj = provider2;
                    // While actualSet is null the set is not built yet, so the provider itself is
                    // queued; once it is built, the instance from get() is added instead.
                    if (lazySet.actualSet == null) {
                        set = lazySet.providers;
                    } else {
                        set = lazySet.actualSet;
                        obj = provider2.get();
                    }
                    set.add(obj);
                }
                return;
            default:
                Map.Entry entry = (Map.Entry) this.target;
                Event event = (Event) this.value;
                ((EventHandler) entry.getKey()).handle(event);
                return;
        }
    }
}
