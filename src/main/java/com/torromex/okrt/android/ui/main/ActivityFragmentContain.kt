/*
 * Hosts one fragment chosen at runtime. It reads a class name from the "clazz" extra, builds that
 * class by reflection and adds it to the container view. Tapping the toolbar area finishes the
 * activity.
 */
package com.torromex.okrt.android.ui.main

import android.os.Bundle
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityFragmentShowBinding
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.base.BaseFragment

class ActivityFragmentContain : BaseActivity() {
    private lateinit var binding: ActivityFragmentShowBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFragmentShowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val className = intent.getStringExtra("clazz")
        val title = intent.getStringExtra("title")
        // Throws if "clazz" is missing, names a class that cannot be loaded, has no public
        // no-argument constructor, or is not a BaseFragment at the cast below.
        val instance = Class.forName(className!!).newInstance()
        supportFragmentManager.beginTransaction().add(R.id.container, instance as BaseFragment)
            .commit()
        binding.run {
            laRlToolbar.setOnClickListener {
                finish()
            }
        }
    }
}
