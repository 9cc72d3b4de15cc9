/*
 * Gson TypeToken that keeps the List<? extends String> type past erasure.
 */
package com.miveza.esimcarrierapp.data.local.room.helpers.coverters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ArrayConverters$fromString$listType$1 extends TypeToken<List<? extends String>> {
}
