/*
 * Sets up the application process. Routing is initialized as early as attachBaseContext. onCreate
 * then stores the application context in a static field, sets AppConfig.appId, starts the tracking
 * connection, requests protocols into ProtocolManager and turns off SP unit support in AutoSize.
 */
package com.bytedance.android.app

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils

import androidx.multidex.MultiDexApplication

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.bytedance.android.libui.utils.AppConfig
import com.bytedance.android.libui.utils.ProtocolManager
import com.tracking.connect.ConnectApplication
import com.tracking.connect.ConnectProduct
import com.tracking.connect.enums.ServeEnum

import me.jessyan.autosize.AutoSizeConfig

class App : MultiDexApplication() {

    private fun initArouter() {
        ARouter.init(this)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // ARouter is initialized here rather than in onCreate, so it is ready before any onCreate
        // work runs.
        initArouter()
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first in onCreate so later startup code can read App.sContext; reading it
        // before this throws UninitializedPropertyAccessException.
        sContext = this

        AppConfig.appId = "YOUR_APP_ID"

        // Both literals match, so ServeEnum.AD is passed.
        ConnectApplication.starter(this).setApp(if (TextUtils.equals("ad", "ad")) ServeEnum.AD else ServeEnum.WZ, "YOUR_APP_ID")
        ConnectProduct.getProtocols(ProtocolCallback(ProtocolManager))
        AutoSizeConfig.getInstance().unitsManager.setSupportSP(false)

        SPUtils.getInstance().getBoolean("sp_is_agree_policy", false)
    }

    companion object {

        @SuppressLint("StaticFieldLeak")
        lateinit var sContext: Context
    }
}
