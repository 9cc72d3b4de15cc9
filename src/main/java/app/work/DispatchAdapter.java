/*
 * A single callback object for many one-method interfaces: kind chooses the branch in execute,
 * onComplete, s and v, and first and second hold the two captured values that each branch casts to
 * the types it needs. Methods without a switch ignore kind and assume fixed field types, so the
 * creator must pair kind with matching values or a ClassCastException follows. The branches cover
 * remote-config fetch status and the realtime connection, event-store deletes and drop counts,
 * camera future setup, a Google Pay readiness check, a file handoff, an animator cancel, a
 * payment-method long-press and a codeless start-up.
 */
package app.work;

import an.h2_2;
import an.i2_2;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.View;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped$Reason;
import com.google.android.gms.common.api.ApiException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;
import com.stripe.android.model.PaymentMethod;

import eb.Task;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.Result;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.flow.MutableStateFlow;

import za.n3_2;

public final class DispatchAdapter implements h3.g_2, c4.f_2, e8.g_2, s9.a, oe.a, eb.b_2, i4.z_2, eb.d_2 {
   /**
    * Each switching method reads its own set of values: s uses 15, 16 and 17, execute uses 12, v
    * uses 0, 2, 3, 4, 5 and 6, onComplete uses 0, and any other value falls to that method's
    * default branch.
    */
   public final int kind;
   /**
    * Cast with no type check in every method, so its runtime type has to match the branch that
    * kind selects.
    */
   public final Object first;
   public final Object second;

