package com.talvotra.view.activity;

import io.reactivex.functions.Consumer;

/**
 * Rx consumer that hands each value to the held MediaListActivity. Exceptions reach the stream.
 */
final class MediaListLoadMoreConsumer1 implements Consumer {
    private final MediaListActivity target;

    public MediaListLoadMoreConsumer1(MediaListActivity target) {
        this.target = target;
    }

    @Override
    public final void accept(Object value) throws Exception {
        this.target.onLoadMoreCompleted(value);
    }
}
