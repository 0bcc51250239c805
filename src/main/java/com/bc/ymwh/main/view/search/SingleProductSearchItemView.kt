/*
 * Shows one product category from search results as a titled section holding a two-column grid.
 * setData empties the container and hides the header when the name is empty. When docList is not
 * null, it adds one NestedGridView backed by ProductSearchAdapter. The adapter inflates the grid
 * cells, keeps their child views in a ViewHolder stored in each view's tag, and loads cover images
 * through Skeleton's navigator. The type and keyword arguments are not read, and no "more"
 * listener is bound.
 */
package com.bc.ymwh.main.view.search

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bc.ymwh.main.entity.SearchDoc
import com.dalberex.ssds.common.util.AndroidUtils
import com.dalberex.ssds.common.widget.CustomTextView
import com.dalberex.ssds.common.widget.NestedGridView
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.ui.ds.R

class SingleProductSearchItemView : BaseSearchItemView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.base_item_search, this)
    }

        override fun setData(type: Int?, typeName: String?, keyword: String?, docList: List<SearchDoc>?) {
            findViewById<RelativeLayout>(R.id.rl_parent).visibility = if (TextUtils.isEmpty(typeName)) View.GONE else View.VISIBLE
            findViewById<CustomTextView>(R.id.tv_item_title).text = typeName
            // The container is horizontal, but it only ever holds the single grid at full width.
            findViewById<LinearLayout>(R.id.ll_container).orientation = LinearLayout.HORIZONTAL
            findViewById<LinearLayout>(R.id.ll_container).removeAllViews()

            // A null docList adds no grid at all. An empty list adds a grid with zero cells.
            docList?.apply {
                // One grid holds every doc in two columns, so five docs fill rows of 2, 2 and 1.
                NestedGridView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    numColumns = 2;//设置列数量=2

                    // Both gaps are 5dp, converted to pixels for the screen density.
                    horizontalSpacing = AndroidUtils.dp2px(context, 5f).toInt()
                    verticalSpacing = AndroidUtils.dp2px(context, 5f).toInt()
                    // The adapter keeps the list it is given, so it shows the same list object
                    // that setData received.
                    adapter = ProductSearchAdapter(context, docList)
                    this@SingleProductSearchItemView.findViewById<LinearLayout>(R.id.ll_container).addView(this)
                }
            }
        }

        class ProductSearchAdapter(context: Context, items: List<SearchDoc>) : BaseAdapter() {
            var items: List<SearchDoc>
            var context: Context
            override fun getCount(): Int {
                return items.size
            }

            override fun getItem(position: Int): Any {
                return items.get(position)
            }

            /**
             * The position is used as the id, so an id stays tied to a slot and does not follow an
             * item when the list changes.
             */
            override fun getItemId(position: Int): Long {
                return position.toLong()
            }

            @SuppressLint("ViewHolder")
            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
                var convertView: View? = convertView
                var holder: ViewHolder? = null
                if (convertView == null) {
                    // The cell is inflated without a parent, and the GridView gives it layout
                    // params when the cell is added.
                    convertView = LayoutInflater.from(context).inflate(R.layout.view_single_product_search_sub_item, null)
                    holder = ViewHolder()
                    holder.titleText = convertView.findViewById<TextView>(R.id.tvTitle)
                    holder.subTitleText = convertView.findViewById<TextView>(R.id.tv_sub_title)
                    holder.coverIcon = convertView.findViewById<ImageView>(R.id.icon_cover)
                    holder.container = convertView.findViewById(R.id.ll_parent)
                    // Storing the holder in the tag lets recycled views skip the findViewById
                    // lookups on later binds.
                    convertView.setTag(holder)
                } else {
                    // a recycled view carries its holder in the tag
                    holder = convertView.tag as? ViewHolder
                }

                // The holder is null only when a recycled view's tag is not a ViewHolder. In that
                // case the cell is returned without new data.
                holder?.let {

                    var item: SearchDoc = items.get(position)
                    holder.titleText.text = item.title
                    holder.subTitleText.text = item.summary
                    // The image at item.img is loaded into the cover, with ic_default passed as
                    // the default drawable.
                    Skeleton.component().appNavigator().loadUrlToImageView(
                        holder.coverIcon,
                        context,
                        item.img,
                        Skeleton.app()?.resources!!.getDrawable(R.drawable.ic_default)
                    )
                    // The listener is set again on every bind because the same views are reused
                    // for other positions.
                    holder.container.setOnClickListener { onViewClick(it) }

                }

                return convertView
            }

            /**
             * These fields are filled right after inflation. Reading one before that throws
             * UninitializedPropertyAccessException.
             */
            class ViewHolder {
                lateinit var titleText: TextView
                lateinit var subTitleText: TextView
                lateinit var coverIcon: ImageView
                lateinit var container: LinearLayout
            }

            private fun onViewClick(v: View?) {}

            /**
             * Although it is written after the methods, this block runs at construction and copies
             * the constructor arguments into the fields.
             */
            init {
                this.context = context
                this.items = items
            }
        }
    }
