/*
 * Pairs an expandable category menu with a course list that pages through the categories in menu
 * order. Categories load once at construction into groups, and the first category's courses are
 * shown, led by a header item. Scrolling the list moves the menu highlight to the category of the
 * first fully visible course. Reaching the end while scrolling up, or swiping up on a list too
 * short to scroll, appends the next category. Tapping a menu entry or calling setSelectedCate
 * replaces the list and records an event; current* indices track the loaded category, selected*
 * the highlighted one.
 */
package com.bc.ymwh.main.view.course

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ExpandableListView
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bc.ymwh.entity.GroupData
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.entity.CourseCategory
import com.bc.ymwh.main.ui.course.adapter.RecordedCourseAdapter
import com.bc.ymwh.main.ui.course.adapter.RecordedCourseMenuAdapter
import com.bc.ymwh.view.CategoryMenuView
import com.dalberex.ssds.skeleton.data.Course
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.databinding.LayoutCourseMenuBinding
import ly.count.android.sdk.Countly

/**
 * 课程分类菜单
 */
class CourseMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr:Int=0): FrameLayout(context, attrs, defStyleAttr) {


    private val binding: LayoutCourseMenuBinding
    /**
     * Each entry holds a top category and its subcategories; every index field in this class
     * points into this list.
     */
    private val groups: MutableList<GroupData<CourseCategory, CourseCategory>> = mutableListOf()
    private val groupAdapter: RecordedCourseMenuAdapter
    private val courseAdapter: RecordedCourseAdapter
    /**
     * True makes the next loaded category replace the list (set by selectGroupAndChild); false
     * makes it append (set by advance).
     */
    private var reloading=false
    private var loadToken=0

    /**
     * Taken from the sign of dy in onScrolled, so positive dy means moving toward later items.
     */
    var isSlidingUp = false //列表是否是上滑状态

    /**
     * 当前选中的group，可能没有子类
     */
    private var currentGroupIndex =0
    /**
     * 当前选中的group下的child
     */
    private var currentChildIndex =0

    /**
     * The highlighted entry, which follows scrolling; current* changes only on a tap,
     * setSelectedCate or advance.
     */
    private var selectedGroupIndex=0
    private var selectedChildIndex=0

    /**
     * The binding must exist before initViews and bindListeners touch its views, and initData
     * starts the async category request last.
     */
    init {
        binding= LayoutCourseMenuBinding.inflate(LayoutInflater.from(context), this, true)
        groupAdapter=RecordedCourseMenuAdapter(context)
        courseAdapter= RecordedCourseAdapter(context)
        initViews()
        bindListeners()
        initData()
    }

    /**
     * True only when content is taller than the view, so a swipe on a short list can still page
     * forward.
     */
    private fun isRecyclerScrollable():Boolean{
        return  binding.recyclerView.computeVerticalScrollRange() > binding.recyclerView.height
    }


    /**
     * Group ids are checked before that group's child ids, and a group match selects child 0. For
     * example, a match on the second child of the third group calls selectGroupAndChild(2, 1).
     * With no match nothing changes.
     */
    fun setSelectedCate(courseCateId:Long?) {
        for ((groupIndex,group) in groups.withIndex()) {
            if (group.group!!.id==courseCateId) {
                selectGroupAndChild(groupIndex,0)
                return
            }
            group.child?.let { children->
                for ((childIndex,child) in children.withIndex()) {
                    if(child!!.id==courseCateId){
                        selectGroupAndChild(groupIndex,childIndex)
                        return
                    }
                }
            }
        }
    }


    /**
     * Only the selected group's children get new checked flags, and other groups keep theirs.
     * expandGroup opens the group but closes none.
     */
    private fun refreshSelection(){
        groups[selectedGroupIndex].child?.forEachIndexed { index, child->
            child?.isChecked=selectedChildIndex==index
        }
        groupAdapter.notifyDataSetChanged()
        binding.exListView.expandGroup(selectedGroupIndex)
    }


    /**
     * 埋点：分类点击
     */
    private fun reportCategoryClick(){
        // Uses the child's title when the group has children, otherwise the group's own title.
        val title=groups[selectedGroupIndex].let{
            if(it.child.isNullOrEmpty()) it.group!!.title!! else it.child!![selectedChildIndex]!!.title!!
        }
        val segmentation=hashMapOf<String, Any>().apply {
            put("title", title)
        }
        Countly.sharedInstance().events().recordEvent("课程主页-分类点击_android", segmentation, 1)
    }

