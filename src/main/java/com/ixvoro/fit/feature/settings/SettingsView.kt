/*
 * A preference screen that binds its rows and hides some of them based on the current user and the
 * app checks. It turns each row click into navigation, a confirmation dialog or a call on
 * SettingsPresenter. onFinishInflate binds the views, sets row visibility and then creates the
 * presenter with this view. After that, setData, showMessage, showProgress/hideProgress and the
 * show…Dialog methods bring state and prompts back into the view. Two settings live in one-element
 * arrays: setData seeds them, and the click handlers update them before notifying the presenter.
 * The owner must call onDestroy so the break time is saved and the presenter is released.
 */
package com.ixvoro.fit.feature.settings

import android.content.Context
import android.content.Intent
import android.text.InputType
import android.util.AttributeSet

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.setActionButtonEnabled
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.input
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.RemoteConfig
import com.ixvoro.fit.controller.PermissionController
import com.ixvoro.fit.extension.isGoApp
import com.ixvoro.fit.extension.isGoHomeApp
import com.ixvoro.fit.extension.isHomeApp
import com.ixvoro.fit.feature.MainActivity
import com.ixvoro.fit.feature.auth.tempconv.AccountConversionActivity
import com.ixvoro.fit.feature.coupon.CouponDialog
import com.ixvoro.fit.feature.plan.create.go.CreateGoPlanActivity
import com.ixvoro.fit.feature.plan.create.home.CreateHomePlanActivity
import com.ixvoro.fit.feature.plan.create.pro.CreateProPlanActivity
import com.ixvoro.fit.feature.profile.FitnessProfileActivity
import com.ixvoro.fit.feature.settings.aboutUs.AboutUsActivity
import com.ixvoro.fit.feature.settings.bar.BarWeightsActivity
import com.ixvoro.fit.feature.settings.maxWeight.MaxWeightActivity
import com.ixvoro.fit.feature.settings.steps.WeightStepsActivity
import com.ixvoro.fit.feature.settings.tool.MissingToolActivity
import com.ixvoro.fit.feature.subscription.SubscriptionThankActivity
import com.ixvoro.fit.feature.subscription.active.ActiveSubscriptionActivity
import com.ixvoro.fit.feature.subscription.offer.SubscriptionOfferActivity
import com.ixvoro.fit.feature.webview.WebActivity
import com.ixvoro.fit.helper.EmailHelper
import com.ixvoro.fit.model.Role
import com.ixvoro.fit.model.User
import com.ixvoro.fit.model.repository.UserRepo
import com.ixvoro.fit.service.request.BackgroundRequestService
import com.ixvoro.fit.ui.custom.ProgressView
import com.google.android.material.snackbar.Snackbar
import com.yarolegovich.mp.MaterialEditTextPreference
import com.yarolegovich.mp.MaterialPreferenceScreen
import com.yarolegovich.mp.MaterialSeekBarPreference
import com.yarolegovich.mp.MaterialStandardPreference
import com.yarolegovich.mp.MaterialSwitchPreference

/**
 * Several flows cast context to MainActivity, so this view only works when hosted directly in that
 * activity.
 */
class SettingsView : MaterialPreferenceScreen {
    /**
     * These lateinit fields are filled by ButterKnife.bind in onFinishInflate; reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.prefTools) lateinit var prefTools: MaterialStandardPreference
    @BindView(R.id.prefBarWeights) lateinit var prefBarWeights: MaterialStandardPreference
    @BindView(R.id.prefWeightSteps) lateinit var prefWeightSteps: MaterialStandardPreference
    @BindView(R.id.prefMaxWeight) lateinit var prefMaxWeight: MaterialStandardPreference
    @BindView(R.id.prefCreatePlan) lateinit var prefCreatePlan: MaterialStandardPreference
    @BindView(R.id.prefFitnessProfile) lateinit var prefFitnessProfile: MaterialStandardPreference
    @BindView(R.id.prefSubscription) lateinit var prefSubscription: MaterialStandardPreference
    @BindView(R.id.prefSignup) lateinit var prefSignup: MaterialStandardPreference
    @BindView(R.id.prefUsername) lateinit var prefUsername: MaterialStandardPreference
    @BindView(R.id.prefPassword) lateinit var prefPassword: MaterialStandardPreference
    @BindView(R.id.prefDeleteAccount) lateinit var prefDeleteAccount: MaterialStandardPreference
    @BindView(R.id.prefLogOut) lateinit var prefLogOut: MaterialStandardPreference
    @BindView(R.id.prefCoupon) lateinit var prefCoupon: MaterialStandardPreference
    @BindView(R.id.prefDataUsage) lateinit var prefDataUsage: MaterialSwitchPreference
    @BindView(R.id.prefDataExport) lateinit var prefDataExport: MaterialStandardPreference
    @BindView(R.id.prefImagePreLoading) lateinit var prefImagePreLoading: MaterialEditTextPreference
    @BindView(R.id.prefBreakTime) lateinit var prefBreakTime: MaterialSeekBarPreference
    @BindView(R.id.prefExercises) lateinit var prefExercises: MaterialStandardPreference

    /**
     * Stays null until setProgressView supplies a view; until then showProgress and hideProgress
     * do nothing.
     */
    private var progressView: ProgressView? = null
    /**
     * Holds the current image pre-loading index. It is used as an index into
     * R.array.image_pre_loading_settings, and clicks keep it within 0..2.
     */
    private val imagePreLoadingSetting = intArrayOf(0)
    /**
     * Holds the data-usage flag; true is treated as unrestricted by deleteAccount and
     * changeDataUsage. It stays false until setData supplies the real value.
     */
    private val dataUsageSetting = booleanArrayOf(false)

