/*
 * Subclasses supply the binding and their own setup. onCreate fixes the order getVB,
 * setContentView, init, so binding is set before init reads it.
 */
package com.bytedance.android.libui.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Sets the binding's root as content, then runs init().
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    /**
     * A lateinit field, so reading it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    val mActivity: Activity
        get() = this

    abstract fun init()

    abstract fun getVB(): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getVB()
        setContentView(binding.root)
        init()
    }

    /**
     * Starts clazz from the given activity, which need not be this one, with an explicit intent
     * that carries no extras.
     */
    fun openActivity(activity: Activity, clazz: Class<*>) {
        activity.startActivity(Intent(activity, clazz))
    }
}
