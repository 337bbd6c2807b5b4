/*
 * Callbacks a sign-in presenter uses to drive progress, messages and leaving the screen.
 */
package com.ixvoro.fit.feature.auth.signin;

public interface ISigninView {

    void showProgress();

    void hideProgress();

    void showError(String message);

    void showMessage(String message);

    void startMainActivity();
}
