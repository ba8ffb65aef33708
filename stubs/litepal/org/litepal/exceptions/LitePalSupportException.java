// Stand-in for LitePal's LitePalSupportException (org.litepal.exceptions), which no registry here
// serves.
package org.litepal.exceptions;

/**
 * Raised when a storable model cannot be read or written.
 */
public class LitePalSupportException extends RuntimeException {

    public LitePalSupportException(String errorMessage) {
        super(errorMessage);
    }
}
