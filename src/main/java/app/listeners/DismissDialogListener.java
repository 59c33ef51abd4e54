/*
 * Dialog button listener whose behavior is fixed per instance by mode. INSTANCE_DISMISS closes the
 * dialog explicitly, while INSTANCE_PLAIN leaves the click to the dialog's own button handling.
 */
package app.listeners;

import android.content.DialogInterface;

/**
 * Dialog button listener: mode 0 dismisses the dialog, other modes do nothing.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public static final DismissDialogListener INSTANCE_DISMISS = new DismissDialogListener(0);
    /**
     * Mode 1 reaches the default branch, so any mode other than 0 behaves the same way.
     */
    public static final DismissDialogListener INSTANCE_PLAIN= new DismissDialogListener(1);

    public final int mode;

    public DismissDialogListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;
            default:
                // NOOP
                break;
        }
    }
}
