/*
 * Throttles trip-state updates before they reach the foreground navigation service, so
 * notifications are not rebuilt for every location fix. c() records the newest state as pending
 * and schedules DispatchRunnable on the main looper. The runnable delivers whichever state is
 * pending at that moment. a() resets all timing and starts the service, and b() stops scheduling
 * and the service. A ContentKey built from the trip state decides whether a change is meaningful
 * enough for the shorter delay. All mutable fields are read and written under lock.
 */
package app.navigation.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import uniffi.ferrostar.ManeuverModifier;
import uniffi.ferrostar.ManeuverType;
import uniffi.ferrostar.RouteStep;
import uniffi.ferrostar.TripState;
import uniffi.ferrostar.VisualInstruction;
import uniffi.ferrostar.VisualInstructionContent;

public final class NavigationUpdateScheduler implements t6.e_2 {
    /**
     * Set by a() and cleared by b(). While false, c() ignores states and a queued run discards its
     * pending state.
     */
    public boolean active;
    public ContentKey lastContentKey;
    public long lastUpdateTime;
    public m6.s_2 lastState;
    public final Object lock;
    public m6.s_2 pendingState;
    /**
     * Uptime in milliseconds at which updateRunnable is posted, or 0 when nothing is queued.
     */
    public long scheduledTime;
    public final com.stadiamaps.ferrostar.core.service.a_2<t6.d_2> service;
    public long startTime;
    /**
     * Bound to the main looper, so deliveries always run on the main thread regardless of which
     * thread calls c().
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One shared runnable instance, so removeCallbacks can cancel exactly the queued delivery
     * before a new post.
     */
    public final DispatchRunnable updateRunnable = new DispatchRunnable(0, this);

    public NavigationUpdateScheduler(Context context, NavigationNotification navigationNotification) {
        this.service = new com.stadiamaps.ferrostar.core.service.a_2<>(context, navigationNotification);
        this.lock = new Object();
    }

    /**
     * Reduces a trip state to the fields shown in the notification. For any state that is not
     * Navigating, every field except the class name is null, so two such states of the same class
     * compare equal.
     */
    public static final ContentKey contentKeyOf(m6.s_2 state) {
        TripState tripState = state.a;
        TripState.Navigating navigating = tripState instanceof TripState.Navigating ? (TripState.Navigating) tripState : null;
        VisualInstruction visualInstruction;
        VisualInstructionContent primaryContent;
        if (navigating != null && (visualInstruction = navigating.getVisualInstruction()) != null) {
            primaryContent = visualInstruction.getPrimaryContent();
        } else {
            primaryContent = null;
        }
        // The runtime class name is never null, which is what ContentKey.hashCode relies on when
        // it calls stateClass.hashCode() without a check.
        String stateClass = tripState.getClass().getName();
        List<RouteStep> remainingSteps;
        Integer remainingStepCount;
        if (navigating != null && (remainingSteps = navigating.getRemainingSteps()) != null) {
            remainingStepCount = remainingSteps.size();
        } else {
            remainingStepCount = null;
        }
        String instructionText = primaryContent != null ? primaryContent.getText() : null;
        ManeuverType type;
        String maneuverType;
        if (primaryContent != null && (type = primaryContent.getManeuverType()) != null) {
            maneuverType = type.toString();
        } else {
            maneuverType = null;
        }
        String maneuverModifier = null;
        if (primaryContent != null) {
            ManeuverModifier modifier = primaryContent.getManeuverModifier();
            if (modifier != null) {
                maneuverModifier = modifier.toString();
            }
        }
        return new ContentKey(stateClass, remainingStepCount, instructionText, maneuverType, maneuverModifier);
    }

    @Override
    public final void a(m6.o_2 config) {
        // The reset happens under the lock and cancels any queued run, so a stale state from a
        // previous trip cannot be delivered after the restart. Zeroing lastUpdateTime selects the
        // 500 ms first-update path in c().
        synchronized (this.lock) {
            this.handler.removeCallbacks(this.updateRunnable);
            this.active = true;
            this.startTime = SystemClock.uptimeMillis();
            this.lastUpdateTime = 0L;
            this.lastContentKey = null;
            this.lastState = null;
            this.pendingState = null;
            this.scheduledTime = 0L;
        }
        // The service is started outside the lock, after the scheduler is ready to accept states.
        this.service.a(config);
    }

