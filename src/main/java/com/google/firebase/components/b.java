package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.Map;
import java.util.Set;

public final class b implements Runnable {
    public final int p;
    public final Object r;
    public final Object q;

    public b(int i, Object obj, Object obj2) {
        this.p = i;
        this.r = obj;
        this.q = obj2;
    }

    @Override
    public final void run() {
        switch (this.p) {
            case 0:
                OptionalProvider optionalProvider = (OptionalProvider) this.r;
                Provider provider = (Provider) this.q;
                if (optionalProvider.b != OptionalProvider.d) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                Deferred.DeferredHandler deferredHandler = null;
                synchronized (optionalProvider) {
                    deferredHandler = optionalProvider.a;
                    optionalProvider.a = null;
                    optionalProvider.b = provider;
                }
                deferredHandler.handle(provider);
                return;
            case 1:
                LazySet lazySet = (LazySet) this.r;
                Provider provider2 = (Provider) this.q;
                synchronized (lazySet) {
                    Set set;
                    Object obj = provider2;
                    if (lazySet.b == null) {
                        set = lazySet.a;
                    } else {
                        set = lazySet.b;
                        obj = provider2.get();
                    }
                    set.add(obj);
                }
                return;
            default:
                Map.Entry entry = (Map.Entry) this.r;
                Event event = (Event) this.q;
                ((EventHandler) entry.getKey()).a(event);
                return;
        }
    }
}
