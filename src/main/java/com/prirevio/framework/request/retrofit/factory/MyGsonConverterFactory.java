/*
 * Retrofit converter factory backed by one Gson instance: for each declared request or response
 * type it asks Gson for a TypeAdapter and wraps it in a converter. Request conversion serializes
 * the value as UTF-8 JSON into an okio Buffer and returns it as a body carrying the JSON media
 * type. Response conversion streams the body's characters through the adapter, rejects anything
 * left after the value, and closes the body in every case. The adapter lookup runs when Retrofit
 * asks for a converter; the reading and writing run on each call.
 */
package com.prirevio.framework.request.retrofit.factory;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converters: request bodies are written as UTF-8 JSON, reply bodies are read into the
 * declared type (e.g. BaseResponse&lt;T&gt;) as a whole JSON document.
 */
public final class MyGsonConverterFactory extends Converter.Factory {

    /**
     * Sent as the Content-Type of every request body built here, and parsed once when the class
     * loads.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private final Gson gson;

    private MyGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static MyGsonConverterFactory create() {
        // A Gson with default settings and no custom adapters, so JSON keys match field names as
        // written in the model classes.
        return new MyGsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The same Gson is handed to the converter so that the JsonReader it creates carries this
        // instance's settings.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new ResponseConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new RequestConverter<>(gson, adapter);
    }

    private static final class ResponseConverter<T> implements Converter<ResponseBody, T> {
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        ResponseConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            // charStream decodes with the charset named in the reply's content type, falling back
            // to UTF-8.
            JsonReader jsonReader = gson.newJsonReader(value.charStream());
            try {
                T result = adapter.read(jsonReader);
                // Trailing content such as {"a":1}{"a":2} fails here instead of the second value
                // being silently dropped after the first is read.
                if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonIOException("JSON document was not fully consumed.");
                }
                return result;
            } finally {
                // Runs whether reading succeeded, threw on malformed JSON or hit trailing data, so
                // the body and its connection are always released.
                value.close();
            }
        }
    }

    private static final class RequestConverter<T> implements Converter<T, RequestBody> {
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        RequestConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            Buffer buffer = new Buffer();
            // The explicit UTF-8 writer keeps the bytes in line with the charset declared in
            // MEDIA_TYPE, whatever the platform default is.
            Writer writer = new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing flushes the characters still held by the writers into buffer; reading the
            // buffer before this would lose the tail of the JSON.
            jsonWriter.close();
            // readByteString drains the buffer into an immutable byte string, so the body can be
            // written out more than once.
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
        }
    }
}
