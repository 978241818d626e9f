package com.talvotra.view.activity;

import io.reactivex.functions.Consumer;

/**
 * Rx consumer that hands each value to the held MessageListActivity. Exceptions reach the
 * stream.
 */
final class _$Lambda$11 implements Consumer {
    private final Object target;

    public _$Lambda$11(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object value) throws Exception {
        ((MessageListActivity) this.target).onLoadMoreCompleted(value);
    }
}
