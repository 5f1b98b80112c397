/*
 * Shows the ptp layout and, on creation, fills its video container by replacing it with a
 * ContentFragment.
 */
package com.kotlin.ui

import android.os.Bundle

import com.fenronix.khb.R
import com.fenronix.khb.ui.host.share.ShareFragment

class PTPActivity : KTBaseActivity() {

    /**
     * Built on first access and then reused, so every replace in this activity is recorded on the
     * same transaction object.
     */
    val mBeginTransaction by lazy {
        supportFragmentManager.beginTransaction()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ptp_layout)
        startVideoLayout()
    }

    private fun startVideoLayout(){
        mBeginTransaction.replace(R.id.mFLVideo, ContentFragment(), ContentFragment.toString())
        mBeginTransaction.commit()
    }

    private fun startShareLayout(){
        mBeginTransaction.replace(R.id.mFLVideo, ShareFragment(), ContentFragment.toString())
    }

}
