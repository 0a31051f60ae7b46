/*
 * A Gson factory that wraps the adapter Gson would otherwise pick for each type. After reading, it
 * calls postProcess on any result that implements PostProcessable; writing passes straight
 * through. It has effect only once registered on a GsonBuilder.
 */
package com.dorlelia.mytown.softkeycore.Info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class PostProcessingEnabler implements TypeAdapterFactory {

    public interface PostProcessable {
        void postProcess();
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

        // getDelegateAdapter skips this factory during lookup, so the wrapper never finds itself
        // and recurses; the lookup runs once, when the adapter is created for a type.
        final TypeAdapter delegate = gson.getDelegateAdapter(this, type);
        // when reading objects, if a class implements PostProcessable interface, call postProcess() method
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                T obj = (T) delegate.read(in);

                // This runs after the delegate has filled all fields, so postProcess can derive
                // values from them. A JSON null reads as null and is never post-processed.
                if (obj instanceof PostProcessable) {

                    PostProcessable postProcessable = (PostProcessable) obj;
                    postProcessable.postProcess();
                }
                return obj;
            }
        };
    }
}
