/*
 * Renders a vertical list of goods attributes, each as a row of clickable value labels in a flow
 * layout, and tracks one chosen value per attribute key in selectedValues. setData stores the
 * attribute and spec lists and rebuilds all rows. After each row is added, labels are enabled or
 * disabled against in-stock specs, and the first enabled value of each unchosen attribute is
 * preselected. Once every attribute has a value, any spec whose JSON spec text parses to exactly
 * the chosen key/value map is reported through OnAllSelectedListener. Otherwise onNoAllSelect is
 * called.
 */
package com.bc.ymwh.main.view.market

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.bc.ymwh.main.view.market.GoodsAttributeView.OnAllSelectedListener
import com.dalberex.ssds.common.widget.FlowLayout
import com.dalberex.ssds.skeleton.data.GoodsData
import com.dalberex.ssds.ui.ds.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class GoodsAttributeView : LinearLayout {
    private var allSelectedListener: OnAllSelectedListener? = null

    private var attributeVos: List<GoodsData.AttributeVo?>? = null
    private var goodsSpecVos: List<GoodsData.GoodsSpecVos?>? = null

    private val labelViews = mutableListOf<TextView>()
    /**
     * Maps attribute key to chosen value, at most one per key; the click toggle and
     * updateSelectedStates keep it in step with the labels' selected flags.
     */
    private val selectedValues = mutableMapOf<String, String>()

    /**
     * Read only from XML attributes, so the single-argument constructor leaves it false.
     */
    private var darkMode: Boolean = false
    /**
     * Loaded only in dark mode and applied only inside dark-mode branches, so a null value here is
     * never used.
     */
    private var darkTextColor: ColorStateList? = null

    constructor(context: Context) : super(context) {
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        orientation = VERTICAL
        readStyleAttributes(context, attrs)
    }

    private fun readStyleAttributes(context: Context, attrs: AttributeSet) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.GoodsAttributeView, 0, 0)
        darkMode = ta.getBoolean(R.styleable.GoodsAttributeView_is_dark_mode, false)
        ta.recycle()
        if (darkMode) {
            darkTextColor = resources.getColorStateList(R.color.common_sel_text_main_color)
        }
    }

    /**
     * Replaces both lists and rebuilds from scratch, dropping any previous selection. The
     * preselection reports its match through a post delayed by 150 ms, so a listener set right
     * after this call still receives it.
     */
    fun setData(attributeVos: List<GoodsData.AttributeVo?>?, goodsSpecVos: List<GoodsData.GoodsSpecVos?>?) {
        this.attributeVos = attributeVos
        this.goodsSpecVos = goodsSpecVos
        rebuildItems()
    }

    fun setOnAllSelectedListener(listener: OnAllSelectedListener) {
        this.allSelectedListener = listener
    }

    private fun rebuildItems() {
        clearAll()
        attributeVos?.forEach { addAttributeItem(it) }
    }

    private fun addAttributeItem(attr: GoodsData.AttributeVo?) {
        if (attr != null) {
            // Inflated with no parent, so the XML root's layout attributes are not applied;
            // addView gives the row this LinearLayout's default params.
            val view = LayoutInflater.from(context).inflate(R.layout.view_goods_attribute_item, null)
            val tvAttrName = view.findViewById<TextView>(R.id.tv_attr_name)

            val flAttr = view.findViewById<FlowLayout>(R.id.fl_attr)
            tvAttrName.text = attr.attributeKey
            if (darkMode) {
                tvAttrName.setTextColor(resources.getColor(R.color.white))
            }

            attr.attributeValue.forEach { labelText ->
                val itemView = LayoutInflater.from(context)
                    .inflate(R.layout.layout_market_dialog_item, null)
                val tvLabel = itemView.findViewById<TextView>(R.id.tv_label)
                if (darkMode) {
                    tvLabel.setBackgroundResource(R.drawable.common_sel_bg_deepgray_4)
                    tvLabel.setTextColor(darkTextColor)
                }
                tvLabel.text = labelText
                // The tag is a one-entry map of key to value; updateEnabledStates and
                // autoSelectNext read its first entry to learn which attribute the label belongs
                // to.
                tvLabel.tag = mutableMapOf(attr.attributeKey to labelText)
                tvLabel.setOnClickListener {
                    // 切换单选行为：点选同一项则取消选中
                    if (it.isSelected) {
                        it.isSelected = false
                        selectedValues.remove(attr.attributeKey)
                    } else {
                        selectedValues[attr.attributeKey] = labelText
                        updateSelectedStates(attr.attributeKey, labelText)
                    }

                    // Every tap ends in one callback: a spec match check when all keys are chosen,
                    // otherwise onNoAllSelect. Enabled states are then recomputed for the new
                    // selection.
                    if (isAllSelected()) {
                        notifyIfSpecMatched()
                    } else {
                        allSelectedListener?.onNoAllSelect()
                    }

                    updateEnabledStates()
                }
                labelViews.add(tvLabel)
                flAttr.addView(itemView)
            }

            addView(view)
        }
        // Runs once per attribute item, even a null one, so earlier rows are re-evaluated and
        // preselected before later rows exist.
        updateEnabledStates()
        autoSelectNext()
    }

    private fun isAllSelected(): Boolean {
        val attrs = attributeVos ?: return false
        // A null entry in attributeVos can never be selected, so its presence keeps this false.
        return attrs.all { it != null && selectedValues[it.attributeKey] != null }
    }

    private fun notifyIfSpecMatched() {
        val specs = goodsSpecVos ?: return
        specs.forEach { spec ->
            if (spec == null) return@forEach
            val text = spec.goodsSpecText
            val map = specTextToMap(text)
            // 必须完全一致
            if (map == selectedValues) {
                allSelectedListener?.onAllSelected(spec)
            }
        }
    }

    private fun specTextToMap(text: String): Map<String, String> {
        val type = object : TypeToken<HashMap<String, String>>() {}.type
        return Gson().fromJson<Map<String, String>>(text, type)
    }

    /**
     * A label stays enabled if some in-stock spec could still be reached with that label chosen on
     * top of the current selection. For example, with {Color: Red} selected, label {Size: L}
     * builds {Color: Red, Size: L} and needs an in-stock spec whose parsed text has both pairs.
     * Label {Color: Blue} replaces Red and builds {Color: Blue}.
     */
    private fun updateEnabledStates() {
        labelViews.forEach { tv ->
            val labelMap = tv.tag as Map<String, String>
            val assumed = mutableMapOf<String, String>()
            // 构造假设选择：为选中的键使用该 label 的值覆盖，否则使用当前已选值
            selectedValues.forEach { (k, v) ->
                if (labelMap.containsKey(k)) {
                    assumed[k] = labelMap[k].toString()
                } else {
                    assumed[k] = v
                }
            }


            // 若当前 label 所代表的键尚未选择，也将其值加入假设集合
            val labelEntry = labelMap.entries.first()
            if (!selectedValues.containsKey(labelEntry.key)) {
                assumed[labelEntry.key] = labelEntry.value
            }

            // 没有有库存的规格时保持可用
            var canEnable = true
            goodsSpecVos?.let { specs ->
                val inStock = specs.filter { it!!.inventory > 0 }
                // Each assumed key/value must equal the spec's parsed entry. With no in-stock
                // specs, every label stays enabled.
                canEnable = inStock.isEmpty() || inStock.any { spec ->
                    val specMap = specTextToMap(spec!!.goodsSpecText)
                    assumed.all { (k, v) -> specMap[k] == v }
                }
            }
            tv.isEnabled = canEnable
        }
    }

    /**
     * Only labels of the given key change; exactly the one whose value equals selectedValue
     * becomes selected.
     */
    private fun updateSelectedStates(attributeKey: String, selectedValue: String) {
        labelViews.forEach { tv ->
            if (tv.tag is Map<*, *>) {
                val labelMap = tv.tag as Map<String, String>
                if (labelMap[attributeKey] != null) {
                    tv.isSelected = labelMap[attributeKey] == selectedValue
                }
            }
        }
    }

    /**
     * labelViews and selectedValues must be cleared along with the views because the enable and
     * match checks iterate them.
     */
    private fun clearAll() {
        removeAllViews()
        labelViews.clear()
        selectedValues.clear()
    }

    /**
     * 为每个尚未选择的属性默认选中第一个可用的选项，全部选中后延迟触发回调
     */
    private fun autoSelectNext() {
        // 遍历 labelViews，对未选择的属性选中其第一个可用的选项
        labelViews.forEach { tv ->
            val labelMap = tv.tag as Map<String, String>
            // Walks labels in row order and takes the first enabled label of each unchosen key.
            // Enabled states are recomputed before the next label is checked, so later choices
            // respect earlier ones.
            val entry = labelMap.entries.first()
            if (tv.isEnabled && !selectedValues.containsKey(entry.key)) {
                selectedValues[entry.key] = entry.value
                updateSelectedStates(entry.key, entry.value)
                updateEnabledStates()
                // 如果此时已经全部选择，延迟触发回调
                if (isAllSelected()) {
                    // Returns right after the last key is filled; the spec match runs later, on
                    // the UI thread.
                    postDelayed({ notifyIfSpecMatched() }, 150)
                    return
                }
            }
        }
    }

    interface OnAllSelectedListener {
        fun onAllSelected(goodsSpecVo: GoodsData.GoodsSpecVos)
        fun onNoAllSelect()
    }
}
