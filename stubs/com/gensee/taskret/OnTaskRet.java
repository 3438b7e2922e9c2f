/*
 * Stand-in for the Gensee live SDK (com.gensee.taskret, not served): the answer to a room request.
 */
package com.gensee.taskret;

public interface OnTaskRet {
    void onTaskRet(boolean ok, int value, String text);
}
