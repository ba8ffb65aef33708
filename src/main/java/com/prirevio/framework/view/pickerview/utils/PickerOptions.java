package com.prirevio.framework.view.pickerview.utils;

import android.content.Context;

/**
 * Settings of a picker: its context, the texts of the confirm and cancel buttons (the default
 * texts when empty), the background colour of the wheels and whether it shows as a dialog.
 */
public class PickerOptions {

    public Context context;
    public String textContentConfirm;
    public String textContentCancel;
    public int bgColorWheel = 0xFFFFFFFF;
    public boolean isDialog;
}
