package com.google.appinventor.components.runtime.errors;

/**
 * A web request that got no answer within its time.
 */
public class RequestTimeoutException extends RuntimeException {
}