    /**
     * Created last in onFinishInflate, so configView must not touch it; click handlers and
     * onDestroy rely on it being set.
     */
    lateinit var presenter: SettingsPresenter

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The order matters: binding must run before configView because configView reads the bound
     * rows, and the presenter is created only after the view is fully configured.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this)
        configView()
        presenter = SettingsPresenter(this)
    }

    fun configView() {
        isVerticalScrollBarEnabled = false

        // With these listeners removed, the rows' built-in click behaviour does not run. The
        // @OnClick handlers below change the values, and changeDataUsage flips the switch itself
        // through prefDataUsage.onClick.
        prefImagePreLoading.removePreferenceClickListener(0) /* clear clickListener */
        prefDataUsage.removePreferenceClickListener(0) /* clear clickListener */

        // Rows are only hidden here and never made visible again. With a null user, or a user who
        // is not temporary, the layout defaults stay.
        val user: User? = UserRepo.user
        if (user != null && user.isTempUser) {
            prefSignup.visibility = VISIBLE
            prefUsername.visibility = GONE
            prefDeleteAccount.visibility = GONE
            prefDataUsage.visibility = GONE
            prefDataExport.visibility = GONE
        }
        // Weight steps show only when isGoHomeApp is true, and max weight only when isHomeApp is
        // true. The home app hides break time here, and setData can also hide it later.
        prefWeightSteps.visibility = if (isGoHomeApp()) VISIBLE else GONE
        prefBreakTime.visibility = if (isHomeApp()) GONE else VISIBLE
        prefMaxWeight.visibility = if (isHomeApp()) VISIBLE else GONE
    }

    fun setProgressView(progressView: ProgressView?) {
        this.progressView = progressView
    }

    /**
     * The seek bar value is saved before presenter.onDestroy, so the presenter is still active
     * when it receives the value.
     */
    fun onDestroy() {
        // Save break time.
        presenter.saveBreakTime(prefBreakTime.seekBarValue)
        presenter.onDestroy()
    }

    /**
     * imagePreLoading is used directly as an array index, so it must fall within the string
     * array's range. Like configView, this method only hides rows, so a later call with different
     * values does not bring a hidden row back.
     */
    fun setData(hasPassword: Boolean, imagePreLoading: Int, dataUsage: Boolean, role: Role, maxBreakTime: Int) {
        if (!hasPassword) {
            prefPassword.visibility = GONE
        }
        imagePreLoadingSetting[0] = imagePreLoading
        val preLoadingSettings = context.resources.getStringArray(R.array.image_pre_loading_settings)
        // For example, imagePreLoading 2 shows the third entry of image_pre_loading_settings.
        prefImagePreLoading.value = preLoadingSettings[imagePreLoading]
        dataUsageSetting[0] = dataUsage
        if (role.isTrainer()) {
            prefFitnessProfile.visibility = GONE
        }

        // A value of -1 means there is no break-time limit to show, so the row is hidden rather
        // than given a maximum.
        if (maxBreakTime == -1) {
            prefBreakTime.visibility = GONE
        } else {
            prefBreakTime.setMaxValue(maxBreakTime)
        }
        if (PermissionController.hasActiveSubscription()) {
            prefCoupon.visibility = GONE
        }
    }

    @OnClick(R.id.prefCreatePlan)
    fun createPlan() {
        // Users without premium access go to the subscription flow unless restricted plan creation
        // is enabled. The overwrite warning appears only when the current plan is not completed
        // and the stored advice flag is still on.
        if (!PermissionController.hasPremiumAccess() && !RemoteConfig.restrictedPlanCreationEnabled) {
            onClickSubscription()
        } else if (presenter.isPlanCompleted || !KeyValueStorage.get().showPlanOverwriteAdvice()) {
            // Create plan directly.
            startPlanCreationActivity()
        } else {
            // Show confirmation dialog.
            val dialog: MaterialDialog = MaterialDialog(context).apply {
                title(R.string.td_plan_overwrite)
                message(R.string.txtd_plan_overwrite)
                positiveButton(R.string.btn_overwrite) {
                    startPlanCreationActivity()
                }
                negativeButton(R.string.btn_cancel)
                // This option turns the advice off for good in KeyValueStorage and then continues
                // exactly as Overwrite does.
                neutralButton(R.string.btn_stop_advising) {
                    KeyValueStorage.get().showPlanOverwriteAdvice(false)
                    startPlanCreationActivity()
                }
            }
            dialog.show()
        }
    }

    private fun startPlanCreationActivity() {
        // Home is checked before go, so the home plan screen wins if both checks would be true.
        // Every branch uses CreateProPlanActivity.REQUEST_CODE, so MainActivity receives the
        // result under one code whichever screen is started.
        val intent = if (isHomeApp()) {
            Intent(context, CreateHomePlanActivity::class.java)
        } else if (isGoApp()) {
            Intent(context, CreateGoPlanActivity::class.java)
        } else {
            Intent(context, CreateProPlanActivity::class.java)
        }
        (context as MainActivity).startActivityForResult(intent, CreateProPlanActivity.REQUEST_CODE)
    }

    /**
     * Also reached from the Sign up button in showTempUserLogoutDialog.
     */
    @OnClick(R.id.prefSignup)
    fun signup() {
        // Open account conversion activity.
        (context as MainActivity).startActivityForResult(Intent(context, AccountConversionActivity::class.java), AccountConversionActivity.REQUEST_CODE)
    }

    @OnClick(R.id.prefUsername)
    fun changeUsername() {
        val dialog: MaterialDialog = MaterialDialog(context).apply {
            title(R.string.td_change_username)
            positiveButton(R.string.btn_okay)
            negativeButton(R.string.btn_cancel)
            // The field is prefilled with the current username, limited to 64 characters and may
            // not be empty. The callback runs only when the positive button is pressed.
            input(prefill = presenter.username, maxLength = 64, allowEmpty = false) { _, text ->
                presenter.setUsername(text.toString())
            }
        }
        // The positive button starts disabled after the prefill is applied, so an unedited
        // username cannot be confirmed; editing the field is what enables it.
        dialog.setActionButtonEnabled(WhichButton.POSITIVE, false)
        dialog.show()
    }

    /**
     * Changing the password takes two steps: this dialog collects and checks the new password, and
     * showRepeatPasswordDialog confirms it before the presenter is called.
     */
    @OnClick(R.id.prefPassword)
    fun changePassword() {
        val dialog: MaterialDialog = MaterialDialog(context).show {
            title(R.string.td_change_password)
            positiveButton(R.string.btn_okay) { dialog ->
                val newPassword = dialog.getInputField().text.toString()
                showRepeatPasswordDialog(newPassword)
            }
            // Because waitForPositiveButton is false, this callback runs on every text change. For
            // example, "abc" (3 characters) disables OK and shows the too-short error, while
            // "abcd" enables OK and clears the error.
            input(
                hintRes = R.string.hint_new_password,
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD,
                waitForPositiveButton = false,
                allowEmpty = false
            ) { dialog, text ->
                val valid = text.length >= 4
                dialog.setActionButtonEnabled(WhichButton.POSITIVE, valid)
                dialog.getInputField().error = if (valid) null else context.getString(R.string.err_password_too_short)
            }
        }
    }

    /**
     * The repeat dialog compares the second entry with newPassword and only calls
     * presenter.changePassword when the two are equal.
     */
    private fun showRepeatPasswordDialog(newPassword: String) {
        val dialog: MaterialDialog = MaterialDialog(context).show {
            title(R.string.td_change_password)
            positiveButton(R.string.btn_okay)
            // Auto-dismiss is turned off below, so Cancel has to close the dialog explicitly.
            negativeButton(R.string.btn_cancel) { dialog ->
                dialog.dismiss()
            }
            input(
                hintRes = R.string.hint_repeat_new_password,
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD,
                allowEmpty = false
            ) { dialog, text ->
                if (newPassword == text.toString()) {
                    // Passwords identical, close dialog and change password.
                    presenter.changePassword(text.toString())
                    dialog.dismiss()
                } else {
                    dialog.getInputField().error = context.getString(R.string.err_password_not_equal)
                }
            }
            // Keeps the dialog open after OK, so a mismatch shows an error instead of silently
            // closing.
            noAutoDismiss()
        }
    }

    @OnClick(R.id.prefFitnessProfile)
    fun changeFitnessProfile() {
        context.startActivity(Intent(context, FitnessProfileActivity::class.java))
    }

    /**
     * Also reached from createPlan when the user lacks premium access.
     */
    @OnClick(R.id.prefSubscription)
    fun onClickSubscription() {
        if (presenter.hasActiveSubscription()) {
            // Active subscription exists, open active subscription menu.
            context.startActivity(Intent(context, ActiveSubscriptionActivity::class.java))
        } else {
            // No subscription exists, open offer menu.
            val intent: Intent = SubscriptionOfferActivity.getIntent(context)
            // The result of the offer screen goes to MainActivity under
            // SubscriptionOfferActivity.REQUEST_CODE.
            val activity: MainActivity = context as MainActivity
            activity.startActivityForResult(intent, SubscriptionOfferActivity.REQUEST_CODE)
        }
    }

    @OnClick(R.id.prefCoupon)
    fun onClickCoupon() {
        // The entered coupon is passed to the presenter; a successful redemption is shown through
        // onCouponRedeemed.
        CouponDialog.show(context) { coupon ->
            presenter.redeemCoupon(coupon)
        }
    }

    @OnClick(R.id.prefDeleteAccount)
    fun deleteAccount() {
        // The flag is read once when the row is clicked, and both dialogs use the unrestricted or
        // restricted wording based on it. The account is deleted only after confirming twice.
        val isUnrestricted = dataUsageSetting[0]
        val msgRes = if (isUnrestricted) R.string.txtd_delete_account else R.string.txtd_delete_restricted_account
        val dialog: MaterialDialog = MaterialDialog(context).show {
            title(R.string.td_delete_account)
            message(msgRes)
            positiveButton(R.string.btn_delete) {
                showConfirmDeleteAccountDialog(isUnrestricted)
            }
            negativeButton(R.string.btn_cancel)
        }
    }

    private fun showConfirmDeleteAccountDialog(isUnrestricted: Boolean) {
        val confirmMsgRes = if (isUnrestricted) R.string.txtd_delete_account_confirm else R.string.txtd_delete_restricted_account_confirm
        val dialog: MaterialDialog = MaterialDialog(context).show {
            title(R.string.td_delete_account_confirm)
            message(confirmMsgRes)
            positiveButton(R.string.btn_delete) {
                presenter.deleteAccount()
            }
            negativeButton(R.string.btn_cancel)
        }
    }

    @OnClick(R.id.prefBarWeights)
    fun changeBarWeights() {
        context.startActivity(Intent(context, BarWeightsActivity::class.java))
    }

    @OnClick(R.id.prefWeightSteps)
    fun changeWeightSteps() {
        context.startActivity(Intent(context, WeightStepsActivity::class.java))
    }

    @OnClick(R.id.prefMaxWeight)
    fun onClickMaxWeight() {
        context.startActivity(Intent(context, MaxWeightActivity::class.java))
    }

    @OnClick(R.id.prefDataUsage)
    fun changeDataUsage() {
        // This method toggles the flag. When it is true (unrestricted), the next state would
        // restrict data usage, so a warning is shown first. Example: true leads to a dialog, and
        // Restrict sets it to false, flips the switch and notifies the presenter, while Cancel
        // changes nothing. If the flag is false, it becomes true straight away.
        val unrestrictedPolicy = !dataUsageSetting[0]
        // Only show restriction warning dialog if we would restrict data usage.
        val showDialog = dataUsageSetting[0]
        if (showDialog) {
            val dialog: MaterialDialog = MaterialDialog(context).show {
                title(R.string.td_restrict_data_usage)
                message(R.string.txtd_restrict_data)
                positiveButton(R.string.btn_restrict) {
                    // Update clicked setting.
                    dataUsageSetting[0] = unrestrictedPolicy
                    // Update preference visually
                    prefDataUsage.onClick(prefDataUsage)
                    // User clicked to save restricted data usage.
                    presenter.onDataUsageChanged()
                }
                negativeButton(R.string.btn_cancel)
            }
        } else {
            // The flag is updated before the switch and the presenter, so anything reading the
            // array afterwards sees the new value.
            dataUsageSetting[0] = unrestrictedPolicy
            // Update preference visually
            prefDataUsage.onClick(prefDataUsage)
            presenter.onDataUsageChanged()
        }
    }

    @OnClick(R.id.prefDataExport)
    fun requestDataExport() {
        // The export is only requested after the user confirms with OK.
        val dialog: MaterialDialog = MaterialDialog(context).show {
            title(R.string.td_data_export)
            message(R.string.txtd_data_export)
            positiveButton(R.string.btn_okay) {
                presenter.requestDataExport()
            }
            negativeButton(R.string.btn_cancel)
        }
    }

    @OnClick(R.id.prefExercises)
    fun resetExercisePreferences() {
        // Exercise preferences are reset only after the user confirms with the reset button.
        val dialog: MaterialDialog = MaterialDialog(context).show {
            title(R.string.td_reset_exercise_preferences)
            message(R.string.txtd_reset_exercise_preferences)
            positiveButton(R.string.btn_reset) {
                presenter.resetExercisePreferences()
            }
            negativeButton(R.string.btn_cancel)
        }
    }

    fun showPendingRecordSaveDialog() {
        // The dialog cannot be cancelled, so the user must either wait or log out. Wait closes the
        // dialog and sends the background request action; Log out passes true, whereas the menu's
        // onClickLogOut passes false.
        val dialog: MaterialDialog = MaterialDialog(context).show {
            title(R.string.td_pending_record_save)
            message(R.string.txtd_pending_record_save)
            positiveButton(R.string.btn_wait) { dialog: MaterialDialog ->
                // Close dialog and let the BackgroundRequestService do its job.
                dialog.cancel()
                BackgroundRequestService.sendAction()
            }
            negativeButton(R.string.btn_logout) {
                presenter.logout(true)
            }
            cancelable(false)
        }
    }

    fun showTempUserLogoutDialog() {
        // Sign up closes this dialog and opens account conversion; Log out calls the presenter
        // with true; the dialog can be cancelled.
        val dialog: MaterialDialog = MaterialDialog(context).show {
            title(R.string.td_logout_temp_user)
            message(R.string.txtd_logout_temp_user)
            positiveButton(R.string.btn_signup) { dialog: MaterialDialog ->
                dialog.dismiss()
                signup()
            }
            negativeButton(R.string.btn_logout) {
                presenter.logout(true)
            }
            neutralButton(R.string.btn_cancel)
            cancelable(true)
        }
    }

    @OnClick(R.id.prefTools)
    fun changeMissingTools() {
        context.startActivity(MissingToolActivity.getIntent(context))
    }

    @OnClick(R.id.prefImagePreLoading)
    fun changeImagePreLoading() {
        // Cycles through 0, 1, 2 and back to 0. For example, 2 becomes (2+1)%3 = 0. The new index
        // is sent to the presenter before the label is updated.
        imagePreLoadingSetting[0] = (imagePreLoadingSetting[0] + 1) % 3
        presenter.setImagePreLoading(imagePreLoadingSetting[0])
        val preLoadingSettings = context.resources.getStringArray(R.array.image_pre_loading_settings)
        prefImagePreLoading.value = preLoadingSettings[imagePreLoadingSetting[0]]
    }

    @OnClick(R.id.prefFAQ)
    fun onClickFAQ() {
        // Opens the FAQ page in the in-app web screen, passing false as its final flag.
        val url = context.getString(R.string.url_faq)
        val title = context.getString(R.string.ta_faq)
        context.startActivity(WebActivity.getIntent(context, url, title, false))
    }

    @OnClick(R.id.prefSupport)
    fun onClickSupport() {
        // openNew returns false when no email app can handle the request, and a snackbar reports
        // that case.
        if (!EmailHelper.openNew(context, R.string.es_support)) {
            Snackbar.make(this, context.getString(R.string.err_email_app_not_found), Snackbar.LENGTH_LONG).show()
        }
    }

    @OnClick(R.id.prefAboutUs)
    fun onClickAboutUs() {
        context.startActivity(Intent(context, AboutUsActivity::class.java))
    }

    @OnClick(R.id.prefLogOut)
    fun onClickLogOut() {
        presenter.logout(false)
    }

    fun showMessage(msg: String) {
        Snackbar.make(this, msg, Snackbar.LENGTH_LONG).show()
    }

    fun showProgress() {
        // Safe-call, so showing progress without a progress view is simply skipped.
        progressView?.show()
    }

    fun hideProgress() {
        progressView?.hide()
    }

    fun onCouponRedeemed() {
        // The thank-you screen is started first, and MainActivity is then told about the
        // subscription; this again relies on the context being MainActivity.
        context.startActivity(Intent(context, SubscriptionThankActivity::class.java))
        (context as MainActivity).onSubscriptionBought()
    }
}
