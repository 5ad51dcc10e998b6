/*
 * Stand-in for Google Analytics' ExceptionParser (not available here): describes an uncaught
 * exception for a crash report.
 */
package com.google.android.gms.analytics;

public interface ExceptionParser {
	String getDescription(String threadName, Throwable throwable);
}
