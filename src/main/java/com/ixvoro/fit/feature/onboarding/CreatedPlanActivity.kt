/*
 * Shows a summary screen after a plan is created: plan length, goal and difficulty come from the
 * current plan and user profile, and the images depend on the app flavor. In the GoHome app it
 * loads "current" and "dream" body images chosen from stored plan-creation choices and the user's
 * gender; otherwise it shows the pro artwork. The done button simply acts as back.
 */
package com.ixvoro.fit.feature.onboarding

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixvoro.fit.GlideApp
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.activity.FullscreenActivity
import com.ixvoro.fit.databinding.ActivityPlanCreatedBinding
import com.ixvoro.fit.extension.isGoHomeApp
import com.ixvoro.fit.extension.isProApp
import com.ixvoro.fit.model.repository.PlanRepo
import com.ixvoro.fit.model.repository.UserRepo
import com.ixvoro.fit.ui.extension.setVisible
import com.google.firebase.analytics.FirebaseAnalytics

class CreatedPlanActivity : FullscreenActivity<ConstraintLayout>() {
    private lateinit var binding: ActivityPlanCreatedBinding
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPlanCreatedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        configViews()
        setData()
    }

    override fun configViews() {
        super.configViews()

        // Done does not start a new screen; it leaves through the normal back behaviour.
        binding.btnDone.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * With no current plan, the three text views keep their layout defaults, but the
     * flavor-specific images below are still set.
     */
    private fun setData() {
        val plan = PlanRepo.getCurrent()
        if (plan != null) {
            binding.txtDuration.text = getString(R.string._weeks, plan.weeks)

            // plan.method.goal is used directly as an index into the goals string array.
            val goal = resources.getStringArray(R.array.goals)[plan.method.goal]
            binding.txtGoal.text = goal

            val levels = listOf(R.string.user_level0, R.string.user_level1, R.string.user_level2)
            // selfAssessment indexes the three level strings (0 to 2); a missing profile falls
            // back to level 0.
            val currentLevel = UserRepo.profile?.selfAssessment ?: 0
            binding.txtDifficulty.text = getString(levels[currentLevel])
        }

        binding.imgPro.setVisible(isProApp())
        binding.icArrow.setVisible(isGoHomeApp())
        if (isGoHomeApp()) {
            // The GoHome branch assumes a saved profile exists, since gender picks the body
            // images.
            val profile = UserRepo.profile!!
            val male = profile.isMale

            val goPlanEntity = KeyValueStorage.get().createGoPlanEntity
            GlideApp.with(this)
                .load(getBodyImageId(goPlanEntity.bodyShape, male))
                .into(binding.imgBodyShape)

            GlideApp.with(this)
                .load(getBodyImageId(goPlanEntity.dreamBody, male))
                .into(binding.imgDreamBody)
        } else {
            GlideApp.with(this).load(R.drawable.img_pro_plan_created).into(binding.imgPro)
        }
    }

    /**
     * Maps a body-shape index 0 to 5 to a gendered drawable, for example 3 with male false gives
     * img_body_athletic_woman; any other index yields -1.
     */
    private fun getBodyImageId(index: Int, male: Boolean): Int {
        return when (index) {
            0 -> if (male) R.drawable.img_body_skinny_man else R.drawable.img_body_skinny_woman
            1 -> if (male) R.drawable.img_body_normal_man else R.drawable.img_body_normal_woman
            2 -> if (male) R.drawable.img_body_overweight_man else R.drawable.img_body_overweight_woman
            3 -> if (male) R.drawable.img_body_athletic_man else R.drawable.img_body_athletic_woman
            4 -> if (male) R.drawable.img_body_muscular_man else R.drawable.img_body_muscular_woman
            5 -> if (male) R.drawable.img_body_bodybuilder_man else R.drawable.img_body_bodybuilder_woman
            else -> -1
        }
    }
}
