package T;

/** A Compose runtime class under its R8 name (not identified) whose H() merged lambdas call; a plain stand-in. */
public interface f1_2 {
    void H();
}
