// Stand-in for Firebase's component runtime: the container one component sees, backed by the runtime.
package com.google.firebase.components;

public final class RestrictedComponentContainer implements ComponentContainer {
    public final Component<?> component;
    public final ComponentContainer delegate;

    public RestrictedComponentContainer(Component<?> component, ComponentContainer delegate) {
        this.component = component;
        this.delegate = delegate;
    }
}
