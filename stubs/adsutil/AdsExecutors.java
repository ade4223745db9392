package adsutil;

import java.util.concurrent.Executor;

/**
 * Stands in for the Mobile Ads SDK's executors under a renamed name (the SDK is not served):
 * {@code BACKGROUND} is the SDK's background executor ({@code t3.c_2.b}).
 */
public final class AdsExecutors {
    public static final Executor BACKGROUND = t3.c_2.b;

    private AdsExecutors() {
    }
}
