/*
 * Base Gson factory that lets a subclass rewrite the JSON tree of one class on its way in and out.
 * Reading buffers the whole value as a JsonElement, passes it to hookRead and then binds the
 * result with the ordinary adapter. Writing first builds the tree with that adapter and then hands
 * it to hookWrite.
 */
package com.dalberex.ssds.common.data.api.adapter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class HookedJsonAdapterFactory<C> implements TypeAdapterFactory {

    private final Class<C> targetClass;

    public HookedJsonAdapterFactory(Class<C> targetClass) {
        this.targetClass = targetClass;
    }

    public abstract JsonElement hookRead(JsonElement jsonTree, TypeToken<C> typeToken,
                                            TypeAdapter<C> delegate, Gson gson);

    public abstract JsonElement hookWrite(C value, JsonElement jsonTree,
                                             TypeToken<C> typeToken, TypeAdapter<C> delegate, Gson gson);

    private TypeAdapter<C> createHookedAdapter(final Gson gson, final TypeToken<C> type) {

        // getDelegateAdapter skips this factory, so the inner adapter is Gson's ordinary one and
        // reading does not loop back into the hook.
        final TypeAdapter<C> delegate = gson.getDelegateAdapter(this, type);
        final TypeAdapter<JsonElement> elementTypeAdapter = gson.getAdapter(JsonElement.class);
        return new TypeAdapter<C>() {

            @Override
            public void write(JsonWriter out, C value) throws IOException {
                JsonElement jsonElement = hookWrite(value, delegate.toJsonTree(value), type, delegate, gson);
                elementTypeAdapter.write(out, jsonElement);
            }

            @Override
            public C read(JsonReader in) throws IOException {
                JsonElement jsonElement = elementTypeAdapter.read(in);
                jsonElement = hookRead(jsonElement, type, delegate, gson);

                return delegate.fromJsonTree(jsonElement);
            }
        };
    }

    @SuppressWarnings("unchecked")
    @Override public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Matching is by exact raw class, so a subclass of targetClass is not hooked and needs its
        // own factory instance.
        if (type.getRawType() == targetClass) {
            return (TypeAdapter<T>) createHookedAdapter(gson, (TypeToken<C>) type);
        }
        return null;
    }
}
