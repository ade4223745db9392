/*
 * Holds streams that arrive before a usable balancer picker exists, and starts them once reprocess
 * installs a picker that yields a transport. newStream first tries the current picker directly and
 * otherwise queues a PendingStream; reprocess then picks again for each queued stream, creates the
 * real stream inside that stream's captured context and runs its starter. Mutable state is guarded
 * by lock, while the ready, not-ready and termination tasks are queued on serializingExecutor
 * under the lock and drained after it is released. Shutdown keeps one status, fails later streams
 * and lets the termination task run once nothing is pending.
 */
package app.transport;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

import app.common.Checks;
import app.diagnostics.DetailBuilder;
import app.rpc.Balancer;
import app.rpc.CallOptions;
import io.grpc.Context;
import io.grpc.Metadata;
import io.grpc.InternalLogId;
import io.grpc.MethodDescriptor;
import io.grpc.SynchronizationContext;
import io.grpc.Status;
import app.rpc.StreamTracer;

public final class ClientChannel implements ManagedTransport {
    /**
     * Queued when the pending set goes from empty to one stream.
     */
    public ReadyNotifier readyTask;
    /**
     * Queued when reprocess or a cancel leaves no pending streams.
     */
    public NotReadyNotifier notReadyTask;
    /**
     * Set to null whenever it is queued or taken by shutdownPending, so a non-null value means
     * termination has not been scheduled yet; PendingStream.cancel relies on this.
     */
    public TerminationTask terminationTask;
    public ChannelCore.TransportListener transport;
    /**
     * Once non-null, newStream returns failed streams instead of picking or queuing.
     */
    public Status shutdownStatus;
    /** Must hold {@code lock} when accessing. */
    public Balancer.Picker currentPicker;
    /**
     * Bumped on every reprocess call, even one with a null picker, so newStream can tell whether a
     * new picker arrived since its last failed pick.
     */
    public long pickerVersion;
    public final InternalLogId logId = InternalLogId.allocate(ClientChannel.class, null);
    public final Object lock = new Object();
    /** Must hold {@code lock} when accessing. */
    public Collection<PendingStream> pendingStreams = new LinkedHashSet<>();
    public final Executor executor;
    public final SynchronizationContext serializingExecutor;

    public ClientChannel(Executor executor, SynchronizationContext serializingExecutor) {
        this.executor = executor;
        this.serializingExecutor = serializingExecutor;
    }

    @Override
    public final Runnable attachTransport(ManagedTransport.Listener listener) {
        // The listener must be a ChannelCore.TransportListener or these casts throw
        // ClassCastException; returning null leaves the caller no start task to run.
        this.transport = (ChannelCore.TransportListener) listener;
        this.readyTask = new ReadyNotifier((ChannelCore.TransportListener) listener);
        this.notReadyTask = new NotReadyNotifier((ChannelCore.TransportListener) listener);
        this.terminationTask = new TerminationTask((ChannelCore.TransportListener) listener);
        return null;
    }

    @Override
    public final void shutdownPending(Status status) {
        // With nothing pending, setShutdownStatus already queues the termination task and nulls
        // it, so task is null below and no stream is touched.
        setShutdownStatus(status);
        Collection<PendingStream> streams;
        TerminationTask task;
        synchronized (this.lock) {
            streams = this.pendingStreams;
            task = this.terminationTask;
            this.terminationTask = null;
            if (!streams.isEmpty()) {
                // The empty list makes later cancels and reprocess calls see nothing pending,
                // while the loop below works on the collection taken here.
                this.pendingStreams = Collections.EMPTY_LIST;
            }
        }
        // Only the caller that took the termination task fails the streams; each gets a REFUSED
        // failed stream, and its starter runs on this thread.
        if (task != null) {
            for (PendingStream stream : streams) {
                StreamStarter starter = stream.setStream(
                        new FailedStream(status, StreamListener.Progress.REFUSED, stream.options));
                if (starter != null) {
                    starter.run();
                }
            }
            // execute, unlike executeLater, also drains the context, so termination runs here
            // unless another thread is already draining.
            this.serializingExecutor.execute(task);
        }
    }

