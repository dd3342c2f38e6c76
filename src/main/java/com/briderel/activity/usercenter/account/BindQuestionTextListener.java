/*
 * Copies text entered in the info popup into BindQuestionActivity's questionText view, so the
 * entered text becomes the displayed question.
 */
package com.briderel.activity.usercenter.account;

import com.briderel.component.BindInfoPopWindow;

class BindQuestionTextListener implements BindInfoPopWindow.OnInputListener {
    final BindQuestionActivity activity;

    BindQuestionTextListener(BindQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInput(String content) {
        activity.questionText.setText(content);

    }
}
