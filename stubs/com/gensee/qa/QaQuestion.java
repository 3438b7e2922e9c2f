/*
 * Stand-in for the Gensee live SDK (com.gensee.qa, not served): a question put to the room.
 */
package com.gensee.qa;

public class QaQuestion {

    private final String mId;
    private final String mContent;
    private final String mOwnerName;
    private final long mTime;

    /** time: when it was asked, in seconds. */
    public QaQuestion(String id, String content, String ownerName, long time) {
        mId = id;
        mContent = content;
        mOwnerName = ownerName;
        mTime = time;
    }

    public String getStrQuestionId() {
        return mId;
    }

    public String getStrQuestionContent() {
        return mContent;
    }

    public String getStrQuestionOwnerName() {
        return mOwnerName;
    }

    public long getDwQuestionTime() {
        return mTime;
    }

    @Override
    public String toString() {
        return "QaQuestion{" + mId + ", " + mOwnerName + ": " + mContent + "}";
    }
}
