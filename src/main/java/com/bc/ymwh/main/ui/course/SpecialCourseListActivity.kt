/*
 * Shows special-subject course lists as swipeable pages, one fragment per subject, and opens on
 * the subject named by the launch intent. Callers build the intent through actionView with a type
 * id. onCreate inflates the layout and applies the immersive title bar, then initData stores the
 * id and requests the subject list. When the request succeeds with a list, the pager gets its
 * adapter and the page whose subject id matches is selected.
 */
package com.bc.ymwh.main.ui.course

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.entity.CourseSpecialSubjectVos
import com.bc.ymwh.view.CommonTitleBar
import com.dalberex.ssds.common.widget.HackyViewPager
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity

class SpecialCourseListActivity : MainBaseActivity() {

    /**
     * Stays -1 when the intent carries no extra, and then only a subject with id -1 would be
     * preselected.
     */
    private var typeId = -1L

    private fun initData() {
        typeId = intent.getLongExtra(EXTRA_TYPE_ID, -1)
        // The success lambda passed to response may receive null, which leaves the pager without
        // an adapter.
        val r = request { KTMainModel.get().specialCourseList }
        r.response({
            if (it != null) {
                val vp = findViewById<HackyViewPager>(R.id.vp_special_course)
                vp.adapter = CoursePagerAdapter(supportFragmentManager, it)
                // Linear search where the first matching id wins; for ids [5, 9, 12] and typeId 9
                // the pager moves to page 1, and with no match it stays on page 0.
                for (i in it.indices) {
                    if (it[i].id == typeId) {
                        vp.currentItem = i
                        break
                    }
                }
            }
        }, {
            Toaster.show(this@SpecialCourseListActivity, it)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_special_course_list)
        setImmerseLayout(findViewById<CommonTitleBar>(R.id.title_bar).toolBar)
        // Runs after setContentView because initData looks up the pager by id.
        initData()
    }

    /**
     * Builds every page fragment up front, handing each its subject under the "list" key that
     * SpecialCourseListFragment reads; only the visible page is resumed.
     */
    @SuppressLint("WrongConstant")
    inner class CoursePagerAdapter(
        fm: FragmentManager,
        var data: List<CourseSpecialSubjectVos>?
    ) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        private val fragments = ArrayList<SpecialCourseListFragment>()

        init {
            data?.forEach {
                fragments.add(SpecialCourseListFragment().apply {
                    arguments = bundleOf("list" to it)
                })
            }
        }

        private fun getFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            // A null list gives zero pages, matching the empty fragments list built in init.
            return data?.size ?: 0
        }

        override fun getItem(position: Int): Fragment {
            return getFragment(position)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return data?.get(position)?.title
        }

    }

    companion object {
        private const val EXTRA_TYPE_ID = "tpye_id"
        fun actionView(context: Context, typeId: Long): Intent {
            val intent = Intent(context, SpecialCourseListActivity::class.java)
            intent.putExtra(EXTRA_TYPE_ID, typeId)
            return intent
        }
    }
}
