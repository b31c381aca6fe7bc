/*
 * Shows one-off SweetAlertDialog messages. The three public methods differ only in the alert type
 * they pass to showDialog, which builds, fills and shows a new dialog at once and keeps no
 * reference to it.
 */
package melvazo.android.app.maestro.utils;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Shared message dialogs. Each call shows a new SweetAlertDialog with the given title and text.
 */
public class Constants {

    public static void WarningDailogBox(Context context, String title, String message) {
        showDialog(context, SweetAlertDialog.WARNING_TYPE, title, message);
    }

    public static void FaliureDailogBox(Context context, String title, String message) {
        showDialog(context, SweetAlertDialog.ERROR_TYPE, title, message);
    }

    public static void SuccessDailogBox(Context context, String title, String message) {
        showDialog(context, SweetAlertDialog.SUCCESS_TYPE, title, message);
    }

    /**
     * Nothing is dismissed here, so two calls in a row stack two dialogs. The context must be able
     * to host a dialog window, which in practice means an Activity.
     */
    private static void showDialog(Context context, int type, String title, String message) {
        new SweetAlertDialog(context, type)
                .setTitleText(title)
                .setContentText(message)
                .show();
    }
}
