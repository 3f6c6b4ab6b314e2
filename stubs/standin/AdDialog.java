// Stand-in helper for the ad SDK stand-ins in stubs/: the plain dialog they put up for an ad.
package standin;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class AdDialog {

    public static void show(Context context, String placement, Runnable onShow, Runnable onClick, Runnable onClose) {
        Dialog dialog = new Dialog(context);
        TextView text = new TextView(context);
        text.setText("Ad " + placement);
        text.setOnClickListener(v -> onClick.run());
        dialog.setContentView(text);
        dialog.setOnShowListener(d -> onShow.run());
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
    }
}
