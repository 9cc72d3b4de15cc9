/*
 * Packs many unrelated helpers into one class: the int kind picks a role, and the three untyped
 * slots first, second and third hold that role's data. Each constructor fixes kind and fills the
 * slots in its own layout. Each method then casts the slots to the types its role expects, so
 * calling a method on an instance built for another role fails with a ClassCastException or reads
 * the wrong slot. Some roles rely on call order: setters must fill slots before build, and pooled
 * objects go out through acquire and come back through release.
 */
package app.pipeline;

import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.InitializationException;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.paging.LoadType;

import com.bumptech.glide.load.ImageHeaderParser;
import com.google.android.datatransport.Priority;
import com.google.android.gms.internal.measurement.j4_2;

import state.ObservableValue;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.flow.StateFlowKt;

public final class Holder implements inputcontent.ContentDetails, concurrent.CompletionCallback, futures.CompleterResolver, scroll.ScrollChangeHook, shared.DataHandle, transcode.ResourceConverter, pool.RecyclePool {
    public static Holder instance;
    // Selects which of the combined roles this instance plays.
    public int kind;
    /**
     * The meaning and type of these three slots depend entirely on kind; the constructor that set
     * kind defines the layout, and a slot that constructor leaves unset stays null.
     */
    public Object first;
    public Object second;
    public Object third;

