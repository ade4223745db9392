package app.diagnostics;

import java.util.ArrayList;

/** Stands in for gRPC's InsightBuilder (grpc-core 1.85.1, io.grpc.internal), whose buffer the code adds to directly. */
public final class DetailBuilder {
    public final ArrayList<String> entries = new ArrayList<>();
}
