/*
 * Holds four public mutable static strings, each a brace-wrapped token named for a mediation
 * parameter.
 */
package com.norrerio.sdk.utils;

public class CommonConfig {
    public static String MEDIATION_TYPE = "{type}";
    public static String MEDIATION_PARAMS_AID = "{aid}";
    public static String MEDIATION_PARAMS_KEY = "{key}";
    public static String MEDATION_PARAMS_UNIT = "{unit}";
}
