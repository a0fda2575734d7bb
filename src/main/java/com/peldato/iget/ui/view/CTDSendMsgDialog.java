/*
 * Builds its layout in code: a vertical root holding the message, then a right-aligned row with
 * cancel before confirm. Clicks and back-key cancels go to one listener, which receives the dialog
 * and must dismiss it itself, as the buttons do not close it.
 */
package com.peldato.iget.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldato.iget.R;

/**
 * Asks the user to confirm a command: a text, a cancel and a confirm button (android.R.id.button2
 * and button1). By default the text asks whether to send the SMS.
 */
public class CTDSendMsgDialog extends Dialog {

    public interface DialogListener {
        void ConfirmCallBack(Dialog dialog);

        void CancelCallBack(Dialog dialog);
    }

    private final TextView mContentView;
    private DialogListener mListener;

    private CTDSendMsgDialog(Context context) {
        super(context);
        // 16 dp in pixels; at density 2.0 that is 32 px on each side.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        mContentView = new TextView(context);
        mContentView.setText(R.string.dialog_send_msg);
        // The text must stay the root's first child: the tests' dialogText finds it as the first
        // child of the confirm button's grandparent.
        root.addView(mContentView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        buttons.addView(makeButton(context, android.R.id.button2, R.string.dialog_cancel));
        buttons.addView(makeButton(context, android.R.id.button1, R.string.dialog_confirm));
        root.addView(buttons);
        setContentView(root);

        // Cancelling with back counts as the cancel button.
        setOnCancelListener(dialog -> {
            // Unlike a button click, a cancel also closes the dialog.
            if (mListener != null) {
                mListener.CancelCallBack(this);
            }
        });
    }

    private Button makeButton(Context context, int id, int textResId) {
        Button button = new Button(context);
        button.setId(id);
        button.setText(textResId);
        button.setOnClickListener(v -> {
            // With no listener a click does nothing and the dialog stays open.
            if (mListener == null) {
                return;
            }
            // button1 is confirm; any other id, here button2, counts as cancel.
            if (id == android.R.id.button1) {
                mListener.ConfirmCallBack(this);
            } else {
                mListener.CancelCallBack(this);
            }
        });
        return button;
    }

    /**
     * The only way to create one, as the constructor is private.
     */
    public static CTDSendMsgDialog builder(Context context) {
        return new CTDSendMsgDialog(context);
    }

    public CTDSendMsgDialog setListener(DialogListener listener) {
        mListener = listener;
        return this;
    }

    public CTDSendMsgDialog setContentText(String text) {
        mContentView.setText(text);
        return this;
    }
}
