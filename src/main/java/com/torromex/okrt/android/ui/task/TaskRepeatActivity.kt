/*
 * Lets the user choose how a task repeats, from a single-choice list of preset modes loaded from a
 * string array plus a separate custom row that opens DefineRepeatActivity. The task id, cycle id,
 * starting mode and custom-cycle data arrive as intent extras. The field position holds the chosen
 * zero-based row, with 6 meaning the custom row, and the saved type is position + 1. On done, the
 * view model updates or adds the cycle, and its observers return the cycle id and type as the
 * result; a confirmed custom-page result is passed straight back.
 */
package com.torromex.okrt.android.ui.task

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.AddTaskCycleModel
import com.torromex.okrt.android.pojo.CycleDateModel
import com.torromex.okrt.android.ui.adapter.RepeatWayAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.vm.TaskCycleVM
import com.torromex.okrt.android.util.ToastUtils
import com.torromex.okrt.android.util.UtileUse

class TaskRepeatActivity : BaseActivity() {


    lateinit var list: List<String>
    lateinit var tra_listview: ListView
    lateinit var adapter: RepeatWayAdapter

    /**
     * Zero-based chosen row; the submitted type is always position + 1.
     */
    var position = 0
    /**
     * Types 1 to 6 map to list rows 0 to 5, and 7 is the custom row; the default is 1 when the
     * extra is absent.
     */
    var cycleType= 1
    var taskId: String? = ""
    var cycleId: String? = ""

    var data: CycleDateModel? = null

    private val taskCycleVM: TaskCycleVM by lazy {
        ViewModelProviders.of(this).get(TaskCycleVM::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_repeat)
        val intent = getIntent()
        if (intent != null) {
            taskId = intent.getStringExtra("taskId")
            cycleId = intent.getStringExtra("cycleId")
            cycleType = intent.getIntExtra("cycleType", 1)
            // May be null, in which case showRepeatDate hides the custom summary line.
            data = intent.getSerializableExtra("data") as CycleDateModel?
        }

        tra_listview = findViewById(R.id.tra_listview)

        list = resources.getStringArray(R.array.task_repeat).toList()
        adapter = RepeatWayAdapter(this,0,list)

        findViewById<TextView?>(R.id.ca_cancel)?.setOnClickListener {
            finish()
        }
        findViewById<TextView?>(R.id.done)?.setOnClickListener {
            commitRepeat()
        }

        tra_listview.choiceMode= ListView.CHOICE_MODE_SINGLE
        tra_listview.adapter = adapter
        tra_listview.setOnItemClickListener { _, _, i, _ ->
            position = i
            // Picking a preset row clears the custom indicator; single-choice mode unchecks any
            // other list row.
            findViewById<ImageView>(R.id.tra_define_selected).isSelected = false
        }
        findViewById<TextView>(R.id.tra_define_repeat).setOnClickListener {
            // Unchecks the current list row before position moves to the custom value 6, so no
            // preset still looks selected.
            tra_listview.setItemChecked(position,false)
            position = 6
            findViewById<ImageView>(R.id.tra_define_selected).isSelected = true

            //跳转自定义重复方式页面
            val intent = Intent(this, DefineRepeatActivity::class.java)
            intent.putExtra("taskId",taskId)
            intent.putExtra("cycleId",cycleId)
            intent.putExtra("data",data)
            startActivityForResult(intent,1)
            UtileUse.dialogAnima(this,0)
        }
        // For example, cycleType 3 checks list row 2, while 7 marks the custom row and shows its
        // summary.
        if(cycleType in 1..6 ){
            tra_listview.setItemChecked(cycleType -1,true)
        }else if(cycleType ==7){
            findViewById<ImageView>(R.id.tra_define_selected).isSelected = true
            findViewById<TextView?>(R.id.tra_define_date)?.visibility = View.VISIBLE
            showRepeatDate()
        }
        // Keeps position in step with the starting choice, so pressing done without changes is
        // detected in commitRepeat.
        position = cycleType -1

        initObserver()

    }



    private fun showRepeatDate(){
        data?.let {
            // customType 1 is days, 2 is weeks with comma-separated weekdays and 3 is a day of the
            // month; other values leave the text unchanged.
            when(it.customType){
                1->{
                    //将于【每隔1天】重复
                    findViewById<TextView>(R.id.tra_define_date).setText("将于【每隔${it.customInterval}天】重复")
                }
                2->{
                    try{
                        // A customCycleNum of "2,3" is rebuilt with a weekday prefix on each item,
                        // giving 周2,周3.
                        findViewById<TextView>(R.id.tra_define_date).setText("将于【每隔${it.customInterval}周的 周${it.customCycleNum?.split(",")?.joinToString(",周")}】重复")
                    } catch (e: Exception) {
                        findViewById<TextView>(R.id.tra_define_date).setText("将于【每隔${it.customInterval}周】重复")
                    }
                    
                    //将于【每隔1周的 周二、周三】重复
                }
                3->{
                    //将于【每隔1月的 3日】重复
                    findViewById<TextView>(R.id.tra_define_date).setText("将于【每隔${it.customInterval}月的 ${it.customCycleNum}日】重复")
                }
            }
        }?: run {
            findViewById<TextView>(R.id.tra_define_date).visibility = View.GONE
        }


    }

    private fun commitRepeat(){
        // Unchanged choice, for example cycleType 3 with position 2, closes without any request.
        if(position == cycleType-1){
            finish()
            return
        }
        val addTaskCycleModel = AddTaskCycleModel()
        addTaskCycleModel.type =position + 1
        addTaskCycleModel.id = cycleId
        addTaskCycleModel?.taskId = taskId

        // Both ids present means an existing cycle is edited; otherwise a new one is added.
        if(!taskId.isNullOrEmpty()&&!cycleId.isNullOrEmpty()){
            taskCycleVM.updateTaskRepeatWay(addTaskCycleModel)
        }else{
            taskCycleVM.addTaskRepeatWay(addTaskCycleModel)
        }

    }

    //创建视图监听器
    private fun initObserver() {
        //value 修改时执行回调
        val todayTasksList = taskCycleVM.taskCycleModel
        todayTasksList.observe(this){
            // Only a response carrying a cycle id ends the page with a result.
            if(!it.id.isNullOrEmpty()){
                val intent = Intent()
                intent.putExtra("CycleId",it.id)
                intent.putExtra("CycleType",it.type)
                setResult(Activity.RESULT_OK,intent)
                finish()
            }
        }
        taskCycleVM.state.observe(this) {
            ToastUtils.showToastShort(this, it.message ?: "请求出错")
        }

        // After a deletion the caller gets an empty cycle id and type 1.
        taskCycleVM.deleSucc.observe(this){
            val intent = Intent()
            intent.putExtra("CycleId","")
            intent.putExtra("CycleType",1)
            setResult(Activity.RESULT_OK,intent)
            finish()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK){
            // Request code 1 is the custom-page launch, whose result already holds the cycle
            // extras.
            if(requestCode == 1){
                setResult(Activity.RESULT_OK,data)
                finish()
            }
        }else{
            // Any non-OK return from the custom page restores the starting choice.
            position = cycleType -1
            findViewById<ImageView>(R.id.tra_define_selected).isSelected = cycleType == 7
            if(cycleType in 1..6){
                tra_listview.setItemChecked(position,true)
            }
        }

    }

    /**
     * Plays the exit animation after every finish, including the result paths.
     */
    override fun finish() {
        super.finish()
        UtileUse.dialogAnima(this,1)
    }



}
