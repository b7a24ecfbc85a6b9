package com.landetro.express.ui.custom

import android.os.Bundle
import android.view.Window
import com.landetro.express.base.BaseActivity

/**
 * Base of the screens that bring their own Toolbar and hand it to setSupportActionBar. The
 * window's own action bar is turned off before the content view is set, so the two never clash.
 */
abstract class BaseToolbarActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    }
}