    /** Queues a new pending stream; must be called while holding {@code lock}. */
    public final PendingStream createPendingStream(PickArgs callInfo, StreamTracer[] options) {
        // Callers hold lock, so the add and the size read form one critical section; the nested
        // synchronized re-enters the same monitor.
        PendingStream stream = new PendingStream(callInfo, options);
        this.pendingStreams.add(stream);
        int size;
        synchronized (this.lock) {
            size = this.pendingStreams.size();
        }
        // Only the empty-to-one transition queues readyTask; newStream's finally drains it after
        // the lock is released.
        if (size == 1) {
            this.serializingExecutor.executeLater(this.readyTask);
        }
        return stream;
    }

    public final boolean hasPendingStreams() {
        synchronized (this.lock) {
            return !this.pendingStreams.isEmpty();
        }
    }

    /** Installs a new picker and starts every pending stream for which it yields a transport. */
    public final void reprocess(Balancer.Picker picker) {
        ArrayList<PendingStream> toProcess;
        synchronized (this.lock) {
            this.currentPicker = picker;
            this.pickerVersion += 1L;
            // The version was already bumped, so a newStream caller retrying in its loop still
            // sees the change even when this returns early.
            if (picker == null || !hasPendingStreams()) {
                return;
            }
            // The snapshot lets picks and stream creation run outside the lock.
            toProcess = new ArrayList<>(this.pendingStreams);
        }
        ArrayList<PendingStream> processed = new ArrayList<>();
        for (PendingStream stream : toProcess) {
            Balancer.PickResult pickResult = picker.pick();
            CallOptions callOptions = stream.callInfo.callOptions;
            StreamTransport streamTransport =
                    TransportUtil.fromPickResult(pickResult, Boolean.TRUE.equals(callOptions.waitForReady));
            // A null transport leaves the stream queued for the next reprocess.
            if (streamTransport != null) {
                // An executor set in the call options replaces the channel executor for running
                // the starter.
                Executor streamExecutor = this.executor;
                Executor optionsExecutor = callOptions.executor;
                if (optionsExecutor != null) {
                    streamExecutor = optionsExecutor;
                }
                Context context = stream.context;
                // The real stream is created in the context captured when the stream was queued;
                // the finally restores the previous context even if newStream throws.
                Context previous = context.attach();
                RpcStream realStream;
                try {
                    PickArgs args = stream.callInfo;
                    realStream = streamTransport.newStream(args.method, args.headers, args.callOptions, stream.options);
                } finally {
                    context.detach(previous);
                }
                StreamStarter starter = stream.setStream(realStream);
                if (starter != null) {
                    streamExecutor.execute(starter);
                }
                processed.add(stream);
            }
        }
        synchronized (this.lock) {
            // While the lock was released, the streams may have been cancelled or swapped out by
            // shutdownPending; then there is nothing to remove or notify.
            if (!hasPendingStreams()) {
                return;
            }
            this.pendingStreams.removeAll(processed);
            if (this.pendingStreams.isEmpty()) {
                this.pendingStreams = new LinkedHashSet<>();
            }
            // Once every queued stream has started, the not-ready task is queued, and a recorded
            // shutdown lets termination be queued as well.
            if (!hasPendingStreams()) {
                this.serializingExecutor.executeLater(this.notReadyTask);
                if (this.shutdownStatus != null) {
                    TerminationTask task = this.terminationTask;
                    if (task != null) {
                        this.serializingExecutor.executeLater(task);
                        this.terminationTask = null;
                    }
                }
            }
        }
        this.serializingExecutor.drain();
    }

    @Override
    public final InternalLogId getLogId() {
        return this.logId;
    }

