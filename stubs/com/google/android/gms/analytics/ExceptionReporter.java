/*
 * Stand-in for Google Analytics' ExceptionReporter (not available here): sends one exception hit
 * for an uncaught exception, described by its ExceptionParser, then hands the exception on to the
 * previous handler.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class ExceptionReporter implements Thread.UncaughtExceptionHandler {
	private final Tracker tracker;
	private final Thread.UncaughtExceptionHandler previousHandler;
	private ExceptionParser exceptionParser;

	public ExceptionReporter(final Tracker tracker, final Thread.UncaughtExceptionHandler previousHandler,
			final Context context) {
		this.tracker = tracker;
		this.previousHandler = previousHandler;
	}

	public void setExceptionParser(final ExceptionParser exceptionParser) {
		this.exceptionParser = exceptionParser;
	}

	@Override
	public void uncaughtException(final Thread thread, final Throwable throwable) {
		final String description = exceptionParser == null ? String.valueOf(throwable)
				: exceptionParser.getDescription(thread.getName(), throwable);
		tracker.send(new HitBuilders.ExceptionBuilder().setDescription(description).build());
		if (previousHandler != null) {
			previousHandler.uncaughtException(thread, throwable);
		}
	}
}
