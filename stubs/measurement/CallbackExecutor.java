package measurement;

import java.util.concurrent.Executor;

/**
 * Stands in for the privacy-sandbox ads library's inline executor (androidx.privacysandbox.ads, not
 * served): the platform's answer runs on the thread that delivers it.
 */
public final class CallbackExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
