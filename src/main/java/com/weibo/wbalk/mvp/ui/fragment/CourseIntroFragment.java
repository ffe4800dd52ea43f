package com.weibo.wbalk.mvp.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * 课程简介: the page FragmentUtils.getCourseIntroFragment routes to (/native/CourseIntroFragment).
 * In this version CourseDetailActivity shows a course's intro itself and opens no such page.
 */
public class CourseIntroFragment extends Fragment {
}
