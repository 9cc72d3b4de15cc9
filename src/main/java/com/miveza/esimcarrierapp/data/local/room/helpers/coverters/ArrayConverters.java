package com.miveza.esimcarrierapp.data.local.room.helpers.coverters;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Stores a list of strings in one column as a JSON array. A null column reads as null.
 */
public final class ArrayConverters {

    public static List fromString(String value) {
        Type listType = new ArrayConverters$fromString$listType$1().getType();
        return new Gson().fromJson(value, listType);
    }

    public static String fromList(List list) {
        return list == null ? null : new Gson().toJson(list);
    }
}
