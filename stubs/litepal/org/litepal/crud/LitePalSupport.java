// Stand-in for LitePal's LitePalSupport (org.litepal.crud), which no registry here serves: the
// base class of the framework's storable models, with nothing stored.
package org.litepal.crud;

/**
 * Base class of the framework's storable models.
 */
public class LitePalSupport {
}
