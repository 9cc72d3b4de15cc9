/*
 * Fans each capture-result listener call out to every listener in the controller's g list, which
 * is read again on each call. a reports whether any listener answers true; b gathers each
 * listener's future for one TotalCaptureResult and joins them through y.d_2; c forwards the call
 * to each listener in list order.
 */
package app.work;

import android.hardware.camera2.TotalCaptureResult;

import java.util.ArrayList;

public final class CompositeResultListener implements e0_2 {
   public final d0_2 controller;

   public CompositeResultListener(d0_2 controller) {
      this.controller = controller;
   }

   @Override
   public final boolean a() {
      // Stops at the first listener that returns true, so later listeners are not asked; an empty
      // list gives false.
      for (e0_2 listener : (ArrayList<e0_2>)controller.g) {
         if (listener.a()) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final ed.a b(TotalCaptureResult result) {
      ArrayList futures = new ArrayList<>();

      for (e0_2 listener : (ArrayList<e0_2>)controller.g) {
         futures.add(listener.b(result));
      }

      return y.d_2.Z(y.d_2.c(futures), new w_2(2), ja.a.x());
   }

   @Override
   public final void c() {
      for (e0_2 listener : (ArrayList<e0_2>)controller.g) {
         listener.c();
      }
   }
}
