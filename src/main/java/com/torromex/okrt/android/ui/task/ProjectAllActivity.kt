/*
 * Shows three project categories and opens ProjectListActivity for the one tapped, passing the
 * category as the string extra "type". onCreate wires the back icon to finish and sends the three
 * rows to onClick, which maps each row id to "0", "1" or "2".
 */
package com.torromex.okrt.android.ui.task

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.torromex.okrt.android.R
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.util.UtileUseKt

class ProjectAllActivity : BaseActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        setContentView(R.layout.activity_all_project)
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
        findViewById<RelativeLayout>(R.id.rl_involved_project).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_company_project).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_archived_project).setOnClickListener(this)
    }

    /**
     * These codes must match ProjectListActivity, which reads "0" as involved, "1" as company and
     * "2" as archived projects to choose both its title and its request.
     */
    override fun onClick(v: View?) {
        val intent = Intent(this, ProjectListActivity::class.java)
        when (v?.id) {
            R.id.rl_involved_project -> {
                intent.putExtra("type", "0")
            }
            R.id.rl_company_project -> {
                intent.putExtra("type", "1")
            }
            R.id.rl_archived_project -> {
                intent.putExtra("type", "2")
            }
        }
        startActivity(intent)
    }
}
