/*
 * Shows the post-workout summary screen and lets the user share it as an image. It reads a plan id
 * and session index from the launching intent, builds a view model from them and fills the stats
 * card according to which SharedWorkoutStats variant the view model reports. Both share handlers
 * need a camera photo first: with none taken, they store a one-shot Observable in photoListener
 * and start the camera, and onActivityResult shows the photo and subscribes to it, which calls the
 * handler again. The card is then drawn over the photo's file and sent through the Facebook dialog
 * or a system chooser using the FileProvider URI.
 */
package com.ixvoro.fit.feature.motivation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.ixvoro.fit.AnalyticsLogger
import com.ixvoro.fit.GlideApp
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.activity.FullscreenActivity
import com.ixvoro.fit.activity.IntentBuilder
import com.ixvoro.fit.model.EnduranceSport
import com.ixvoro.fit.ui.extension.setVisible
import com.ixvoro.fit.util.FormatUtil
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics

import io.reactivex.Observable

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import timber.log.Timber

class CompletedWorkoutActivity : FullscreenActivity<FrameLayout>() {
    companion object {
        /**
         * onActivityResult matches this request code to recognize the camera's result.
         */
        const val REQUEST_CODE_IMAGE = 6208
        const val REQUEST_CODE = 7289

        /**
         * onCreate needs extras on this intent: it reads PLAN_ID and SESSION_INDEX with a non-null
         * assertion.
         */
        fun getIntent(context: Context, planId: Long, index: Int): Intent {
            val intent = Intent(context, CompletedWorkoutActivity::class.java)
            IntentBuilder.add(intent, planId, index)
            return intent
        }
    }

    /**
     * Gets every activity result forwarded from onActivityResult, so the Facebook share callback
     * registered in configViews can fire.
     */
    private val callbackManager = CallbackManager.Factory.create()
    /**
     * Content URI of the photo file, from FileProvider, given to the camera and to the share
     * targets.
     */
    private var photoUri: Uri? = null
    private var photoPath = ""
    /**
     * Set only when the camera returns RESULT_OK; both share handlers check it before composing
     * the image.
     */
    private var isImageTaken = false
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Share action waiting for a photo; it runs once when onActivityResult subscribes to it.
     */
    private var photoListener: Observable<Void>? = null
    private lateinit var viewModel: CompletedWorkoutViewModel

    @BindView(R.id.icSwimming)
    lateinit var icSwimming: ImageView

    @BindView(R.id.icSwimming2)
    lateinit var icSwimming2: ImageView

    @BindView(R.id.topScrimOverlay)
    lateinit var topScrimOverlay: FrameLayout

    @BindView(R.id.bottomScrimOverlay)
    lateinit var bottomScrimOverlay: FrameLayout

    @BindView(R.id.icCamera)
    lateinit var icCamera: ImageView

    @BindView(R.id.imgShare)
    lateinit var imgShare: ImageView

    @BindView(R.id.txtReps)
    lateinit var txtReps: TextView

    @BindView(R.id.txtWeight)
    lateinit var txtWeight: TextView

    @BindView(R.id.txtDuration)
    lateinit var txtDuration: TextView

    @BindView(R.id.shareCard)
    lateinit var shareCard: CardView

    @BindView(R.id.layoutSelfMotivation)
    lateinit var layoutSelfMotivation: LinearLayout

    @BindView(R.id.inputMotivation)
    lateinit var inputMotivation: EditText

    @BindView(R.id.lblReps)
    lateinit var lblReps: TextView

    @BindView(R.id.lblWeight)
    lateinit var lblWeight: TextView

    @BindView(R.id.layoutReps)
    lateinit var layoutReps: ConstraintLayout

    @BindView(R.id.workoutReminderWidget)
    lateinit var workoutReminderWidget: WorkoutReminderWidget

    @BindView(R.id.btnShareFacebook)
    lateinit var btnShareFacebook: ImageView

    /**
     * Created with this activity when the object is built; its result callback is registered in
     * configViews.
     */
    private val shareFacebookDialog = ShareDialog(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Extras are read before super.onCreate, and the non-null assertion throws if the activity
        // was started without any.
        val bundle = intent.extras!!
        val planId = bundle.getLong("PLAN_ID")
        val index = bundle.getInt("SESSION_INDEX")

        super.onCreate(savedInstanceState)
        // Restores the photo location so a camera result arriving after recreation still loads and
        // overwrites the right file.
        savedInstanceState?.let {
            photoPath = it.getString("PHOTO_PATH", "")
            photoUri = it.getParcelable("PHOTO_URI")
        }
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        setContentView(R.layout.activity_completed_workout)
        ButterKnife.bind(this)

        // Must follow ButterKnife.bind, because configViews uses the bound btnShareFacebook.
        configViews()

        val factory = CompletedWorkoutViewModelFactory(planId, index)
        viewModel = ViewModelProvider(this, factory).get(CompletedWorkoutViewModel::class.java)

        // Called after the view model exists, because it reads every value from it.
        setData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("PHOTO_PATH", photoPath)
        outState.putParcelable("PHOTO_URI", photoUri)
    }

