/*
 * Reacts to bottom-tab selection on the home screen. Each radio button id moves the view pager to
 * a fixed page from 0 to 4. The activity title is then taken from the current fragment, and the
 * tab label is reported to analytics under the Home key.
 */
package app.login

import android.widget.RadioGroup
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.evbelor.hospital.module.home.R
import com.evbelor.hospital.module.home.sensors.bean.HomeNavigationBarTrack
import com.evbelor.hospital.module.home.ui.activity.HomeActivity
import app.titles.PageTitleProvider
import sensors.TrackReporter

class HomeNavigationListener(private val activity: HomeActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val tabTitle: String
        // An id outside the five tabs leaves the pager where it is and reports an empty tab name.
        when (checkedId) {
            R.id.rb_medicalHall -> {
                activity.binding.viewPager.setCurrentItem(0)
                tabTitle = "首页"
            }
            R.id.rb_healthManager -> {
                activity.binding.viewPager.setCurrentItem(1)
                tabTitle = "健康管理"
            }
            R.id.rb_family_doctor -> {
                activity.binding.viewPager.setCurrentItem(2)
                tabTitle = "本地"
            }
            R.id.rb_shopping_mall -> {
                activity.binding.viewPager.setCurrentItem(3)
                tabTitle = "商城"
            }
            R.id.rb_my -> {
                activity.binding.viewPager.setCurrentItem(4)
                tabTitle = "我的"
            }
            else -> tabTitle = ""
        }
        // Fragments that don't implement PageTitleProvider fall back to the fixed home title.
        val currentFragment = activity.pagerAdapter.currentFragment
        if (currentFragment is PageTitleProvider) {
            activity.setTitle(currentFragment.getPageTitle())
        } else {
            activity.setTitle("首页")
        }
        // The tracked name is the fixed tab label, not the page title set above. For example,
        // choosing rb_shopping_mall moves to page 3 and sends 商城 even if the fragment supplies a
        // different title.
        val tabBean = HomeNavigationBarTrack()
        tabBean.content_name = tabTitle
        TrackReporter.track2(tabBean, "Home")
        // Forwards the group and checked id to the auto-track helper so the radio change itself is
        // also recorded.
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
    }
}
