/*
 * Builds and shows single-button AlertDialogs. The short overloads pass empty strings down to the
 * fullest overload, which swaps an empty title or button label for the default Chinese text before
 * building and showing the dialog.
 */
package com.talsaria.ui.help;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.talsaria.ui.util.StringUtils;

/**
 * Dialog相关工具类
 */
public class DialogHelper
{
    /**
     * Shows a dialog, not a Toast. Its button only dismisses, and a tap outside also closes it.
     */
    public static void showToast (final Context ctx, String title, String name, String msg){
        if (StringUtils.isEmpty(title)) title = "提示";
        if (StringUtils.isEmpty(name)) name = "确定";
        Dialog alertDialog = new AlertDialog.Builder(ctx)
                .setTitle(title).setMessage(msg)
                .setPositiveButton(name, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    public static void showToast (final Context ctx, String msg)
    {
        // The empty title and button label are replaced by the defaults in the four-argument
        // overload.
        showToast(ctx, "", "",msg);
    }

    public static void showDialogWithOkCallback(final Context ctx, String title, String msg, DialogInterface.OnClickListener onOkBtnClicked)
    {
        showDialogWithOkCallback(ctx, title, msg, "", onOkBtnClicked);
    }

    public static void showDialogWithOkCallback(final Context ctx, String title, String msg, String name, DialogInterface.OnClickListener onOkBtnClicked)
    {
        showDialogWithOkCallback(ctx,title,msg,name,onOkBtnClicked,true);
    }

    /**
     * The caller's listener handles the button. The cancel flag sets whether a tap outside closes
     * the dialog, and the shorter overloads always pass true.
     */
    public static void showDialogWithOkCallback(final Context ctx, String title, String msg, String name,DialogInterface.OnClickListener onOkBtnClicked,boolean cancel)
    {
        if (StringUtils.isEmpty(title)) title = "提示";
        if (StringUtils.isEmpty(name)) name = "确定";
        Dialog alertDialog = new AlertDialog.Builder(ctx)
                .setTitle(title).setMessage(msg)
                .setPositiveButton(name, onOkBtnClicked).create();
        alertDialog.setCanceledOnTouchOutside(cancel);
        alertDialog.show();
    }

    public static void showDialogWithOkCallback(final Context ctx, String msg, DialogInterface.OnClickListener onOkBtnClicked)
    {
        // Passes an empty title, so the call chain ends with both the default title and the
        // default button label.
        showDialogWithOkCallback(ctx, "", msg, onOkBtnClicked);
    }
}