    /**
     * The argument order differs from the slot order: the second argument goes to third and the
     * third argument goes to first.
     */
    public Holder(int kind, Object third, Object first, Object second) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    /**
     * Used by the Intent constructor with kind 14, so first holds the data Uri, second the action
     * and third the MIME type, which is the order toString prints them in.
     */
    public Holder(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Rejects null at set time so that build, which reads third as the Priority, only has to
     * report a priority that was never set.
     */
    public final void setPriority(Priority priority) {
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.third = priority;
    }

    /**
     * The value is read once here and kept in third; checkAncestors later compares the live value
     * of first against this snapshot, and second links to the parent node that the comparison
     * recurses into.
     */
    public Holder(fonts.FontResolveResult resolveResult, Holder parent) {
        this.kind = 9;
        checks.ArgChecks.requireParam(resolveResult, "resolveResult");
        this.first = resolveResult;
        this.second = parent;
        this.third = resolveResult.getValue();
    }

    /**
     * Uses the same slot layout as setStates: refresh in first, prepend in second, append in
     * third.
     */
    public final paging.PageLoadStates toStates() {
        return new paging.PageLoadStates((paging.PageLoadState) this.first, (paging.PageLoadState) this.second, (paging.PageLoadState) this.third);
    }

    /**
     * The insert adapter and delete statement receive this holder and the database, so kind 20
     * keeps both statements tied to the same database that getTagsForWork queries through first.
     */
    public Holder(db.AppDatabase __database) {
        this.kind = 20;
        this.first = __database;
        this.second = new shared.InsertAdapter(this, __database, 6);
        this.third = new shared.DeleteStatement(this, __database, 2);
    }

    /**
     * The minimum sizes are zeroed around setWidth and setHeight, then put back, with any negative
     * saved value stored as 0. For example, a saved minWidth of -5 comes back as 0, while 12 comes
     * back as 12. Afterwards the root container in third is laid out with the given pass.
     */
    public final void applyLayoutSize(widgets.WidgetContainer widget, int pass, int width, int height) {
        int savedMinWidth = widget.minWidth;
        int savedMinHeight = widget.minHeight;
        widget.minWidth = 0;
        widget.minHeight = 0;
        widget.setWidth(width);
        widget.setHeight(height);
        if (savedMinWidth < 0) {
            widget.minWidth = 0;
        } else {
            widget.minWidth = savedMinWidth;
        }
        if (savedMinHeight < 0) {
            widget.minHeight = 0;
        } else {
            widget.minHeight = savedMinHeight;
        }
        widgets.WidgetContainer root = (widgets.WidgetContainer) this.third;
        root.pass = pass;
        root.layout();
    }

    /**
     * Kind 10 fills only second and third; first stays null, so toString skips the weight list
     * unless first is assigned elsewhere.
     */
    public Holder(solver.LinearRow row, solver.LinearRow row2) {
        this.kind = 10;
        this.third = row;
        this.second = row2;
    }

    /**
     * The Poolable flag is set before the item reaches the backing pool, so acquire can clear it
     * again on the next hand-out. The item is cleared as a List unless the resetter's kind is 6.
     * The return value is whatever the backing pool in third reports.
     */
    @Override
    public final boolean release(Object item) {
        if (item instanceof recycling.Poolable) {
            ((recycling.Poolable) item).getStateVerifier().released = true;
        }
        switch (((handlers.MultiHandler) (recycling.Resetter) this.second).kind) {
            case 6:
                break;
            default:
                ((List) item).clear();
                break;
        }
        return ((pool.RecyclePool) this.third).release(item);
    }

    /**
     * Rebuilds the list in first from scratch on each call. A child is kept when either its
     * horizontal or its vertical behaviour is MATCH_CONSTRAINT. The graph is then flagged for a
     * rebuild so the new list is taken into account.
     */
    public final void collectMatchConstraints(widgets.WidgetContainer constraintWidgetContainer) {
        ((ArrayList) this.first).clear();
        int size = constraintWidgetContainer.children.size();
        for (int i = 0; i < size; i++) {
            widgets.Widget widget = (widgets.Widget) constraintWidgetContainer.children.get(i);
            ConstraintWidget.DimensionBehaviour[] behaviours = widget.behaviours;
            ConstraintWidget.DimensionBehaviour horizontal = behaviours[0];
            ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
            if (horizontal == matchConstraint || behaviours[1] == matchConstraint) {
                ((ArrayList) this.first).add(widget);
            }
        }
        constraintWidgetContainer.graph.needsRebuild = true;
    }

    /**
     * Kind 11 keeps one MeasureSpec in second and reuses it for every measure call, so measure is
     * not reentrant for a single instance.
     */
    public Holder(widgets.WidgetContainer constraintWidgetContainer) {
        this.kind = 11;
        this.first = new ArrayList();
        this.second = new analyzer.MeasureSpec();
        this.third = constraintWidgetContainer;
    }

    /**
     * Kind 24 reads an image from a stream: first holds the stream wrapper, second the byte array
     * pool and third the header parsers. decodeBitmap and parseImageType read the slots in this
     * layout.
     */
    public Holder(pools.ByteArrayPool arrayPool, bytes.RewindableStream stream, List list) {
        this.kind = 24;
        util.ViewBindings.checkNotNull(arrayPool);
        this.second = arrayPool;
        util.ViewBindings.checkNotNull(list);
        this.third = (List) list;
        this.first = new com.bumptech.glide.load.data.n_2(stream, arrayPool);
    }

    /**
     * Kind 25 reads an image from a file descriptor, with a slot layout different from kind 24:
     * the pool is in first, the parsers in second and the descriptor wrapper in third.
     */
    public Holder(ParcelFileDescriptor parcelFileDescriptor, List list, pools.ByteArrayPool arrayPool) {
        this.kind = 25;
        util.ViewBindings.checkNotNull(arrayPool);
        this.first = arrayPool;
        util.ViewBindings.checkNotNull(list);
        this.second = (List) list;
        this.third = new com.bumptech.glide.load.data.n_2(parcelFileDescriptor);
    }

    @Override
    public final void attachScrollListener(NestedScrollView nestedScrollView) {
        ScrollIndicators.update(nestedScrollView, (View) this.first, (View) this.second);
    }

    /**
     * The backing pool in third is tried first; only when it returns null does the factory in
     * first create a new item. Level 2 is Log.VERBOSE, so the creation message appears only when
     * verbose logging is enabled for the FactoryPools tag. Every handed-out Poolable is marked not
     * released.
     */
    @Override
    public final Object acquire() {
        Object items = ((pool.RecyclePool) this.third).acquire();
        if (items == null) {
            items = ((recycling.ObjectFactory) this.first).create();
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + String.valueOf(items.getClass()));
            }
        }
        if (items instanceof recycling.Poolable) {
            ((recycling.Poolable) items).getStateVerifier().released = false;
        }
        return items;
    }

    /**
     * Collects the names of all missing required properties before failing. For example, with both
     * backendName and priority unset, the message is "Missing required properties: backendName
     * priority". The byte array in second is optional and may be null.
     */
    public final transport.SendContext build() {
        String missing = "";
        if (((String) this.first) == null) {
            missing = " backendName";
        }
        if (((Priority) this.third) == null) {
            missing = missing.concat(" priority");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new transport.SendContext((String) this.first, (byte[]) this.second, (Priority) this.third);
    }

    /**
     * Every branch calls finish, so the success behaviour of each kind lives entirely in finish.
     */
    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 2:
                finish();
                break;
            case 3:
                finish();
                break;
            case 6:
                finish();
                break;
            default:
                finish();
                break;
        }
    }

    public Holder(androidx.viewpager2.adapter.e_2 adapter, Fragment fragment, FrameLayout frameLayout) {
        this.kind = 17;
        this.third = adapter;
        this.first = fragment;
        this.second = frameLayout;
    }

    /**
     * Kind 28 simply groups three caller-supplied lists, in the order given.
     */
    public Holder(ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3) {
        this.kind = 28;
        this.first = arrayList;
        this.second = arrayList2;
        this.third = arrayList3;
    }

    /**
     * Kind 2 treats any failure as impossible and rethrows it wrapped. Kind 6 passes the error to
     * the object in first.
     */
    @Override
    public final void onFailure(Throwable error) {
        switch (this.kind) {
            case 2:
                throw new IllegalStateException("Future should never fail. Did it get completed by GC?", error);
            case 3:
                if (error instanceof ImageCaptureException) {
                    j4_2 callback = (j4_2) this.second;
                    ImageCaptureException imageCaptureException = (ImageCaptureException) error;
                    callback.getClass();
                    com.bumptech.glide.f_2.n();
                    throw null;
                }
                j4_2 callback = (j4_2) this.second;
                new ImageCaptureException("Failed to submit capture request", 2, error);
                callback.getClass();
                com.bumptech.glide.f_2.n();
                throw null;
            case 6:
                ((androidx.concurrent.futures.b_2) this.first).b(error);
                break;
            default:
                ((androidx.camera.view.a) this.third).e = null;
                // Each session callback in first is removed from the camera control in second, and
                // the list is then emptied so that a later failure or cleanup does not remove the
                // same callbacks twice.
                if (!((List) this.first).isEmpty()) {
                    for (capture.SessionCallback sessionCallback : (List<capture.SessionCallback>) this.first) {
                        ((work.CameraControlImpl) (capture.CameraControl) this.second).removeSessionCallback(sessionCallback);
                    }
                    ((List) this.first).clear();
                }
                break;
        }
    }

    /**
     * Kind 13 allocates three parallel arrays of length i whose rows are all null until filled.
     */
    public Holder(int i) {
        this.kind = 13;
        this.first = new String[i][];
        this.second = new int[i][];
        this.third = new int[i][];
    }

    /**
     * Returns null both when the provider is disabled and when the lookup throws, for example for
     * an unknown provider name, so callers cannot tell these cases apart; the exception is only
     * logged at debug level.
     */
    public final Location getLastKnownLocation2(String str) {
        LocationManager locationManager = (LocationManager) this.second;
        try {
            if (locationManager.isProviderEnabled(str)) {
                return ((LocationManager) this.second).getLastKnownLocation(str);
            }
            return null;
        } catch (Exception e) {
            Log.d("TwilightManager", "Failed to get last known location", e);
            return null;
        }
    }

    /**
     * With a null id the parameter is bound to NULL, and in SQL an equality with NULL is never
     * true, so the result is an empty list. Null tag values are kept as null entries in the list.
     */
    public final ArrayList getTagsForWork(String str) {
        db.RoomSqlQuery query = db.RoomSqlQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        ((db.AppDatabase) this.first).checkNotSuspending();
        Cursor cursor = util.IntOffsetUtils.query((db.AppDatabase) this.first, query);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final Object getResult() {
        return null;
    }

    /**
     * Kind 23 decodes from the ByteBuffer in first, kind 24 from the stream wrapper in first, and
     * every other kind from the file descriptor in third.
     */
    public final Bitmap decodeBitmap(BitmapFactory.Options options) {
        switch (this.kind) {
            case 23:
                ByteBuffer byteBuffer = bytes.BufferUtils.rewind((ByteBuffer) this.first);
                return BitmapFactory.decodeStream(new bytes.BufferInputStream(byteBuffer), null, options);
            case 24:
                com.bumptech.glide.load.resource.bitmap.a stream = (com.bumptech.glide.load.resource.bitmap.a) ((com.bumptech.glide.load.data.n_2) this.first).b;
                // The stream is reset before decoding so that bytes already consumed, for example
                // by parseImageType, do not move the start of the decode.
                stream.reset();
                return BitmapFactory.decodeStream(stream, null, options);
            default:
                return BitmapFactory.decodeFileDescriptor(((com.bumptech.glide.load.data.n_2) this.third).c().getFileDescriptor(), null, options);
        }
    }

    public Holder(Context context, LocationManager locationManager) {
        this.kind = 1;
        this.third = new TwilightState();
        this.first = context;
        this.second = locationManager;
    }

    public Holder(Intent intent) {
        this(intent.getData(), intent.getAction(), intent.getType(), 14);
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final Uri getUri() {
        return (Uri) this.first;
    }

    /**
     * The second argument is not used. Kinds 8, 15, 16, 19 and 29 get their own slot setup. Kind
     * 29 leaves all three slots null, and kind 19 leaves third null. Any other kind gets a lock
     * object, a LinkedHashMap and a HashSet, which is the layout addCameras and snapshotValues
     * expect.
     */
    public Holder(int i, int ignored) {
        this.kind = i;
        if (i != 8) {
            if (i != 19) {
                if (i != 29) {
                    if (i != 15) {
                        if (i != 16) {
                            this.first = new Object();
                            this.second = new LinkedHashMap();
                            this.third = new HashSet();
                            return;
                        }
                        paging.IdleLoadState idle = paging.IdleLoadState.INSTANCE;
                        this.first = idle;
                        this.second = idle;
                        this.third = idle;
                        return;
                    }
                    this.first = new ReentrantLock();
                    this.second = StateFlowKt.MutableStateFlow(paging.PageLoadStates.IDLE);
                    this.third = new paging.PendingLoads();
                    return;
                }
                return;
            }
            this.first = Collections.emptyList();
            this.second = Collections.emptyList();
            return;
        }
        this.first = new ArrayList();
        this.second = new shapes.ShapeState();
        this.third = new float[64];
    }

    /**
     * Fills the shared MeasureSpec from the widget, lets the measurer fill in the measured values,
     * and copies them back onto the widget. needsSolverPass is reset to false first, so the
     * returned value is only what this measurement set. The strategy is reset to 0 afterwards.
     */
    public final boolean measure(int horizonal_behavior, widgets.Widget constraintWidget, analyzer.Measurer widgetRun) {
        ConstraintWidget.DimensionBehaviour[] behaviours = constraintWidget.behaviours;
        ((analyzer.MeasureSpec) this.second).horizontalBehavior = behaviours[0];
        ((analyzer.MeasureSpec) this.second).verticalBehavior = behaviours[1];
        ((analyzer.MeasureSpec) this.second).horizontalDimension = constraintWidget.getWidth();
        ((analyzer.MeasureSpec) this.second).verticalDimension = constraintWidget.getHeight();
        ((analyzer.MeasureSpec) this.second).needsSolverPass = false;
        ((analyzer.MeasureSpec) this.second).strategy = horizonal_behavior;
        ConstraintWidget.DimensionBehaviour horizontal = ((analyzer.MeasureSpec) this.second).horizontalBehavior;
        ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean horizontalMatch = horizontal == matchConstraint;
        boolean verticalMatch = ((analyzer.MeasureSpec) this.second).verticalBehavior == matchConstraint;
        boolean horizontalRatio = horizontalMatch && constraintWidget.dimensionRatio > 0.0f;
        boolean verticalRatio = verticalMatch && constraintWidget.dimensionRatio > 0.0f;
        // A MATCH_CONSTRAINT dimension with a positive dimension ratio and match-constraint
        // default 4 is measured as FIXED at its current size.
        if (horizontalRatio && constraintWidget.matchConstraintDefaults[0] == 4) {
            ((analyzer.MeasureSpec) this.second).horizontalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        if (verticalRatio && constraintWidget.matchConstraintDefaults[1] == 4) {
            ((analyzer.MeasureSpec) this.second).verticalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        widgetRun.measure(constraintWidget, (analyzer.MeasureSpec) this.second);
        constraintWidget.setWidth(((analyzer.MeasureSpec) this.second).measuredWidth);
        constraintWidget.setHeight(((analyzer.MeasureSpec) this.second).measuredHeight);
        analyzer.MeasureSpec measure = (analyzer.MeasureSpec) this.second;
        // The hasBaseline assignment from the spec is overwritten two lines later, so only the
        // baseline distance decides the flag. For example, a measured baseline of 0 yields false
        // even if measuredHasBaseline was true.
        constraintWidget.hasBaseline = measure.measuredHasBaseline;
        int baseline = measure.measuredBaseline;
        constraintWidget.baselineDistance = baseline;
        constraintWidget.hasBaseline = baseline > 0;
        ((analyzer.MeasureSpec) this.second).strategy = 0;
        return ((analyzer.MeasureSpec) this.second).needsSolverPass;
    }

    /**
     * The listener is only attached when the completer has a cancellation future, and it runs on a
     * direct executor, meaning on the thread that completes that future. The completer is stored
     * in the task's reference so the task can resolve it later, and the returned string only
     * serves as a label.
     */
    @Override
    public final Object schedule(androidx.concurrent.futures.b_2 completer) {
        androidx.camera.core.impl.utils.executor.a listener = new androidx.camera.core.impl.utils.executor.a(1, this);
        executors.InlineExecutor directExecutor = threads.ExecutorProvider.directExecutor();
        futures.ListeningFuture cancellation = completer.c;
        if (cancellation != null) {
            cancellation.addListener(listener, directExecutor);
        }
        ((executors.ScheduledTask) this.third).completerRef.set(completer);
        return "HandlerScheduledFuture-" + ((Callable) this.second).toString();
    }

    /**
     * Slot mapping by LoadType ordinal: 0 (refresh) uses first, 1 (prepend) uses second and 2
     * (append) uses third, matching setStates and toStates.
     */
    public final paging.PageLoadState getState(LoadType loadType) {
        checks.ArgChecks.requireParam(loadType, "loadType");
        int ordinal = loadType.ordinal();
        paging.PageLoadState state;
        if (ordinal == 0) {
            state = (paging.PageLoadState) this.first;
        } else if (ordinal == 1) {
            state = (paging.PageLoadState) this.second;
        } else {
            if (ordinal != 2) {
                throw new NoWhenBranchMatchedException();
            }
            state = (paging.PageLoadState) this.third;
        }
        return state;
    }

    public final void setState(LoadType loadType, paging.PageLoadState state) {
        checks.ArgChecks.requireParam(loadType, "type");
        int ordinal = loadType.ordinal();
        if (ordinal == 0) {
            this.first = state;
        } else if (ordinal == 1) {
            this.second = state;
        } else {
            if (ordinal != 2) {
                throw new NoWhenBranchMatchedException();
            }
            this.third = state;
        }
    }

    public final void setStates(paging.PageLoadStates states) {
        checks.ArgChecks.requireParam(states, "states");
        this.first = states.refresh;
        this.third = states.append;
        this.second = states.prepend;
    }

    public final void setBackendName(String string) {
        if (string == null) {
            throw new NullPointerException("Null backendName");
        }
        this.first = string;
    }

    @Override
    public final Uri getFallbackUri() {
        return (Uri) this.third;
    }

    /**
     * Runs under the lock object in first, the same lock snapshotValues takes. Copying the IDs
     * into a LinkedHashSet drops duplicates while keeping their order. An ID already in the map is
     * overwritten. If one camera is unavailable, the cameras added before it stay in the map and
     * the cause is rethrown wrapped in an InitializationException.
     */
    public final void addCameras(work.CameraFactory factory) throws InitializationException {
        synchronized (this.first) {
            try {
                for (String cameraId : new LinkedHashSet<String>(factory.availableCameraIds)) {
                    checks.ArgChecks.debug("CameraRepository", "Added camera: " + cameraId);
                    ((Map) this.second).put(cameraId, factory.getCamera(cameraId));
                }
            } catch (CameraUnavailableException e) {
                throw new InitializationException(e);
            }
        }
    }

    /**
     * Returns true as soon as this node's current value differs from the snapshot in third. While
     * the value is unchanged, the answer comes from the parent chain, and reaching a null parent
     * yields false. For example, an unchanged node whose parent has changed returns true.
     */
    public final boolean checkAncestors() {
        if (((ObservableValue) this.first).getValue() == this.third) {
            Holder parent = (Holder) this.second;
            if (parent == null || !parent.checkAncestors()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Copies the values under the lock, so callers can iterate the result without holding the lock
     * and without seeing later changes.
     */
    public final LinkedHashSet snapshotValues() {
        LinkedHashSet linkedHashSet;
        synchronized (this.first) {
            linkedHashSet = new LinkedHashSet(((Map) this.second).values());
        }
        return linkedHashSet;
    }

    public final ImageHeaderParser.ImageType parseImageType() throws IOException {
        switch (this.kind) {
            case 23:
                return com.bumptech.glide.d_2.m((List) this.second, bytes.BufferUtils.rewind((ByteBuffer) this.first));
            case 24:
                List parsers = (List) this.third;
                com.bumptech.glide.load.resource.bitmap.a stream = (com.bumptech.glide.load.resource.bitmap.a) ((com.bumptech.glide.load.data.n_2) this.first).b;
                stream.reset();
                return com.bumptech.glide.d_2.l((pools.ByteArrayPool) this.second, stream, parsers);
            // Each parser is tried in list order through a fresh operation over the same rewinder,
            // and the first result other than UNKNOWN wins. An empty parser list yields UNKNOWN.
            default:
                List headerParsers = (List) this.second;
                com.bumptech.glide.load.data.n_2 rewinder = (com.bumptech.glide.load.data.n_2) this.third;
                pools.ByteArrayPool arrayPool = (pools.ByteArrayPool) this.first;
                queue.Operation operation = new queue.Operation(8, rewinder, arrayPool);
                int size = headerParsers.size();
                for (int i = 0; i < size; i++) {
                    ImageHeaderParser.ImageType type = operation.readImageType((load.HeaderParser) headerParsers.get(i));
                    if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                        return type;
                    }
                }
                return ImageHeaderParser.ImageType.UNKNOWN;
        }
    }

    /**
     * A BitmapDrawable's bitmap is wrapped together with the bitmap cache in first and passed to
     * the converter in second. An animated drawable keeps its original resource and goes to the
     * converter in third. Any other drawable yields null.
     */
    @Override
    public final engine.LoadedResource transcode(engine.LoadedResource resource, load.DecodeOptions options) {
        Drawable drawable = (Drawable) resource.get();
        if (!(drawable instanceof BitmapDrawable)) {
            if (!(drawable instanceof gifs.AnimatedDrawable)) {
                return null;
            }
            return ((transcode.ResourceConverter) this.third).transcode(resource, options);
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        pools.BitmapCache bitmapCache = (pools.BitmapCache) this.first;
        return ((transcode.ResourceConverter) this.second).transcode(bitmaps.PooledBitmapResource.obtain(bitmap, bitmapCache), options);
    }

    @Override
    public final ClipDescription getDescription() {
        return (ClipDescription) this.second;
    }

    /**
     * Kind 2 releases the Surface before its SurfaceTexture. Kind 6 passes the object in second to
     * the object in first.
     */
    public final void finish() {
        switch (this.kind) {
            case 2:
                ((Surface) this.first).release();
                ((SurfaceTexture) this.second).release();
                return;
            case 3:
                ((Runnable) this.first).run();
                ((imaging.CaptureTask) this.third).getClass();
                throw null;
            case 6:
                ((androidx.concurrent.futures.b_2) this.first).a((androidx.camera.core.a) this.second);
                return;
            default:
                ((androidx.camera.view.a) this.third).e = null;
                return;
        }
    }

    /**
     * Kind 10 prints the nine goal weights of first when it is set. Kind 14 prints only the parts
     * that are non-null. For example, a request with a Uri but no action and no MIME type prints
     * just the uri entry inside the braces.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 10:
                solver.GoalVariable variable = (solver.GoalVariable) this.first;
                String line = "[ ";
                if (variable != null) {
                    for (int i = 0; i < 9; i++) {
                        line = textutil.StringHelpers.builder(line).append(((solver.GoalVariable) this.first).goalWeights[i]).append(" ").toString();
                    }
                }
                return textutil.StringHelpers.concatBuilder(line, "] ").append((solver.GoalVariable) this.first).toString();
            case 14:
                StringBuilder builder = new StringBuilder("NavDeepLinkRequest{");
                if ((Uri) this.first != null) {
                    builder.append(" uri=");
                    builder.append(String.valueOf((Uri) this.first));
                }
                if ((String) this.second != null) {
                    builder.append(" action=");
                    builder.append((String) this.second);
                }
                if ((String) this.third != null) {
                    builder.append(" mimetype=");
                    builder.append((String) this.third);
                }
                String result = builder.append(" }").toString();
                checks.ArgChecks.requireValue(result, "sb.toString()");
                return result;
            default:
                return super.toString();
        }
    }
}
