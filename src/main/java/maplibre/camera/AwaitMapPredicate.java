/*
 * Suspend lambda of two arguments that tests whether a map-state value is present. create builds a
 * fresh instance that holds the first argument in mapState. invoke casts that argument to w_2,
 * creates the instance and runs it at once. invokeSuspend answers whether the held value is
 * non-null.
 */
package maplibre.camera;

import T8.w_2;

import kotlin.Unit;
import X6.q_2;

import kotlin.jvm.functions.Function2;

@d7.e_2(
   c = "org.maplibre.compose.camera.CameraState$awaitMap$3",
   f = "CameraState.kt",
   l = {},
   m = "invokeSuspend",
   v = 2
)
public final class AwaitMapPredicate extends d7.i_2 implements Function2<Object, Object, Object> {
   public Object mapState;

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) { AwaitMapPredicate predicate = new AwaitMapPredicate(2, completion); predicate.mapState = value; return (kotlin.coroutines.Continuation<kotlin.Unit>)(kotlin.coroutines.Continuation)predicate; }
    @Override
    public Object invoke(Object value, Object completion) { return ((AwaitMapPredicate)(Object)this.create((w_2)value, (kotlin.coroutines.Continuation)completion)).invokeSuspend(Unit.INSTANCE); }
    @Override
    public Object invokeSuspend(Object result) {
      w_2 map = (w_2)this.mapState;
      q_2.b(result);
      // Yields true once a map object is present and false while the value is null.
      return map != null;
   }

   public AwaitMapPredicate() {
      super(0);
      throw null;
   }

   public AwaitMapPredicate(int arity, kotlin.coroutines.Continuation completion) {
      super(arity, completion);
   }
}
