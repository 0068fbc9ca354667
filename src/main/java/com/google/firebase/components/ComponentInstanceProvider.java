/*
 * Builds a new instance of the component on every get() call, handing its factory a
 * RestrictedComponentContainer over the runtime; nothing is cached, so each call creates one
 * afresh.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public final class ComponentInstanceProvider implements Provider {
    public final ComponentRuntime componentRuntime;
    public final Component component;

    public ComponentInstanceProvider(ComponentRuntime componentRuntime, Component component) {
        this.componentRuntime = componentRuntime;
        this.component = component;
    }

    @Override
    public final Object get() {
        return component.getFactory().create(new RestrictedComponentContainer(component, componentRuntime));
    }
}
