package com.google.protobuf;

/**
 * Stands in for protobuf-javalite's GeneratedMessageLite. The real class is served, but the
 * first commit's Firestore pieces (firestore.mutation) edit a builder's message directly through
 * Builder.instance and Builder.copyOnWrite(), which are protected there. A message is changed only
 * through its builder; once a message has been built, copyOnWrite() gives the builder a copy of it
 * first, so a built message never changes.
 */
public abstract class GeneratedMessageLite<MessageType extends GeneratedMessageLite<MessageType, BuilderType>,
        BuilderType extends GeneratedMessageLite.Builder<MessageType, BuilderType>> {

    /** A copy of this message that a builder may change. */
    protected abstract MessageType copyMessage();

    public abstract static class Builder<MessageType extends GeneratedMessageLite<MessageType, BuilderType>,
            BuilderType extends Builder<MessageType, BuilderType>> {
        public MessageType instance;

        private boolean built;

        protected Builder(MessageType instance) {
            this.instance = instance;
        }

        public final void copyOnWrite() {
            if (built) {
                instance = instance.copyMessage();
                built = false;
            }
        }

        public final MessageType build() {
            built = true;
            return instance;
        }
    }
}
