/*
 * Stand-in for the QQ open SDK's IUiListener (no jar served): the answer of a QQ sign-in or share.
 */
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