    @Override
    public final void b() {
        // Clearing active under the lock stops both new scheduling in c() and delivery in an
        // already running DispatchRunnable.
        synchronized (this.lock) {
            this.active = false;
            this.lastState = null;
            this.pendingState = null;
            this.scheduledTime = 0L;
            this.handler.removeCallbacks(this.updateRunnable);
        }
        this.service.b();
    }

    @Override
    public final void c(m6.s_2 state) {
        Intrinsics.checkNotNullParameter(state, "state");
        synchronized (this.lock) {
            if (this.active) {
                this.lastState = state;
                // pendingState is overwritten each time, so only the newest state is delivered
                // when several arrive before the post fires.
                this.pendingState = state;
                long now = SystemClock.uptimeMillis();
                // The comparison is against the last delivered key, not the last received one.
                // lastContentKey starts as null, and equals(null) returns false, so the first
                // state always counts as changed.
                boolean unchanged = contentKeyOf(state).equals(this.lastContentKey);
                long since = this.lastUpdateTime;
                long delay;
                // first update is measured from start; unchanged content is refreshed less often
                if (since == 0L) {
                    since = this.startTime;
                    delay = 500L;
                } else {
                    // With delivery at 10500 ms, a state arriving at 10700 with a new key targets
                    // 11500, while one with an unchanged key targets 15500.
                    delay = !unchanged ? 1000L : 5000L;
                }
                // If the gap has already passed, the target is now, so a late state is delivered
                // without further waiting.
                long t = Math.max(now, since + delay);
                long currentTime = this.scheduledTime;
                // A post is only moved earlier, never later. A changed state targeting 11500
                // replaces a queued 15500, but an unchanged one never delays an existing earlier
                // post.
                if ((currentTime == 0) || (t < currentTime)) {
                    this.handler.removeCallbacks(this.updateRunnable);
                    this.scheduledTime = t;
                    // postAtTime works on the uptimeMillis clock, the same clock used for every
                    // time stored here.
                    this.handler.postAtTime(this.updateRunnable, t);
                }
            }
        }
    }

    /**
     * Value object compared with equals in c(). Two keys match only when all five fields match,
     * with nulls equal to nulls.
     */
    public static final class ContentKey {
        public final Integer remainingStepCount;
        public final String instructionText;
        public final String maneuverModifier;
        public final String maneuverType;
        public final String stateClass;

        public ContentKey(String str, Integer num, String str2, String str3, String str4) {
            this.stateClass = str;
            this.remainingStepCount = num;
            this.instructionText = str2;
            this.maneuverType = str3;
            this.maneuverModifier = str4;
        }

        /**
         * Each field is compared with Intrinsics.areEqual, which treats two nulls as equal. This
         * keeps equals consistent with hashCode, which maps null to 0.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ContentKey)) {
                return false;
            }
            ContentKey other = (ContentKey) obj;
            if (!Intrinsics.areEqual(this.stateClass, other.stateClass)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.remainingStepCount, other.remainingStepCount)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.instructionText, other.instructionText)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.maneuverType, other.maneuverType)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.maneuverModifier, other.maneuverModifier)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int hash;
            int hash2;
            int hash3;
            // The standard 31-multiplier combination over the same five fields that equals
            // compares, so equal keys always hash equally.
            int result = this.stateClass.hashCode() * 31;
            Integer num = this.remainingStepCount;
            int last = 0;
            if (num == null) {
                hash = 0;
            } else {
                hash = num.hashCode();
            }
            int result2 = (result + hash) * 31;
            String str = this.instructionText;
            if (str == null) {
                hash2 = 0;
            } else {
                hash2 = str.hashCode();
            }
            int result3 = (result2 + hash2) * 31;
            String str2 = this.maneuverType;
            if (str2 == null) {
                hash3 = 0;
            } else {
                hash3 = str2.hashCode();
            }
            int result4 = (result3 + hash3) * 31;
            String str3 = this.maneuverModifier;
            if (str3 != null) {
                last = str3.hashCode();
            }
            return result4 + last;
        }

        public String toString() {
            return "ContentKey(stateClass=" + this.stateClass + ", remainingStepCount=" + this.remainingStepCount + ", instructionText=" + this.instructionText + ", maneuverType=" + this.maneuverType + ", maneuverModifier=" + this.maneuverModifier + ")";
        }
    }
}
