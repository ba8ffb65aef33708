/*
 * Row callbacks; both default to no-ops, so implementers override either one.
 */
package com.prirevio.framework.view.formhelper;

public interface HolderNotifyListener {
    default void holderClick(FormEntity entity) {}

    default void editInput(FormEntity entity) {}
}
