/*
 * Shows a titled dialog with a spinning progress bar that the user may cancel. The mark set before
 * showing is the number the cancel listener receives, so one listener can tell loads apart.
 */
package com.landalia.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.peldato.iget.R;

/**
 * The camera module's loading dialog; the user may cancel it, and the listener hears that with
 * the dialog's loading mark.
 */
public class NormalDialog {

    public interface OnCustomCancelListner {
        void onCancel(int loadingMark);
    }

    private final Context mContext;
    /**
     * Stays 0 until setLoadingMark is called.
     */
    private int mLoadingMark;
    private OnCustomCancelListner mOnCustomCancelListner;

    public NormalDialog(Context context) {
        mContext = context;
    }

    public void setLoadingMark(int loadingMark) {
        mLoadingMark = loadingMark;
    }

    public void setOnCustomCancelListner(OnCustomCancelListner listener) {
        mOnCustomCancelListner = listener;
    }

    public void showLoadingDialog() {
        // Each call builds and shows a new dialog. The lambda reads the listener and mark only
        // when the cancel happens, so setter calls made after showing still apply.
        new AlertDialog.Builder(mContext)
                .setTitle(R.string.dialog_loading)
                .setView(new ProgressBar(mContext))
                .setCancelable(true)
                .setOnCancelListener(dialog -> {
                    // Without a listener a cancel only closes the dialog.
                    if (mOnCustomCancelListner != null) {
                        mOnCustomCancelListner.onCancel(mLoadingMark);
                    }
                })
                .show();
    }
}
