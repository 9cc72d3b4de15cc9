/*
 * Contract for reading one value from a streaming JSON reader.
 */
package app.codec;

import android.util.JsonReader;

import java.io.IOException;

public interface JsonParser {

    Object parse(JsonReader reader) throws IOException;

}
