/*
 * Login screen that checks email and password locally and then hands them to LoginPresenter, which
 * reports back through the public view methods: progress, snackbar messages and inline field
 * errors. A forgot-password dialog, prefilled with the typed email, sends the entered address to
 * the presenter. The presenter is created in onCreate and is told of destruction in onDestroy.
 */
package com.ixvoro.fit.feature.auth.login

import android.os.Bundle
import android.text.InputType
import android.util.Patterns
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.ixvoro.fit.R
import com.ixvoro.fit.databinding.ActivityLoginBinding
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics

class LoginActivity : AppCompatActivity() {
    companion object {
        const val REQUEST_CODE = 1687
    }

    private lateinit var presenter: LoginPresenter
    private lateinit var binding: ActivityLoginBinding
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        configViews()
        // Created after configViews, but the click listeners only reach presenter when tapped, by
        // which time onCreate has finished and the lateinit is set.
        presenter = LoginPresenter(this)
    }

    private fun configViews() {
        binding.btnLogin.setOnClickListener { onClickLogin() }
        binding.btnForgotten.setOnClickListener { onClickForgotten() }
    }


    /**
     * The toolbar home arrow acts like back; every other item falls through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var consumed = false

        when (item.itemId) {
            android.R.id.home -> {
                super.onBackPressed()
                consumed = true
            }
        }
        if (!consumed)
            consumed = super.onOptionsItemSelected(item)

        return consumed
    }

    override fun onDestroy() {
        super.onDestroy()
        // Forwards destruction to the presenter after the activity's own teardown.
        presenter.onDestroy()
    }


    /****************************************************************************/
    /*************************       View Methods      **************************/
    /****************************************************************************/

    fun showProgress() {
        binding.progress.show()
    }

    fun hideProgress() {
        binding.progress.hide()
    }

    fun showMessage(message: String) {
        Snackbar.make(binding.content, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Looks exactly like showMessage: a long snackbar on the content view.
     */
    fun showError(error: String) {
        Snackbar.make(binding.content, error, Snackbar.LENGTH_LONG).show()
    }


    /****************************************************************************/
    /***********************        Login Methods         ***********************/
    /****************************************************************************/

    private fun onClickLogin() {
        // No request is sent unless both fields pass validate, which also sets or clears the
        // inline errors.
        if (validate()) {
            val email = binding.txtEmail.text.toString()
            val password = binding.txtPassword.text.toString()

            presenter.login(email, password)
        }
    }

    private fun onClickForgotten() {
        // The address sent is the text typed into the dialog, not the email field. allowEmpty =
        // false keeps a blank entry from being accepted. The progress indicator is shown, and
        // nothing in this activity calls hideProgress afterwards.
        MaterialDialog(this)
                .title(res = R.string.td_password_reset)
                .message(res = R.string.txtd_password_reset)
                .input(
                        prefill = binding.txtEmail.text,
                        inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                        allowEmpty = false
                ) { _, text ->
                    showProgress()
                    presenter.passwordForgotten(text.toString())
                }
                .show()
    }


    /**
     * Both fields are always checked, without stopping at the first failure, so each field shows
     * its own error at once; a passing field has its old error cleared.
     */
    fun validate(): Boolean {
        var result = true

        val email = binding.txtEmail.text.toString()
        val password = binding.txtPassword.text.toString()
        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.layoutEmail.error = getString(R.string.err_email_invalid)
            result = false
        } else {
            binding.layoutEmail.error = null
        }
        // The length check already covers empty input; the shortest accepted password is 4
        // characters, so "abc" fails and "abcd" passes.
        if (password.isEmpty() || password.length < 4) {
            binding.layoutPassword.error = getString(R.string.err_password_too_short)
            result = false
        } else {
            binding.layoutPassword.error = null
        }

        return result
    }

    /**
     * Server-side outcomes shown on the field; the error stays until a later validate finds that
     * field valid.
     */
    fun showEmailWrong() {
        binding.layoutEmail.error = getString(R.string.err_email_unused)
    }

    fun showPasswordWrong() {
        binding.layoutPassword.error = getString(R.string.err_password_wrong)
    }
}
