/*
 * Fluent builder contract for simple dialogs. Each setter returns the builder for chaining, int
 * overloads take resource IDs and CharSequence overloads take text, and create or show produce the
 * finished Dialog.
 */
package com.dalberex.ssds.common.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListAdapter;

public interface SimpleDialogBuilder {
    SimpleDialogBuilder setTitle(int title);

    SimpleDialogBuilder setTitle(CharSequence title);

    SimpleDialogBuilder setMessage(int message);

    SimpleDialogBuilder setMessage(CharSequence message);

    SimpleDialogBuilder setView(View view);


    /**
     * Fills the dialog with a list from the adapter, with a listener for item clicks.
     */
    SimpleDialogBuilder setAdapter(ListAdapter adapter, final DialogInterface.OnClickListener listener);

    /**
     * The positive, negative and neutral buttons each take a label and a listener for that button.
     */
    SimpleDialogBuilder setPositiveButton(int id, DialogInterface.OnClickListener listener);

    SimpleDialogBuilder setPositiveButton(CharSequence title, DialogInterface.OnClickListener listener);

    SimpleDialogBuilder setNegativeButton(int id, DialogInterface.OnClickListener listener);

    SimpleDialogBuilder setNegativeButton(CharSequence title, DialogInterface.OnClickListener listener);

    SimpleDialogBuilder setNeutralButton(int id, DialogInterface.OnClickListener listener);

    SimpleDialogBuilder setNeutralButton(CharSequence title, DialogInterface.OnClickListener listener);


    Dialog create();

    Dialog show();

}
