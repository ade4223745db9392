/*
 * Keeps the state of a suspended CameraState.animateTo call, which takes a camera position and
 * duration, across its suspension; invokeSuspend stores the result, sets the top bit of label and
 * calls animateTo again with null arguments and itself.
 */
package maplibre.camera;

@d7.e_2(
   c = "org.maplibre.compose.camera.CameraState",
   f = "CameraState.kt",
   l = {84, 84},
   m = "animateTo-8Mi8wO0",
   v = 2
)
public final class AnimateToPositionContinuation extends d7.c_2 {
   public Object result;
   public int label;
   public CameraPosition position;
   public long duration;
   public final CameraState cameraState;

   public AnimateToPositionContinuation(CameraState cameraState, d7.c_2 completion) { super(completion); this.cameraState = cameraState; }

   @Override
   public Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.cameraState.animateTo((CameraPosition)null, 0L, this);
   }
}
