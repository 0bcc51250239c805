/*
 * Holds a user's study totals and averages, with minutes per day kept as a nested list of date and
 * minute pairs.
 */
package com.bc.ymwh.main.entity

class StudyInfo {
    var allStudyMinutes: Int = 0
    var avatar: String? = null
    var averageStudyTime: Int = 0
    var insistStudyDays: Int = 0
    var studyCourseNum: Int = 0
    var studyCourseTimeForDays: List<StudyCourseTimeForDays>? = null
    var studyTimeForSevenDay: Int = 0

    class StudyCourseTimeForDays {
        /**
         * The date is kept as a raw string and is not parsed here.
         */
        var studyDate: String? = null
        var studyMinutes: Int = 0
    }
}
