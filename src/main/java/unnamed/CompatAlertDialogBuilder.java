/*
 * Adapts the androidx AlertDialog.Builder to the AlertDialogBuilder interface, so callers build
 * dialogs without using the androidx type directly. The constructor makes one themed builder.
 * Every setter passes its arguments unchanged to that builder and returns this wrapper, so calls
 * chain and their effects pile up in the same builder. A chain ends with create(), which returns
 * the built Dialog, or with show(), which also displays it. The settings stay in the builder after
 * either call.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.app.AlertDialogBuilder;

public class CompatAlertDialogBuilder implements AlertDialogBuilder {

    /**
     * Holds every setting made through this wrapper and is never replaced, so a second create() or
     * show() builds another dialog from the same settings.
     */
    private final AlertDialog.Builder builder;

    public CompatAlertDialogBuilder(Context context) {
        // Every dialog built here gets the shared common__CompatAlertDialogTheme style, because
        // the androidx builder only accepts a theme when it is constructed.
        builder = new AlertDialog.Builder(context, R.style.common__CompatAlertDialogTheme);
    }

    @Override
    public AlertDialogBuilder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
        builder.setAdapter(adapter, listener);
        // Returning this wrapper, rather than the androidx builder's own return value, keeps
        // chained calls on the AlertDialogBuilder interface.
        return this;
    }

    @Override
    public AlertDialogBuilder setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    @Override
    public AlertDialogBuilder setCursor(Cursor cursor, DialogInterface.OnClickListener listener, String labelColumn) {
        // labelColumn names the cursor column whose text is shown for each row; the cursor is
        // handed to the builder as is.
        builder.setCursor(cursor, listener, labelColumn);
        return this;
    }

    @Override
    public AlertDialogBuilder setCustomTitle(View customTitleView) {
        builder.setCustomTitle(customTitleView);
        return this;
    }

    @Override
    public AlertDialogBuilder setIcon(int iconId) {
        builder.setIcon(iconId);
        return this;
    }

    @Override
    public AlertDialogBuilder setIcon(Drawable icon) {
        builder.setIcon(icon);
        return this;
    }

    @Override
    public AlertDialogBuilder setInverseBackgroundForced(boolean useInverseBackground) {
        builder.setInverseBackgroundForced(useInverseBackground);
        return this;
    }

    @Override
    public AlertDialogBuilder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
        builder.setItems(items, listener);
        return this;
    }

    @Override
    public AlertDialogBuilder setItems(int itemsId, DialogInterface.OnClickListener listener) {
        builder.setItems(itemsId, listener);
        return this;
    }

    @Override
    public AlertDialogBuilder setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems,
            DialogInterface.OnMultiChoiceClickListener listener) {
        // checkedItems gives each item's starting checked state, matched to items by index, and is
        // passed on without being copied.
        builder.setMultiChoiceItems(items, checkedItems, listener);
        return this;
    }

    @Override
    public AlertDialogBuilder setMultiChoiceItems(int itemsId, boolean[] checkedItems,
            DialogInterface.OnMultiChoiceClickListener listener) {
        builder.setMultiChoiceItems(itemsId, checkedItems, listener);
        return this;
    }

    @Override
    public AlertDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
        builder.setOnCancelListener(cancelListener);
        return this;
    }

    @Override
    public AlertDialogBuilder setOnItemSelectedListener(
            AdapterView.OnItemSelectedListener onItemSelectedListener) {
        builder.setOnItemSelectedListener(onItemSelectedListener);
        return this;
    }

    @Override
    public AlertDialogBuilder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
        builder.setOnKeyListener(onKeyListener);
        return this;
    }

    @Override
    public AlertDialogBuilder setSingleChoiceItems(CharSequence[] items, int checkedItem,
            DialogInterface.OnClickListener listener) {
        // checkedItem is the index of the preselected entry in items; the listener receives the
        // position the user picks.
        builder.setSingleChoiceItems(items, checkedItem, listener);
        return this;
    }

    @Override
    public AlertDialogBuilder setSingleChoiceItems(Cursor cursor, int checkedItem,
            String labelColumn, DialogInterface.OnClickListener listener) {
        builder.setSingleChoiceItems(cursor, checkedItem, labelColumn, listener);
        return this;
    }

    @Override
    public AlertDialogBuilder setSingleChoiceItems(ListAdapter adapter, int checkedItem,
            DialogInterface.OnClickListener listener) {
        builder.setSingleChoiceItems(adapter, checkedItem, listener);
        return this;
    }

    @Override
    public AlertDialogBuilder setSingleChoiceItems(int itemsId, int checkedItem,
            DialogInterface.OnClickListener listener) {
        builder.setSingleChoiceItems(itemsId, checkedItem, listener);
        return this;
    }

    @Override
    public AlertDialogBuilder setView(View view) {
        builder.setView(view);
        return this;
    }

    @Override
    public AlertDialogBuilder setMessage(int messageId) {
        builder.setMessage(messageId);
        return this;
    }

    @Override
    public AlertDialogBuilder setMultiChoiceItems(Cursor cursor, String isCheckedColumn, String labelColumn,
            DialogInterface.OnMultiChoiceClickListener listener) {
        // isCheckedColumn names the cursor column read for each row's checked state, and
        // labelColumn the column read for its text.
        builder.setMultiChoiceItems(cursor, isCheckedColumn, labelColumn, listener);
        return this;
    }

    @Override
    public AlertDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        // The int overloads of the button, title and message setters take string resource ids,
        // which are resolved through the builder's context; the CharSequence overloads below take
        // the text itself.
        builder.setNegativeButton(textId, listener);
        return this;
    }

    @Override
    public AlertDialogBuilder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setNeutralButton(textId, listener);
        return this;
    }

    @Override
    public AlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(textId, listener);
        return this;
    }

    @Override
    public AlertDialogBuilder setTitle(int titleId) {
        builder.setTitle(titleId);
        return this;
    }

    @Override
    public AlertDialogBuilder setMessage(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    @Override
    public AlertDialogBuilder setNegativeButton(CharSequence text,
            DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    @Override
    public AlertDialogBuilder setNeutralButton(CharSequence text,
            DialogInterface.OnClickListener listener) {
        builder.setNeutralButton(text, listener);
        return this;
    }

    @Override
    public AlertDialogBuilder setPositiveButton(CharSequence text,
            DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    @Override
    public AlertDialogBuilder setTitle(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    @Override
    public Dialog create() {
        // Builds the Dialog without showing it, so the caller decides when to call show(); the
        // builder keeps its settings for later builds.
        return builder.create();
    }

    @Override
    public Dialog show() {
        // Builds a dialog from the current settings, displays it at once, and returns it so the
        // caller can dismiss it later.
        return builder.show();
    }
}
