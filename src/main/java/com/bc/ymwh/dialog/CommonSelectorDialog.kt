/*
 * Shows a dialog pinned to the bottom of the screen where the user picks one string from a list
 * and confirms. onCreate inflates the layout, creates the adapter, sizes the window and wires the
 * confirm button. Until then the adapter is null, so setData, setDefaultPosition and
 * setOnSelectListener have no effect, and the binding used by setTitle is not yet initialized.
 * show(data) shows the dialog first, which runs onCreate, and then fills the list. Confirm passes
 * the adapter's current selection to onSubmit and closes the dialog.
 */
package com.bc.ymwh.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalberex.ssds.common.R
import com.dalberex.ssds.common.databinding.DialogCommonSelectorBinding
import com.dalberex.ssds.common.util.AndroidUtils

class CommonSelectorDialog(context: Context): AppCompatDialog(context, R.style.shareDialog) {
  private lateinit var binding: DialogCommonSelectorBinding
  private var adapter: CommonSelectorAdapter? = null;
  /**
   * Kept here as well as in the adapter, because the confirm button reports through this field.
   */
  private var listener: CommonSelectorAdapter.OnSelectListener? = null

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    this.binding = DialogCommonSelectorBinding.inflate(LayoutInflater.from(getContext()))
    setContentView(binding.root)
    setCanceledOnTouchOutside(true)
    initRecyclerView()
    initWindow()
    bindConfirmListener()
  }

  private fun bindConfirmListener() {
    binding.tvConfirm.setOnClickListener {
      listener?.onSubmit(
        adapter?.getSelectData(),
        adapter?.selectPosition
      )
      dismiss()
    }
  }

  fun setDefaultPosition(defaultPosition: Int) {
    // No redraw is triggered here, so the new position appears only when rows are next bound.
    adapter?.selectPosition = defaultPosition
  }

  fun setDefaultPositionByItem(item: String) {
    adapter?.setSelectPositionByItem(item);
  }

  private fun initWindow() {
    var dialogWindow = getWindow()
    dialogWindow?.let {
      it.setGravity(Gravity.BOTTOM)
      var lp = it.getAttributes()
      lp.width = WindowManager.LayoutParams.MATCH_PARENT
      // Fixed at 320 dp converted to pixels, which is 960 px on a 3x density screen. A null
      // conversion result gives a height of 0.
      lp.height = AndroidUtils.dp2px(context, 320f)?.toInt() ?: 0
      it.setAttributes(lp)
    }
  }

  private fun initRecyclerView() {
    binding.rvItems.layoutManager = LinearLayoutManager(context)
    adapter = CommonSelectorAdapter(context)
    binding.rvItems.adapter = adapter
  }

  fun setData(data: List<String>) {
    adapter?.setData(data)
  }

  fun setTitle(title: String) {
    // Requires onCreate to have run, because binding is lateinit.
    binding.tvTitle.setText(title)
  }

  fun setOnSelectListener(listener:  CommonSelectorAdapter.OnSelectListener?) {
    this.listener = listener
    adapter?.setOnSelectListener(listener)
  }

  fun show(data: List<String>) {
    // show runs first so that onCreate has created the adapter. Otherwise setData would find the
    // adapter null and drop the data.
    show()
    setData(data)
  }

}
