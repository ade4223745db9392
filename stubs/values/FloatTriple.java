package values;

/**
 * Plain stand-in for three floats (and their boxed parts First, Second, Third) that only dead merged
 * branches of app.lambdas save or unwrap.
 */
public final class FloatTriple {
    public final float first;
    public final float second;
    public final float third;

    public FloatTriple(float first, float second, float third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static final class First {
        public final float value;

        public First(float value) {
            this.value = value;
        }
    }

    public static final class Second {
        public final float value;

        public Second(float value) {
            this.value = value;
        }
    }

    public static final class Third {
        public final float value;

        public Third(float value) {
            this.value = value;
        }
    }
}
