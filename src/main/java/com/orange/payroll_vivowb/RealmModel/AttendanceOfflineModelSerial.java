/*
 * Gson serializer hook for AttendanceOfflineModel; serialize receives the record, its declared
 * type and the context Gson supplies for serializing nested values.
 */
package com.orange.payroll_vivowb.RealmModel;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class AttendanceOfflineModelSerial implements JsonSerializer<AttendanceOfflineModel> {

    @Override
    public JsonElement serialize(final AttendanceOfflineModel obj, final Type type, final JsonSerializationContext context) {
        return null;
    }
}
