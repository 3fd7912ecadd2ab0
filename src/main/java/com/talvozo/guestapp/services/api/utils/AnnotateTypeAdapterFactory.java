/*
 * Rejects JSON objects that lack any field marked with JsonRequired on the target class, then
 * deserializes as Gson normally would. create scans only the raw type's own declared fields, so
 * inherited fields are not checked. Each field is matched by its Java field name. On reading, the
 * adapter parses the whole value into a tree, checks the keys, and passes that same tree to the
 * next adapter in Gson's chain. Writing is passed through unchanged.
 */
package com.talvozo.guestapp.services.api.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class AnnotateTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        final Class<? super T> rawType = type.getRawType();
        final Set<Field> requiredFields = Stream.of(rawType.getDeclaredFields())
                .filter(field -> field.getAnnotation(JsonRequired.class) != null)
                .collect(Collectors.toSet());
        // Returning null tells Gson this factory does not handle the type, so classes without
        // required fields cost nothing extra.
        if (requiredFields.isEmpty()) return null;
        // getDelegateAdapter skips this factory, so the delegate does not recurse back into this
        // adapter.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) {
                JsonElement jsonElement = Streams.parse(in);
                // Arrays, primitives and JSON null skip the check and go straight to the delegate.
                if (jsonElement.isJsonObject())
                {
                    final List<String> missingFields = new ArrayList<>();
                    for (Field field : requiredFields) {
                        // For required fields id and name and input {"id":1}, missingFields
                        // becomes [name] and the exception reads "Missing required fields [name]
                        // for" followed by the class name.
                        if (!jsonElement.getAsJsonObject().has(field.getName())) missingFields.add(field.getName());
                    }
                    if (!missingFields.isEmpty())
                    {
                        throw new JsonParseException(String.format("Missing required fields %s for %s", missingFields, rawType.getName()));
                    }
                }
                return gson.getDelegateAdapter(AnnotateTypeAdapterFactory.this, type).fromJsonTree(jsonElement);
            }
        };
    }
}
