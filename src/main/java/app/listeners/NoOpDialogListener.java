/*
 * Dialog button listener whose onClick does nothing in either mode, so a button using it gets only
 * the dialog's own automatic dismissal.
 */
package app.listeners;

import android.content.DialogInterface;

/**
 * Dialog button listener that does nothing itself.
 */
public final class NoOpDialogListener implements DialogInterface.OnClickListener {

    public static final NoOpDialogListener INSTANCE_EMPTY = new NoOpDialogListener(0);
    /**
     * INSTANCE_NOTEXT (mode 1) falls to the default branch, which is also empty.
     */
    public static final NoOpDialogListener INSTANCE_NOTEXT = new NoOpDialogListener(1);

    public final int mode;

    public NoOpDialogListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        switch (mode) {
            case 0:
                // empty
                break;
            default:
                // empty
                break;
        }
    }
}
