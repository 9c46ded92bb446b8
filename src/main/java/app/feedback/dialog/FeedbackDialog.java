package app.feedback.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.yfy.xqclds.mi.R;

public final class FeedbackDialog extends AlertDialog {
    public static final int MODE = 0;
    public final LinearLayout contentView;

    @Override
    public final void show() {
        super.show();
        this.setContentView(contentView);
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        android.view.WindowManager.LayoutParams params = window.getAttributes();
        Display display = this.getWindow().getWindowManager().getDefaultDisplay();
        params.width = (int) (display.getWidth() * 0.9F);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public FeedbackDialog(Activity activity) {
        super(activity, R.style.obvavo_dialog);

        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        this.contentView = (LinearLayout) inflater.inflate(R.layout.dialog_feedback, null);

        RadioGroup rg = contentView.findViewById(R.id.rg_problem_type);
        rg.check(R.id.rb_problem_feedback);
        rg.setOnCheckedChangeListener(new FeedbackRadioListener(this));
        for (int i = 0; i < rg.getChildCount(); i++) {
            View child = rg.getChildAt(i);
            if (child instanceof RadioButton) {
                android.content.res.Resources res = this.getContext().getResources();
                ((RadioButton) child).setTextColor(res.getColor(android.R.color.black));
            }
        }
        Button btn = contentView.findViewById(R.id.btn_feedback_submit);
        EditText et = contentView.findViewById(R.id.et_feedback_content);
        btn.setOnClickListener(new ClickDispatcher(1, this, et));
    }
}
