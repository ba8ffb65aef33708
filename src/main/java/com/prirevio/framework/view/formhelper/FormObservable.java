/*
 * Process-wide singleton Observable that broadcasts FormEntity changes to every registered
 * FormHelper.
 */
package com.prirevio.framework.view.formhelper;

import java.util.Observable;

public class FormObservable extends Observable {

    private static FormObservable observable;

    public static synchronized FormObservable getInstance() {
        if (observable == null) {
            observable = new FormObservable();
        }
        return observable;
    }

    public void postData(FormEntity formEntity) {
        // java.util.Observable notifies observers only after setChanged, so this call must come
        // first.
        setChanged();
        notifyObservers(formEntity);
    }

}
