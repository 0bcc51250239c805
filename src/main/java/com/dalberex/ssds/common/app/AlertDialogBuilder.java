/*
 * A dialog builder the app codes against: the chained setters of an alert dialog (title, message,
 * buttons, lists, choice items) and create/show.
 */
package com.dalberex.ssds.common.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Every setter returns the builder, so calls can be chained and end in create or show. The methods
 * carry the names and parameters of the platform AlertDialog.Builder; the int overloads take
 * string or array resource ids instead of text.
 */
public interface AlertDialogBuilder {

    /**
     * The adapter supplies the list rows; the listener gets the dialog and the clicked position.
     */
    AlertDialogBuilder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener);

    AlertDialogBuilder setCancelable(boolean cancelable);

    /**
     * labelColumn names the cursor column whose text is shown for each row.
     */
    AlertDialogBuilder setCursor(Cursor cursor, DialogInterface.OnClickListener listener, String labelColumn);

    AlertDialogBuilder setCustomTitle(View customTitleView);

    AlertDialogBuilder setIcon(int iconId);

    AlertDialogBuilder setIcon(Drawable icon);

    AlertDialogBuilder setInverseBackgroundForced(boolean useInverseBackground);

    AlertDialogBuilder setItems(CharSequence[] items, DialogInterface.OnClickListener listener);

    AlertDialogBuilder setItems(int itemsId, DialogInterface.OnClickListener listener);

    /**
     * checkedItems gives the starting state of each item, one entry per item.
     */
    AlertDialogBuilder setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems,
            DialogInterface.OnMultiChoiceClickListener listener);

    AlertDialogBuilder setMultiChoiceItems(int itemsId, boolean[] checkedItems,
            DialogInterface.OnMultiChoiceClickListener listener);

    AlertDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener cancelListener);

    AlertDialogBuilder setOnItemSelectedListener(
            AdapterView.OnItemSelectedListener onItemSelectedListener);

    AlertDialogBuilder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener);

    /**
     * checkedItem is the position of the item shown as selected at first.
     */
    AlertDialogBuilder setSingleChoiceItems(CharSequence[] items, int checkedItem,
            DialogInterface.OnClickListener listener);

    AlertDialogBuilder setSingleChoiceItems(Cursor cursor, int checkedItem,
            String labelColumn, DialogInterface.OnClickListener listener);

    AlertDialogBuilder setSingleChoiceItems(ListAdapter adapter, int checkedItem,
            DialogInterface.OnClickListener listener);

    AlertDialogBuilder setSingleChoiceItems(int itemsId, int checkedItem,
            DialogInterface.OnClickListener listener);

    AlertDialogBuilder setView(View view);

    AlertDialogBuilder setMessage(int messageId);

    /**
     * isCheckedColumn and labelColumn name the cursor columns that hold each row's checked state
     * and its label.
     */
    AlertDialogBuilder setMultiChoiceItems(Cursor cursor, String isCheckedColumn, String labelColumn,
            DialogInterface.OnMultiChoiceClickListener listener);

    /**
     * Buttons come as negative, neutral and positive; each listener is called with the dialog and
     * the constant of the pressed button.
     */
    AlertDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener);

    AlertDialogBuilder setNeutralButton(int textId, DialogInterface.OnClickListener listener);

    AlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener);

    AlertDialogBuilder setTitle(int titleId);

    AlertDialogBuilder setMessage(CharSequence message);

    AlertDialogBuilder setNegativeButton(CharSequence text,
            DialogInterface.OnClickListener listener);

    AlertDialogBuilder setNeutralButton(CharSequence text,
            DialogInterface.OnClickListener listener);

    AlertDialogBuilder setPositiveButton(CharSequence text,
            DialogInterface.OnClickListener listener);

    AlertDialogBuilder setTitle(CharSequence title);

    /**
     * Returns the built dialog, as show does, so the caller can keep it and dismiss it later.
     */
    Dialog create();

    Dialog show();
}
