/*
 * Turns a JSON string into an object by loading it into one reusable JsonParserState and calling
 * parseFirst with the ParserConfig taken from JsonFactoryHolder's default reader. When the state
 * asks for a trailing-data check, anything after the first value other than the end marker makes
 * the parse fail.
 */
package app.json;

import com.nimbusds.jose.shaded.json.parser.ParseException;

import java.io.IOException;

import jsonbase.ParserSettings;

import jsonreader.ParserConfig;

import jsonvalue.JsonFactoryHolder;

public final class JsonSmartParser {
    public JsonParserState parser;

    static {
        System.getProperty("JSON_SMART_SIMPLE");
    }

    public final Object parse(String str) throws ParseException {
        // The state is built on the first call only and then reused, so calls on one instance
        // share it and must not overlap.
        if (this.parser == null) {
            this.parser = new JsonParserState(640);
        }
        JsonParserState jsonParserState = this.parser;
        ParserConfig parserConfig = (ParserConfig) JsonFactoryHolder.defaultReader.defaultMapper;
        ParserSettings parserSettings = parserConfig.settings;
        jsonParserState.input = str;
        jsonParserState.length = str.length();
        // The position starts at -1, before the first character, and each call resets input,
        // length and position so nothing carries over from an earlier parse.
        jsonParserState.pos = -1;
        try {
            jsonParserState.read();
            Object result = jsonParserState.parseFirst(parserConfig);
            if (jsonParserState.checkTrailingData) {
                if (!jsonParserState.checkTrailingSpace) {
                    // Whitespace is skipped here only when checkTrailingSpace is false.
                    jsonParserState.skipSpace();
                }
                // Character 26 marks the end of the input.
                if (jsonParserState.current != (char) 26) {
                    throw new ParseException(jsonParserState.pos - 1, 1, Character.valueOf(jsonParserState.current));
                }
            }
            // The buffers are released only on success; a thrown ParseException leaves them set.
            jsonParserState.textBuffer = null;
            jsonParserState.valueBuffer = null;
            return result;
        } catch (IOException e) {
            // Read failures are rethrown as ParseException carrying the position reached.
            throw new ParseException(jsonParserState.pos, e);
        }
    }
}
