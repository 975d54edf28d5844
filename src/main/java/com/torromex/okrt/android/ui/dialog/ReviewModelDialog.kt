/*
 * Shows a project template in a full-height bottom sheet and lets the user create a project from
 * it. The template id arrives through the fragment arguments set by newInstance and is read in
 * onCreate, before onViewCreated asks ProjectVM for the details. The modelDetails LiveData
 * observer stores the result and redraws the images, logo, colour and name. Tapping "use" asks
 * ProjectVM to create a project with the current user as admin. The createProjectResponse observer
 * then reports true through callback, opens ProjectDetailActivityV2 for the new project, and
 * dismisses the dialog.
 */
package com.torromex.okrt.android.ui.dialog

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.DialogReviewModelBinding
import com.torromex.okrt.android.pojo.CreateModelProject
import com.torromex.okrt.android.pojo.ProjectModelItem
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.task.ProjectDetailActivityV2
import com.torromex.okrt.android.ui.vm.ProjectVM
import com.torromex.okrt.android.util.DeviceUtil
import com.torromex.okrt.android.util.DisplayUtil

class ReviewModelDialog :OkrBaseDialog(){

    private var binding: DialogReviewModelBinding?=null

    /**
     * Invoked only with true, after a project has been created. Closing the dialog by the back
     * control does not call it.
     */
    private var callback:((complete:Boolean)->Unit)?=null

    /**
     * Obtained with ViewModelProviders.of(this), so the ViewModel is scoped to this dialog rather
     * than to its activity.
     */
    val projectVm:ProjectVM by lazy {
        ViewModelProviders.of(this).get(ProjectVM::class.java)
    }
    /**
     * Filled from the arguments in onCreate. It stays an empty string if the dialog was built
     * without newInstance.
     */
    private var modelId=""

    /**
     * Null until the first details response arrives, then replaced on each emission.
     */
    var modelDetails: ProjectModelItem?=null

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogReviewModelBinding.inflate(inflater,container,false)
        return binding?.root
    }

    fun setCallback(callback:((complete:Boolean)->Unit)?){
        this.callback=callback
    }

    fun getCallback()=callback

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            backFinish?.setOnClickListener {
                dismiss()
            }
            tvUseModel?.setOnClickListener {
                val project = CreateModelProject()
                val userInfo = MyApplication.getInstance().userPojo.userInfo
                // The new project is built from the logged-in user. The id, avatar and name become
                // null if userInfo is null.
                project.id = userInfo?.id
                project.isAdmin = 1
                project.avatar = userInfo?.avatar
                project.name = userInfo?.name
                // Uses the loaded template id when there is one, and falls back to the argument if
                // the user taps before the details arrive.
                projectVm.createProject(modelDetails?.id?:modelId,project)
            }
        }

        // The request is sent before the observer is registered. A LiveData observer still gets
        // the latest value once it becomes active, so the result is not lost.
        projectVm?.getModelDetails(modelId)
        projectVm?.modelDetails?.observe(viewLifecycleOwner){
            modelDetails=it
            showData()
        }
        projectVm.createProjectResponse.observe(viewLifecycleOwner){
            callback?.invoke(true)
            startActivity(Intent(context, ProjectDetailActivityV2::class.java).apply {
                // The detail screen reads "index" 0 and "projectId" from the created project's id.
                putExtra("index",0)
                putExtra("projectId",it.id)
            })
            dismiss()
        }
    }
    private fun showData(){
        // pictures holds comma-separated image URLs. Each one becomes an image as wide as the
        // screen minus 32dp, with wrap_content height (-2). The container is cleared and refilled
        // each time details arrive.
        binding?.llContainer?.removeAllViews()
        modelDetails?.pictures?.split(",")?.forEach {
            val imageView = ImageView(context).apply {
                layoutParams= LinearLayout.LayoutParams(DisplayUtil.widthPixels-DisplayUtil.dip2px(context,32f),-2)
                scaleType=ImageView.ScaleType.FIT_XY
                Glide
                    .with(this@ReviewModelDialog)
                    .load(it)
                    .placeholder(R.drawable.model_load_fail)
                    .into(this)
            }
            binding?.llContainer?.addView(imageView)
        }
        // The logo is circle-cropped, and the colour below is drawn as the view's background
        // behind it.
        modelDetails?.logo?.let {
            binding?.llTitle?.ivLogo?.apply {
                Glide.with(this@ReviewModelDialog)
                    .load(it)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .placeholder(R.drawable.model_load_fail)
                    .into(this)
            }
        }
        modelDetails?.colour?.let {
            binding?.llTitle?.ivLogo?.apply {
                // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB. Any other string
                // throws IllegalArgumentException.
                setBackgroundColor(Color.parseColor(it))
            }
        }
        binding?.llTitle?.tvProjectName?.text=modelDetails?.name
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         // This runs before onViewCreated, so modelId is already set when the details are
         // requested.
         modelId = arguments?.getString(MODEL_ID) ?: ""
    }
    override fun onResume() {
        super.onResume()
        setDialogBottom()
        // The peek height is 90% of the device height, so 2000 px gives 1800 px. The window itself
        // is set to MATCH_PARENT in both directions.
        setBottomSheetPeekHeight(DeviceUtil.getDeviceHeight(activity)*9/10)
        dialog?.window?.apply {
            setLayout(-1,-1)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null

    }

    override fun getTheme(): Int {
        return R.style.okr_dialog_theme
    }

    companion object{

        /**
         * Keeping the id in the arguments Bundle lets it be read again in onCreate when the system
         * recreates the fragment.
         */
        fun newInstance(modelId: String) = ReviewModelDialog().apply {
            val bundle = Bundle()
            bundle.putString(MODEL_ID,modelId)
            arguments = bundle
        }

        private const val MODEL_ID="model_id"
    }

    override fun useBottomSheet(): Boolean {
        return true
    }


}
