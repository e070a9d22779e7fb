/*
 * Declares an empty utility class with no members or behavior.
 */
package kd.eafc.common.util;

public class ReportUtil {}
