/*
 * Shows strings as single-choice rows and tracks the selected index. Tapping a row reports it to
 * the listener's selectItem. It then moves selectPosition to that row and redraws every row, so
 * only that row's check box is on. The owning dialog reads getSelectData and selectPosition when
 * the user confirms.
 */
package com.bc.ymwh.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalberex.ssds.common.databinding.ItemDialogCommonSelectorBinding

class CommonSelectorAdapter(var context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

   private var data:List<String>? = null;
   var selectPosition: Int = 0
   private var listener: OnSelectListener? = null

   fun setData(data: List<String>) {
      this.data = data
      notifyDataSetChanged()
   }

   fun setSelectPositionByItem(item: String){
      // indexOf gives -1 for an item that is not in the list, so no row is checked afterwards. 0
      // is used only when data has not been set yet.
      this.selectPosition = data?.indexOf(item) ?: 0



   }

   override fun getItemCount(): Int {
      return data?.size ?: 0
   }

   fun getSelectData(): String? {
      // Returns null when no data has been set or the selected position is not a row.
      return data?.getOrNull(selectPosition);
   }
    fun setOnSelectListener(listener: OnSelectListener?) {
        this.listener = listener
    }

   override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
   ): RecyclerView.ViewHolder {
      var binding = ItemDialogCommonSelectorBinding.inflate(LayoutInflater.from(context), parent, false);
      return CommonSeletorViewHolder(binding)
   }

   override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      val binding = (holder as CommonSeletorViewHolder).binding
      data?.let {
         // Captured for each bound row so that the click handler reports this row's own text and
         // position.
         var data = it[position]
         binding.tvName.setText(data)
         binding.checked.isChecked = selectPosition == position
         binding.root.setOnClickListener { view ->
            listener?.selectItem(data, position)
            selectPosition = position
            // The whole list is redrawn so that the previously checked row is unchecked as well.
            notifyDataSetChanged();
         }
      }
   }

   class CommonSeletorViewHolder(val binding: ItemDialogCommonSelectorBinding): RecyclerView.ViewHolder(binding.root) {

   }

   interface OnSelectListener {
       fun selectItem(data: String, position: Int)

       fun onSubmit(data: String?, position: Int?)

   }


}
