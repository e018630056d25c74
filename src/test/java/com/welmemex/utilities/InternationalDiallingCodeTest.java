/*
 * Looks up dialling codes and country names by two-letter country code and by the default locale's
 * country.
 */
package com.welmemex.utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class InternationalDiallingCodeTest {

    @Test
    void looksUpCodesAndNamesByCountry() {
        // initialise is called before any lookup.
        InternationalDiallingCode.initialise();
        assertEquals("998", InternationalDiallingCode.getCode("UZ"));
        // Lower-case country codes are accepted too.
        assertEquals("212", InternationalDiallingCode.getCode("eh"));
        assertEquals("263", InternationalDiallingCode.getCode("ZW"));
        assertEquals("Democratic Republic of the Congo", InternationalDiallingCode.getName("CD"));
        // An unknown country gives empty strings, not null.
        assertEquals("", InternationalDiallingCode.getCode("XX"));
        assertEquals("", InternationalDiallingCode.getName("XX"));
        // the build starts the tests with the locale en_AU
        assertEquals("AU", InternationalDiallingCode.getCountry());
        assertEquals("Australia", InternationalDiallingCode.getName());
        assertEquals("61", InternationalDiallingCode.getCode());
    }
}
