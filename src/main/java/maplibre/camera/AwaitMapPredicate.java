package maplibre.camera;

import T8.w_2;

import X6.E_2;
import X6.q_2;

import l7.p_2;

@d7.e_2(
   c = "org.maplibre.compose.camera.CameraState$awaitMap$3",
   f = "CameraState.kt",
   l = {},
   m = "invokeSuspend",
   v = 2
)
public final class AwaitMapPredicate extends d7.i_2 implements p_2 {
   public Object mapState;

    @Override
    public final b7.d_2<E_2> create(Object value, b7.d_2<?> completion) { AwaitMapPredicate predicate = new AwaitMapPredicate(2, completion); predicate.mapState = value; return (b7.d_2<E_2>)(b7.d_2)predicate; }
    @Override
    public Object invoke(Object value, Object completion) { return ((AwaitMapPredicate)(Object)this.create((w_2)value, (b7.d_2)completion)).invokeSuspend(E_2.a); }
    @Override
    public Object invokeSuspend(Object result) {
      w_2 map = (w_2)this.mapState;
      c7.a_2 suspended = c7.a_2.COROUTINE_SUSPENDED;
      q_2.b(result);
      // The wait ends on the first non-null map value.
      return map != null;
   }

   public AwaitMapPredicate() {
      super(0);
      // This constructor always throws, so instances come only from the arity-2 constructor.
      throw null;
   }

   public AwaitMapPredicate(int arity, b7.d_2 completion) {
      super(arity, completion);
   }
}
