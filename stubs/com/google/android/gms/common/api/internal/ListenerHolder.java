// Stand-in for Google Play services (its service does not run here): holds a listener and calls it
// on a looper until it is cleared. Its key tells listeners apart by object and type.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;
import java.util.function.Consumer;

public final class ListenerHolder<L> {

    public final Handler handler;
    public volatile L listener;
    public final ListenerKey<L> listenerKey;

    public ListenerHolder(Looper looper, L listener, String listenerType) {
        handler = new Handler(looper);
        this.listener = listener;
        listenerKey = new ListenerKey<>(listener, listenerType);
    }

    public void notifyListener(Consumer<L> notifier) {
        handler.post(() -> {
            L listener = this.listener;
            if (listener != null) {
                notifier.accept(listener);
            }
        });
    }

    public void clear() {
        listener = null;
    }

    public static final class ListenerKey<L> {

        public final L listener;
        public final String listenerType;

        public ListenerKey(L listener, String listenerType) {
            this.listener = listener;
            this.listenerType = listenerType;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ListenerKey && ((ListenerKey<?>) o).listener == listener && ((ListenerKey<?>) o).listenerType.equals(listenerType);
        }

        @Override
        public int hashCode() {
            return Objects.hash(System.identityHashCode(listener), listenerType);
        }
    }
}