    override fun onDestroy() {
        super.onDestroy()

        // An empty path means no photo file was created, so there is nothing to delete.
        if (photoPath.isNotEmpty()) {
            val image = File(photoPath)
            image.delete()
        }
    }

    override fun configViews() {
        super.configViews()

        btnShareFacebook.setVisible(false)
        shareFacebookDialog.registerCallback(callbackManager, object : FacebookCallback<Sharer.Result> {
            override fun onSuccess(result: Sharer.Result) {
                AnalyticsLogger.logWorkoutShared()
            }

            override fun onCancel() {

            }

            override fun onError(error: FacebookException) {
                showError(getString(R.string.err_share_failed))
            }
        })
    }

    private fun setData() {
        workoutReminderWidget.setVisible(viewModel.showReminderWidget)

        // Only a stored, non-empty motivation replaces the field's text.
        viewModel.selfMotivation?.takeIf { it.isNotEmpty() }?.let { motivation ->
            inputMotivation.setText(motivation)
        }

        val measuringUnit = KeyValueStorage.get().measuringUnit

        // Each stats variant reuses the same three value slots: endurance and swimming relabel the
        // reps slot with the sport name and the weight slot as pace.
        when(val stats = viewModel.workoutStats) {
            is SharedWorkoutStats.DefaultWorkoutStats -> {
                txtReps.text = FormatUtil.getReps(this, stats.reps)
                txtWeight.text = FormatUtil.getHighWeight(this, stats.weight)
                txtDuration.text = FormatUtil.getDuration(this, stats.duration)
            }

            is SharedWorkoutStats.IsometricStats -> {
                // Isometric stats have no reps, so their whole row is hidden.
                layoutReps.setVisible(false)
                txtWeight.text = FormatUtil.getHighWeight(this, stats.weight)
                txtDuration.text = FormatUtil.getDuration(this, stats.duration)
            }

            is SharedWorkoutStats.DefaultEnduranceStats -> {
                lblReps.text = EnduranceSport.getName(this, stats.sport)

                lblWeight.text = getString(R.string.lbl_pace)
                // Distance and pace are formatted in the user's measuringUnit from
                // KeyValueStorage.
                txtReps.text = FormatUtil.getDistance(this, stats.distance, measuringUnit)
                txtWeight.text = FormatUtil.getPace(this, stats.pace, measuringUnit)
                txtDuration.text = FormatUtil.getDuration(this, stats.duration)
            }

            is SharedWorkoutStats.SwimmingStats -> {
                // 2 is the sport id of swimming
                lblReps.text = EnduranceSport.getName(this, 2)
                icSwimming.setVisible(true)
                icSwimming2.setVisible(true)
                lblWeight.text = getString(R.string.lbl_pace)
                txtReps.text = "${stats.lanes}"
                // The %d format needs an integer pace; for example, pace 3 gives "3 " plus the min
                // string plus " /".
                txtWeight.text = String.format("%d %s /", stats.pace, getString(R.string.min))
                txtDuration.text = FormatUtil.getDuration(this, stats.duration)
            }
        }
    }

    @OnClick(R.id.btnDone)
    fun onDoneClick() {
        // Text over 117 characters is cut to its first 117 plus "...", so at most 120 characters
        // are stored; for example, 130 characters become 117 + 3 = 120.
        val message = inputMotivation.text.toString()
            .takeIf { it.length > 117 }
            ?.let { "${it.substring(0, 117)}..." }
            ?: inputMotivation.text.toString()

        viewModel.changeSelfMotivation(this, message, workoutReminderWidget.getSelectedDay())

        val notTrainedMessage = getString(R.string.txt_self_motivation_not_trained)
        // A motivation counts as written only if it differs from both the not-trained text and the
        // hint text.
        if (message != notTrainedMessage && message != getString(R.string.hint_self_motivation)) {
            AnalyticsLogger.logMotivationWritten()
        }

        finish()
    }

    fun showError(msg: String?) {
        // The non-null assertion throws if msg is null.
        Snackbar.make(findViewById(R.id.layoutContent), msg!!, Snackbar.LENGTH_LONG).show()
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // createTempFile puts a generated part between this prefix and ".jpg", so each call makes
        // a new file and replaces photoPath.
        val imageFileName = "bestfit_workout"
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
            imageFileName,
            ".jpg",
            storageDir
        )

