package com.talvotra.view.activity;

import io.reactivex.functions.Consumer;

/**
 * Rx consumer that hands each value to the held MediaListActivity. Exceptions reach the stream.
 */
final class _$Lambda$10 implements Consumer {
    private final Object target;

    public _$Lambda$10(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object value) throws Exception {
        ((MediaListActivity) this.target).onLoadMoreCompleted(value);
    }
}
