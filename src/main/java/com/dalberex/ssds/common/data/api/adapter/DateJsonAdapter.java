/*
 * Gson adapter for Date fields that travel as text; subclasses give the text format. JSON null
 * stays null both ways.
 */
package com.dalberex.ssds.common.data.api.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

public abstract class DateJsonAdapter extends TypeAdapter<Date> {

    public abstract Date fromDate(String date);

    public abstract String toDate(Date date);

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(toDate(value));
        }
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return fromDate(in.nextString());
    }
}
