/*
 * These are two value types describing where data comes from. UriSource wraps a URI string and
 * bases equality, hashing and printing on that string. JsonSource holds no fields, treats any
 * other JsonSource as equal, and prints a fixed text with a null json.
 */
package app.style;

import kotlin.jvm.internal.Intrinsics;

public interface DataSource {

    final class JsonSource implements app.style.DataSource {

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof JsonSource;
        }

        @Override
        public final int hashCode() {
            throw null;
        }

        @Override
        public final String toString() {
            return "Json(json=null)";
        }

        public JsonSource() {
            throw null;
        }
    }

    final class UriSource implements app.style.DataSource {

        public final String uri;

        /**
         * A null URI is rejected here, so uri is always non-null and hashCode can call it
         * directly.
         */
        public UriSource(String uri) {
            Intrinsics.checkNotNullParameter(uri, "uri");
            this.uri = uri;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // The pattern binding supplies the cast reference, so objects of any other type,
            // including JsonSource, compare unequal.
            if (!(other instanceof UriSource otherUri)) {
                return false;
            }

            String uri = this.uri;
            return Intrinsics.areEqual(uri, otherUri.uri);
        }

        @Override
        public final int hashCode() {
            return this.uri.hashCode();
        }

        @Override
        public final String toString() {
            return "Uri(uri=" + this.uri + ")";
        }
    }
}
