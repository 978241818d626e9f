package com.talvotra.view.activity;

import io.reactivex.functions.Consumer;

/**
 * Rx consumer that hands each value to the held MessageListActivity. Exceptions reach the
 * stream.
 */
final class MessageListLoadMoreConsumer implements Consumer {
    private final MessageListActivity target;

    public MessageListLoadMoreConsumer(MessageListActivity target) {
        this.target = target;
    }

    @Override
    public final void accept(Object value) throws Exception {
        this.target.onLoadMoreCompleted(value);
    }
}
