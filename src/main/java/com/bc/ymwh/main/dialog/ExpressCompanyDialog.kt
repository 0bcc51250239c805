/*
 * Bottom-anchored picker dialog that loads express companies through KTMainModel and hands them to
 * an ExpressCompanyAdapter. Row selections and the submit button are both reported to one
 * OnExpressCompanyListener. The adapter only exists after onCreate, so setData and
 * setOnExpressCompanyListener must be called after the dialog is shown; before that, the list
 * stays empty and selections are not forwarded. The submit button only notifies the listener and
 * does not dismiss the dialog.
 */
package com.bc.ymwh.main.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager

import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.entity.ExpressageCodeVo
import com.dalberex.ssds.common.util.AndroidUtils
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.DialogExpressCompanyBinding

class ExpressCompanyDialog(context: Context) : AppCompatDialog(context, R.style.shareDialog) {
    private lateinit var binding: DialogExpressCompanyBinding
    private var adapter: ExpressCompanyAdapter? = null
    private var listener: OnExpressCompanyListener? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogExpressCompanyBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root) //layout xml 引入
        setCanceledOnTouchOutside(true)
        initRecyclerView()
        setWindowLayout()
        bindSubmitClick()
    }

    private fun bindSubmitClick() {
        binding.tvSubmit.setOnClickListener {
            onSubmitClicked()
        }
    }

    private fun onSubmitClicked() {
        listener?.onSubmit()
    }

    private fun initRecyclerView() {
        binding.rvExpressCompany.layoutManager = LinearLayoutManager(context)
        adapter = ExpressCompanyAdapter(context)
        binding.rvExpressCompany.adapter = adapter
    }

    private fun setWindowLayout() {
        window?.let { window ->
            window.setGravity(Gravity.BOTTOM)
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Fixed height of 400 dp converted to pixels, with full width, so the list scrolls
            // inside the sheet rather than growing with its content.
            params.height = AndroidUtils.dp2px(context, 400F).toInt()
            window.attributes = params
        }
    }

    fun setData() {
        // A null result leaves the current list untouched; a failure is shown as a toast and the
        // list is not cleared.
        request { KTMainModel.get().getExpressageCompany() }.response(
            { data: List<ExpressageCodeVo>? ->
                data?.let { adapter?.setData(it) }
            },
            { e: Exception ->
                Toaster.show(context, e)
            }
        )
    }

    fun setOnExpressCompanyListener(listener: OnExpressCompanyListener?) {
        this.listener = listener
        // Also passes the listener to the adapter, so row selections arrive through selectItem.
        adapter?.setOnExpressCompanyListener(listener)
    }

    interface OnExpressCompanyListener {

        fun onSubmit()

        fun selectItem(expressageCodeVo: ExpressageCodeVo, position: Int)
    }

}
