/*
 * WebSignInPresenter uses this with concatMap, so each setup event is held 250 ms and events reach
 * the view one at a time, at least 250 ms apart.
 */
package com.evrilix.collect.plus.webSignIn;

import com.evrilix.collect.plus.webSignIn.model.SetupEvent;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

// Emits each setup event again after a short delay
final class SetupEventDelayFunction<T, R>
implements Function {
    public static final SetupEventDelayFunction INSTANCE = new SetupEventDelayFunction();

    SetupEventDelayFunction() {
    }

    /**
     * Bridges the raw Function interface; an argument that is not a SetupEvent throws
     * ClassCastException.
     */
    @Override
    public Object apply(Object setupEvent) {
        return apply((SetupEvent) setupEvent);
    }

    public final Observable<SetupEvent> apply(SetupEvent setupEvent) {
        Intrinsics.checkParameterIsNotNull(setupEvent, "it");
        return Observable.just(setupEvent).delay(250L, TimeUnit.MILLISECONDS);
    }
}
