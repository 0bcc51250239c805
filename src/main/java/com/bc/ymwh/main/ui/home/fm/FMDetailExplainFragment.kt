/*
 * Shows HTML content as styled text, keeping the latest string until the view is bound and
 * rendering it then.
 */
package com.bc.ymwh.main.ui.home.fm

import android.os.Build
import android.text.Html
import android.text.Spanned
import com.bc.ymwh.main.base.BaseFragment
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.FragmentFmDetailExplainBinding

class FMDetailExplainFragment : BaseFragment() {

    private lateinit var binding: FragmentFmDetailExplainBinding
    /**
     * Guards the lateinit binding, which is unset before doInit; a setContent call that arrives
     * earlier only stores the text.
     */
    private var viewReady = false

    private var content = ""

    override fun doInit() {
        binding = FragmentFmDetailExplainBinding.bind(rootView)
        viewReady = true
        renderContent()
    }

    override fun setContentView(): Int = R.layout.fragment_fm_detail_explain

    private fun renderContent() {
        // The mode flag exists from API 24; older devices use the single-argument overload.
        val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
        else
            Html.fromHtml(content)
        if (viewReady) {
            binding.textView.text = spanned
        }
    }

    fun setContent(content: String) {
        this.content = content
        renderContent()
    }

}
