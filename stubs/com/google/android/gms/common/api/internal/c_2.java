// Stand-in for Google Play services (not served here): holds a listener and calls it on a looper
// until it is cleared. Its key c tells listeners apart by object and type.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;
import java.util.function.Consumer;

public final class c_2<L> {

    public final Handler a;
    public volatile L b;
    public final a_2<L> c;

    public c_2(Looper looper, L listener, String listenerType) {
        a = new Handler(looper);
        b = listener;
        c = new a_2<>(listener, listenerType);
    }

    public void notifyListener(Consumer<L> notifier) {
        a.post(() -> {
            L listener = b;
            if (listener != null) {
                notifier.accept(listener);
            }
        });
    }

    public void clear() {
        b = null;
    }

    public static final class a_2<L> {

        public final L a;
        public final String b;

        public a_2(L listener, String listenerType) {
            a = listener;
            b = listenerType;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof a_2 && ((a_2<?>) o).a == a && ((a_2<?>) o).b.equals(b);
        }

        @Override
        public int hashCode() {
            return Objects.hash(System.identityHashCode(a), b);
        }
    }
}
