package com.talvotra.view.activity;

import io.reactivex.functions.Consumer;

/**
 * Rx consumer that hands each value to the held MessageListActivity$1. Exceptions reach the
 * stream.
 */
final class _$Lambda$11 implements Consumer {
    private final Object target;

    public _$Lambda$11(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object value) throws Exception {
        ((MessageListActivity$1) this.target)._lambda$_com_talvotra_view_activity_MessageListActivity$1_lambda$2(value);
    }
}
