/*
 * Collects a name, email and password either to create an account or to convert the current
 * account to an email login, and checks them locally before anything is sent. A valid form first
 * opens DataProtectionActivity. When that screen returns, onActivityResult reads from its result
 * code whether data usage was accepted and hands the field values to SignupPresenter. The
 * presenter calls back into showProgress, hideProgress, showError, showEmailInUse and
 * showTrashMailDetected, and finishes the activity on success. The mode is taken from the "MODE"
 * extra that getIntent writes.
 */
package com.ixvoro.fit.feature.auth.signup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import com.ixvoro.fit.R;
import com.ixvoro.fit.activity.TraceableActivity;
import com.ixvoro.fit.databinding.ActivitySignupBinding;
import com.ixvoro.fit.feature.dsvgo.DataProtectionActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

public class SignupActivity extends TraceableActivity {

    /**
     * Decides in onActivityResult whether presenter.signup or presenter.convertWithEmail is
     * called.
     */
    public static final int MODE_SIGNUP     =   0;
    public static final int MODE_CONVERSION =   1;

    public static final int REQUEST_CODE    = 1838;

    private SignupPresenter presenter;
    private int mode;

    private FirebaseAnalytics firebaseAnalytics;

    private ActivitySignupBinding binding;

    public static Intent getIntent(Context context, int mode) {
        Intent intent = new Intent(context, SignupActivity.class);

        intent.putExtra("MODE", mode);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects to be started through getIntent(Context, int), which puts the MODE extra read
        // here into the intent.
        mode = getIntent().getExtras().getInt("MODE");
        binding = ActivitySignupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        configView();

        presenter = new SignupPresenter(this);
    }

    private void configView() {
        // The returned requestFocus result tells the framework whether the editor action was
        // consumed, so Next on the first password moves to the confirmation field.
        binding.txtPassword.setOnEditorActionListener((v, actionId, event) -> {
            return binding.txtPassword2.requestFocus();
        });

        binding.txtPassword2.setOnEditorActionListener((v, actionId, event) -> {
            // The action on the confirmation field only hides the keyboard; the request still
            // needs a tap on the sign-up button.
            InputMethodManager manager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(v.getWindowToken(), 0);

            return true;
        });

        binding.btnSignup.setOnClickListener(v-> onClickSignup());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        binding.txtPassword2.setOnEditorActionListener(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar home button behaves exactly like the back button.
            super.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public void showProgress() {
        binding.progress.show();
    }

    public void hideProgress() {
        binding.progress.hide();
    }

    /**
     * On failure the field errors set by validate stay visible and nothing opens; the request
     * itself is sent only after DataProtectionActivity returns.
     */
    private void onClickSignup() {
        if(validate()) {
            Intent intent = DataProtectionActivity.Companion.getIntent(this, 1);
            startActivityForResult(intent, DataProtectionActivity.REQUEST_CODE);
        }
    }

    public boolean validate() {
        String name = binding.txtName.getText().toString();
        String email = binding.txtEmail.getText().toString();
        String password = binding.txtPassword.getText().toString();
        String password2 = binding.txtPassword2.getText().toString();

        // Each field is checked even after an earlier one fails, so all errors appear together and
        // an error from a previous attempt is cleared.
        boolean valid = true;

        // The name must be 3 to 64 characters long, e.g. "Al" shows the too-short error and a
        // 65-character name the too-long one.
        if (name.isEmpty() || name.length() < 3 ) {
            binding.layoutName.setError(getString(R.string.err_name_too_short));
            valid = false;
        } else {
            if (name.length() > 64) {
                binding.layoutName.setError(getString(R.string.err_name_too_long));
                valid = false;
            } else {
                binding.layoutName.setError(null);
            }
        }

        // The length limit of 128 is checked only once the address matches Patterns.EMAIL_ADDRESS,
        // so a malformed address always shows the invalid error.
        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.layoutEmail.setError(getString(R.string.err_email_invalid));
            valid = false;
        } else {
            if (email.length() > 128) {
                binding.layoutEmail.setError(getString(R.string.err_email_too_long));
                valid = false;
            } else {
                binding.layoutEmail.setError(null);
            }
        }

        // Both password errors are cleared up front because each branch below sets at most one of
        // them.
        binding.layoutPassword.setError(null);
        binding.layoutPassword2.setError(null);

        // At least 4 characters are needed, and the two entries are compared only after that, e.g.
        // "abc" and "xyz" report only the too-short error.
        if (password.isEmpty() || password.length() < 4) {
            binding.layoutPassword.setError(getString(R.string.err_password_too_short));
            valid = false;
        } else {
            if (!password.equals(password2)) {
                binding.layoutPassword2.setError(getString(R.string.err_password_not_equal));
                valid = false;
            }
        }

        return valid;
    }

    public void showError(String text) {
        Snackbar.make(binding.content, text, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Shown on the email field rather than as a snackbar; the presenter calls this on HTTP 409.
     */
    public void showEmailInUse() {
        binding.layoutEmail.setError(getString(R.string.err_email_in_use));
    }

    /**
     * The presenter calls this on HTTP 400.
     */
    public void showTrashMailDetected() {
        binding.layoutEmail.setError(getString(R.string.err_trash_mail));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean dataUsage = false;
        // result code signalling that data usage was accepted
        if (resultCode == 3343) {
            dataUsage = true;
        }

        // The values are read from the fields again at this point, so they are whatever the fields
        // hold when the data protection screen returns.
        if (this.mode == MODE_SIGNUP) {
            presenter.signup(
                    binding.txtName.getText().toString(),
                    binding.txtEmail.getText().toString(),
                    binding.txtPassword.getText().toString(),
                    binding.chkNewsletter.isChecked(),
                    dataUsage
            );
        } else if (this.mode == MODE_CONVERSION) {
            presenter.convertWithEmail(
                    binding.txtName.getText().toString(),
                    binding.txtEmail.getText().toString(),
                    binding.txtPassword.getText().toString(),
                    binding.chkNewsletter.isChecked(),
                    dataUsage
            );
        }
    }
}
