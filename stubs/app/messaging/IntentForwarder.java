package app.messaging;

import android.content.Intent;

/** Stands in for an outside type of unknown origin that hands an Intent to its handler; plain. */
public class IntentForwarder {
    public final Handler handler;

    public IntentForwarder(Handler handler) {
        this.handler = handler;
    }

    public interface Handler {
        void handle(Intent intent);
    }
}
