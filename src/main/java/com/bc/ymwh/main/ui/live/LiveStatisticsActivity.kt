/*
 * Shows the end-of-live statistics for one stream: onCreate reads the live id from the launch
 * intent and passes it to prepareEndView.
 */
package com.bc.ymwh.main.ui.live

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dalberex.ssds.ui.ds.databinding.ActivityLiveStatisticsBinding
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity

class LiveStatisticsActivity : MainBaseActivity() {

    companion object {
        fun actionView(context: Context, liveId: Long): Intent {
            val intent = Intent(context, LiveStatisticsActivity::class.java)
            intent.putExtra("EXTRA_LIVE_ID", liveId)
            return intent
        }
    }

    private lateinit var binding: ActivityLiveStatisticsBinding

    private var liveId = -1L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transStatusBar()
        binding = ActivityLiveStatisticsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // actionView puts this extra, and -1 is the value used when the extra is absent.
        liveId = intent.getLongExtra("EXTRA_LIVE_ID", -1L)
        binding.prepareEndView.setData(liveId)
    }
}
