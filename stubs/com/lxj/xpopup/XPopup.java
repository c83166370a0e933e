// Stand-in for XPopup's builder (the XPopup library is not on Maven Central): the confirm popup is a
// platform AlertDialog with a confirm and a cancel button.
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.content.Context;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public class XPopup {

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** Confirm runs the listener; cancel only closes the dialog. */
        public AlertDialog asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
            return new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(content)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> confirmListener.onConfirm())
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
        }
    }
}
