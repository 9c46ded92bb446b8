package app.feedback.dialog;

import android.widget.RadioGroup;

public final class FeedbackRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final FeedbackDialog owner;

    public FeedbackRadioListener(FeedbackDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
    }
}
