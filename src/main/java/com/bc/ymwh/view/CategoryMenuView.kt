/*
 * Combines an expandable category list (exListView) and a RecyclerView (recycler_view), both
 * inflated from one layout, into a single FrameLayout. All three constructors chain into the last
 * one, which inflates the layout, hides the group indicator and wires listeners, in that order,
 * because the later steps need the inflated views. Group clicks, child clicks and RecyclerView
 * scroll events are forwarded to one OnCategoryMenuListener. Adapters come from outside:
 * setMenuAdapter for the expandable list and setAdapter for the recycler. Category data is pushed
 * to the menu adapter only if one is already set.
 */
package com.bc.ymwh.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ExpandableListView
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bc.ymwh.base.BaseExpandableListAdapter
import com.bc.ymwh.entity.GroupData
import com.dalberex.ssds.common.R
import com.dalberex.ssds.common.util.AndroidUtils
import com.dalberex.ssds.common.util.SpacesItemDecoration
import kotlinx.android.synthetic.main.layout_categories_menu_view.view.*

class CategoryMenuView : FrameLayout {
    private var items: List<GroupData<*, *>>? = null
    // The expandable list's adapter, kept so setCategoryData can hand it new items; null until
    // setMenuAdapter runs.
    private var adapter: BaseExpandableListAdapter<*, *>? = null
    // Receiver for forwarded clicks and scrolls; the click paths dereference it with !!, so it
    // must be set before the user can tap a group or child.
    private var listener: OnCategoryMenuListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflation must come first: hideGroupIndicator and setupListeners reach exListView and
        // recycler_view through synthetic accessors, which look them up inside the inflated
        // layout.
        setupViews()
        hideGroupIndicator()
        setupListeners()
    }

    private fun hideGroupIndicator() {
        // Passing null removes the default expand/collapse arrow drawn beside each group row.
        exListView.setGroupIndicator(null)
    }

    // The click callbacks return what ExpandableListView expects from its own listeners: true
    // marks the click as handled, so the list skips its default handling, such as expanding or
    // collapsing a group.
    interface OnCategoryMenuListener {
        fun onGroupClick(parent: ExpandableListView?, v: View?, groupPosition: Int, id: Long): Boolean

        fun onChildClick(
            parent: ExpandableListView?,
            v: View?,
            groupPosition: Int,
            childPosition: Int,
            id: Long
        ): Boolean

        fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)

        fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)
    }

    private fun setupListeners() {
        // The listener's Boolean result goes back unchanged to ExpandableListView and decides
        // whether the default group handling runs.
        exListView.setOnGroupClickListener { parent, v, groupPosition, id ->
            handleGroupClick(
                parent,
                v,
                groupPosition,
                id
            )
        }

        exListView.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
            handleChildClick(
                parent,
                v,
                groupPosition,
                childPosition,
                id
            )
        }


        // Scroll callbacks are null-checked, so scrolling before a listener is set does nothing.
        recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (listener != null) {
                    listener!!.onScrollStateChanged(recyclerView, newState)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (listener != null) {
                    listener!!.onScrolled(recyclerView, dx, dy)
                }
            }

        })
    }

    private fun handleGroupClick(
        parent: ExpandableListView?,
        v: View?,
        groupPosition: Int,
        id: Long
    ): Boolean {
        return listener!!.onGroupClick(parent, v, groupPosition, id)
    }

    private fun handleChildClick(
        parent: ExpandableListView?,
        v: View?,
        groupPosition: Int,
        childPosition: Int,
        id: Long
    ): Boolean {
        return listener!!.onChildClick(parent, v, groupPosition, childPosition, id)
    }

    private fun setupViews() {
        // With attachToRoot set to true, the layout's children go directly under this FrameLayout,
        // which is where the synthetic lookups find them.
        LayoutInflater.from(context).inflate(R.layout.layout_categories_menu_view, this, true)
        recycler_view.layoutManager = LinearLayoutManager(context)
        // Adds 10 dp of spacing, converted to pixels for the current screen, between recycler
        // items.
        recycler_view.addItemDecoration(SpacesItemDecoration(AndroidUtils.dp2px(context, 10f).toInt()))
    }

    fun scrollToPosition(position: Int) {
        recycler_view.scrollToPosition(position)
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        recycler_view.setAdapter(adapter)
    }

    // Items reach the adapter only if setMenuAdapter was called earlier; setMenuAdapter does not
    // replay stored items, so call it first.
    fun setCategoryData(items: List<GroupData<*, *>>) {
        this.items = items
        if (adapter != null) {
            adapter?.setItems(items)
        }
    }

    // Expands one group, given by its index in the menu adapter.
    fun setExpandGroup(parentPosition: Int) {
        exListView.expandGroup(parentPosition)
    }

    // The adapter is installed on exListView, stored for later setCategoryData calls, and then
    // handed the list view through setListView.
    fun setMenuAdapter(adapter: BaseExpandableListAdapter<*, *>) {
        exListView.setAdapter(adapter)
        this.adapter = adapter
        adapter.setListView(exListView)
    }

    fun setOnCategoryMenuListener(listener: OnCategoryMenuListener?) {
        this.listener = listener
    }

    // Passed straight through to recycler_view, whose own type decides when onSlideUp and
    // onSlideDown fire.
    fun setOnCustomSlideRecyclerListener(listener: OnCustomSlideRecyclerListener) {
        recycler_view.setOnCustomSlideRecyclerListener(listener)
    }

    interface OnCustomSlideRecyclerListener {
        fun onSlideUp()
        fun onSlideDown()
    }
}
