/*
 * Continuation for CameraState.awaitMap: invokeSuspend saves the result, sets the top bit of label
 * and calls awaitMap again with itself as the only argument.
 */
package maplibre.camera;

@d7.e_2(
   c = "org.maplibre.compose.camera.CameraState",
   f = "CameraState.kt",
   l = {71},
   m = "awaitMap$maplibre_compose",
   v = 2
)
public final class AwaitMapContinuation extends d7.c_2 {
   public Object result;
   public int label;

   public final CameraState cameraState;

   public AwaitMapContinuation(CameraState cameraState, d7.c_2 completion) {
      super(completion);
      this.cameraState = cameraState;
   }

   @Override
    public Object invokeSuspend(Object target) {
      this.result = target;
      this.label |= Integer.MIN_VALUE;
      return this.cameraState.awaitMap(this);
   }
}
