// Stand-in for Firebase's component runtime: a component and the factory that creates it.
package com.google.firebase.components;

public final class Component<T> {
    public final ComponentFactory<T> f;

    public Component(ComponentFactory<T> factory) {
        this.f = factory;
    }
}
