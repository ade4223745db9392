/*
 * Runs as a coroutine body that finishes without suspending. It looks up the fragment's activity,
 * asks it for a d.v_2 through b() and calls c() on that. The result is Unit when both lookups
 * succeed. It is null when the fragment has no activity or b() returns null, so a null result
 * means c() was not called.
 */
package app.navigation.ui;

import kotlin.jvm.functions.Function2;
import prisavel.net.mapsv3_java.navigation.FerrostarNavigationFragment;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "prisavel.net.mapsv3_java.navigation.FerrostarNavigationFragment$goBack$2", f = "FerrostarNavigationFragment.kt", l = {}, m = "invokeSuspend", v = 2)
public final class GoBackCoroutine extends SuspendLambda implements Function2 {
    public final FerrostarNavigationFragment fragment;

    public GoBackCoroutine(FerrostarNavigationFragment receiver, Continuation<? super GoBackCoroutine> $completion) {
        super(2, (Continuation) $completion);
        this.fragment = receiver;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new GoBackCoroutine(fragment, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((GoBackCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before any work is done.
        ResultKt.throwOnFailure($result);
        d.m_2 activity = this.fragment.getActivity();
        if (activity != null) {
            d.v_2 dispatcher = activity.b();
            if (dispatcher != null) {
                dispatcher.c();
                return Unit.INSTANCE;
            }
        }
        return null;
    }
}
