package com.prirevio.framework.litepay.exceptions;

/**
 * Raised when a storable model cannot be read or written.
 */
public class LitePalSupportException extends RuntimeException {

    public LitePalSupportException(String errorMessage) {
        super(errorMessage);
    }
}
