package com.seldevio.exceptions;

import com.google.android.gms.analytics.ExceptionParser;

import org.apache.commons.lang3.exception.ExceptionUtils;

/**
 * ExceptionParser for Analytics crash reports. The full trace includes nested causes, not only the
 * message.
 */
public class UncaughtExceptionParser implements ExceptionParser {

    /**
     * Builds the exception description from the thread name and the full stack trace.
     */
    @Override
    public String getDescription(String thread, Throwable throwable) {
        return "Th: " + thread + ", Ex: " + ExceptionUtils.getStackTrace(throwable);
    }

}
