/*
 * Shows participation records as tabs over a view pager filled by TescoPagerAdapter, with a back
 * icon that closes the screen. onCreate inflates the binding before calling initTabLayout and
 * initEvent, because both of them read it.
 */
package com.bc.ymwh.main.ui.market

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.bc.ymwh.main.ui.market.adapter.TescoPagerAdapter
import com.dalberex.ssds.ui.ds.databinding.DsActivityParticipateRecordBinding
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity
import com.google.android.material.tabs.TabLayout

class ParticipateRecordActivity : MainBaseActivity() {
    private lateinit var binding: DsActivityParticipateRecordBinding
    companion object {
        fun actionView(context: Context) =
            Intent(context, ParticipateRecordActivity::class.java)
    }
    private fun initTabLayout() {
        // Applies immersive layout using the status bar background view from the binding.
        setImmerseLayout(binding.bgStatusBar)
        binding.vpParticipateRecord.adapter = TescoPagerAdapter(supportFragmentManager)
        // Links the tabs to the pager: selecting a tab switches the page, and the tab titles come
        // from the adapter.
        binding.participateRecordTab.setupWithViewPager(binding.vpParticipateRecord)
        binding.participateRecordTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    private fun initEvent() {
        binding.iconBack.setOnClickListener {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be assigned before the init calls below, or reading the lateinit binding throws.
        binding = DsActivityParticipateRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initTabLayout()
        initEvent()
    }
}