   public DispatchAdapter(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   // Starts streaming when the server answers 200; afterwards closes the connection and updates the retry state.
   private eb.q_2 fetchRealtimeConfig() {
      // Any Throwable, checked ones included, is rethrown unchanged through sneakyThrow, so the
      // method needs no throws clause.
      try {
         xe.o_2 client = (xe.o_2)this.first;
         Task connectionTask = (Task)this.second;
         int[] table = xe.o_2.p;
         client.getClass();
         HttpURLConnection connection = null;
         Integer responseCode = null;
         try {
            // A failed connection task becomes an IOException that the inner catch only logs;
            // finally still runs with responseCode null, and that case counts as retryable.
            if (!connectionTask.l()) {
               Exception cause = connectionTask.h();
               throw new IOException(cause);
            }
            // The flag b is set under the client's lock while the connection is in use and cleared
            // in finally, so it drops back to false on every path.
            synchronized (client) {
               client.b = true;
            }
            connection = (HttpURLConnection)connectionTask.i();
            responseCode = connection.getResponseCode();
            if (responseCode.intValue() == 200) {
               synchronized (client) {
                  // On a 200 answer, c is set to 8 and o.d is called before the stream is started
                  // from the open connection.
                  client.c = 8;
               }
               client.o.d(0, xe.k_2.f);
               client.i(connection).c();
            }
         } catch (IOException e) {
            Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
         } finally {
            // xe.o_2.b also receives a null connection when the task failed before one was taken.
            xe.o_2.b(connection);
            synchronized (client) {
               client.b = false;
            }
            // The connection is retryable when no status was read or when xe.o_2.c accepts the
            // code; in that case j receives the current wall-clock time.
            boolean retryable = responseCode == null || xe.o_2.c(responseCode);
            if (retryable) {
               client.n.getClass();
               long currentTimeMillis = System.currentTimeMillis();
               client.j(new Date(currentTimeMillis));
            }
            // An error is raised only for a status that is neither retryable nor 200. For example,
            // 500 rejected by xe.o_2.c gives the formatted message with 500, and a 403 that
            // reaches here takes its message from the error stream. A 200 or a retryable result
            // goes to g instead.
            if (!retryable && responseCode.intValue() != 200) {
               String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
               if (responseCode.intValue() == 403) {
                  message = xe.o_2.e(connection.getErrorStream());
               }
               int statusCode = responseCode;
               client.f(new FirebaseRemoteConfigServerException(statusCode, message, 0));
            } else {
               client.g();
            }
         }
         return n3_2.w(null);
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   @Override
   public void a(File file) {
      // slave and receiver are captured values, cast as in the other methods.
      f8.c_2 slave = (f8.c_2)this.first;
      f8.b_2 receiver = (f8.b_2)this.second;
      ba.t_2.i(slave, "$slave");
      ba.t_2.i(file, "file");
      // Both fields are set before h runs, so the callback already sees the new receiver and file.
      slave.g = receiver;
      slave.f = file;
      Runnable callback = slave.h;
      if (callback != null) {
         callback.run();
      }
   }

   @Override
   public void b() {
      // Ending the animator comes before the log line, and the log line is written only when
      // t0_2.K(2) holds.
      Animator animator = (Animator)this.first;
      androidx.fragment.app.r1_2 operation = (androidx.fragment.app.r1_2)this.second;
      ba.t_2.i(operation, "$operation");
      animator.end();
      if (androidx.fragment.app.t0_2.K(2)) {
         StringBuilder message = new StringBuilder();
         Log.v("FragmentManager", message.append("Animator from operation ").append(operation).append(" has been canceled.").toString());
      }
   }

   public void c() {
      k8.c0_2 settings = (k8.c0_2)this.first;
      String appId = (String)this.second;
      z7.d_2 codelessManager = z7.d_2.a_2;
      // Work goes ahead only when p8.a.b reports false for the class. Each guarded block hands any
      // Throwable to p8.a.a, so nothing escapes this method.
      if (!p8.a.b(z7.d_2.class)) {
         try {
            ba.t_2.i(appId, "$appId");
            boolean enabledByUser = false;
            // A null settings object counts as disabled.
            boolean enabledInSettings = settings != null && settings.j;
            v7.n_2 sdk = v7.n_2.a_2;
            v7.c0_2 userSettings = v7.c0_2.a_2;
            // enabledByUser stays false when the guard blocks or when d() or the read throws. Both
            // flags must be true for the task to be submitted.
            if (!p8.a.b(v7.c0_2.class)) {
               try {
                  v7.c0_2.a_2.d();
                  enabledByUser = v7.c0_2.g.a();
               } catch (Throwable e) {
                  p8.a.a(v7.c0_2.class, e);
               }
            }
            if (enabledInSettings && enabledByUser) {
               z7.d_2 manager = z7.d_2.a_2;
               if (!p8.a.b(manager)) {
                  try {
                     // z7.d_2.h latches, so the s6.a task for appId is handed to the v7.n_2.d()
                     // executor at most once while h stays true.
                     if (!z7.d_2.h) {
                        z7.d_2.h = true;
                        v7.n_2.d().execute(new s6.a(8, appId));
                     }
                  } catch (Throwable e) {
                     p8.a.a(manager, e);
                  }
               }
            }
         } catch (Throwable e) {
            p8.a.a(z7.d_2.class, e);
         }
      }
   }

   @Override
   public void d(oe.c_2 e) {
      ((oe.a)this.first).d(e);
      ((oe.a)this.second).d(e);
   }

   @Override
   public Object execute() {
      // Kind 12 deletes events by id; every other kind records drop counts.
      switch (this.kind) {
         case 12: {
            q9.h_2 uploader = (q9.h_2)this.first;
            Iterable iterable = (Iterable)this.second;
            r9.j_2 store = (r9.j_2)uploader.c;
            store.getClass();
            // An empty iterable skips the statement, so no query is built with an empty id list.
            // Otherwise r9.j_2.i turns the ids into the text after "in".
            if (iterable.iterator().hasNext()) {
               String query = "DELETE FROM events WHERE _id in " + r9.j_2.i(iterable);
               store.a().compileStatement(query).execute();
            }

            return null;
         }
         default: {
            q9.h_2 uploader = (q9.h_2)this.first;
            Map map = (Map)this.second;
            uploader.getClass();

            // Each map entry becomes its own EventDropRecorder written through store.e, with its
            // Integer count widened to long and the same INVALID_PAYLOD reason for every source.
            // For example, {"a": 3} adds 3 drops for source "a".
            for (Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
               long count = ((Integer)entry.getValue()).intValue();
               LogEventDropped$Reason reason = LogEventDropped$Reason.INVALID_PAYLOD;
               String logSource = (String)entry.getKey();
               r9.j_2 store = (r9.j_2)uploader.i;
               store.getClass();
               store.e(new EventDropRecorder(count, logSource, reason));
            }

            return null;
         }
      }
   }

   @Override
   public boolean k(View view) {
      // The long-press is always reported handled by returning true, even when no listener j is
      // set and nothing is shown.
      i2_2 adapter = (i2_2)this.first;
      androidx.recyclerview.widget.a2_2 viewHolder = (h2_2)this.second;
      int adapterConstant = i2_2.q;
      ba.t_2.i(adapter, "this$0");
      ba.t_2.i(viewHolder, "$viewHolder");
      ba.t_2.i(view, "<anonymous parameter 0>");
      an.b2_2 listener = adapter.j;
      if (listener != null) {
         // The holder's position from d() is turned into a PaymentMethod by adapter.r, and the
         // dialog from listener.b is then shown for it.
         PaymentMethod paymentMethod = adapter.r(viewHolder.d());
         ba.t_2.i(paymentMethod, "paymentMethod");
         listener.b.a(paymentMethod).show();
      }

      return true;
   }

   @Override
   public void onComplete(Task task) {
      // Kind 0 passes the captured Intent to te.g_2.a and ignores the task; every other kind
      // treats the task as a Google Pay readiness check.
      switch (this.kind) {
         case 0:
            ((te.g_2)this.first).a((Intent)this.second);
            return;
         default: {
            com.stripe.android.googlepaylauncher.b_2 launcher = (com.stripe.android.googlepaylauncher.b_2)this.first;
            MutableStateFlow isReadyState = (MutableStateFlow)this.second;
            ba.t_2.i(launcher, "this$0");
            ba.t_2.i(isReadyState, "$isReadyState");
            ba.t_2.i(task, "task");

            Object result;
            try {
               // The result is whether task.j(ApiException.class) equals TRUE; any Throwable it
               // throws is wrapped by kotlin.a.b as a failed result.
               result = ba.t_2.b(task.j(ApiException.class), Boolean.TRUE);
            } catch (Throwable e) {
               result = kotlin.a.b(e);
            }

            Throwable failure = Result.a(result);
            ej.c_2 logger = launcher.f;
            // A failure is logged with its cause before the readiness value is worked out.
            if (failure != null) {
               ((ej.b_2)logger).b("Google Pay check failed.", failure);
            }

            Boolean fallback = Boolean.FALSE;
            // A failed result counts as not ready, so isReadyState is set to false whenever the
            // check throws.
            boolean isReady = (Boolean)(result instanceof Result.Failure ? fallback : result);
            StringBuilder message = new StringBuilder();
            ((ej.b_2)logger).c(message.append("Google Pay ready? ").append(isReady).toString());
            isReadyState.setValue(isReady);
            return;
         }
      }
   }

   @Override
   public Object s(Task task) {
      switch (this.kind) {
         case 15: {
            te.p_2 requests = (te.p_2)this.first;
            String key = (String)this.second;
            // Removing the key under the requests lock ends the pending entry; the same task is
            // returned unchanged.
            synchronized (requests) {
               requests.b.remove(key);
               return task;
            }
         }
         case 16: {
            xe.h_2 fetchHandler = (xe.h_2)this.first;
            Map customHeaders = (Map)this.second;
            int[] table = xe.h_2.j;
            // Kind 16 is the kind-17-free path with a zero first argument; EventDropRecorder.s
            // makes the same call with its own amount.
            return fetchHandler.b(0L, task, customHeaders);
         }
         case 17: {
            xe.h_2 fetchHandler = (xe.h_2)this.first;
            Date fetchTime = (Date)this.second;
            int[] table = xe.h_2.j;
            fetchHandler.getClass();
            // Fetch status is written under metadata.b's lock. Success stores -1 together with
            // fetchTime; a throttling exception stores 2; any other exception stores 1; a failed
            // task with no exception writes nothing.
            if (task.l()) {
               xe.k_2 metadata = fetchHandler.g;
               synchronized (metadata.b) {
                  metadata.a
                     .edit()
                     .putInt("last_fetch_status", -1)
                     .putLong("last_fetch_time_in_millis", fetchTime.getTime())
                     .apply();
               }
            } else {
               Exception exception = task.h();
               if (exception != null) {
                  if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                     xe.k_2 metadata = fetchHandler.g;
                     synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 2).apply();
                     }
                  } else {
                     xe.k_2 metadata = fetchHandler.g;
                     synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 1).apply();
                     }
                  }
               }
            }

            return task;
         }
         default:
            // Every kind other than 15, 16 and 17 runs the realtime connection.
            return this.fetchRealtimeConfig();
      }
   }

   @Override
   public Object v(androidx.concurrent.futures.b_2 completer) {
      // Each branch hands the completer to later work and returns a descriptive string, the tag
      // for the future being built.
      switch (this.kind) {
         case 0: {
            d0_2 pipeline = (d0_2)this.first;
            y.c1_2 aeState = (y.c1_2)this.second;
            pipeline.getClass();
            l_2 runnable = new l_2(pipeline, completer);
            // aeState.c receives the l_2 runnable, which holds the pipeline and the completer.
            aeState.c(runnable);
            return "submitStillCapture";
         }
         case 2: {
            androidx.camera.core.a cameraX = (androidx.camera.core.a)this.first;
            Context applicationContext = (Context)this.second;
            Executor executor = cameraX.d;
            // The start time is taken before init is queued, so the time spent waiting on
            // cameraX.d's executor counts as part of init.
            long initStartTimeMillis = SystemClock.elapsedRealtime();
            t.g_2 runnable = new t.g_2(cameraX, applicationContext, executor, completer, initStartTimeMillis, 1);
            executor.execute(runnable);
            return "CameraX initInternal";
         }
         case 3: {
            androidx.camera.core.c_2 imageCapture = (androidx.camera.core.c_2)this.first;
            a1.c_2.x(this.second);
            // The completer is tied to imageCapture.v through a pd.a callback on ja.a.R() before
            // any capture request is built.
            imageCapture.v.k(new pd.a(2, completer), ja.a.R());
            imageCapture.F();
            ba.t_2.o("ImageCapture", "issueTakePicture");
            ArrayList captureConfigs = new ArrayList<>();
            y.z0_2 processingReader = imageCapture.w;
            ed.a captureFuture;
            build: {
               y.r_2 captureBundle;
               String tagKey;
               // With a processing reader, the bundle fails when it has null stages, when it has
               // more than one stage and no s, or when it has more stages than r (for example, 3
               // stages when r is 2). Only a bundle that passes is given to the reader, with a j_2
               // callback.
               if (processingReader != null) {
                  captureBundle = imageCapture.z(ul.a.y());
                  List stages = captureBundle.a;
                  if (stages == null) {
                     captureFuture = new d0.h_2(new IllegalArgumentException("ImageCapture has CaptureBundle with null capture stages"));
                     // Breaking out of build skips the config loop and G, so captureFuture is the
                     // failed future that the listeners below receive.
                     break build;
                  }
                  if (imageCapture.s == null && stages.size() > 1) {
                     captureFuture = new d0.h_2(
                        new IllegalArgumentException("No CaptureProcessor can be found to process the images captured for multiple CaptureStages.")
                     );
                     break build;
                  }
                  if (stages.size() > imageCapture.r) {
                     captureFuture = new d0.h_2(new IllegalArgumentException("ImageCapture has CaptureStages > Max CaptureStage size"));
                     break build;
                  }
                  imageCapture.w.c(captureBundle);
                  y.z0_2 reader = imageCapture.w;
                  c0.a executor = ja.a.x();
                  j_2 callback = new j_2(9, null);
                  // The executor and callback are swapped under the reader's a_2 lock so both
                  // change together.
                  synchronized (reader.a_2) {
                     reader.m0 = executor;
                     reader.l0 = callback;
                  }
                  tagKey = imageCapture.w.h0;
               } else {
                  captureBundle = imageCapture.z(ul.a.y());
                  List stages = captureBundle.a;
                  if (stages == null) {
                     captureFuture = new d0.h_2(new IllegalArgumentException("ImageCapture has CaptureBundle with null capture stages"));
                     break build;
                  }
                  // Without a processing reader, any bundle of more than one stage fails, and no
                  // tag key is used.
                  if (stages.size() > 1) {
                     captureFuture = new d0.h_2(new IllegalArgumentException("ImageCapture have no CaptureProcess set with CaptureBundle size > 1."));
                     break build;
                  }
                  tagKey = null;
               }

               // One capture config is built per stage from the base template and options, the
               // unmodifiable u.f callback list, surface z, the stage's own options and the y_3
               // callbacks.
               for (a0.u_2 captureStage : (List<a0.u_2>)captureBundle.a) {
                  y.c1_2 builder = new y.c1_2();
                  a0.s_2 baseConfig = imageCapture.p;
                  builder.a = baseConfig.c;
                  builder.f(baseConfig.b);
                  builder.a((List)Collections.unmodifiableList(imageCapture.u.f));
                  y.h1_2 deferrableSurface = imageCapture.z;
                  ((Set)builder.c).add(deferrableSurface);
                  if (imageCapture.e() == 256) {
                     androidx.camera.core.c_2.C.getClass();
                     g0.b_2 quirk = (g0.b_2)g0.a.a.b(g0.b_2.class);
                     a0.c_2 option = a0.s_2.h;
                     throw null;
                  }

                  builder.f(captureStage.a.b);
                  // A tag under the reader's h0 key with value 0 is added only on the
                  // processing-reader path.
                  if (tagKey != null) {
                     Integer tagValue = 0;
                     ((a0.m0_2)builder.X).a.put(tagKey, tagValue);
                  }

                  builder.c(imageCapture.y_3);
                  captureConfigs.add(builder.j());
               }

               captureFuture = imageCapture.G(captureConfigs);
            }

            // The outcome of captureFuture is passed to the o6.c_2 callback on imageCapture.o
            // together with the completer.
            y.d_2.a(captureFuture, new o6.c_2(3, imageCapture, completer), imageCapture.o);
            y.k0_2 cancelListener = new y.k0_2(captureFuture, 0);
            c0.a mainExecutor = ja.a.x();
            h3.f_2 cancellationFuture = completer.c;
            // y.k0_2 is registered on completer.c only when that is non-null, so a completer with
            // no cancellation future gets no listener.
            if (cancellationFuture != null) {
               cancellationFuture.a(cancelListener, mainExecutor);
            }
            return "takePictureInternal";
         }
         case 4: {
            j0.c_2 future = (j0.c_2)this.first;
            Size size = (Size)this.second;
            // The completer is stored on future.k for later completion; the returned tag includes
            // the size and the hash code.
            future.k = completer;
            return "SettableFuture size: " + size + " hashCode: " + future.hashCode();
         }
         case 5: {
            androidx.camera.lifecycle.c_2 provider = (androidx.camera.lifecycle.c_2)this.first;
            androidx.camera.core.a cameraX = (androidx.camera.core.a)this.second;
            // The init chain is built under provider.a's lock, so only one caller at a time sets
            // it up from provider.c.
            synchronized (provider.a) {
               y.d_2.a(d0.e_2.b(provider.c).d(new pd.a(2, cameraX), ja.a.x()), new h.e_2(6, provider, completer, cameraX), ja.a.x());
               return "ProcessCameraProvider-initializeCameraX";
            }
         }
         case 6: {
            k0.o_2 textureView = (k0.o_2)this.first;
            Surface surface = (Surface)this.second;
            textureView.getClass();
            ba.t_2.o("TextureViewImpl", "Surface set on Preview.");
            // The surface and the completer, wrapped in z.c_2, go to textureView.h on ja.a.x().
            textureView.h.a(surface, ja.a.x(), new z.c_2(3, completer));
            StringBuilder description = new StringBuilder();
            return description.append("provideSurface[request=").append(textureView.h).append(" surface=").append(surface).append("]").toString();
         }
         default: {
            Deferred firstPhaseDeferred = (Deferred)this.first;
            Object tag = this.second;
            // The deferred, the completer and tag go to the adservices helper, and the same tag is
            // returned.
            androidx.privacysandbox.ads.adservices.java.internal.a.a(firstPhaseDeferred, tag, completer);
            return tag;
         }
      }
   }

   /**
    * The generic cast is erased, so the compiler does not ask for a checked exception to be
    * declared. The method always throws, and its return type lets callers write throw
    * sneakyThrow(t).
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