        photoPath = image.absolutePath
        return image
    }

    @OnClick(R.id.shareCard)
    fun onClickShareImage() {
        // There is no else branch, so on a device without a camera the tap does nothing.
        when {
            // Check Camera
            packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) -> {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

                // Ensure that there's a camera activity to handle the intent
                takePictureIntent.resolveActivity(packageManager)?.also {

                    // Create the File where the photo should go
                    var photoFile: File? = null
                    try {
                        photoFile = createImageFile()
                    } catch (ex: IOException) {
                        showError(getString(R.string.err_share_failed))
                    }

                    // Continue only if the File was successfully created
                    photoFile?.also {
                        // The authority string must match the FileProvider's configured authority,
                        // or getUriForFile throws.
                        photoUri = FileProvider.getUriForFile(
                            this,
                            "com.ixvoro.fit.fileprovider",
                            it
                        )

                        // EXTRA_OUTPUT makes the camera write the full image into the file at
                        // photoPath.
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                        startActivityForResult(takePictureIntent, REQUEST_CODE_IMAGE)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded first so that Facebook dialog results reach the callback registered in
        // configViews.
        callbackManager.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQUEST_CODE_IMAGE -> {
                // On cancel, isImageTaken stays false and any pending photoListener stays stored
                // for the next attempt.
                if (resultCode == Activity.RESULT_OK) {
                    isImageTaken = true
                    icCamera.setVisible(false)
                    topScrimOverlay.setVisible(true)
                    bottomScrimOverlay.setVisible(true)
                    // The card now shows the photo with both scrims, and saveShareImage later
                    // captures this look.
                    GlideApp.with(this).load(photoPath).into(imgShare)

                    // Subscribing runs the lambda stored by a share handler, which clears
                    // photoListener and calls that handler again, now with isImageTaken true.
                    photoListener?.subscribe()
                }
            }
        }
    }

    private fun saveShareImage() {
        // The bitmap takes the card's current on-screen size; Bitmap.createBitmap throws if either
        // dimension is zero.
        val bitmap = Bitmap.createBitmap(
            shareCard.width, shareCard.height,
            Bitmap.Config.ARGB_8888
        )

        val c = Canvas(bitmap)
        // The card is laid out again at its current bounds before draw renders it, with the photo,
        // scrims and stats, into the bitmap.
        shareCard.layout(
            shareCard.left, shareCard.top, shareCard.right,
            shareCard.bottom
        )

        shareCard.draw(c)

        // The camera photo's file is overwritten with the rendered card, so photoUri now points to
        // the card image rather than the bare photo.
        val image = File(photoPath)
        try {
            // A failed write is only logged; sharing still goes on with whatever the file holds.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, FileOutputStream(image))
        } catch (e: Exception) {
            Timber.e(e, "Image save failed.")
        }
    }

    @OnClick(R.id.btnShareFacebook)
    fun onClickShareFacebook() {
        if (!isImageTaken) {
            // Clearing photoListener inside the lambda keeps the retry from running more than
            // once.
            photoListener = Observable.create {
                photoListener = null
                onClickShareFacebook()
            }

            onClickShareImage()
            return
        }

        saveShareImage()

        // The photo is passed by its content URI, which now holds the rendered card.
        val photo = SharePhoto.Builder()
                .setImageUrl(photoUri)
                .build()

        val content = SharePhotoContent.Builder()
                .addPhoto(photo)
                .setShareHashtag(ShareHashtag.Builder()
                        .setHashtag("#bestfit.app")
                        .build())
                .build()

        shareFacebookDialog.show(content)
    }

    @OnClick(R.id.btnShare)
    fun onClickShare() {
        if (!isImageTaken) {
            photoListener = Observable.create {
                photoListener = null
                onClickShare()
            }

            onClickShareImage()
            return
        }

        saveShareImage()

        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_STREAM, photoUri)
            // The MIME type comes from the content resolver for the FileProvider URI; photoUri is
            // always set once isImageTaken is true.
            type = contentResolver.getType(photoUri!!)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }

        val title = getString(R.string.btn_send)
        val chooser = Intent.createChooser(intent, title)

        // Read and write access to photoUri is granted to every package that resolves for the
        // chooser intent.
        val resInfoList = packageManager.queryIntentActivities(
            chooser,
            PackageManager.MATCH_DEFAULT_ONLY
        )

        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            grantUriPermission(
                packageName,
                photoUri,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }

        startActivity(chooser)

        // Logged when the chooser opens, not when sharing finishes, unlike the Facebook path,
        // which logs in its success callback.
        AnalyticsLogger.logWorkoutShared()
    }
}
