package com.prirevio.framework.litepay.crud;

/**
 * Base class of the framework's storable models.
 */
public class LitePalSupport {
}
