/*
 * Keeps the state of a suspended CameraState.animateTo call, which takes a target, padding and
 * duration, in fields that last across the suspension.
 */
package maplibre.camera;

import F.X_2;

@d7.e_2(
   c = "org.maplibre.compose.camera.CameraState",
   f = "CameraState.kt",
   l = {104, 104},
   m = "animateTo-myKFqkg",
   v = 2
)
public final class AnimateToPaddingContinuation extends d7.c_2 {
   public Object result;
   public int label;
   public X_2 padding;
   public X8.a_2 targetPosition;
   public long duration;
   public final CameraState cameraState;

   public AnimateToPaddingContinuation(CameraState cameraState, d7.c_2 completion) { super(completion); this.cameraState = cameraState; }

   @Override
   public Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // animateTo is called again with null arguments and this object, after the top bit of label
      // is set, so the saved fields carry the call's state.
      return this.cameraState.animateTo((X8.a_2)null, (X_2)null, 0L, this);
   }
}
