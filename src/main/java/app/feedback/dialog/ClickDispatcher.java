package app.feedback.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ClickDispatcher(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((DialogCallback) payload).onDialogReady(((DialogViewBinder) owner).dialog);
                return;
            case 1:
                FeedbackDialog dialog = (FeedbackDialog) owner;
                EditText et = (EditText) payload;
                if (TextUtils.isEmpty(et.getText())) {
                    Toast.makeText(dialog.getContext(), "", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    dialog.dismiss();
                    Toast.makeText(dialog.getContext(), "", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                com.xiaomi.gamecenter.sdk.b.b((com.xiaomi.gamecenter.sdk.b) owner, (Context) payload, view);
                return;
        }
    }
}
