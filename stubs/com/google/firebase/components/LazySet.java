package com.google.firebase.components;

import com.google.firebase.inject.Provider;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for firebase-components' LazySet, which the served library keeps package-private with private fields:
 * the app's merged lambda (camera2 DispatchRunnable kind 4) reads {@code providers} and {@code actualSet} itself.
 * Providers are queued until the set is first read; then their values are taken, and later ones added at once.
 * It keeps the members the served ComponentRuntime calls ({@code fromCollection}, {@code get}, {@code add}).
 */
public class LazySet<T> implements Provider<Set<T>> {
    public volatile Set<Provider<T>> providers;
    public volatile Set<T> actualSet = null;

    public LazySet(Collection<Provider<T>> providers) {
        this.providers = Collections.newSetFromMap(new ConcurrentHashMap<>());
        this.providers.addAll(providers);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static LazySet<?> fromCollection(Collection<Provider<?>> providers) {
        return new LazySet<>((Collection) providers);
    }

    @Override
    public Set<T> get() {
        if (actualSet == null) {
            synchronized (this) {
                if (actualSet == null) {
                    actualSet = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    for (Provider<T> provider : providers) {
                        actualSet.add(provider.get());
                    }
                    providers = null;
                }
            }
        }
        return Collections.unmodifiableSet(actualSet);
    }

    synchronized void add(Provider<T> newProvider) {
        if (actualSet == null) {
            providers.add(newProvider);
        } else {
            actualSet.add(newProvider.get());
        }
    }
}
