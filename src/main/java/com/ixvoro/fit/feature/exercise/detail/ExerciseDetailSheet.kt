/*
 * Fills a bottom sheet from ExerciseDetailViewModel with primary and secondary muscles and a row
 * of tool chips. Each chip loads its image with Glide and opens ToolDetailActivity for that tool.
 * The views are bound in init, so show(viewModel) can fill them at once and then display the
 * dialog.
 */
package com.ixvoro.fit.feature.exercise.detail

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.ixvoro.fit.GlideApp
import com.ixvoro.fit.R
import com.ixvoro.fit.feature.tool.ToolDetailActivity
import com.ixvoro.fit.ui.custom.PrimSecMuscleView
import com.ixvoro.fit.ui.extension.setVisible
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikhaellopez.circularimageview.CircularImageView

class ExerciseDetailSheet(context: Context) : BottomSheetDialog(context) {

    init {
        // The layout is inflated without a parent and bound straight away, so the fields are ready
        // before show is called.
        val view = LayoutInflater.from(context).inflate(R.layout.sheet_exercise_detail, null)
        setContentView(view)
        ButterKnife.bind(this)
    }

    @BindView(R.id.primSecMuscleView)
    lateinit var primSecMuscleView: PrimSecMuscleView

    @BindView(R.id.toolHolder)
    lateinit var toolHolder: FlexboxLayout

    @BindView(R.id.layoutTools)
    lateinit var layoutTools: LinearLayout

    fun show(viewModel: ExerciseDetailViewModel) {
        primSecMuscleView.show(viewModel.primMuscle, viewModel.secMuscle)

        // Old chips are removed so a repeated show on the same sheet does not add them twice.
        toolHolder.removeAllViews()
        // Null tools gives null != true, so the section stays visible with no chips; an empty list
        // hides it.
        layoutTools.setVisible(viewModel.tools?.isEmpty() != true)
        viewModel.tools?.forEach { tool ->
            val itemView = LayoutInflater.from(context).inflate(R.layout.list_item_tool, toolHolder, false)
            toolHolder.addView(itemView)

            itemView.setOnClickListener {
                context.startActivity(ToolDetailActivity.getIntent(context, tool.id))
            }

            val imgTool = itemView.findViewById<CircularImageView>(R.id.imageView)
            itemView.findViewById<TextView>(R.id.txtName).text = tool.name

            // Each image skips the memory cache, shows white while loading, shows the primaryLight
            // colour on error, and does not animate.
            GlideApp.with(context)
                .load(tool.imageUrl)
                .skipMemoryCache(true)
                .error(ColorDrawable(ContextCompat.getColor(context, R.color.primaryLight)))
                .placeholder(ColorDrawable(ContextCompat.getColor(context, android.R.color.white)))
                .dontAnimate()
                .into(imgTool)
        }

        // The dialog's own show runs only after every chip is added.
        show()
    }

    @OnClick(R.id.btnClose)
    fun onClickClose() {
        dismiss()
    }

}
