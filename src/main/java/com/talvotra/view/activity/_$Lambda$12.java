package com.talvotra.view.activity;

import io.reactivex.functions.Consumer;

/**
 * Rx consumer that hands each value to the held PushMessageListActivity. Exceptions reach the
 * stream.
 */
final class _$Lambda$12 implements Consumer {
    private final Object target;

    public _$Lambda$12(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object value) throws Exception {
        ((PushMessageListActivity) this.target).onLoadMoreCompleted(value);
    }
}
