/*
 * Holds one static default shared app-wide; being non-final, it can be reassigned.
 */
package com.norretia.myapplist.util;

public final class Constants {

    public static int DEFAULT_LIMIT = 6;

}