    @Override
    public final void setShutdownStatus(Status status) {
        synchronized (this.lock) {
            // Only the first status is kept; later calls return without queuing or draining.
            if (this.shutdownStatus != null) {
                return;
            }
            this.shutdownStatus = status;
            // The queued check fails if the channel's shutdown flag is still unset when the
            // context runs it.
            this.serializingExecutor.executeLater(new Runnable() {
                @Override
                public final void run() {
                    Checks.checkState("Channel must have been shut down", ClientChannel.this.transport.outer.shutdown.get());
                }
            });
            // If streams are still pending, termination waits for reprocess, a cancel or
            // shutdownPending to schedule it.
            if (!hasPendingStreams()) {
                TerminationTask task = this.terminationTask;
                if (task != null) {
                    this.serializingExecutor.executeLater(task);
                    this.terminationTask = null;
                }
            }
        }
        this.serializingExecutor.drain();
    }

    @Override
    public final RpcStream newStream(
            MethodDescriptor<?, ?> method,
            Metadata headers,
            CallOptions callOptions,
            StreamTracer[] tracers) {
        try {
            PickArgs callInfo = new PickArgs(method, headers, callOptions);
            Balancer.Picker lastPicker = null;
            long lastVersion = -1L;
            while (true) {
                Balancer.Picker picker;
                synchronized (this.lock) {
                    Status status = this.shutdownStatus;
                    if (status != null) {
                        // After shutdown, new streams fail with PROCESSED instead of being queued.
                        return new FailedStream(status, StreamListener.Progress.PROCESSED, tracers);
                    }
                    picker = this.currentPicker;
                    if (picker == null) {
                        return createPendingStream(callInfo, tracers);
                    }
                    // Example: a pick at version 3 gave no transport; if pickerVersion is still 3
                    // the same picker would not help, so the stream is queued, but if reprocess
                    // raised it to 4 the loop picks again.
                    if (lastPicker != null && lastVersion == this.pickerVersion) {
                        return createPendingStream(callInfo, tracers);
                    }
                    lastVersion = this.pickerVersion;
                }
                StreamTransport pickedTransport =
                        TransportUtil.fromPickResult(picker.pick(), Boolean.TRUE.equals(callOptions.waitForReady));
                if (pickedTransport != null) {
                    return pickedTransport.newStream(callInfo.method, callInfo.headers, callInfo.callOptions, tracers);
                }
                lastPicker = picker;
            }
        } finally {
            // Drains tasks such as readyTask that were queued under the lock.
            this.serializingExecutor.drain();
        }
    }

    public final class PendingStream extends StopSearchFallbackTask {
        /**
         * Captures the creating thread's context so reprocess can create the real stream within
         * it.
         */
        public final Context context = Context.current();
        public final PickArgs callInfo;
        public final StreamTracer[] options;

        public PendingStream(PickArgs callInfo, StreamTracer[] options) {
            this.callInfo = callInfo;
            this.options = options;
        }

        @Override
        public final void appendDetails(DetailBuilder builder) {
            CallOptions callOptions = this.callInfo.callOptions;
            // A null waitForReady counts as false here.
            if (Boolean.TRUE.equals(callOptions.waitForReady)) {
                ((ArrayList) builder.entries).add("wait_for_ready");
            }
            super.appendDetails(builder);
        }

        @Override
        public final void cancel(Status status) {
            // The stream is removed only while terminationTask is non-null, that is, before
            // termination was queued or taken by shutdownPending.
            super.cancel(status);
            synchronized (ClientChannel.this.lock) {
                if (ClientChannel.this.terminationTask != null) {
                    boolean removed = ClientChannel.this.pendingStreams.remove(this);
                    // Notifications fire only when this removal emptied the set, so a stream
                    // already started or removed triggers nothing.
                    if (!ClientChannel.this.hasPendingStreams() && removed) {
                        ClientChannel.this.serializingExecutor.executeLater(ClientChannel.this.notReadyTask);
                        if (ClientChannel.this.shutdownStatus != null) {
                            ClientChannel.this.serializingExecutor.executeLater(ClientChannel.this.terminationTask);
                            ClientChannel.this.terminationTask = null;
                        }
                    }
                }
            }
            ClientChannel.this.serializingExecutor.drain();
        }

        @Override
        public final void checkOptions() {
            StreamTracer[] tracers = this.options;
            for (StreamTracer tracer : tracers) {
                // getClass throws NullPointerException on a null tracer, so every entry is checked
                // to be non-null.
                tracer.getClass();
            }
        }
    }
}
