package com.bytedance.android.libui.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Shows one tab fragment at a time in the main screen's container: each is created once, the
 * others are hidden. Switches asked for before the main screen attaches its container are ignored.
 */
class FragmentNavigator private constructor() {
    private var fragmentManager: FragmentManager? = null
    private var containerId = 0

    fun attach(fragmentManager: FragmentManager, containerId: Int) {
        this.fragmentManager = fragmentManager
        this.containerId = containerId
    }

    fun switchFragment(clazz: Class<out Fragment>) {
        val manager = fragmentManager ?: return
        val tag = clazz.name
        val transaction = manager.beginTransaction()
        manager.fragments.filter { it.tag != tag }.forEach { transaction.hide(it) }
        val fragment = manager.findFragmentByTag(tag)
        if (fragment == null) {
            transaction.add(containerId, manager.fragmentFactory.instantiate(clazz.classLoader!!, tag), tag)
        } else {
            transaction.show(fragment)
        }
        transaction.commitNow()
    }

    companion object {
        private val instance = FragmentNavigator()

        @JvmStatic
        fun getInstance() = instance

        /**
         * The fragment shown before the audit tabs; this app has none.
         */
        @JvmStatic
        fun getNotAuditFragment(): Fragment? = null
    }
}
