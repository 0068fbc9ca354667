package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public final class a implements Provider {
    public final ComponentRuntime a;
    public final Component b;

    public a(ComponentRuntime componentRuntime, Component component) {
        this.a = componentRuntime;
        this.b = component;
    }

    @Override
    public final Object get() {
        ComponentRuntime componentRuntime = this.a;
        Component component = this.b;
        componentRuntime.getClass();
        return component.f.create(new RestrictedComponentContainer(component, componentRuntime));
    }
}
