/*
 * Declares an empty class with no fields or methods.
 */
package com.garvoto.homestead.util;

public class ProcessResponseBody {
}
