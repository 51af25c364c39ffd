// Stand-in for the support library's obfuscated alert dialog builder, over the platform's AlertDialog.Builder.
package android.support.v7.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class af extends AlertDialog.Builder {

    public af(Context context) {
        super(context);
    }

    // The message
    public af b(String message) {
        setMessage(message);
        return this;
    }

    // The button
    public af a(String text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    public af a(DialogInterface.OnCancelListener listener) {
        setOnCancelListener(listener);
        return this;
    }

    // The dialog to show
    public AlertDialog b() {
        return create();
    }
}