    private fun initData(){
        // On success the menu is filled and the first category loaded; on failure the error is
        // shown as a toast.
        request { KTMainModel.get().getCategoryList() }.response(
            {
                setCategory(it)
            },
            {
                Toaster.show(context,it)
            }
        )
    }


    private fun bindListeners() {
        binding.recyclerView.setOnScrollListener(object: RecyclerView.OnScrollListener(){
            val lm=binding.recyclerView.layoutManager as LinearLayoutManager
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Work waits for the idle state, so it runs once per gesture rather than on every
                // frame.
                if (newState==RecyclerView.SCROLL_STATE_IDLE) {
                    //滚动结束，自动滚动菜单
                    val groupCount=groups.size
                    // Guards against scrolling before categories have arrived.
                    if(selectedGroupIndex <0||selectedGroupIndex>=groupCount) return

                    val group=groups[selectedGroupIndex]
                    if (group.child.isNullOrEmpty()) {
                        binding.exListView.smoothScrollToPosition(selectedGroupIndex)
                    }else{
                        binding.exListView.smoothScrollToPosition(binding.exListView.getFlatListPosition(ExpandableListView.getPackedPositionForChild(selectedGroupIndex,selectedChildIndex)))
                    }

                    //上划属于翻页，处理翻页逻辑
                    if (isSlidingUp) {
                        // The last item is fully visible while moving up, so the next category is
                        // appended.
                        if (lm.findLastCompletelyVisibleItemPosition() == lm.itemCount - 1) {
                            advance()
                        }
                    }else{
                        if(lm.findFirstCompletelyVisibleItemPosition()==0) onReachTop()
                    }
                }
            }


            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
               super.onScrolled(recyclerView, dx, dy)

               isSlidingUp=dy>0
               //同步group的选中状态
                val pos=lm.findFirstCompletelyVisibleItemPosition()
                val course=courseAdapter.getItemWithPosition(pos)
                syncSelectionWithCourse(course)
            }
        })

        binding.recyclerView.setOnCustomSlideRecyclerListener(object: CategoryMenuView.OnCustomSlideRecyclerListener{

            override fun onSlideUp() {
                //如果列表滚不动，也要上滑到下一主类
                if(!isRecyclerScrollable()) advance()
            }
            override fun onSlideDown() {

            }
        })

        // Returning true consumes the click, so the list never toggles the group itself, and
        // tapping the already selected group does nothing.
        binding.exListView.setOnGroupClickListener { parent, v, groupPosition, id ->

           if(groupPosition!=selectedGroupIndex){
               selectGroupAndChild(groupPosition,0)
           }
            true
        }

        // The child index is applied within the clicked group.
        binding.exListView.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
            if (groupPosition!=selectedGroupIndex||selectedChildIndex!=childPosition) selectGroupAndChild(groupPosition,childPosition)
            true
        }
    }

    private fun initViews() {
        binding.exListView.setGroupIndicator(null)
        groupAdapter.setListView(binding.exListView)
        binding.exListView.setAdapter(groupAdapter)

        binding.recyclerView.setLayoutManager(LinearLayoutManager(context))
        binding.recyclerView.adapter=courseAdapter
    }


    /**
     * 当前加载的类目是否是所在group的最后一项
     */
    private fun isAtLastChild():Boolean{
        // A group without children counts as being at its last child, so advance moves straight to
        // the next group.
        return groups[currentGroupIndex].child.run {
            if (isNullOrEmpty()){
                true
            }else currentChildIndex==this!!.size-1
        }
    }

    private fun isAtLastGroup()=currentGroupIndex==groups.size-1


    private fun loadCourses(cate: CourseCategory) {
       val token=loadToken
       val replace=reloading
       request { KTMainModel.get().getCourseList(cate.id,0,1,1000) }.response(
           {
               it?.datas?.takeIf { token==loadToken }?.let { courses ->
                   val category=Course().apply {
                       categoryName=cate.title
                       subTitle=cate.subTitle
                       cover=cate.cover
                       lecturerAvatar=cate.icon
                       showType=2 //分类类型
                   }
                   val data= mutableListOf<Course>()
                   data.add(category)
                   data.addAll(courses)

                   // Example: with three groups, current group 2 and no children, isLast is true.
                   val isLast=(isAtLastGroup()&&isAtLastChild())
                   if (replace) {
                       courseAdapter.setData(data,isLast)
                   } else {
                       courseAdapter.addDataAtLast(data,isLast)
                   }

               }
           },
           {
               Toaster.show(context,it)
           }
       )
    }

    /**
     * 上滑切换到下一个类目上
     */
    private fun advance() {
        // Example: group 0 with three children at child 2 moves to group 1, child 0; at child 1 it
        // moves to child 2. At the last child of the last group nothing loads.
        if (groups.isEmpty()) return
        if (groups.isNotEmpty() && isAtLastChild()) {
            if (isAtLastGroup()) {
                //已经到最后了，不往下走了
                return
            }
            currentGroupIndex++
            currentChildIndex = 0
        } else {
            currentChildIndex++
        }
        // Cleared so the response appends rather than replaces.
        reloading = false
        loadCurrentCategory(true)
    }


    /**
     * 加载group或其child下的课程列表
     */
    private fun loadCurrentCategory(userScrolling: Boolean) {
        // Errors such as an index out of range are printed and the load is skipped.
        try {
            groups[currentGroupIndex].run {
                if (!this.child.isNullOrEmpty()) {
                    this.child?.get(currentChildIndex)?.let { loadCourses(it) }
                } else {
                    this.group?.let { loadCourses(it) }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A parentCategoryId of 0 means the course sits directly under a top category, so categoryId
     * is used as the group id and child 0 is picked. Example: parent 0, categoryId 5 selects the
     * group with id 5, child 0.
     */
    private fun syncSelectionWithCourse(course: Course?) {
        course?.let {
           var parentCategoryId=it.parentCategoryId
            var categoryId: Long
            if(parentCategoryId==0L){
                parentCategoryId=it.categoryId
                categoryId=-1
            }else{
                categoryId=it.categoryId
            }

            groups.forEachIndexed { groupIndex, group->
                if (group.group!!.id == parentCategoryId) {
                    //找到主目录了
                   selectedGroupIndex=groupIndex
                    selectedChildIndex =0 //没有子目录，选择其第一项
                    if(categoryId!=(-1).toLong()){
                        //有子目录,查找子目录
                        group.child?.forEachIndexed { index, category ->
                            if(category!!.id==categoryId) selectedChildIndex=index
                        }
                    }
                }
            }
            // Runs even when no group matched, keeping the previous indices.
            refreshSelection()
        }
    }

    /**
     * reloading is set before the request starts because the response reads it to choose between
     * replacing and appending.
     */
    private fun selectGroupAndChild(groupIndex:Int,childIndex:Int){
        currentGroupIndex=groupIndex
        selectedGroupIndex=groupIndex
        currentChildIndex=childIndex
        selectedChildIndex=childIndex
        refreshSelection()
        reloading=true
        loadToken++
        loadCurrentCategory(true)
        reportCategoryClick()
    }

    private fun onReachTop(){

    }

    /**
     * Each top category becomes a group holding a copy of its subcategories, with the first marked
     * checked. Groups are appended to whatever is already in the list.
     */
    private fun setCategory(data:List<CourseCategory>?){
        //填充分类菜单
        data?.forEach{
            val category= GroupData<CourseCategory,CourseCategory>()
            category.group=it
            category.child= mutableListOf<CourseCategory>().apply {
                it.subCategoryList?.forEachIndexed{ i,sub->
                    sub.isChecked=i==0 //选中第一项
                    add(sub)
                }
            }
            groups.add(category)
        }

        //刷新数组
        if (groups.isNotEmpty()) {
            groupAdapter.setItems(groups)
            // currentGroupIndex is still 0 here, so the first group opens.
            binding.exListView.expandGroup(currentGroupIndex)
            // reloading is false at this point, so the first category is appended to the empty
            // course list.
            groups[0].run {
                if (this.child.isNullOrEmpty()) {
                    this.group?.let { loadCourses(it) }
                } else {
                    loadCourses(this.child!![0]!!)
                }
            }
        }
    }
}
