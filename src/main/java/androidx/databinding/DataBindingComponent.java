package androidx.databinding;

/**
 * Written by the data binding compiler for the app module (getters for instance binding adapters);
 * the runtime refers to it but does not ship it. Empty: the app has no instance binding adapters.
 */
public interface DataBindingComponent {}
