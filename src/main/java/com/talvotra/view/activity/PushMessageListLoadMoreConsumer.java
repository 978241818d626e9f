package com.talvotra.view.activity;

import io.reactivex.functions.Consumer;

/**
 * Rx consumer that hands each value to the held PushMessageListActivity. Exceptions reach the
 * stream.
 */
final class PushMessageListLoadMoreConsumer implements Consumer {
    private final PushMessageListActivity target;

    public PushMessageListLoadMoreConsumer(PushMessageListActivity target) {
        this.target = target;
    }

    @Override
    public final void accept(Object value) throws Exception {
        this.target.onLoadMoreCompleted(value);
    }
}
