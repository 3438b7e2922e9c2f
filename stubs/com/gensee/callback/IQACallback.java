/*
 * Stand-in for the Gensee live SDK (com.gensee.callback, not served): the room's question-and-answer callbacks.
 */
package com.gensee.callback;

import com.gensee.qa.QaQuestion;

public interface IQACallback {
    void onQaJoinConfirm(int result);

    void onQaSettingUpdate(boolean enable, boolean autoApprove, boolean showAll);

    /** A question put to the room, the asker's own included. */
    void onQaQuestion(QaQuestion question, int action);
}
