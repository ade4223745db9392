package maplibre.camera;

import O.L0_2;

import T.f1_2;

import T8.w_2;

import kotlin.Unit;

import androidx.room.RoomDatabase;

import d.q_2;

import e8.m_2;

import kotlin.jvm.functions.Function0;
import prisavel.net.mapsv3_java.poidatabase.PoiDatabase_Impl;

import java.io.IOException;

// Runs the action selected by kind on target.
public final class DelegatingTask implements Function0 {
   public final Object target;

   public final int kind;

   /**
    * The type of target must match kind or invoke() throws ClassCastException. Any kind outside 0 to 5
    * treats target as PoiDatabase_Impl.
    */
   public DelegatingTask(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public Object invoke() {
      switch (this.kind) {
         case 0:
            return ((w_2)((CameraState)this.target).mapState.getValue());
         case 1:
            ((L0_2)this.target).dismiss();
            return true;
         case 2:
            ((f1_2)this.target).H();
            return Unit.INSTANCE;
         case 3:
            T.a_2 source = (T.a_2)this.target;
            String sql = source.n();
            return source.a_5.compileStatement(sql);
         case 4:
            h2.a_2 result = new h2.a_2();
            ((q_2)this.target).b().b().c.a(result);
            return result;
         case 5:
            m_2 conn = (m_2)this.target;
            try {
                conn.U.D(2, 0, false);
            } catch (IOException err) {
                // The IOException is reported as PROTOCOL_ERROR for both codes, and the task still
                // returns Unit.INSTANCE.
                e8.b_2 e = e8.b_2.PROTOCOL_ERROR;
                conn.e(e, e, err);
            }
            return Unit.INSTANCE;
         default:
            return new prisavel.net.mapsv3_java.poidatabase.Fuel_UpdateDao_Impl((PoiDatabase_Impl)this.target);
      }
   }
}
