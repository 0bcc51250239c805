/*
 * Dagger component backed by FragmentModule, with one inject overload per fragment. A fragment not
 * listed here gets no field injection from this component.
 */
package com.bc.ymwh.main.dagger.components

import com.bc.ymwh.main.dagger.modules.FragmentModule
import com.bc.ymwh.main.ui.course.CourseFragment
import com.bc.ymwh.main.ui.home.HomeFragment
import com.bc.ymwh.main.ui.home.HomeOnlineFragment
import com.bc.ymwh.main.ui.learning.LearningFragment
import com.bc.ymwh.main.ui.mine.MineFragment
import com.bc.ymwh.main.ui.minivideo.LiveVideoFragment
import com.bc.ymwh.main.ui.minivideo.VideoPlayerFragment
import dagger.Component

@Component(modules = [FragmentModule::class])
interface FragmentComponent {
    fun inject(fragment: MineFragment)
    fun inject(fragment: HomeFragment)
    fun inject(fragment: HomeOnlineFragment)
    fun inject(fragment: CourseFragment)
    fun inject(fragment: LearningFragment)
    fun inject(fragment: LiveVideoFragment)
    fun inject(fragment: VideoPlayerFragment)
}
