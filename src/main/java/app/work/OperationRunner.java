/*
 * A Runnable that calls target.o(); mode 0, mode 1 and every other value reach the same single
 * call, so mode never changes what runs.
 */
package app.work;

public final class OperationRunner implements Runnable {
   public final int mode;
   public final y.c1_2 target;

   public OperationRunner(y.c1_2 target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      y.c1_2 target = this.target;
      switch (mode) {
         default:
            target.o();
            break;
         case 0:
            target.o();
            break;
         case 1:
            target.o();
      }
   }
}
