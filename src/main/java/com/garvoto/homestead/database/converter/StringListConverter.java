/*
 * Converts a list of strings to and from one JSON text column.
 */
package com.garvoto.homestead.database.converter;

public class StringListConverter extends BeanListConverter<String> {

    public StringListConverter() {
        super(String.class);
    }
}
