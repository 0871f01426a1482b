/*
 * Retrofit converter that returns a response body as raw text for later parsing; toBody always
 * returns null, so it encodes nothing for requests.
 */
package com.alnevio.service.converter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

public final class StringBodyConverter implements Converter {

    public static StringBodyConverter create(){
        return new StringBodyConverter();
    }

    @Override
    public final Object fromBody(TypedInput body, Type type) throws ConversionException {
        try {
            InputStream in = body.in();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            StringBuilder result = new StringBuilder();
            String line;
            String newLine = System.getProperty("line.separator");
            // Every line, including the last, is followed by the platform separator, so a two-line
            // body "a", "b" comes back as a, separator, b, separator.
            while ((line = reader.readLine()) != null) {
                result.append(line);
                result.append(newLine);
            }
            return result.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final TypedOutput toBody(Object object) {
        return null;
    }
}
