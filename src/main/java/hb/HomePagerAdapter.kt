package hb

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import com.evbelor.reactnative.common.model.PluginInfo
import com.evbelor.reactnative.common.ui.RNFragment

/**
 * The five pages of the home screen, in the order HomeNavigationListener pages them (home, health
 * management, local/family doctor, mall, mine); each is a React Native page. [currentFragment] is
 * the page on screen.
 */
class HomePagerAdapter(activity: FragmentActivity) :
    FragmentPagerAdapter(activity.supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    // The pages' plugin ids are not in the tree: named here after their tabs.
    private val pages = listOf(
        PluginInfo("HOME_MEDICAL_HALL", "Home", null),
        PluginInfo("HOME_HEALTH_MANAGER", "Home", null),
        PluginInfo("HOME_FAMILY_DOCTOR", "Home", null),
        PluginInfo("HOME_SHOPPING_MALL", "Home", null),
        PluginInfo("HOME_MINE", "Home", null),
    )

    var currentFragment: Fragment? = null
        private set

    override fun getCount(): Int = pages.size

    override fun getItem(position: Int): Fragment = RNFragment.getRNFragment(pages[position])

    override fun setPrimaryItem(container: android.view.ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)
        currentFragment = obj as? Fragment
    }
}
