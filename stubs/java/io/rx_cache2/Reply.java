// Stands in for RxCache (io.rx_cache2): the value a provider method returns, cached or fresh.
package io.rx_cache2;

public final class Reply<T> {
    private final T data;

    public Reply(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
