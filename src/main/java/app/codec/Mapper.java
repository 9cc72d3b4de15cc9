/*
 * Implements several callback and parser interfaces in one class, choosing behaviour by the
 * integer kind fixed at construction. The parse method turns a JSON object into a library entry, a
 * named frame set or a component record, or delegates to JsonTransform. The apply method
 * serialises a report to bytes, extractCode returns a fixed status code, handleFailure checks and
 * may log an error, and configureTab picks a platform label. Methods that branch read only kind,
 * which is final, so callers must build each instance with the kind that the method they use
 * expects.
 */
package app.codec;

import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;

import json.JsonHolder;

import checks.ArgChecks;

import com.miveza.esimcarrierapp.ui.pages.main.profile.UserGuideActivity;

import tasks.Task;
import tasks.FailureListener;
import tasks.SuccessTaskContinuation;
import tasks.TaskContinuation;
import tasks.TaskImpl;

import tabs.TabConfigurator;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import parsing.ParserSettings;

import transport.PayloadTransformer;

import app.ui.injection.HiltActivityD;
import core.ReportEncoding;
import core.ComponentBuilder;

import payload.ReportPayload;

import model.Report;

import results.SuccessResult;

import taskutil.TaskUtils;

public final class Mapper implements JsonParser, TabConfigurator, TaskContinuation, SuccessTaskContinuation, PayloadTransformer, FailureListener {
    /**
     * Selects the branch in parse, apply, extractCode and handleFailure; a value outside a
     * method's listed cases falls to that method's default.
     */
    public final int kind;

    @Override
    public final Object parse(JsonReader reader) throws IOException {
        switch (this.kind) {
            case 0:
                return JsonTransform.parseEntry(reader);
            case 1:
                return JsonTransform.parseElement(reader);
            // Kind 2 accepts fields in any order and skips unknown names with skipValue, so extra
            // keys do not desynchronise the reader; a repeated key overwrites the earlier value.
            case 2: {
                ParserSettings builder = new ParserSettings(14);
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    switch (name) {
                        case "libraryName": {
                            String value = reader.nextString();
                            if (value == null) {
                                throw new NullPointerException("Null libraryName");
                            }
                            builder.second = value;
                            break;
                        }
                        case "arch": {
                            String value = reader.nextString();
                            if (value == null) {
                                throw new NullPointerException("Null arch");
                            }
                            builder.first = value;
                            break;
                        }
                        case "buildId": {
                            String value = reader.nextString();
                            if (value == null) {
                                throw new NullPointerException("Null buildId");
                            }
                            builder.third = value;
                            break;
                        }
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                return builder.buildLibraryEntry();
            }
            case 3: {
                ParserSettings builder = new ParserSettings(16);
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    switch (name) {
                        case "frames": {
                            // Each list element is read by a kind-5 Mapper, which delegates to
                            // parseFrame, so frames holds parsed frames.
                            List list = JsonTransform.parseList(reader, new Mapper(5));
                            if (list == null) {
                                throw new NullPointerException("Null frames");
                            }
                            builder.third = list;
                            break;
                        }
                        case "name": {
                            String value = reader.nextString();
                            if (value == null) {
                                throw new NullPointerException("Null name");
                            }
                            builder.first = value;
                            break;
                        }
                        // nextInt yields a primitive, so unlike the string fields this one has no
                        // null check.
                        case "importance":
                            builder.second = reader.nextInt();
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                return builder.buildFrameSet();
            }
            case 4: {
                ComponentBuilder builder = new ComponentBuilder(12);
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    switch (name) {
                        case "name": {
                            String value = reader.nextString();
                            if (value == null) {
                                throw new NullPointerException("Null name");
                            }
                            builder.first = value;
                            break;
                        }
                        // size and baseAddress are read as longs, so values beyond int range are
                        // kept.
                        case "size":
                            builder.third = reader.nextLong();
                            break;
                        case "uuid": {
                            // uuid arrives as Base64 text; it is decoded to bytes and those bytes
                            // become a string through Report.CHARSET, so the stored uuid is the
                            // decoded text, not the Base64 form.
                            byte[] bytes = Base64.decode(reader.nextString(), 2);
                            builder.fourth = new String(bytes, Report.CHARSET);
                            break;
                        }
                        case "baseAddress":
                            builder.second = reader.nextLong();
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                return builder.build();
            }
            // Kind 5 and any unlisted kind both read a single frame.
            case 5:
                return JsonTransform.parseFrame(reader);
            default:
                return JsonTransform.parseFrame(reader);
        }
    }

    public Mapper(int i) {
        this.kind = i;
    }

    @Override
    public final TaskImpl toTask(Object obj) {
        // The cast throws ClassCastException for any other type; otherwise the input is ignored
        // and an already-completed task with a null result is returned.
        SuccessResult result = (SuccessResult) obj;
        return TaskUtils.forResult(null);
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            // Kind 7 encodes a Report as JSON text and returns its UTF-8 bytes.
            case 7:
                Report store = (Report) obj;
                // These getClass calls, like those below, throw NullPointerException when the
                // receiver is null, so they act as non-null checks before encoding.
                JsonHolder.Companion.getClass();
                String json = JsonTransform.ENCODER.encode(store);
                return json.getBytes(Charset.forName("UTF-8"));
            default:
                ReportPayload store2 = (ReportPayload) obj;
                store2.getClass();
                ParserSettings settings = ReportEncoding.ENCODER;
                settings.getClass();
                // Every other kind writes a ReportPayload through the shared encoder into an
                // in-memory buffer and returns its bytes.
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try {
                    settings.encode(store2, out);
                } catch (IOException unused) {
                    // Encoding failures yield whatever was written so far.
                }
                return out.toByteArray();
        }
    }

    @Override
    public final Object extractCode(Task task) {
        switch (this.kind) {
            case 8:
                Object obj = HiltActivityD.INSTANCE;
                return 403;
            default:
                Object obj2 = HiltActivityD.INSTANCE;
                return -1;
        }
    }

    @Override
    public final void handleFailure(Exception error) {
        switch (this.kind) {
            case 14:
                ArgChecks.checkNotNullParameter(error, "it");
                Log.i("addOnFailureListener", String.valueOf(error.getMessage()));
                return;
            default:
                ArgChecks.checkNotNullParameter(error, "it");
                return;
        }
    }

    @Override
    public final void configureTab(com.google.android.material.tabs.b_2 tab, int i) {
        // Static read; the value is not used.
        int ignored = UserGuideActivity.TabPosition;
        // Index 0 gives IOS and index 1 gives Android; any other index passes null to the tab's a
        // method.
        tab.a(i != 0 ? i != 1 ? null : "Android" : "IOS");
    }
}
